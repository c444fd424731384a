/*
 * Base binding that holds six final view references, four text views or inputs and one
 * LinearLayout, with no bindable variable. Subclasses resolve the views and pass them to the
 * constructor, which stores each once.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddShopRecordBinding extends ViewDataBinding {

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final LinearLayout dateRow;

  @NonNull
  public final TextView dateText;

  /**
   * Arguments map by position, not by name: tvTitle becomes saveButton, editCount remarkInput,
   * llActionGroup dateRow and tvSave dateText.
   */
  public ActivityAddShopRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, EditText editName, EditText editPrice, EditText editCount,
      LinearLayout llActionGroup, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = tvTitle;
    this.nameInput = editName;
    this.priceInput = editPrice;
    this.remarkInput = editCount;
    this.dateRow = llActionGroup;
    this.dateText = tvSave;
  }
}
