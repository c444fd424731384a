package calendar.dialog

import android.view.View
import com.haibin.calendarview.BaseMonthView
import com.haibin.calendarview.BaseWeekView
import m.r.a.f_2
import util.ToastUtils

// 今天点击监听
class TodayClickListener(
    private val helper: DateDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View) {
        helper.binding?.calendarView?.let { calendarView ->
            if (!calendarView.a(calendarView.a.l0)) return
            val calendar = calendarView.a.b()
            // When s0 is set and its a() returns true, the selection is intercepted and handed to
            // s0.b in the else branch.
            if (calendarView.a.s0 == null ||
                !calendarView.a.s0.a(calendar)
            ) { // 未被拦截
                calendarView.a.D0 = calendarView.a.b()
                // E0 is kept equal to D0 so that the pager updates below read the same value.
                calendarView.a.E0 = calendarView.a.D0
                calendarView.a.f()
                // 更新星期栏
                calendarView.f.a(
                    calendarView.a.D0,
                    calendarView.a.b,
                    false
                )
                // This branch depends on b being visible; otherwise c is the pager that gets
                // updated.
                if (calendarView.b.visibility == android.view.View.VISIBLE) {
                    // 切换月视图
                    calendarView.b.j = true
                    // Page index is (a - a0) * 12 + b - c0; for example a0 = 10, c0 = 1, a = 12, b
                    // = 5 gives 24 + 4 = 28.
                    val index = calendarView.b.c.l0.run {
                        (a - calendarView.b.c.a0) * 12 +
                                b - calendarView.b.c.c0
                    }
                    // j stays true only when the page actually changes.
                    if (calendarView.b.currentItem == index) {
                        calendarView.b.j = false
                    }
                    calendarView.b.setCurrentItem(index, false)
                    val view =
                        calendarView.b.findViewWithTag<BaseMonthView>(index)
                    view?.setSelectedCalendar(calendarView.b.c.l0)
                    view?.invalidate()

                    if (view != null && calendarView.b.g != null) {
                        calendarView.b.g!!.j(
                            view.h(calendarView.b.c.l0)
                        )
                    }

                    if (calendarView.b.c.t0 != null &&
                        calendarView.b.visibility == android.view.View.VISIBLE
                    ) {
                        calendarView.b.c.t0!!.a(
                            calendarView.b.c.D0,
                            false
                        )
                    }
                    // c is moved to E0 as well, so both pagers stay in step.
                    calendarView.c.b(
                        calendarView.a.E0,
                        false
                    )
                } else { // 切换周视图
                    calendarView.c.e = true
                    // The value from getWeekPosition is shifted down by one before it is used as
                    // the pager index.
                    val currentSelectPosition = ToastUtils.getWeekPosition(
                        calendarView.c.c.l0,
                        calendarView.c.c.a0,
                        calendarView.c.c.c0,
                        calendarView.c.c.e0,
                        calendarView.c.c.b
                    ) - 1
                    // As with b.j above, e is left true only when the page will change.
                    if (calendarView.c.currentItem == currentSelectPosition) {
                        calendarView.c.e = false
                    }
                    calendarView.c.setCurrentItem(currentSelectPosition, false)
                    val view: BaseWeekView? = calendarView.c.findViewWithTag(
                        currentSelectPosition
                    )
                    view?.j(calendarView.c.c.l0, false)
                    view?.setSelectedCalendar(calendarView.c.c.l0)
                    view?.invalidate()
                    if (calendarView.c.c.t0 != null &&
                        calendarView.c.visibility == android.view.View.VISIBLE
                    ) {
                        calendarView.c.c.t0!!.a(
                            calendarView.c.c.D0,
                            false
                        )
                    }
                    if (calendarView.c.visibility == android.view.View.VISIBLE) {
                        (calendarView.c.c.x0 as f_2)
                            .b(
                                calendarView.c.c.l0, false
                            )
                    }
                    calendarView.c.d.k(
                        ToastUtils.getWeekIndex(
                            calendarView.c.c.l0,
                            calendarView.c.c.b
                        )
                    )
                }
                // e is moved in both branches without animation, for example 12 - 10 = item 2.
                calendarView.e.setCurrentItem(
                    calendarView.a.l0.a -
                            calendarView.e.b.a0, false
                )
            } else { // 拦截事件
                calendarView.a.s0
                    .b(calendar, false)
            }
        }
    }
}
