/*
 * Declares the reader screen's list and title views plus a public view model field.
 * ActivityTxtReaderBindingImpl supplies both views and binds the title to the model's
 * pickFileClick command. There is no setter, so the model must be given through setVariable with
 * the txtReaderViewModel id for the binding to be marked dirty and rebound.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderViewModel;

/**
 * Holds the bookshelf list; the title text runs TxtReaderViewModel.pickFileClick (add a book).
 */
public abstract class ActivityTxtReaderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView contentList;
    /**
     * Found by tag in slot 1 rather than by id. It is the only view that receives a command.
     */
    @NonNull
    public final TextView titleText;

    /** The screen's view model (variable 11); the Impl reads its commands. */
    @Bindable
    public TxtReaderViewModel viewModel;

    /**
     * The parameter order must match the Impl's casts: slot 2 for contentList, then slot 1 for
     * titleText.
     */
    public ActivityTxtReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView contentList
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityTxtReaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must attach getRoot().
        return DataBindingUtil.inflate(inflater, R.layout.activity_txt_reader, null, false);
    }

    @NonNull
    public static ActivityTxtReaderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
