package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class WebFragmentViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * It has no initial value, so observers are only called once something posts a change.
     */
    val dateChange = MutableLiveData<Int>()

    /**
     * Each loader wraps a command bound to this view model.
     */
    val aiLoader = b<Any>(AiLoaderCommand(this))
    val dayPlanLoader = b<Any>(DayPlanLoaderCommand(this))
    val bookLoader = b<Any>(BookLoaderCommand(this))
    val planLoader = b<Any>(AddDayPlanNavigator(this))
    val searchLoader = b<Any>(SearchLoaderCommand(this))

}
