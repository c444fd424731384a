/*
 * Handles the window screen's integer commands. 1 posts FirstBean(3) on the default EventBus and
 * then finishes, 2 just finishes, and 3 shows a delete confirmation dialog with
 * WindowFinishCallback as its listener.
 */
package app.web.callback

import androidx.lifecycle.Observer
import calendar.dialog.TipDialog
import com.zalledex.dqjdbtzs.bean.FirstBean
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowActivity
import org.greenrobot.eventbus.EventBus

class WindowCloseObserver(private val activity: WindowActivity) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if (integer == 1) {
            val bean = FirstBean(3)
            EventBus.getDefault().post(bean)
            activity.finish()
        } else if (integer == 2) {
            activity.finish()
        } else if (integer == 3) {
            val dialog = TipDialog(activity.context)
            dialog.show("确认删除吗？", WindowFinishCallback(activity))
        }
    }
}
