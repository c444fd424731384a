package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.web.callback.AddPlanTypeOneAction
import app.web.callback.AddPlanTypeThreeAction
import app.web.callback.AddPlanTypeTwoAction
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class AddPlanViewModel(application: Application) : BaseViewModel(application) {
    /**
     * DayPlanActionObserver in AddDayPlanActivity observes this value.
     */
    val planLiveData = MutableLiveData<Int>()

    /**
     * Each command wraps an action that receives this view model.
     */
    val addCommand = b<Any>(AddPlanTypeOneAction(this))
    val deleteCommand = b<Any>(AddPlanTypeTwoAction(this))
    val saveCommand = b<Any>(AddPlanTypeThreeAction(this))
}
