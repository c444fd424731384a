/*
 * Displays the cwwczg6_wgsoydc55 layout as this activity's content in onCreate, after the
 * superclass setup; it keeps no state.
 */
package com.zalledex.dqjdbtzs.cwwczg6;

import android.app.Activity;
import android.os.Bundle;

import com.zalledex.dqjdbtzs.R;

public class Wgsoydc55Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cwwczg6_wgsoydc55);
    }
}
