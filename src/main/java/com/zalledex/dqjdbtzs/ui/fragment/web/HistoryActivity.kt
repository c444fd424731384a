/*
 * Displays the RecordEntity rows of one type, read from the web Room database, in a RecyclerView
 * under an ad view. initView builds the adapter for pageType. initData then loads the list on an
 * IO coroutine into the shared records list and hands a HistoryEmptyUpdater to the main handler.
 * The state observer, item-click listener and editor listener each receive this activity and reach
 * its state through it.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import com.zalledex.dqjdbtzs.R
import androidx.lifecycle.lifecycleScope
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.databinding.ActivityHistoryBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.RecordAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.search.AdHelper
import app.web.callback.HistoryEmptyUpdater
import app.web.callback.HistoryItemClickListener
import app.web.callback.HistorySearchEditorListener
import app.web.callback.HistoryStateObserver
import handler.MainHandler

class HistoryActivity : MvvmActivity<ActivityHistoryBinding, HistoryViewModel>() {
    /**
     * The list object is never replaced, only cleared and refilled by loadListData, so code
     * reading it through this activity sees each reload.
     */
    val records = ArrayList<RecordEntity>()
    /**
     * Assigned in initView, so calling getAdapter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: RecordAdapter
    fun getAdapter() = mAdapter
    /**
     * Used both by the adapter and by findByType, so it must be set before initView to affect
     * both.
     */
    var pageType = 2

    companion object {
        const val DEFAULT_PAGE_TYPE = 0
    }

    override fun getBindingVariable(): Int {
        return BR.historyViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_history
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(HistoryViewModel::class.java)
    }

    override fun initListener() {
        viewModel.resultData.observe(this, HistoryStateObserver(this))
    }

    override fun initView() {
        AdHelper.getInstance().show(
            getContext(), binding.frameLayout, 1, "历史记录底部信息流", null
        )
        mAdapter = RecordAdapter(this@HistoryActivity, pageType)
        binding.recyclerView.adapter = mAdapter
        mAdapter.onItemClickListener = HistoryItemClickListener(this)

    }

    fun loadListData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list: MutableList<RecordEntity>? =
                MyRoomDatabaseWeb.getInstance().recordDao.findByType(pageType)

            records.clear()
            // A null or empty result leaves records cleared, so the updater sees no rows rather
            // than stale ones.
            if (null != list && !list.isEmpty()) {
                records.addAll(list)
            }
            //刷新数据
            withContext(Dispatchers.Main) {
                // Posting through MainHandler after switching to Main runs the updater on a later
                // main-loop pass, not inside this coroutine.
                MainHandler.get().post(HistoryEmptyUpdater(this@HistoryActivity))
            }
        }
    }

    override fun initData() {
        // loadListData only launches a coroutine and returns, so the editor listener is attached
        // before the first query finishes.
        loadListData()
        binding.editText.setOnEditorActionListener(HistorySearchEditorListener(this))
    }
 }
