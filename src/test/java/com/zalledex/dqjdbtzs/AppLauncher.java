/*
 * Drives the app under Robolectric as a command-line program. main runs the single JUnit test and
 * turns its result into an exit status. start walks a chain of activities, each built from the
 * intent the previous one started. For each screen it idles the main looper, gathers the visible
 * texts through collectTexts and renders the decor view to a PNG, which native graphics mode makes
 * real pixels. The chain ends when no intent was started, when the target lies outside the app's
 * package, or after twelve screens.
 */
package com.zalledex.dqjdbtzs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android's launcher does, on Robolectric: the Application class from the manifest, then the
 * launcher activity (or the activity named by -Dstart=), with the main looper running; follows each activity the app
 * starts, prints its class and the texts it shows and saves target/screens/N-Name.png.
 * Run: mvn -B test-compile exec:exec@run-app [-Dstart=com.zalledex.dqjdbtzs.screens.Screen1Activity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        // The failures are printed in full because runClasses adds no listener that reports them;
        // the exit code is 0 only when every test passed.
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // An empty start property means the package manager's launch intent, which is null when no
        // launcher activity is declared; the loop then never runs.
        String start = System.getProperty("start", "");
        Intent intent = start.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setComponent(new ComponentName(app, start));
        for (int n = 1; intent != null && n <= 12; n++) {
            // An implicit intent has no component, so it is resolved against the package manager;
            // a null result counts as leaving the app.
            ComponentName target = intent.getComponent() != null ? intent.getComponent()
                    : intent.resolveActivity(app.getPackageManager());
            if (target == null || !target.getPackageName().equals(app.getPackageName())) {
                System.out.println("-> leaves the app: " + intent);
                return;
            }
            Activity activity = Robolectric.buildActivity(
                    Class.forName(target.getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Lets posted and delayed work run for up to 5 s of looper time before the screen is
            // read, so content set asynchronously shows up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println(n + ". " + target.getClassName() + " shows " + texts);
            // The qualifiers give a 360x640 dp screen at xhdpi (2x), so a full-screen decor is
            // 720x1280 px; a zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("   screenshot " + out);
            // Takes and removes the intent this activity started; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree; texts are
        // gathered depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
