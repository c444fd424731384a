/*
 * Base binding holding ten view references, three inputs, two rows and five text views, plus one
 * bindable AddPlanViewModel that the concrete binding reads when it wires click commands. The
 * constructor only stores the views it receives, and the view model stays null until it is
 * assigned.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalledex.dqjdbtzs.ui.fragment.AddPlanViewModel;

public abstract class ActivityAddDayPlanBinding extends ViewDataBinding {

  /**
   * In the concrete binding only setVariable also marks the flags dirty and requests a rebind, so
   * assigning this field directly leaves the views unchanged.
   */
  @Bindable
  public AddPlanViewModel mViewModel;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final RelativeLayout startRow;

  @NonNull
  public final RelativeLayout endRow;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final TextView startValue;

  @NonNull
  public final TextView titleText;

  /**
   * Views map by position rather than by name: layoutRemind becomes startRow, layoutDate endRow,
   * tvTime extraLabel and tvDate startValue, so callers must keep this order.
   */
  public ActivityAddDayPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTitle, EditText editContent, EditText editRemark, RelativeLayout layoutRemind,
      RelativeLayout layoutDate, TextView remindLabel, TextView dateLabel, TextView tvTime,
      TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = editTitle;
    this.contentInput = editContent;
    this.remarkInput = editRemark;
    this.startRow = layoutRemind;
    this.endRow = layoutDate;
    this.startLabel = remindLabel;
    this.endLabel = dateLabel;
    this.extraLabel = tvTime;
    this.startValue = tvDate;
    this.titleText = tvTitle;
  }
}
