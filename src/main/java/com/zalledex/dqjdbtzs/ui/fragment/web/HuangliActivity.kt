/*
 * Shows details for a day offset passed in the "days" intent extra. initData stores the offset in
 * mCurrentTime, observes resultData with a HuangliDateObserver, then refreshes the date text.
 * showLunarDate and refreshView each hand a runnable that receives this activity to runOnUiThread,
 * so either may be called from a background thread.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import com.zalledex.dqjdbtzs.R
import android.annotation.SuppressLint
import com.svkj.basemvvm.base.BaseViewModel
import com.zalledex.dqjdbtzs.databinding.ActivityHuangliWebBinding
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import java.util.concurrent.ExecutorService
import app.web.callback.HuangliDateObserver
import app.web.callback.HuangliInfoRunnable
import app.web.callback.UpdateDateTextRunnable

class HuangliActivity : MvvmActivity<ActivityHuangliWebBinding, HuangliViewModel>() {
    /**
     * Starts at 0 and is overwritten in initData; a missing extra also gives 0.
     */
    var mCurrentTime = DEFAULT_DAYS.toLong()
    var executor: ExecutorService? = null

    companion object {
        const val DEFAULT_DAYS = 0
    }

    override fun getBindingVariable(): Int {
        return BR.huangliWebViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_huangli_web
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(HuangliViewModel::class.java)
    }

    override fun initView() {

    }

    override fun initData() {
        mCurrentTime = intent.getLongExtra("days", DEFAULT_DAYS.toLong())

        // Registered before refreshView; LiveData also delivers the latest value already set.
        viewModel.resultData.observe(this, HuangliDateObserver(this))

        refreshView()

    }

    @SuppressLint("SetTextI18n")
    fun showLunarDate(chineseDate: ChineseDateBean?) {
        // runOnUiThread runs the runnable at once when already on the UI thread, otherwise posts
        // it.
        runOnUiThread(HuangliInfoRunnable(chineseDate, this))
    }

    @SuppressLint("SetTextI18n")
    fun refreshView() {
        runOnUiThread(UpdateDateTextRunnable(this))
    }
 }
