/*
 * Exposes binding state for WebFragment's layout. dateChange has no initial value, so its observer
 * runs only after something sets it. Each @JvmField command is a plain field for the binding,
 * wrapping an action object built with this ViewModel.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import app.web.callback.*

class WebFragmentViewModel(application: Application) :
    BaseViewModel(application) {

    val dateChange = MutableLiveData<Int>()

    @JvmField val scanClick = BindingCommand<Any>(WebScanAction(this))
    @JvmField val datePickClick = BindingCommand<Any>(WebDatePickAction(this))
    @JvmField val menuClick = BindingCommand<Any>(WebMenuAction(this))
    @JvmField val addPlanClick = BindingCommand<Any>(AddDayPlanNavigator(this))
    @JvmField val almanacClick = BindingCommand<Any>(WebAlmanacAction(this))

}
