package calendar.dialog

import android.view.View

// 下一页点击监听
class NextPageClickListener(
    private val helper: DateDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This is a no-op until the binding and the calendar view exist.
        helper.binding?.calendarView?.let { calendarView ->
            when {
                // The priority is the same as in the previous-page listener: e, then c, else b.
                calendarView.e.visibility == android.view.View.VISIBLE -> {
                    // This moves forward one item with no animation.
                    calendarView.e
                        .setCurrentItem(
                            calendarView.e.currentItem + 1,
                            false
                        )
                }
                calendarView.c.visibility == android.view.View.VISIBLE -> {
                    calendarView.c
                        .setCurrentItem(
                            calendarView.c.currentItem + 1,
                            false
                        )
                }
                else -> {
                    calendarView.b
                        .setCurrentItem(
                            calendarView.b.currentItem + 1,
                            false
                        )
                }
            }
        }
    }
}
