/*
 * Handles the skip button on the lead screen by recording that the lead was seen, opening the next
 * screen and closing the lead activity.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.hhjz.adlib.HHADSDK
import com.zalledex.dqjdbtzs.ui.HomeSplashActivity
import com.zalledex.dqjdbtzs.ui.LeadActivity
import com.zalledex.dqjdbtzs.ui.MainActivity
import common.util.AppSettingsHelper

/**
 * 跳过
 */

class LeadSkipClickListener(private val view: TextView, private val activity: LeadActivity) : View.OnClickListener {

    /**
     * isAppFirst is stored as 1 before any navigation, so the flag is saved whichever screen opens
     * next.
     */
    override fun onClick(v: View) {
        // 持久化
        AppSettingsHelper.putValue(view.context, "isAppFirst", 1)
        // 跳转
        if (HHADSDK.getAllSwitch(view.context)) {
            // With the ad switch on, the splash screen comes next; otherwise the main screen opens
            // directly.
            activity.startActivity(
                Intent(
                    view.context,
                    HomeSplashActivity::class.java
                )
            )
        } else {
            activity.startActivity(Intent(view.context, MainActivity::class.java))
        }
        // 销毁
        activity.finish()
    }
}
