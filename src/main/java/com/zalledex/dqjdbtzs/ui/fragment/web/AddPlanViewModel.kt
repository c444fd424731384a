/*
 * Holds the plan form's click commands. Start time, end time and save each hand this view model to
 * an action class, while back only sets planLiveData to 4 for the activity's observer.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.web.callback.WebPlanStartTimeAction
import app.web.callback.WebPlanSaveAction
import app.web.callback.WebPlanEndTimeAction
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class AddPlanViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Carries an Int action code rather than data. The only value set here is 4, from backClick.
     */
    val planLiveData = MutableLiveData<Int>()

    @JvmField val startRowClick = BindingCommand<Any>(WebPlanStartTimeAction(this))
    @JvmField val endRowClick = BindingCommand<Any>(WebPlanEndTimeAction(this))
    @JvmField val saveClick = BindingCommand<Any>(WebPlanSaveAction(this))
    @JvmField val backClick = BindingCommand<Any>(BindingAction { planLiveData.value = 4 })
}
