package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.web.callback.HuangliTab1Action
import app.web.callback.HuangliTab2Action
import app.web.callback.HuangliTab3Action
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class HuangliViewModel : BaseViewModel {
    /**
     * Declared before the commands, so it exists when their callbacks are built with this view
     * model.
     */
    val resultData = MutableLiveData<Int>()

    constructor(application: Application) : super(application) {

    }

    //绑定
    val startCommand: b<Any> = b(HuangliTab1Action(this))
    val deleteCommand: b<Any> = b(HuangliTab2Action(this))
    val retryCommand: b<Any> = b(HuangliTab3Action(this))

}
