/*
 * Base binding that holds final references to five views, an image, a text view and three rows,
 * with no bindable variable. The concrete binding resolves the views from the layout and passes
 * them to the constructor, which stores them once.
 */
package com.zalledex.dqjdbtzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout rowFirst;

  @NonNull
  public final RelativeLayout rowSecond;

  @NonNull
  public final RelativeLayout rowThird;

  static {
    DEFAULT_FLAG = 0;
  }

  /**
   * Arguments arrive in binding-slot order; layoutFwxy, layoutYsxy and layoutYszc become rowFirst,
   * rowSecond and rowThird, and tvVersion becomes versionText.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ImageView imgLogo, TextView tvAppName, TextView tvVersion,
      RelativeLayout layoutFwxy, RelativeLayout layoutYsxy, RelativeLayout layoutYszc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.versionText = tvVersion;
    this.rowFirst = layoutFwxy;
    this.rowSecond = layoutYsxy;
    this.rowThird = layoutYszc;
  }
}
