/*
 * Toggles a folder row between expanded and collapsed, using the arrow's rotation as the current
 * state and recording the result in the folder bean's expend flag.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import com.hhjz.adlib.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.bean.FileAdapterBean

class FolderExpandClickListener(
    private val arrow: ImageView,
    private val holder: BaseViewHolder,
    private val item: FileAdapterBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 箭头未旋转表示已展开，点击则收起
        if (arrow.rotation == 0f) {
            holder.setVisible(R.id.tv_empty, false)
            holder.setVisible(R.id.item_rcy_cf_file, false)
            item.folderBean.expend = false
            // Any rotation other than 0, including this -90, is treated as collapsed on the next
            // tap.
            arrow.rotation = -90f
        } else {
            // When expanding, the empty hint shows only for an empty file list and the list only
            // when it has files, so exactly one of them is visible.
            holder.setVisible(R.id.tv_empty, item.folderFileList.isEmpty())
            holder.setVisible(R.id.item_rcy_cf_file, item.folderFileList.isNotEmpty())
            item.folderBean.expend = true
            arrow.rotation = 0f
        }
    }
}
