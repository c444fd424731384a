/*
 * Shows a two-column grid of window cards. The first cell holds a WindowBean() placeholder,
 * followed by the entries in MainActivity.windowList. initView reads the "position" extra, pushes
 * the grid below the status bar and subscribes a WindowCloseObserver to the view model's
 * liveResult. initData then builds the CardAdapter with a WindowCardListener and fills it. The
 * base activity supplies binding, viewModel and context, and binds the view model to the layout
 * through BR.windowViewModel.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.WindowBean
import com.zalledex.dqjdbtzs.databinding.ActivityThewindowBinding
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.CardAdapter
import app.web.callback.WindowCardListener
import app.web.callback.WindowCloseObserver
import common.util.AppSettingsHelper

class WindowActivity : MvvmActivity<ActivityThewindowBinding, WindowViewModel>() {
    lateinit var mAdapter: CardAdapter
    /**
     * Holds the "position" extra, and stays at INITIAL_POSITION when the intent carries none.
     */
    var position = INITIAL_POSITION // 初始值

    override fun getLayoutId()= R.layout.activity_thewindow

    override fun createViewModel(): WindowViewModel  =provideViewModel(WindowViewModel::class.java)

    override fun getBindingVariable(): Int = BR.windowViewModel

    override fun initView() {
        // 接收传递过来的 position
        position = intent.getIntExtra("position", INITIAL_POSITION)

        // 获取状态栏高度并设置顶部间距
        val params = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        // The system dimen is looked up by name, and getIdentifier returns 0 when it is absent. In
        // that case statusBarHeight falls back to 0 and only the dp2px(10f) margin is applied.
        // Example: a 63 px bar plus a 30 px margin gives a topMargin of 93 px.
        val resourceId = applicationContext.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        val statusBarHeight = if (resourceId > 0) {
            applicationContext.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        val additionalMargin = AppSettingsHelper.dp2px(this, 10f)
        params.topMargin = statusBarHeight + additionalMargin

        viewModel.liveResult.observe(this, WindowCloseObserver(this))
    }

    override fun initData() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        mAdapter = CardAdapter(context, WindowCardListener(this)) // 使用自定义的监听器
        val list=ArrayList<Any>()
        // CardAdapter draws position 0 as the add cell without reading its bean, so this
        // placeholder keeps the real windows starting at index 1.
        list.add(WindowBean())
        list.addAll(MainActivity.windowList)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setNewData(list)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
