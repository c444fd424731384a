package com.zalledex.dqjdbtzs.ui.fragment.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.web.callback.CollectionTab1Action
import com.svkj.basemvvm.base.BaseViewModel
import m.h0.a.c.b.b

class CollectionViewModel(application: Application) : BaseViewModel(application) {
    /**
     * NewFolderDialogObserver in CollectionActivity observes this value.
     */
    val listLiveData = MutableLiveData<Int>();

    val bindingCommand = b<Any>(CollectionTab1Action(this))
}
