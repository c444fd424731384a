/*
 * Turns integer codes from an observed value into screen actions on the fragment, using the same
 * codes that LoadDataAction, OpenCalendarAction and OpenAlmanacAction write to resultCode. Code 1
 * spins the refresh icon, asks the view model to request location permission, and clears the
 * animation after 1500 ms. Code 2 opens a year-month picker and scrolls the calendar to the chosen
 * month. Code 3 opens HuangliActivity for the selected day. Other integers do nothing.
 */
package app.calendar.tasks

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.search.DateUtils
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class ActionStateObserver(private val fragment: Fragment3HuaweiHonor) : Observer<Any> {
    override fun onChanged(value: Any?) {
        // A null value stays null here and matches none of the branches, so it is ignored.
        val integer = value as Int?

        when {
            integer == 1 -> { // 刷新
                // This runs on IO so the 1500 ms delay below does not block the main thread. All
                // view work is posted back with runOnUiThread. It runs in the fragment's scope, so
                // leaving the screen cancels it before it reaches a detached fragment.
                fragment.lifecycleScope.launch(Dispatchers.IO) {

                    // This first block runs before the delay, so the spin starts and the
                    // permission request is made as soon as code 1 arrives.
                    fragment.requireActivity().runOnUiThread {
                        val b = fragment.binding
                        val loadAnimation = AnimationUtils.loadAnimation(
                            fragment.requireContext(),
                            R.anim.rotate_this
                        )
                        b.refreshImage.startAnimation(
                            loadAnimation
                        )

                        val viewModel = fragment.viewModel
                        viewModel.requestLocationPermission(
                            fragment.requireActivity()
                        )
                    }

                    // ClearAnimationTask is posted only after this wait, so the icon keeps
                    // spinning for about 1500 ms.
                    delay(1500)
                    fragment.requireActivity().runOnUiThread(
                        ClearAnimationTask(
                            fragment
                        )
                    )
                }
            }
            integer == 2 -> { // 显示日历
                // The picker's range runs from 1 January 2020 to 31 December 2040; the time-of-day
                // fields keep the current clock values from getInstance.
                val start = Calendar.getInstance()
                start[Calendar.YEAR] = 2020
                start[Calendar.MONTH] = Calendar.JANUARY //注意：月份下标从0开始
                start[Calendar.DATE] = 1
                val end = Calendar.getInstance()
                end[Calendar.YEAR] = 2040
                end[Calendar.MONTH] = Calendar.DECEMBER //注意：月份下标从0开始
                end[Calendar.DATE] = 31
                val currentCalendarDate = fragment.binding.calendarView.selectedCalendar
                val currentCalendar = Calendar.getInstance()
                // The calendar view's month is 1-based while java.util.Calendar's is 0-based, so
                // March arrives as 3 and is stored as 2 (Calendar.MARCH); this makes the picker
                // open on the selected month.
                currentCalendar.set(
                    currentCalendarDate.year,
                    currentCalendarDate.month-1,
                    currentCalendarDate.day
                )
                val calendarPickerOptions = com.bigkoo.pickerview.configure.PickerOptions(com.bigkoo.pickerview.configure.PickerOptions.TYPE_PICKER_TIME)
                calendarPickerOptions.context = fragment.requireContext()
                calendarPickerOptions.timeSelectListener = object :
                    com.bigkoo.pickerview.listener.OnTimeSelectListener {
                    override fun onTimeSelect(
                        date: Date,
                        v: View?
                    ) {
                        val b = fragment.binding
                        b.monthText.text = DateUtils.formatYearMonth(date.time)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val year: Int = calendar.get(Calendar.YEAR)
                        // Converts back to 1-based for scrollToCalendar, and day 1 means the view
                        // lands on the first of the picked month.
                        val month: Int = calendar.get(Calendar.MONTH) + 1
                        b.calendarView.scrollToCalendar(year, month, 1, false, true)
                    }
                }
                calendarPickerOptions.date =
                    currentCalendar
                calendarPickerOptions.startDate =
                    start
                calendarPickerOptions.endDate =
                    end
                // Only the first two columns, year and month, are shown; day and time are hidden.
                calendarPickerOptions.type =
                    booleanArrayOf(true, true, false, false, false, false)
                com.bigkoo.pickerview.view.TimePickerView(
                    calendarPickerOptions
                ).show()
            }
            integer == 3 -> { // 打开黄历
                val intent = Intent(
                    fragment.requireActivity(),
                    HuangliActivity::class.java
                )
                // selectedTime is set by ChineseDateCallback when a day's almanac response
                // arrives.
                intent.putExtra("days", fragment.selectedTime)
                fragment.startActivity(intent)
            }
        }
    }

}
