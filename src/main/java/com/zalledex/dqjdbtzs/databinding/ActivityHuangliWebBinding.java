/*
 * Declares the typed view handles for the activity_huangli_web layout and one bindable view model,
 * and leaves the binding logic to ActivityHuangliWebBindingImpl. The Impl finds the eleven text
 * views and passes them to the constructor. When the huangliWebViewModel variable is set, the Impl
 * writes viewModel and later reads three click commands from it. Callers get an instance from
 * inflate or bind, and must set that variable before any command can reach the buttons.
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

import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliViewModel;

/**
 * Binding of the web almanac screen: the month title and the almanac texts; the previous-day, next-day and back
 * buttons are bound to the view model's start, delete and retry commands.
 */
public abstract class ActivityHuangliWebBinding extends ViewDataBinding {

    @NonNull
    public final TextView monthTitle;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView lunarText;

    @NonNull
    public final TextView ganzhiText;

    @NonNull
    public final TextView yiText;

    @NonNull
    public final TextView jiText;

    @NonNull
    public final TextView wuxingText;

    @NonNull
    public final TextView constellationText;

    @NonNull
    public final TextView conflictText;

    @NonNull
    public final TextView pengzuText;

    @NonNull
    public final TextView holidayText;

    /**
     * Only the Impl's setVariable writes this field, and there is no setter. It holds null until
     * that variable is set. Assigning it by hand marks nothing dirty and starts no rebind.
     */
    @Bindable
    public HuangliViewModel viewModel;

    /**
     * The parameters take the views in the order the Impl pulls them from slots 4 to 14.
     * Reordering them would give each field the wrong TextView with no error, since all share one
     * type.
     */
    public ActivityHuangliWebBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView monthTitle, TextView dateText, TextView lunarText, TextView ganzhiText, TextView yiText, TextView jiText, TextView wuxingText, TextView constellationText, TextView conflictText, TextView pengzuText, TextView holidayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthTitle = monthTitle;
        this.dateText = dateText;
        this.lunarText = lunarText;
        this.ganzhiText = ganzhiText;
        this.yiText = yiText;
        this.jiText = jiText;
        this.wuxingText = wuxingText;
        this.constellationText = constellationText;
        this.conflictText = conflictText;
        this.pengzuText = pengzuText;
        this.holidayText = holidayText;
    }

    @NonNull
    public static ActivityHuangliWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must add getRoot() to
        // its own hierarchy or pass it to setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_huangli_web, null, false);
    }

    public static ActivityHuangliWebBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
