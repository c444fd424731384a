package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.web.callback.DownloadSelectAllAction
import app.web.callback.DownloadDeleteSelectedAction
import app.web.callback.DownloadCancelSelectAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class DownloadViewModel(application: Application) : BaseViewModel(application) {
    val progress = MutableLiveData<Int>()
    /**
     * Initializers run in declaration order, so progress already exists when these callbacks are
     * built with this view model.
     */
    val selectAllClick: BindingCommand<Any> = BindingCommand(DownloadSelectAllAction(this))
    val deleteClick: BindingCommand<Any> = BindingCommand(DownloadDeleteSelectedAction(this))
    val cancelClick: BindingCommand<Any> = BindingCommand(DownloadCancelSelectAction(this))

}
