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

    val dateLoader: BindingCommand<Any> = BindingCommand<Any>(HuangliPreviousDayAction(this))

    val yiJiLoader: BindingCommand<Any> = BindingCommand<Any>(HuangliNextDayAction(this))

    val lunarLoader: BindingCommand<Any> = BindingCommand<Any>(HuangliCloseAction(this))
}
