/*
 * Exposes data-binding click commands for the add-plan form, and resultLiveData carries integer
 * outcomes that the activity observes. Start, end and save each delegate to an action object built
 * with this view model, while back posts 4 directly.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.calendar.tasks.AddPlanEndTimeAction
import app.calendar.tasks.AddPlanStartTimeAction
import app.calendar.tasks.AddPlanSaveAction
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand

class AddPlanViewModel(application: Application) : BaseViewModel(application) {

    @JvmField val startRowClick = BindingCommand<Any>(AddPlanStartTimeAction(this))
    @JvmField val endRowClick = BindingCommand<Any>(AddPlanEndTimeAction(this))
    @JvmField val saveClick = BindingCommand<Any>(AddPlanSaveAction(this))
    @JvmField val backClick = BindingCommand<Any> { resultLiveData.value = 4 }
    val resultLiveData = MutableLiveData<Int>()

}
