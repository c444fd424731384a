// Stand-in for MVVMHabit's click binding adapter (me.goldze.mvvmhabit, not served by a registry): the
// binding Impls call it to run a view model's BindingCommand when the view is clicked.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public final class ViewAdapter {
    /** With isThrottleFirst, clicks within this many milliseconds of the last one run nothing. */
    private static final long THROTTLE_MS = 1000;

    private ViewAdapter() {
    }

    public static void bindCommand(View view, final BindingCommand<?> clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -THROTTLE_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (isThrottleFirst && now - last < THROTTLE_MS) {
                    return;
                }
                last = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
