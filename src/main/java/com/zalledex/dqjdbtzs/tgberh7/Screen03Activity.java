/*
 * Shows the activity_screen_03 layout when created; it keeps no state and defines no handlers or
 * navigation of its own.
 */
package com.zalledex.dqjdbtzs.tgberh7;

import android.app.Activity;
import android.os.Bundle;

import com.zalledex.dqjdbtzs.R;

public class Screen03Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_03);
    }
}
