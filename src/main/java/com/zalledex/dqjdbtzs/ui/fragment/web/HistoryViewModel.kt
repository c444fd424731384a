package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import app.web.callback.HistoryStateAction2
import app.web.callback.HistoryTabOneAction
import app.web.callback.HistoryTabThreeAction
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class HistoryViewModel : BaseViewModel {
    val resultData = MutableLiveData<Int>()
    /**
     * Fetched once when the view model is built, before the commands below are created with this
     * view model.
     */
    var recordDao = MyRoomDatabase.getInstance().chineseDateDao()
    constructor(application: Application) : super(application) {

    }

    //绑定
    val startCommand: b<Any> = b(HistoryTabOneAction(this))
    val deleteCommand: b<Any> = b(HistoryStateAction2(this))
    val retryCommand: b<Any> = b(HistoryTabThreeAction(this))

}
