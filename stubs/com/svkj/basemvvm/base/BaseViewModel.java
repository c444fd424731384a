// Stand-in for the in-house MVVM base library com.svkj.basemvvm (not served by a registry): the view
// model every screen binds; startActivity asks the screen that shows it to open another activity.
package com.svkj.basemvvm.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BaseViewModel extends AndroidViewModel {
    /** The activity to open; MvvmActivity/MvvmFragment start it and clear the value. */
    public final MutableLiveData<Intent> startActivityEvent = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityEvent.setValue(intent);
    }
}
