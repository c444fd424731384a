// Stand-in for the in-house MVVM base library com.svkj.basemvvm (not served by a registry): the plain
// activity base under MvvmActivity.
package com.svkj.basemvvm.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
}
