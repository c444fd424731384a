package com.zalledex.dqjdbtzs.ui.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.calendar.tasks.HuangliStateOneAction
import app.calendar.tasks.HuangliStateThreeAction
import app.calendar.tasks.HuangliStateTwoAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class HuangliViewModel(application: Application) : BaseViewModel(application) {
    val chineseDateLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    val dateLoader: BindingCommand<Any> = BindingCommand<Any>(HuangliStateOneAction(this))

    val yiJiLoader: BindingCommand<Any> = BindingCommand<Any>(HuangliStateTwoAction(this))

    val lunarLoader: BindingCommand<Any> = BindingCommand<Any>(HuangliStateThreeAction(this))
}
