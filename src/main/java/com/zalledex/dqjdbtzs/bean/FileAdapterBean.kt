/*
 * List entry whose getItemType, required by MultiItemEntity, returns fileType, so the item type is
 * whatever number the caller passed in. Each entry always carries a CollectionStarBean, a
 * FolderBean and a list of CollectionStarBean.
 */
package com.zalledex.dqjdbtzs.bean

import m.n0.adapter.entity.MultiItemEntity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean

class FileAdapterBean(
    var fileType: Int = 0,
    var collectionStarBean: CollectionStarBean,
    var folderBean: FolderBean,
    var folderFileList: ArrayList<CollectionStarBean>
) : MultiItemEntity {
    override fun getItemType(): Int {
        return fileType //这里是决定item类型
    }
}
