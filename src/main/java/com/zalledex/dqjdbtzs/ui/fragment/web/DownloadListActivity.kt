/*
 * Shows active downloads in secondRecyclerView and finished downloads in recyclerView. Active rows
 * follow the shared DownloadState.downloadList LiveData through DownloadListObserver. When a row
 * binds with progress 100, it is removed from that list, a history record is written on IO through
 * AddDownloadHistoryAction, and the shrunk list is posted back. getHisData loads history rows from
 * Room, and the history adapter's selectMode flag shows checkboxes.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.web.callback.AddDownloadHistoryAction
import app.web.callback.DownloadDeleteClickListener
import app.web.callback.DownloadListObserver
import app.web.callback.DownloadLongClickListener
import app.web.callback.DownloadSelectListener
import app.web.callback.DownloadSelectionObserver
import app.download.job.DownloadState
import app.search.AdHelper
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.bean.DownloadBean
import com.zalledex.dqjdbtzs.databinding.ActivityDownloadListBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadListActivity : MvvmActivity<ActivityDownloadListBinding, DownloadViewModel>() {
    lateinit var downloadAdapter: DownloadAdapter
    lateinit var mAdapter: DownHisAdapter
    fun getHisAdapter() = mAdapter

    override fun initListener() {
        // Changes to the view model's progress value go to DownloadSelectionObserver, which gets
        // this activity.
        viewModel.progress.observe(this, DownloadSelectionObserver(this))
    }

    override fun initView() {

        AdHelper.getInstance().show(
            context,
            binding.frameLayout,
            2,
            "下载底部信息流",
            null
        );
        downloadAdapter = DownloadAdapter(this)
        mAdapter = DownHisAdapter(this)
        mAdapter.onItemClickListener = DownloadSelectListener(this, mAdapter)
        mAdapter.onItemLongClickListener = DownloadLongClickListener(this, mAdapter)
        binding.secondRecyclerView.adapter = downloadAdapter
        binding.recyclerView.adapter = mAdapter
        // Both adapters must be assigned first, because getHisData touches the lateinit mAdapter
        // on the main thread.
        getHisData()
    }

    override fun initData() {
        // Registered in initData, so downloads are watched only after the adapters exist.
        DownloadState.downloadList.observe(this, DownloadListObserver(this))
    }

    override fun createViewModel(): DownloadViewModel {
        return provideViewModel(DownloadViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_download_list
    }

    override fun getBindingVariable(): Int {
        return BR.downloadViewModel
    }

    inner class DownloadAdapter(val context: Activity) :
        BaseQuickAdapter<DownloadBean, BaseViewHolder>(R.layout.viewitem_download,null) {
        override fun convert(
            helper: BaseViewHolder,
            item: DownloadBean
        ) {
            val progressBar = helper.getView<ProgressBar>(com.hhjz.adlib.R.id.progressBar)

            helper.setText(R.id.nameTxt, item.fileName)
            helper.getView<TextView>(R.id.deleteBtn).setOnClickListener(DownloadDeleteClickListener(item))
            progressBar.progress = item.progress

            // Completion is detected while binding a row, not by a separate callback.
            if (item.progress == 100) {
                val value = DownloadState.downloadList.value
                // remove succeeds only once per item. A re-bind before the new list arrives, or a
                // null list, returns here and writes no second history entry.
                if (value?.remove(item) != true) return
                this@DownloadListActivity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { AddDownloadHistoryAction(item, this@DownloadListActivity)() }
                )
                // postValue delivers the new list later on the main thread, not from inside this
                // convert call.
                DownloadState.downloadList.postValue(value)
            }
        }
    }

    inner class DownHisAdapter(val context: Activity) :
        BaseQuickAdapter<DownloadFinishBean, BaseViewHolder>(R.layout.viewitem_download_history,null) {
        /**
         * When true, every history row shows its checkbox.
         */
        var selectMode = false
        override fun convert(
            helper: BaseViewHolder,
            item: DownloadFinishBean
        ) {
            helper.setText(R.id.nameTxt, item.name)
            // 按 B/kB/MB/GB 格式化文件大小
            val size = item.size
            // Units are chosen by integer division, so values truncate: 5,000,000 bytes gives
            // kb=4882 and mb=4, shown as "4MB"; under 1024 bytes the raw count is shown.
            val kb = size / 1024L
            val sizeText = if (kb == 0L) {
                "${size}B"
            } else {
                val mb = size / 1048576L
                if (mb == 0L) {
                    "${kb}kB"
                } else if (size / 1073741824L == 0L) {
                    "${mb}MB"
                } else {
                    // Only sizes of 2^30 bytes or more reach here. They are divided by 2^30 to 2
                    // decimals, rounding half up, so 1,610,612,736 shows "1.5GB".
                    val decimal = BigDecimal(size.toDouble().toString())
                    "${decimal.divide(BigDecimal(1.073741824E09.toString()), 2, BigDecimal.ROUND_HALF_UP).toDouble()}GB"
                }
            }
            helper.setText(R.id.sizeMsg, sizeText)
            helper.setVisible(R.id.checkBox, selectMode)
            // The checkbox's selected state mirrors the item's select flag, even when the checkbox
            // is hidden.
            helper.getView<ImageView>(R.id.checkBox).isSelected = item.select
        }
    }

    /**
     * Can be called again to refresh. Rows are read on IO, then the label and adapter are updated
     * on Main.
     */
    fun getHisData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The history list comes from downloadFinishDao. The empty-state label shows only when it has
            // no rows.
            val list = MyRoomDatabaseWeb.getInstance().downloadFinishDao.getAll()
            withContext(Dispatchers.Main) {
                binding.textView3.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                // Replaces the whole history list rather than appending.
                mAdapter.setNewData(list)
            }
        }
    }
}
