package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand as b
import app.web.callback.*

class WebFragmentViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * It has no initial value, so observers are only called once something posts a change.
     */
    val dateChange = MutableLiveData<Int>()

    /**
     * Each loader wraps a command bound to this view model.
     */
    @JvmField val aiLoader = b<Any>(WebStateCallback1(this))
    @JvmField val titleLoader = b<Any>(WebStateCallback3(this))
    @JvmField val bookLoader = b<Any>(WebStateCallback2(this))
    @JvmField val dayPlanLoader = b<Any>(AddDayPlanNavigator(this))
    @JvmField val searchLoader = b<Any>(WebStateCallback4(this))

}
