/*
 * Holds the window screen's integer result LiveData and the four click commands the layout binds
 * to; each command wraps an action object that receives this view model.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import app.web.callback.WindowNewAction
import app.web.callback.WindowBackAction
import app.web.callback.WindowCloseAllAction
import app.web.callback.WindowStateAction4

class WindowViewModel(application: Application) : BaseViewModel(application){
    /**
     * WindowActivity observes this through WindowCloseObserver, and nothing in this class sets a
     * value on it.
     */
    val liveResult = MutableLiveData<Int>()
    val newWindowClick = BindingCommand<Any?>(WindowNewAction(this))
    val backClick = BindingCommand<Any?>(WindowBackAction(this))
    val closeAllClick = BindingCommand<Any?>(WindowCloseAllAction(this))
    val recordUseCase = BindingCommand<Any?>(WindowStateAction4(this))
}
