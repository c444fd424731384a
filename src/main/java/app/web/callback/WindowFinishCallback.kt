/*
 * When the tip dialog is confirmed, posts a FirstBean with code 4 and an empty string on the
 * default EventBus, then closes the activity.
 */
package app.web.callback

import calendar.dialog.TipDialog
import com.zalledex.dqjdbtzs.bean.FirstBean
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowActivity
import org.greenrobot.eventbus.EventBus

class WindowFinishCallback(private val activity: WindowActivity) : TipDialog.OnConfirmListener {
    override fun onConfirm() {
        val bean = FirstBean(4, "")
        EventBus.getDefault().post(bean)
        activity.finish()
    }
}
