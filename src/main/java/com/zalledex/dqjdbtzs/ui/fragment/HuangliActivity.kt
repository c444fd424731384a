/*
 * Shows the Huangli screen for the day offset passed in the launching intent. initData reads
 * "days", which defaults to 0, and registers HuangliDateObserver on the view model's
 * chineseDateLiveData. It then calls refreshData, which runs HuangliRefreshTask. showChineseDate
 * runs HuangliUpdateTask with a given ChineseDateBean. Both tasks go through runOnUiThread, which
 * runs them at once when already on the UI thread and posts them otherwise.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import com.zalledex.dqjdbtzs.BR
import android.annotation.SuppressLint
import app.calendar.tasks.HuangliDateObserver
import app.calendar.tasks.HuangliRefreshTask
import app.calendar.tasks.HuangliUpdateTask
import com.svkj.basemvvm.base.BaseViewModel
import com.zalledex.dqjdbtzs.databinding.ActivityHuangliBinding
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import java.util.concurrent.ExecutorService

class HuangliActivity : MvvmActivity<ActivityHuangliBinding, HuangliViewModel>() {

    var days: Long = 0

    var executor: ExecutorService? = null

    override fun initData() {
        // A missing extra gives 0 through the supplied default value.
        days = intent.getLongExtra("days", 0L)
        // The observer is registered before the first refresh, so the tasks run with it already in
        // place.
        viewModel.chineseDateLiveData.observe(this, HuangliDateObserver(this))
        refreshData()
    }

    override fun getLayoutId(): Int = R.layout.activity_huangli

    override fun initView() {}

    /**
     * The layout's huangliViewModel variable receives the view model, which exposes the click
     * commands to it.
     */
    override fun getBindingVariable(): Int = BR.huangliViewModel

    override fun createViewModel(): BaseViewModel? {
        return provideViewModel(HuangliViewModel::class.java)
    }

    @SuppressLint("")
    fun showChineseDate(chineseDateBean: ChineseDateBean?) {
        runOnUiThread(HuangliUpdateTask(chineseDateBean, this))
    }

    @SuppressLint("")
    fun refreshData() {
        runOnUiThread(HuangliRefreshTask(this))
    }

    companion object {
        const val defaultDays: Int = 0
    }
}
