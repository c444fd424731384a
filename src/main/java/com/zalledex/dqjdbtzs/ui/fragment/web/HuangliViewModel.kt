/*
 * Exposes an Int resultData for HuangliActivity to observe and three click commands for previous
 * day, next day and closing. Each action gets this view model, and resultData is declared first,
 * so it exists before they are built.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.web.callback.HuangliWebPreviousDayAction
import app.web.callback.HuangliWebNextDayAction
import app.web.callback.HuangliWebCloseAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class HuangliViewModel : BaseViewModel {
    val resultData = MutableLiveData<Int>()

    constructor(application: Application) : super(application) {

    }

    //绑定
    val previousDayClick: BindingCommand<Any> = BindingCommand(HuangliWebPreviousDayAction(this))
    val nextDayClick: BindingCommand<Any> = BindingCommand(HuangliWebNextDayAction(this))
    val backClick: BindingCommand<Any> = BindingCommand(HuangliWebCloseAction(this))

}
