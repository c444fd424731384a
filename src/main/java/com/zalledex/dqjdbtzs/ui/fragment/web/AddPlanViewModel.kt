package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.web.callback.AddPlanTypeOneAction
import app.web.callback.AddPlanTypeThreeAction
import app.web.callback.AddPlanTypeTwoAction
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class AddPlanViewModel(application: Application) : BaseViewModel(application) {
    /**
     * DayPlanActionObserver in AddDayPlanActivity observes this value.
     */
    val planLiveData = MutableLiveData<Int>()

    /**
     * Each command wraps an action that receives this view model.
     */
    @JvmField val startRowClick = b<Any>(AddPlanTypeOneAction(this))
    @JvmField val endRowClick = b<Any>(AddPlanTypeTwoAction(this))
    @JvmField val startValueClick = b<Any>(AddPlanTypeThreeAction(this))
    @JvmField val backClick = b<Any>(BindingAction { planLiveData.value = 4 })
}
