/*
 * Lists shopping records held by ShopRecordStore, with a placeholder view when the list is empty.
 * Tapping the container starts the add flow, and each row gets click and long-click listeners for
 * its record. initView registers the store's change and save listeners, and onDestroyView clears
 * them. A change reloads the whole list, and a save shows an interstitial ad.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import com.zalledex.dqjdbtzs.BR
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.tasks.AddShopRecordLauncher
import app.calendar.tasks.ShopRecordClickListener
import app.calendar.tasks.ShopRecordLongClickListener
import app.search.AdHelper
import app.search.ShopRecordStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.ShopRecord
import com.zalledex.dqjdbtzs.databinding.Fragment3Binding

class Fragment3 : MvvmFragment<Fragment3Binding, BaseViewModel>() {

    override fun getLayoutId() = R.layout.fragment_3
    /**
     * Assigned in initView and null before that, so the store callbacks reach it through safe
     * calls.
     */
    var adapter:ShopRecordAdapter? = null;
    override fun getBindingVariable() = BR.baseViewModel

    override fun initData() {
    }

    override fun initView(view: View?) {
        binding.containerLayout.setOnClickListener(AddShopRecordLauncher)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())

            // The field is set before setAdapter reads it, so the RecyclerView and the store
            // callbacks share one adapter.
            val shopRecordAdapter = ShopRecordAdapter().also { this@Fragment3.adapter = it }
            val header = View.inflate(requireActivity(),
                R.layout.item_empty,null)
            header.findViewById<TextView>(R.id.tv).setText("暂无记录");
            // The empty view replaces the list while it has no records, showing the "暂无记录" text
            // set just above.
            shopRecordAdapter.setEmptyView(header)
            setAdapter(this@Fragment3.adapter)
        }
        // Initial fill, and each store change replaces the whole list through setList instead of
        // patching single rows.
        adapter?.setList(ShopRecordStore.shopRecords);
        // The store keeps one listener per property, so this assignment replaces any earlier one.
        ShopRecordStore.shopChangedListener={
            adapter?.setList(ShopRecordStore.shopRecords)
        }
        // This calls requireActivity(), so the fragment must still be attached when the store
        // reports a save; onDestroyView takes both listeners back.
        ShopRecordStore.shopSavedListener={
            AdHelper.getInstance().showInterstitialAd(requireActivity(), 10, "保存购物记录插屏", null);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both stops the store from calling back into this fragment once its view is
        // gone.
        ShopRecordStore.shopChangedListener = null
        ShopRecordStore.shopSavedListener = null
    }

    override fun createViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java);
    }

    /**
     * As an inner class, the adapter holds a reference to the fragment instance.
     */
    inner class ShopRecordAdapter:BaseQuickAdapter<ShopRecord, BaseViewHolder>(R.layout.item_shop_record){

        override fun convert(holder: BaseViewHolder, item: ShopRecord) {
            item.let {
                holder.getView<TextView>(R.id.name).setText(it.name)
                holder.getView<TextView>(R.id.price).setText("\u00a5${it.price}")
                holder.getView<TextView>(R.id.time).setText(it.time)
                // An empty remark shows the "无备注" placeholder instead of a blank line.
                holder.getView<TextView>(R.id.remark).setText(if(it.remark.isEmpty()) "无备注" else it.remark)

                val root = holder.getView<View>(R.id.root);
                root.setOnClickListener(ShopRecordClickListener(it));
                root.setOnLongClickListener(ShopRecordLongClickListener(it));

            }
        }

    }

    companion object{
       const val DEFAULT = 0
    }

}
