package com.zalledex.dqjdbtzs.ui.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.planner.core.ui.fragment.EndTimeAction
import app.planner.core.ui.fragment.StartTimeAction
import app.planner.core.ui.fragment.SubmitAction
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class AddPlanViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each command is bound to an action given this view model; save outcomes are published on
     * resultLiveData.
     */
    val startTimeCommand = b<Any>(StartTimeAction(this))
    val endTimeCommand = b<Any>(EndTimeAction(this))
    val submitCommand = b<Any>(SubmitAction(this))
    val resultLiveData = MutableLiveData<Int>()

}
