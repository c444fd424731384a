// Stand-in for the in-house MVVM base library com.svkj.basemvvm (not served by a registry): the plain
// fragment base under MvvmFragment; mActivity is the host while attached.
package com.svkj.basemvvm.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";

    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
