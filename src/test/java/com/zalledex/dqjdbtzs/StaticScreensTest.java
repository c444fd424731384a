/*
 * Walks every activity the manifest declares for this package and keeps those named by one of the
 * sub-packages chwugc2, cwwczg6, screens or tgberh7 plus a class name. Each one is started, and
 * the first child of its content view must carry a tag equal to the layout name derived from the
 * class name by a rule that differs per sub-package. Exactly 106 such screens must exist.
 */
package com.zalledex.dqjdbtzs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each static screen of the manifest starts and shows its own layout (the pinned one for the numbered). */
@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {
    @Test
    public void eachStaticScreenShowsItsOwnLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int count = 0;
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The package prefix is removed and the rest split on dots; a name deeper than one
            // sub-package is skipped by the length check.
            String[] parts = info.name.substring("com.zalledex.dqjdbtzs.".length()).split("\\.");
            if (parts.length != 2 || !parts[0].matches("chwugc2|cwwczg6|screens|tgberh7")) continue;
            String simple = parts[1].replace("Activity", "");
            // For screens the lowercased simple name is used, for tgberh7 the part after Screen
            // (Screen12Activity would expect activity_screen_12), and otherwise the sub-package,
            // an underscore and the lowercased simple name.
            String layout = parts[0].equals("screens") ? simple.toLowerCase()
                    : parts[0].equals("tgberh7") ? "activity_screen_" + simple.substring("Screen".length())
                    : parts[0] + "_" + simple.toLowerCase();
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class))
                    .setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(info.name, layout, content.getChildAt(0).getTag());
            count++;
        }
        assertEquals(106, count);
        // Fails if the generated ids of these two layouts change.
        assertEquals(0x7f0c021d, R.layout.chwugc2_aakwwrc69);
        assertEquals(0x7f0c0348, R.layout.cwwczg6_zmiitjb35);
    }
}
