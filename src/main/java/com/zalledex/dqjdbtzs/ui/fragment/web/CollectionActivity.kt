/*
 * Lists folders and starred items in one RecyclerView and lets a file row (itemType 0) be dragged
 * onto a folder row (itemType 1). During onMove, the ItemTouchHelper callback records the first
 * source position and the latest folder target. When the drag goes idle, it posts
 * RemoveFileRunnable to the UI thread and runs MoveFileToFolderAction on the IO dispatcher.
 * getListData loads folders and stars from Room off the main thread. Changes to listLiveData go to
 * NewFolderDialogObserver.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.web.callback.CollectionItemClickListener
import app.web.callback.CollectionItemLongClickListener
import app.web.callback.CollectionListRefresher
import app.web.callback.MoveFileToFolderAction
import app.web.callback.NewFolderDialogObserver
import app.web.callback.RemoveFileRunnable
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.FileAdapterBean
import com.zalledex.dqjdbtzs.databinding.ActivityCollectionBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.FileChooseAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionActivity : MvvmActivity<ActivityCollectionBinding, CollectionViewModel>() {
    lateinit var mAdapter: FileChooseAdapter
    /**
     * -1 means nothing is recorded. dragFromPosition keeps the first source of a drag, and
     * dragToPosition keeps the last folder hovered.
     */
    var dragFromPosition = -1
    var dragToPosition = -1

    override fun initListener() {
        viewModel.listLiveData.observe(this, NewFolderDialogObserver(this))
    }

    override fun initView() {
        // fileList is a property initializer, so it already exists when initView runs even though
        // it is declared further down.
        mAdapter = FileChooseAdapter(this, fileList)
        binding.recyclerView.adapter = mAdapter

        val dragHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // With long-press dragging off, a drag starts only when startDrag is called on this
            // helper, which is handed to the adapter below.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // Only file rows get up/down drag flags; folders get 0 and cannot move. Swipe flags
            // are 0, so onSwiped never fires.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
                ItemTouchHelper.Callback.makeMovementFlags(
                    if ((mAdapter.data[viewHolder.adapterPosition] as FileAdapterBean).itemType == 0)
                        ItemTouchHelper.DOWN or ItemTouchHelper.UP
                    else 0,
                    0
                )

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                val fromBean = mAdapter.data[from] as FileAdapterBean
                val toBean = mAdapter.data[to] as FileAdapterBean
                // Items are not reordered here; only positions are recorded. For example, dragging
                // the file at 3 past folder 0 onto folder 1 leaves from=3 and to=1. Hovering over
                // another file returns false.
                if (fromBean.itemType == 0 && toBean.itemType == 1) {
                    // Keeps the original source even after later moves.
                    if (dragFromPosition == -1) {
                        dragFromPosition = from
                    }
                    dragToPosition = to
                    return true
                }
                return false
            }

            override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(holder, actionState)
                // Idle marks the end of a drag, so the drop is handled once here.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // 拖拽结束时处理文件拖入文件夹
                    if (dragFromPosition != -1 && dragToPosition != -1) {
                        val fromItem = mAdapter.data[dragFromPosition]
                        val toItem = mAdapter.data[dragToPosition]
                        // Types are checked again so a drop only acts as file into folder.
                        if (fromItem.itemType == 0 && toItem.itemType == 1) {
                            (mAdapter.context as? CollectionActivity)?.let { activity ->
                                activity.runOnUiThread(RemoveFileRunnable(activity, fromItem))
                                activity.lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = { MoveFileToFolderAction(fromItem, toItem, activity)() }
                                )
                            }
                        }
                    }
                    // Both are reset on every idle, including drops that were not on a folder, so
                    // the next drag starts clean.
                    dragFromPosition = -1
                    dragToPosition = -1
                }
            }
        })
        dragHelper.attachToRecyclerView(binding.recyclerView)
        mAdapter.dragHelper = dragHelper

        mAdapter.onItemLongClickListener = CollectionItemLongClickListener(this)
        mAdapter.onItemClickListener = CollectionItemClickListener(this)
    }

    override fun initData() {
        getListData()
    }

    override fun createViewModel(): CollectionViewModel {
        return provideViewModel(CollectionViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collection
    }

    override fun getBindingVariable(): Int {
        return BR.collectionViewModel
    }

    /**
     * Folders come from folderDao and stars from collectionStarDao, both read off the main thread.
     * They are handed to the refresher on the UI thread.
     */
    fun getListData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val folders = MyRoomDatabaseWeb.getInstance().folderDao.getAll()
            val stars = MyRoomDatabaseWeb.getInstance().collectionStarDao.getAll()
            runOnUiThread(CollectionListRefresher(this@CollectionActivity, folders, stars))
        }
    }

    /**
     * The list shared with mAdapter, which CollectionListRefresher can fill.
     */
    var fileList = arrayListOf<FileAdapterBean>()
}
