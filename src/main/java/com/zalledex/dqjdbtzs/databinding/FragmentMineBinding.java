/*
 * Holds five ImgTitleItemView views, first to fifth, as final fields set once by the constructor.
 * A subclass passes them, plus a TextView, in the parameter order shown.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.tools.widgets.ImgTitleItemView;

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * All five item fields share one type, so passing them in the wrong order still compiles and
     * silently binds each field to the wrong view.
     */
    @NonNull
    public final ImgTitleItemView firstItemView;
    @NonNull
    public final ImgTitleItemView secondItemView;
    @NonNull
    public final ImgTitleItemView thirdItemView;
    @NonNull
    public final ImgTitleItemView fourthItemView;
    @NonNull
    public final ImgTitleItemView fifthItemView;

    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImgTitleItemView firstItemView
        , ImgTitleItemView secondItemView
        , ImgTitleItemView thirdItemView
        , ImgTitleItemView fourthItemView
        , ImgTitleItemView fifthItemView
        , TextView tvImgUrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
        this.thirdItemView = thirdItemView;
        this.fourthItemView = fourthItemView;
        this.fifthItemView = fifthItemView;
    }
}
