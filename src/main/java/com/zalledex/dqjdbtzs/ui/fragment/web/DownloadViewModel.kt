package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.web.callback.DownloadStateCallback2
import app.web.callback.DownloadStateCallback3
import app.web.callback.DownloadStateCallback4
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class DownloadViewModel(application: Application) : BaseViewModel(application) {
    val progress = MutableLiveData<Int>()
    /**
     * Initializers run in declaration order, so progress already exists when these callbacks are
     * built with this view model.
     */
    val startCommand: b<Any> = b(DownloadStateCallback2(this))
    val deleteCommand: b<Any> = b(DownloadStateCallback3(this))
    val retryCommand: b<Any> = b(DownloadStateCallback4(this))

}
