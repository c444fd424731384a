/*
 * Shows goods for one category in a two-column grid. The category comes from the "type" argument
 * and is searched with an empty keyword. A loading indicator is shown when the search starts and
 * hidden in the search callback, which also replaces the adapter's list. A full-size inflated
 * layout is shown while the list is empty.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import com.zalledex.dqjdbtzs.BR
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.search.GoodsSearchRepository
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.FragmentTypeGoodBinding
import com.zalledex.dqjdbtzs.ui.adapter.GoodAdapter

class HomeTypeGoodFragment : MvvmFragment<FragmentTypeGoodBinding, BaseViewModel>() {

    var type: String = ""
    var goodAdapter: GoodAdapter? = null

    override fun initView(view: View?) {
        // If there are no arguments or no "type" key, type keeps its default empty string.
        type = arguments?.getString("type") ?: type
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        goodAdapter = GoodAdapter()
        val headerView = View.inflate(requireActivity(), R.layout.appbar_layout,null)
        headerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The non-null assertion holds because the adapter was assigned just above.
        goodAdapter!!.setEmptyView(headerView)
        binding.recyclerView.adapter = goodAdapter
        // Loading is switched on before the search and off only inside its callback. If the
        // repository never calls back, the indicator stays visible.
        showLoading(true)
        GoodsSearchRepository.search(type, "") { list ->
            goodAdapter?.setList(list)
            showLoading(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_type_good
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun initData() {}
}
