/*
 * Handles integer commands for the finished-download list: 2 toggles select-all, 3 asks to delete
 * the checked rows and 4 leaves selection mode. Other values and null do nothing.
 */
package app.web.callback

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean
import calendar.dialog.TipDialog
import util.ToastUtils

class DownloadSelectionObserver(private val activity: DownloadListActivity) : Observer<Int?> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(integer: Int?) {
        // An empty list is left alone, so the label does not change.
        if(integer == 2) {
            if (activity.getHisAdapter().data.size != 0) {
                // The button label carries the select-all state. While it reads "全选", a press
                // checks every row and switches the label; otherwise it unchecks them.
                if(activity.binding.textView1.text.toString() == "全选") {
                    activity.binding.textView1.text = "取消全选"
                    for (bean in activity.getHisAdapter().data) {
                        bean!!.select = true
                    }
                } else {
                    activity.binding.textView1.text = "全选"
                    for (bean in activity.getHisAdapter().data) {
                        bean!!.select = false
                    }
                }
                activity.getHisAdapter().notifyDataSetChanged()
            }
        } else if(integer == 3) {
            // Checked rows are gathered first. If there are none, a toast asks for a selection
            // instead of opening the confirm dialog.
            val items = activity.getHisAdapter().data
            val itemsToRemove = ArrayList<DownloadFinishBean>()
            for (item in items) {
                if (item!!.select) {
                    itemsToRemove.add(item)
                }
            }
            if (itemsToRemove.isNotEmpty()) {
                val dialog = TipDialog(activity.context)
                dialog.show("确认删除吗？",DownloadDeleteListener(activity, itemsToRemove))
            } else {
                ToastUtils.showToast(activity, "请选择要删除的内容")
            }
        } else if(integer == 4) {
            // Leaving resets every flag and the label, so the next long press starts with nothing
            // selected.
            activity.binding.linearLayout.visibility = View.GONE
            for (bean in activity.getHisAdapter().data) {
                bean!!.select = false
            }
            activity.binding.textView1.text = "全选"
            activity.getHisAdapter().selectMode = false
            activity.getHisAdapter().notifyDataSetChanged()
        }
    }
}
