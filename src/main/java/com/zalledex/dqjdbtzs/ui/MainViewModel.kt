/*
 * Holds the selected tab as LiveData starting at 0, plus one BindingCommand per tab for the layout
 * to bind. MainActivity observes tabIndex through MainTabObserver to switch fragments and writes 0
 * to it when Back leaves a non-home tab.
 */
package com.zalledex.dqjdbtzs.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import app.ui.listener.SwitchTab0Callback
import app.ui.listener.SwitchTab1Callback
import app.ui.listener.SwitchTab2Callback
import app.ui.listener.SwitchTab3Callback
import app.ui.listener.SwitchTab4Callback
import app.ui.listener.SwitchTab5Callback
import app.ui.listener.SwitchTab6Callback

/**
 * BaseViewModel needs the Application, which this class passes straight through.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starting at 0 means an observer gets the home tab as soon as it becomes active, before any
     * click.
     */
    @JvmField
    val tabIndex: MutableLiveData<Int> = MutableLiveData<Int>(0) //界面枚举的值

    /**
     * Each command wraps the SwitchTab callback of its tab (0 home, 1 category, 2 record, 3 wheel,
     * 4 mine, 5 calendar, 6 browser), and every one receives this ViewModel.
     */
    @JvmField
    val homeTabClick: BindingCommand<Any> =
        BindingCommand<Any>(SwitchTab0Callback(this))
    @JvmField
    val categoryTabClick: BindingCommand<Any> =
        BindingCommand<Any>(SwitchTab1Callback(this))
    @JvmField
    val recordTabClick: BindingCommand<Any> =
        BindingCommand<Any>(SwitchTab2Callback(this))
    @JvmField
    val wheelTabClick: BindingCommand<Any> =
        BindingCommand<Any>(SwitchTab3Callback(this))
    @JvmField
    val mineTabClick: BindingCommand<Any> =
        BindingCommand<Any>(SwitchTab4Callback(this))
    @JvmField
    val calendarTabClick: BindingCommand<Any> =
        BindingCommand<Any>(SwitchTab5Callback(this))
    @JvmField
    val browserTabClick: BindingCommand<Any> =
        BindingCommand<Any>(SwitchTab6Callback(this))
}
