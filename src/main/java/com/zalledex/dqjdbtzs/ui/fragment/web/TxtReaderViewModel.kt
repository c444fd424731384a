/*
 * Holds the txt reader screen's binding state: selectedPosition starts at 0 and is observed by the
 * activity, and pickFileClick runs TxtReaderPickFileAction with this ViewModel.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import app.web.callback.TxtReaderPickFileAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class TxtReaderViewModel(application: Application) : BaseViewModel(application) {
    val selectedPosition = MutableLiveData(0)
    val pickFileClick = BindingCommand<Any>(TxtReaderPickFileAction(this))
}
