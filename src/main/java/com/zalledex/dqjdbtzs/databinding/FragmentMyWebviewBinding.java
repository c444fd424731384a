/*
 * Declares the view fields for the web-page fragment layout: a text input, the content container,
 * a progress bar, a title and the WebView. The implementation subclass looks the views up and
 * passes them to the constructor, which stores each one in its field.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewViewModel;

public abstract class FragmentMyWebviewBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    /**
     * This is set through setVariable in the implementation, and its clickCommand is what
     * executeBindings attaches to titleText.
     */
    @Bindable
    public MyWebViewViewModel viewModel;

    /**
     * Parameters are positional, so the subclass must pass the views in exactly this order.
     */
    public FragmentMyWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, LinearLayout contentLayout, ProgressBar progressBar, TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
