/*
 * View model for the home screen, exposing an Int LiveData that holds no value until one is set.
 */
package com.zalledex.dqjdbtzs.ui.home

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.svkj.basemvvm.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val numberLiveData = MutableLiveData<Int>()
}
