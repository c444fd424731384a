/*
 * A long press asks for confirmation before deleting. Returning true consumes the press, so no
 * click fires as well.
 */
package app.calendar.tasks

import android.view.View
import com.zalledex.dqjdbtzs.bean.ShopRecord
import widget.dialog.ConfirmDialog

class ShopRecordLongClickListener(private val item: ShopRecord) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        ConfirmDialog(v.context, "提示", "确定删除此项记录吗?", "取消", "确定", false, true, ShopRecordDeleteCallback(item)).show()
        return true
    }
}
