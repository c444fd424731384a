/*
 * Builds a home screen that combines a calendar, the WebConfig.AI_SITES list, stored books, day
 * plans and a web container, and wires its listeners to callback classes. Selecting a calendar day
 * calls checkRoomDate, which reads the Chinese date from the Room records table or else queries it
 * through Rx. It also calls loadDayPlan, which reads that day's plans. Both query on
 * Dispatchers.IO and hand results to the main thread through MainHandler. onResume reloads books
 * and the selected day's plans, and openScanner launches a QR scanner whose result goes to
 * QrScanResultCallback.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.CalendarView
import com.hhjz.adlib.HHADSDK
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.databinding.FragmentWebBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.BookListAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.DayPlanAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.WebAiAdapter
import app.download.job.DownloadState
import app.download.job.WebConfig
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import app.search.DateUtils
import com.yzq.zxinglibrary.android.CaptureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.util.AppSettingsHelper
import handler.MainHandler
import com.haibin.calendarview.Calendar
import java.text.SimpleDateFormat
import java.util.Date
import app.web.callback.*

class WebFragment : MvvmFragment<FragmentWebBinding, WebFragmentViewModel>(), CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Set by each checkRoomDate call to the time it was given. It therefore follows the last date
    // requested, which may differ from the last date whose result has arrived.
    var selectedTime: Long = 0
    var aiAdapter: WebAiAdapter? = null
    var dayPlanAdapter: DayPlanAdapter? = null
    var bookListAdapter: BookListAdapter? = null
    var windowIndex = DEFAULT_FLAG
    var isFirstLoad = true

    var webFragment: MyWebViewFragment? = null

    override fun onCalendarOutOfRange(calendar: Calendar) {}

    // One selection drives two independent IO lookups, the Chinese date and the plan list, both
    // keyed by the same timeInMillis.
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        checkRoomDate(calendar.year, calendar.month, calendar.day, calendar.timeInMillis)
        loadDayPlan(calendar.timeInMillis)
    }

    override fun onMonthChange(year: Int, month: Int) {
        // Year and month are inserted without padding, so month 3 shows as 3, not 03.
        binding.titleText.text = "${year}年$month" + "月"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun getBindingVariable(): Int {
        return BR.webFragmentViewModel
    }

    override fun initData() {
        val currentTime = System.currentTimeMillis()
        // The yyyy-MM-dd text split on '-' gives three strings, and toInt drops leading zeros, so
        // a month of 03 is passed as 3.
        val dateText = if (currentTime <= 0L) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(currentTime))
        val dateSplit = dateText.split("-").toTypedArray()
        checkRoomDate(dateSplit[0].toInt(), dateSplit[1].toInt(), dateSplit[2].toInt(), currentTime)
    }

    override fun initListener() {
        viewModel.dateChange.observe(this, WebFragmentObserver(this))
        DownloadState.urlToOpen.observe(this, WebUrlObserver(this))
    }

    override fun initView(view: View) {
        // the channel name is empty in this build, so these checks are false
        val isVivo = "vivo" == ""
        val isXiaomi = "xiaomi" == ""
        val isOppo = "oppo" == ""
        // contentGroup is hidden only when one of these flags holds and HHADSDK.getAllSwitch
        // returns false.
        if ((isVivo || isXiaomi || isOppo) && !HHADSDK.getAllSwitch(requireContext())) {
            binding.contentGroup.visibility = View.GONE
        }


        binding.calendarView.run {
            setOnMonthChangeListener(this@WebFragment)
            setOnCalendarSelectListener(this@WebFragment)
        }
        binding.titleText.text = DateUtils.formatYearMonth(System.currentTimeMillis())
        aiAdapter = WebAiAdapter(requireActivity())
        aiAdapter?.setNewData(WebConfig.AI_SITES as List<Any>)
        aiAdapter?.onItemClickListener = WebAiClickListener
        binding.firstRecycler.adapter = aiAdapter
        dayPlanAdapter = DayPlanAdapter(requireActivity())
        binding.thirdRecycler.adapter = dayPlanAdapter
        bookListAdapter = BookListAdapter(requireActivity(), true)
        bookListAdapter?.onItemClickListener = BookItemClickListener(bookListAdapter!!, this)
        binding.secondRecycler.adapter = bookListAdapter

        binding.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(WebFragmentViewModel::class.java)
    }

    // Registered as a property initializer, so registration happens while the fragment is being
    // constructed, which is before it is started, as registerForActivityResult requires.
    val scannerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QrScanResultCallback(this))

    override fun onResume() {
        super.onResume()
        // Both the book list and the selected day's plans are queried again on every resume.
        lifecycleScope.launch(Dispatchers.IO, block = WebFragmentLoadBooksCoroutine(this))
        loadDayPlan(binding.calendarView.selectedCalendar.timeInMillis)
    }

    fun checkRoomDate(year: Int, month: Int, day: Int, time: Long) {
        selectedTime = time
        lifecycleScope.launch(Dispatchers.IO) {
            // Room is queried with a zero-padded yyyy-MM-dd built from time, while the remote
            // query below uses the unpadded ints. For example, month 3 day 5 gives -03-05 here and
            // -3-5 there. Only the first stored record is shown.
            val formattedDateSpan = if (time <= 0L) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(time))
            val list = MyRoomDatabaseWeb.getInstance().recordDao.findByDate(formattedDateSpan)
            if (list != null && list.isNotEmpty()) {
                showChineseDate(list[0])
            } else {
                val date = "$year-$month-$day"
                // The query runs on the Rx io scheduler and results arrive on the main thread.
                // WebDateCallback also receives time.
                AppSettingsHelper.queryChineseDate(date).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    WebDateCallback(this@WebFragment, time),
                    WebErrorCallback(this@WebFragment)
                )
            }
        }
    }

    fun loadDayPlan(time: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            val date = Date(time)
            // Plans are keyed by this yyyy年MM月dd日 text, a different format from the one the
            // records table uses.
            val formattedDate = DateUtils.formatDate(date, "yyyy年MM月dd日")
            val planList = MyRoomDatabaseWeb.getInstance().dayPlanDao
                .findByDay(formattedDate)
            // The result goes out through MainHandler.get().post rather than touching views from this IO
            // coroutine.
            MainHandler.get().post(
                WebPlanUpdater(
                    planList,
                    this@WebFragment
                )
            )
        }
    }

    fun getWebUrl(): String {
        // The current url is returned only while webContainer is visible and webFragment has a
        // non-null currentUrl. Otherwise the result is an empty string.
        if (binding.webContainer.isVisible) {
            webFragment?.currentUrl?.let { return it }
        }
        return ""
    }

    @SuppressLint("SetTextI18n")
    fun showChineseDate(bean: ChineseDateBean?) {
        // Posting to the main handler lets this be called from the IO coroutine in checkRoomDate.
        MainHandler.get().post(WebDateDisplay(this, bean))
    }

    //扫一扫二维码
    fun openScanner() {
        val intent = Intent(requireContext(), CaptureActivity::class.java)
        val config = com.yzq.zxinglibrary.bean.ZxingConfig()
        config.playBeep = true
        config.shake = false
        config.showAlbum = false
        config.reactColor = R.color.colorAccent
        config.decodeBarCode = true
        config.showFlashLight = false
        config.showBottomLayout = false
        // showFlashLight is assigned twice, and this later true is the value CaptureActivity
        // receives under the zxingConfig extra.
        config.showFlashLight = true
        intent.putExtra("zxingConfig", config)
        scannerLauncher.launch(intent)
    }
}
