/*
 * Dispatches the web fragment's action codes to the matching screen. Code 1 opens the QR scanner
 * (asking for camera permission first if needed), 2 opens the bottom menu, 3 opens a year-month
 * picker, and 4 opens the almanac screen.
 */
package app.web.callback

import android.content.Intent
import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import app.web.menu.BottomMenuDialog
import app.download.job.permission.PermissionRationale
import java.util.Calendar

/**
 * 按动作编号处理扫码、菜单、日期选择与打开黄历
 */
class WebFragmentObserver(
    private val fragment: WebFragment
) : Observer<Int?> {
    override fun onChanged(it: Int?) {
        when(it) {
            1 -> {
                // With camera permission already granted the scanner opens at once; otherwise a
                // request is built with a rationale text and handed ScanPermissionCallback.
                if (com.hjq.permissions.XXPermissions.isGranted(fragment.requireContext(), android.Manifest.permission.CAMERA)) {
                    fragment.openScanner()
                } else {
                    val permissionRequest = com.hjq.permissions.XXPermissions.with(fragment.requireContext())
                    permissionRequest.permission(android.Manifest.permission.CAMERA)
                    permissionRequest.interceptor(PermissionRationale("获取相机权限用于扫描二维码"))
                    permissionRequest.request(ScanPermissionCallback(fragment))
                }
            }
            // The bottom menu is attached to the host activity, not to the fragment.
            2 -> {
                BottomMenuDialog(fragment.requireActivity()).show()
            }
            3 -> {
                // Calendar months start at 0, so 0 here is January and 11 below is December. The
                // picker range is therefore 2020-01-01 to 2040-12-31.
                val mincalendar = Calendar.getInstance().apply {
                    this.set(2020, 0, 1)
                }

                val maxcalendar = Calendar.getInstance().apply {
                    this.set(2040, 11, 31)
                }

                // The calendar view's month starts at 1, hence the minus 1 when it is copied into
                // a Calendar.
                val selected = fragment.binding.calendarView.selectedCalendar
                val selectedCd = Calendar.getInstance().apply {
                    set(selected.year, selected.month - 1, selected.day)
                }
                com.bigkoo.pickerview.configure.PickerOptions(com.bigkoo.pickerview.configure.PickerOptions.TYPE_PICKER_TIME).apply {
                    this.timeSelectListener = WebDatePickerListener(fragment)
                    this.context = fragment.requireContext()
                    this.date = selectedCd
                    this.startDate = mincalendar
                    this.endDate = maxcalendar
                    // Only the first two flags are true, so the picker shows year and month
                    // columns and hides day, hour, minute and second.
                    this.type = booleanArrayOf(true, true, false, false, false, false)
                }.run {
                    // WebDatePickerListener receives the date the user picks.
                    com.bigkoo.pickerview.view.TimePickerView(this).show()
                }
            }
            4 -> {
                val intent = Intent(fragment.requireActivity(), HuangliActivity::class.java).apply {
                    // The selected time is passed under the days extra for HuangliActivity to
                    // read.
                    putExtra("days", fragment.selectedTime)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
