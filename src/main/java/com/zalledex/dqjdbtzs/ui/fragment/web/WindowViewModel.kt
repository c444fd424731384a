package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import app.web.callback.WindowStateAction1
import app.web.callback.WindowStateAction2
import app.web.callback.WindowStateAction3
import app.web.callback.WindowStateAction4

class WindowViewModel(application: Application) : BaseViewModel(application){
    /**
     * Observed by WindowActivity through WindowCloseObserver.
     */
    val liveResult = MutableLiveData<Int>()
    /**
     * Each command wraps an action that receives this view model.
     */
    val bookListUseCase = BindingCommand<Any?>(WindowStateAction1(this))
    val dayPlanUseCase = BindingCommand<Any?>(WindowStateAction2(this))
    val webAiUseCase = BindingCommand<Any?>(WindowStateAction3(this))
    val recordUseCase = BindingCommand<Any?>(WindowStateAction4(this))
}
