/*
 * Shows a two-type list of FileAdapterBean items. Type 0 is a starred entry with a drag handle,
 * and any other type is a folder whose contents appear in a nested RcyItemAdapter. The constructor
 * registers one layout per type in mLayouts, which the multi-item base uses to inflate each row.
 * Folder rows show either the nested list or an empty label when expanded, and hide both with the
 * arrow turned -90 degrees when collapsed. A FolderExpandClickListener on the row receives the
 * arrow, holder and bean.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.adapter

import android.app.Activity
import android.util.SparseArray
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseMultiItemQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.bean.FileAdapterBean
import app.ui.adapter.FileChooseDragListener
import app.ui.adapter.FolderExpandClickListener
import app.ui.adapter.RcyItemClickListener
import app.ui.adapter.RcyItemLongClickListener

class FileChooseAdapter  : BaseMultiItemQuickAdapter<FileAdapterBean, BaseViewHolder> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and nothing
     * in this class assigns it.
     */
    lateinit var dragHelper: ItemTouchHelper
    val context: Activity
    private val fileList: MutableList<FileAdapterBean>
    constructor (context: Activity, list: MutableList<FileAdapterBean>) : super(list){
        this.context=context
        // Keeps a reference to the same list handed to the base class.
        this.fileList=list
        if (mLayouts == null) {
            mLayouts = SparseArray()
        }
        // Key 0 matches itemType 0 in convert; key 1 holds the folder layout, while convert treats
        // any non-zero type as a folder.
        mLayouts.put(0, R.layout.item_web_file_choose_star)
        if (mLayouts == null) {
            mLayouts = SparseArray()
        }
        mLayouts.put(1, R.layout.item_web_file_choose_folder)
    }

    override fun convert(helper: BaseViewHolder, item: FileAdapterBean) {
        val userBean=item
        if (userBean.itemType== 0){
            helper.setText(R.id.item_tv_cfs_title,userBean.collectionStarBean.name)
            helper.setText(R.id.item_tv_cfs_url,userBean.collectionStarBean.url)
            // A long press on the drag handle hands this adapter and the row's holder to
            // FileChooseDragListener.
            helper.getView<ImageView>(R.id.item_iv_cfs_drag).setOnLongClickListener(
                FileChooseDragListener( this, helper))

        }else{
            helper.setText(R.id.item_tv_cf_folder_name,userBean.folderBean.folderName)
            val rcyFile=helper.getView<RecyclerView>(R.id.item_rcy_cf_file)
            // A fresh nested adapter is created on every bind, so the folder's contents are
            // reloaded from folderFileList each time the row is bound.
            val rcyItem=RcyItemAdapter(context)
            rcyItem.setNewData(userBean.folderFileList as List<Any>)
            rcyItem.onItemClickListener = RcyItemClickListener(rcyItem)
            rcyItem.onItemLongClickListener = RcyItemLongClickListener(rcyItem)
            rcyFile.adapter=rcyItem
            val ivArrow=helper.getView<ImageView>(R.id.item_iv_cf_folder_arrow)
            // When expanded, the arrow sits at 0 degrees and exactly one of tv_empty or the nested
            // list is visible; for example, an empty folder shows only tv_empty.
            if(userBean.folderBean.expend){ //展开
                ivArrow.rotation=0f
                helper.setVisible(R.id.tv_empty,userBean.folderFileList.isEmpty())
                helper.setVisible(R.id.item_rcy_cf_file,!userBean.folderFileList.isEmpty())
            }else{ //收起
                helper.setVisible(R.id.tv_empty,false)
                helper.setVisible(R.id.item_rcy_cf_file,false)
                ivArrow.rotation=-90f
            }
            helper.convertView.setOnClickListener(
                FolderExpandClickListener(
                    ivArrow,
                    helper,
                    userBean
                )
            )
        }

    }



}
