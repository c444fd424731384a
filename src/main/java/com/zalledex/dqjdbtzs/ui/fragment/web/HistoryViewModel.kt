/*
 * Holds resultData, an Int LiveData that HistoryActivity observes, and three click commands, each
 * wrapping an action given this view model.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import app.web.callback.HistoryClearAction
import app.web.callback.HistoryManageAction
import app.web.callback.HistoryDoneAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class HistoryViewModel : BaseViewModel {
    val resultData = MutableLiveData<Int>()
    /**
     * Read from the main Room database, not the web database that HistoryActivity queries.
     */
    var chineseDateDao = MyRoomDatabase.getInstance().chineseDateDao()
    constructor(application: Application) : super(application) {

    }

    //绑定
    val manageClick: BindingCommand<Any> = BindingCommand(HistoryManageAction(this))
    /**
     * Initializers run in declaration order, so resultData and the dao exist before these actions
     * are built.
     */
    val clearClick: BindingCommand<Any> = BindingCommand(HistoryClearAction(this))
    val doneClick: BindingCommand<Any> = BindingCommand(HistoryDoneAction(this))

}
