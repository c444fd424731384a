/*
 * Opens a month-calendar dialog for choosing the shop record's date. A DateDialogHelper is built
 * on each click; its dialog is inflated from dialog_select_date, and its previous, next, today and
 * confirm buttons get listeners that share that helper. The calendar is scrolled to the date
 * currently in dateText, and confirming hands the choice to a ShopDateSetter bound to the
 * activity.
 */
package app.ui.listener

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import calendar.dialog.DateConfirmClickListener
import calendar.dialog.DateDialogHelper
import calendar.dialog.MonthChangeListener
import calendar.dialog.NextPageClickListener
import calendar.dialog.PreviousPageClickListener
import calendar.dialog.TodayClickListener
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.ui.AddShopRecordActivity
import app.tools.base.util.ResUtils
import common.util.AppSettingsHelper

/**
 * 显示日期选择日历
 */

class ShopDateClickListener(private val activity: AddShopRecordActivity) : View.OnClickListener {

    /**
     * Builds the date picker, seeds it from dateText, wires its buttons, then shows it at nearly
     * full screen width.
     */
    override fun onClick(v: View) {
        val context = v.context
        // Created anew on each click; this listener keeps no dialog between clicks.
        val dateDialog = DateDialogHelper(context)
        val binding = activity.binding
        // Read before the dialog opens, so the calendar starts on the date currently shown, and
        // the title uses the same parsed numbers, e.g. "2024-3-15" gives 2024年3月.
        val savedDate = binding.dateText.text.toString()

        // Builds the dialog only when the helper has none; the listeners below are attached in
        // either case.
        if (null == dateDialog.dialog) {
            // 1.填充 ContentView
            dateDialog.binding = DataBindingUtil.inflate(
                LayoutInflater.from(dateDialog.context),
                R.layout.dialog_select_date, null, false
            )
            // 2.初始化 Dialog
            dateDialog.dialog = Dialog(dateDialog.context)
            // 3.设置 ContentView
            dateDialog.dialog!!.setContentView(dateDialog.binding!!.getRoot())
            //设置属性
            dateDialog.dialog!!.setCanceledOnTouchOutside(true)
            // Both the back key and a tap outside dismiss the dialog.
            dateDialog.dialog!!.setCancelable(true)
        }

        // 1.上一页按钮的点击
        dateDialog.binding?.previousMonthIcon?.setOnClickListener(PreviousPageClickListener(dateDialog))

        // 2.下一页按钮的点击
        dateDialog.binding?.nextMonthIcon?.setOnClickListener(NextPageClickListener(dateDialog))

        // 3.今天按钮的点击
        dateDialog.binding?.todayButton?.setOnClickListener(TodayClickListener(dateDialog))

        // 4.初始化标题，日期缺项时默认 2025-1-1
        val split = savedDate.split("-")
        // dateText is read as year-month-day; the defaults fill missing or empty parts, e.g. "2024-3"
        // gives 2024, 3 and 1, and "" gives 2025, 1 and 1.
        val year = split.getOrNull(0)?.toIntOrNull() ?: 2025
        // Parts are parsed independently, e.g. "2024-03-05" gives month 3, and "2024-Mar-5" gives
        // month 1 but keeps day 5; parts after the third are ignored.
        val month = split.getOrNull(1)?.toIntOrNull() ?: 1
        // The day is not checked against the month's length here; the parsed values go straight to
        // scrollToCalendar.
        val dayOfMonth = split.getOrNull(2)?.toIntOrNull() ?: 1

        // 3.1.选择日期
        dateDialog.binding?.calendarView?.scrollToCalendar(year, month, dayOfMonth, false, true)
        // 3.2.更新标题
        dateDialog.binding?.titleText?.text = year.toString() + "年" + month + "月"

        // 4.设置日历月份改变了的监听
        dateDialog.binding?.calendarView?.setOnMonthChangeListener(
            MonthChangeListener(dateDialog)
        )

        // 5.确认选择的点击
        dateDialog.binding?.confirmButton?.setOnClickListener(
            DateConfirmClickListener(
                dateDialog,
                ShopDateSetter(activity)
            )
        )

        // 6.展示
        dateDialog.dialog!!.show()

        // 7.设置窗口参数
        val window = dateDialog.dialog!!.window
        // Sizing runs after show(); a null window leaves the dialog at its default size and
        // background.
        if (null != window) {
            // 设置背景
            window.setBackgroundDrawable(null)
            // Width is the screen width less ResUtils.dp(24); the window background was cleared
            // first so only the layout's own background shows.
            val layoutParams = window.attributes
            // 设置宽度
            layoutParams.width = AppSettingsHelper
                .screenWidth(dateDialog.context) - ResUtils.dp(24)
            // 修改window属性
            window.attributes = layoutParams
        }
    }
}
