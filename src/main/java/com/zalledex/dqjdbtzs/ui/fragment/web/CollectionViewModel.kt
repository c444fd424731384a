package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.web.callback.CollectionTab1Action
import com.svkj.basemvvm.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand as b

class CollectionViewModel(application: Application) : BaseViewModel(application) {
    /**
     * NewFolderDialogObserver in CollectionActivity observes this value.
     */
    val listLiveData = MutableLiveData<Int>();

    val bindingCommand = b<Any>(CollectionTab1Action(this))
}
