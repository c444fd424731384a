/*
 * Holds the page state value and the record DAO from the singleton Room database, and exposes a
 * click command for data binding that runs MyWebViewEditUrlAction with this view model.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.svkj.basemvvm.base.BaseViewModel
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb

import app.web.callback.MyWebViewEditUrlAction
import app.data.room.dao.RecordDao

import me.goldze.mvvmhabit.binding.command.BindingCommand

class MyWebViewViewModel(application: Application) : BaseViewModel(application) {
    val stateLiveData = MutableLiveData<Int>()
    var recordDao: RecordDao = MyRoomDatabaseWeb.getInstance().recordDao

    @JvmField val clickCommand = BindingCommand<Any>(MyWebViewEditUrlAction(this))
}
