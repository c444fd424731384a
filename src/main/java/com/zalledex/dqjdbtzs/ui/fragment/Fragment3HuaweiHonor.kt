/*
 * A calendar screen that shows the lunar-date details and the plan list for the chosen day, plus a
 * weather panel. The calendar widget drives it: a month change rewrites the heading, and a day
 * selection runs two independent loads, the lunar info through checkRoomDate and the plans through
 * getSeletedPlan. Each load reads the database on the IO dispatcher and hands its result to a
 * Runnable on the UI thread. initData wires the weather and result observers, starts location or
 * weather loading, and loads today's lunar info. initView must run before any plan update, since
 * it creates planAdapter.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import com.zalledex.dqjdbtzs.BR
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.databinding.Fragment3HuaweiHonorBinding
import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import com.zalledex.dqjdbtzs.ui.adapter.DayPlanAdapter
import weather.state.WeatherState
import app.calendar.tasks.ActionStateObserver
import app.calendar.tasks.ChineseDateCallback
import app.calendar.tasks.UpdatePlanListRunnable
import app.calendar.tasks.ChineseDateUpdateTask
import app.calendar.tasks.ChineseDateErrorHandler
import app.calendar.tasks.WeatherObserver
import app.search.DateUtils
import common.util.AppSettingsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class Fragment3HuaweiHonor : MvvmFragment<Fragment3HuaweiHonorBinding,Fragment3HuaweiHonorVM>(),com.haibin.calendarview.CalendarView.OnMonthChangeListener,
    com.haibin.calendarview.CalendarView.OnCalendarSelectListener{
    /**
     * Index into the cached lunar rows; 0 means the first match is always the one shown.
     */
    private val defaultValue=0
    /**
     * Set synchronously in checkRoomDate, before its coroutine starts, so it already holds the new
     * day while the lookup is still running.
     */
    var selectedTime:Long=0
    lateinit var planAdapter: DayPlanAdapter
    /**
     * Both loads are started on every selection, whether or not it came from a click.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        checkRoomDate(calendar.year, calendar.month, calendar.day,calendar.timeInMillis)
        getSeletedPlan(calendar.timeInMillis)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onMonthChange(year: Int, month: Int) {
        // Builds the heading as year, 年, month, 月, with the month unpadded, so month 3 gives
        // "…年3月".
        binding.monthText.text="$year"+"年"+month+"月"
    }

    override fun initData() {
        // 观察天气信息LiveData
        WeatherState.weatherInfo.observe(this, WeatherObserver(this))
        // 观察操作结果LiveData
        viewModel.resultCode.observe(this, ActionStateObserver(this))
        //判断定位权限
        val requireContext = requireActivity()
        // Both permissions granted go through the view model's permission path, which also ends in
        // fetchWeather; otherwise weather is fetched at once with whatever location is already
        // stored.
        if (ContextCompat.checkSelfPermission(requireContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            viewModel.requestLocationPermission(requireActivity())
        } else {
            //未获得定位权限时，直接获取天气信息
            viewModel.fetchWeather()
        }
        val time=System.currentTimeMillis()
        // yyyy-MM-dd keeps the three parts dash-separated, so the split below always yields year,
        // month and day; toInt drops leading zeros, so "05" becomes 5.
        val date = if (time <= 0L) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(time))
        date.apply {
            val split = this.split("-")
            checkRoomDate(split[0].toInt(), split[1].toInt(), split[2].toInt(),time)
        }
    }


    override fun initView(view: View?) {
            binding.run{
               calendarView.setOnMonthChangeListener(this@Fragment3HuaweiHonor)
               calendarView.setOnCalendarSelectListener(this@Fragment3HuaweiHonor)
                monthText.text=DateUtils.formatYearMonth(System.currentTimeMillis())
            }
            planAdapter = DayPlanAdapter(requireActivity())
            binding.recyclerView.adapter=planAdapter
            // Deleting the last row shows the empty view, as a reload of the day would.
            planAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    // Runs only when the removal leaves the adapter empty; the runnable then
                    // receives the adapter's own empty list.
                    if (planAdapter.data.isEmpty()) UpdatePlanListRunnable(planAdapter.data, this@Fragment3HuaweiHonor).run()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_3_huawei_honor
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun createViewModel(): BaseViewModel {
       return provideViewModel(
            Fragment3HuaweiHonorVM::class.java
        )
    }

    /**
     * 检查农历信息
     */
    fun checkRoomDate(year: Int, month: Int, day: Int,time:Long) {
        // The lunar lookup has two sources: the database keyed by a zero-padded yyyy-MM-dd string,
        // then the network on a miss.
        selectedTime=time
        lifecycleScope.launch(Dispatchers.IO) {
            val selectTime = if (time <= 0L) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(time))
            val chineseDateList = MyRoomDatabase.getInstance().chineseDateDao().queryByDateStr(selectTime)
            if (chineseDateList.isNullOrEmpty()) {
                // The network query uses the unpadded parts, so month 5, day 7 is sent as "-5-7",
                // not "-05-07"; the result arrives on the main thread in ChineseDateCallback,
                // along with the original millis.
                AppSettingsHelper.queryChineseDate("$year-$month-$day")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChineseDateCallback(this@Fragment3HuaweiHonor,time), ChineseDateErrorHandler(this@Fragment3HuaweiHonor))
            } else {
                // A cache hit skips the network entirely; the coroutine runs on IO, so the update
                // is posted back to the UI thread.
                requireActivity().runOnUiThread(
                    ChineseDateUpdateTask(
                        this@Fragment3HuaweiHonor,
                        chineseDateList[defaultValue]
                    )
                )
            }
        }
    }

    /**
     * 显示农历日期
     */
    @SuppressLint("SetTextI18n")
    fun showChineseDate(chineseDateBean: ChineseDateBean?){
        // Always posts through runOnUiThread, so callers on any thread can use it.
        requireActivity().runOnUiThread(
            ChineseDateUpdateTask(
                this@Fragment3HuaweiHonor,
                chineseDateBean
            )
        )
    }
    /**
     * 获取对应日期的计划列表
     */
    fun getSeletedPlan(time:Long){
        lifecycleScope.launch(Dispatchers.IO){
            // Plans are stored under a "yyyy年MM月dd日" string, a different key format from the lunar
            // lookup.
            val date = DateUtils.formatDate(Date(time),"yyyy年MM月dd日")
            val recordBeanList=MyRoomDatabase.getInstance().dayPlanDao().queryByDayTime(date)
            requireActivity().runOnUiThread(UpdatePlanListRunnable(recordBeanList,this@Fragment3HuaweiHonor))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the plans for the day the calendar currently has selected each time the fragment
        // resumes.
        getSeletedPlan(binding.calendarView.selectedCalendar.timeInMillis)
    }

}
