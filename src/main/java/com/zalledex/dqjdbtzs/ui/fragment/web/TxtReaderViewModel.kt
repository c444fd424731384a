package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.web.callback.TxtReaderTabOneAction
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class TxtReaderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts at 0 and is observed by TxtReaderActivity through TxtReaderFilePickObserver.
     */
    val selectedPosition = MutableLiveData(0)
    val dataLoader = b<Any>(TxtReaderTabOneAction(this))
}
