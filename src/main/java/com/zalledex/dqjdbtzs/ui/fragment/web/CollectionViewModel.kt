/*
 * Exposes the new-folder command, built by NewFolderAction with this view model, and listLiveData,
 * whose updates CollectionActivity passes to NewFolderDialogObserver.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.web.callback.NewFolderAction
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand

class CollectionViewModel(application: Application) : BaseViewModel(application) {
    val listLiveData = MutableLiveData<Int>();

    val newFolderClick = BindingCommand<Any>(NewFolderAction(this))
}
