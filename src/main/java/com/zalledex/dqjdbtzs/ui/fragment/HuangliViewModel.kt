/*
 * Holds the state and commands for the Huangli screen's layout. chineseDateLiveData carries an Int
 * that HuangliActivity observes. The previous-day, next-day and back commands each wrap an action
 * constructed with this view model, so the actions can reach its fields.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.calendar.tasks.HuangliPreviousDayAction
import app.calendar.tasks.HuangliCloseAction
import app.calendar.tasks.HuangliNextDayAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class HuangliViewModel(application: Application) : BaseViewModel(application) {
    val chineseDateLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    val previousDayClick: BindingCommand<Any> = BindingCommand<Any>(HuangliPreviousDayAction(this))

    val nextDayClick: BindingCommand<Any> = BindingCommand<Any>(HuangliNextDayAction(this))

    val backClick: BindingCommand<Any> = BindingCommand<Any>(HuangliCloseAction(this))
}
