package com.zalledex.dqjdbtzs.ui.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.calendar.tasks.AddPlanStateTwoAction
import app.calendar.tasks.AddPlanStateOneAction
import app.calendar.tasks.AddPlanStateThreeAction
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class AddPlanViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each command is bound to an action given this view model; save outcomes are published on
     * resultLiveData.
     */
    @JvmField val startRowClick = b<Any>(AddPlanStateOneAction(this))
    @JvmField val endRowClick = b<Any>(AddPlanStateTwoAction(this))
    @JvmField val startValueClick = b<Any>(AddPlanStateThreeAction(this))
    @JvmField val backClick = b<Any> { resultLiveData.value = 4 }
    val resultLiveData = MutableLiveData<Int>()

}
