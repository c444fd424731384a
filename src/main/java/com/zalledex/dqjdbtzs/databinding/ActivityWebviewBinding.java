/*
 * Declares the in-app page's three id-found views and offers only inflate. There is no bindable
 * field, so nothing here is rebound from a view model, and callers drive the back icon, title and
 * WebView through these fields.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalledex.dqjdbtzs.R;

/**
 * The in-app web page: a back icon and a title above the WebView. No variable.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    /**
     * Protected, so instances come only from a subclass, which passes the three views in ready.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , TextView titleText
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller attaches getRoot(). Unlike the other
        // bindings, no bind method is offered here.
        return DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false);
    }
}
