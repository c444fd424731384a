/*
 * Declares the main screen's view handles and a protected MainViewModel slot.
 * ActivityMainBindingImpl supplies the views through the constructor and implements the setter
 * that stores the model and requests a rebind. Only the setter path marks the binding dirty, so
 * callers go through setMainViewModel or setVariable.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalledex.dqjdbtzs.ui.MainViewModel;

/**
 * The main screen: the page area (fragment host, colour overlay, no-network cover) above the
 * bottom tab bar. Variable mainViewModel (BR 10).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout claimMainContainer;
    @NonNull
    public final View colorOverlay;
    @NonNull
    public final LinearLayout networkLayout;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvWeb;

    /**
     * Null until setMainViewModel runs. getMainViewModel returns it unchanged.
     */
    @Bindable
    protected MainViewModel mMainViewModel;

    /**
     * Protected, so only the Impl builds instances. It passes tvHistory, tvRecord and tvWeb from
     * slots 6, 3 and 7.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout claimMainContainer
        , View colorOverlay
        , LinearLayout networkLayout
        , TextView tvHistory
        , TextView tvRecord
        , TextView tvWeb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimMainContainer = claimMainContainer;
        this.colorOverlay = colorOverlay;
        this.networkLayout = networkLayout;
        this.tvHistory = tvHistory;
        this.tvRecord = tvRecord;
        this.tvWeb = tvWeb;
    }

    /**
     * The Impl stores the model (null is accepted), raises dirty bit 0x1, notifies the
     * mainViewModel property and requests a rebind.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }
}
