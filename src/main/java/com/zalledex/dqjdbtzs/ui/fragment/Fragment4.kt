/*
 * Shows the stored history list in a vertical RecyclerView and keeps it in step with HistoryStore
 * while the view exists. initView loads HistoryStore.history into HistoryAdapter, then installs a
 * callback on the store's single historyChangedListener slot that reloads the whole list on each
 * change. onDestroyView clears that slot. Each row shows a fixed prefix, tinted, followed by the
 * item name, plus a formatted timestamp, and gets a long-press handler bound to that item.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import com.zalledex.dqjdbtzs.BR
import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.tasks.ExpandRotateClickListener
import app.calendar.tasks.HistoryLongClickListener
import app.search.DateUtils
import app.search.HistoryStore
import app.tools.base.util.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.HistoryItem
import com.zalledex.dqjdbtzs.databinding.Fragment4Binding
import java.sql.Date

class Fragment4 : MvvmFragment<Fragment4Binding, BaseViewModel>() {

    val placeholders = listOf("","","","","","","","")
    var animator: ValueAnimator? = null
    var historyAdapter: HistoryAdapter? = null

    override fun initData() {}

    override fun initView(view: View?) {
        binding.textView.setOnClickListener(ExpandRotateClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        historyAdapter = HistoryAdapter()
        // The adapter shows this inflated layout in place of rows while the list is empty. It is
        // given full width, a fixed 100dp height and a blanked tv label.
        val headerView = View.inflate(requireActivity(), com.zalledex.dqjdbtzs.R.layout.appbar_layout,null)
        headerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtils.dp(100))
        headerView.findViewById<android.widget.TextView>(com.svkj.lib_trackz.R.id.tv).text = ""
        historyAdapter?.setEmptyView(headerView)
        binding.recyclerView.adapter = historyAdapter
        // The current list is loaded before the listener is installed, so the screen is filled
        // even if the store never reports a change. Assigning the listener replaces any callback
        // another screen had set.
        historyAdapter?.setList(HistoryStore.history)
        HistoryStore.historyChangedListener = {
            historyAdapter?.setList(HistoryStore.history)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lambda set in initView captures this fragment. Clearing it keeps the store from
        // holding the fragment and from refreshing an adapter whose RecyclerView has been
        // destroyed.
        HistoryStore.historyChangedListener = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_4

    override fun getBindingVariable(): Int = BR.baseViewModel

    override fun createViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }

    /**
     * An inner class, so convert can call the fragment's requireActivity() to resolve the prefix
     * colour. It starts with no data, and setList supplies the rows later.
     */
    inner class HistoryAdapter : BaseQuickAdapter<HistoryItem, BaseViewHolder>(
        R.layout.history_item, null) {
        override fun convert(holder: BaseViewHolder, item: HistoryItem) {
            val text = holder.getView<TextView>(R.id.title)
            val prefix = "您的省钱计划是："
            val combined = prefix + item.name
            val span = SpannableStringBuilder(combined)
            val color = ResUtils.getColor(R.color.purple_200, requireActivity())
            // combined always begins with prefix, so start is 0. With the 8-character prefix the
            // span covers indices 0 to 8, and the item name after it keeps the default colour. The
            // start >= 0 check only guards indexOf returning -1.
            val start = combined.indexOf(prefix)
            if (start >= 0) {
                // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the colour, but
                // text appended at its end does not.
                span.setSpan(ForegroundColorSpan(color), start, start + prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            text.text = span
            val time = holder.getView<TextView>(R.id.time)
            // item.time is read as epoch milliseconds. The HH pattern gives 24-hour time.
            time.text = DateUtils.formatDate(Date(item.time),"yyyy-MM-dd HH:mm:ss")
            // Rows are recycled, so the listener is replaced on every bind to keep the long-press
            // tied to the item now shown.
            holder.getView<View>(com.kwad.sdk.R.id.root).setOnLongClickListener(
                HistoryLongClickListener(item)
            )
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
