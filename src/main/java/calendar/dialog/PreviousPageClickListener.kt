package calendar.dialog

import android.view.View

// 上一页点击监听
class PreviousPageClickListener(
    private val dialogHelper: DateDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This does nothing when the binding or the calendar view is not set.
        dialogHelper.binding?.calendarView?.let { calendarView ->
            when {
                // Order matters: e is checked first, then c, and b is used only when neither is
                // visible, so exactly one pager moves.
                calendarView.e.visibility == android.view.View.VISIBLE -> {
                    // Passing false steps back one item without the scroll animation.
                    calendarView.e
                        .setCurrentItem(
                            calendarView.e.currentItem - 1,
                            false
                        )
                }
                calendarView.c.visibility == android.view.View.VISIBLE -> {
                    calendarView.c
                        .setCurrentItem(
                            calendarView.c.currentItem - 1,
                            false
                        )
                }
                else -> {
                    calendarView.b
                        .setCurrentItem(
                            calendarView.b.currentItem - 1,
                            false
                        )
                }
            }
        }
    }
}
