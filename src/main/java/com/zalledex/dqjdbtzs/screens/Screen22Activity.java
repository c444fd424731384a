/*
 * Shows the screen22 layout as this activity's whole content on creation and adds no other
 * behavior.
 */
package com.zalledex.dqjdbtzs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.zalledex.dqjdbtzs.R;

public class Screen22Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen22);
        }
}
