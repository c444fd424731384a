/*
 * Activity that, after the superclass onCreate, sets the chwugc2_eyoqfbe105 layout as its content.
 */
package com.zalledex.dqjdbtzs.chwugc2;

import android.app.Activity;
import android.os.Bundle;

import com.zalledex.dqjdbtzs.R;

public class Eyoqfbe105Activity extends Activity {

  @Override
  public void onCreate(Bundle saveInstanceBundle) {
    super.onCreate(saveInstanceBundle);
    setContentView(R.layout.chwugc2_eyoqfbe105);
  }

}
