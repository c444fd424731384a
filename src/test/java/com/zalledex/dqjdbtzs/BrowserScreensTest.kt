/*
 * Checks in Robolectric that the browser part's almanac screen, plan editor and history delete
 * dialog come up in the state their callers' extras select. Each test builds its screen directly,
 * with or without an extra, and reads the generated binding. It drives taps through that binding
 * and idles the main looper where a tap posts work.
 */
package com.zalledex.dqjdbtzs

import android.content.Intent
import android.view.LayoutInflater
import com.zalledex.dqjdbtzs.databinding.ActivityAddDayPlanWebBindingImpl
import com.zalledex.dqjdbtzs.databinding.ActivityHuangliWebBindingImpl
import com.zalledex.dqjdbtzs.databinding.DialogDeleteBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The browser part's screens open with the extras their callers give. */
@RunWith(RobolectricTestRunner::class)
class BrowserScreensTest {
    /**
     * A getter, so each use returns the application Robolectric made for the running test.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /** WebFragmentObserver opens the almanac with "days"; 前一天 (binding_1 → previousDayClick) goes back a day. */
    @Test
    fun almanacShowsThePassedDayAndStepsBack() {
        // Noon keeps the instant well inside the day. Stepping back from 1 March 2024 lands on 29
        // February because 2024 is a leap year, and that step also flips the month title.
        val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 1, 12, 0) }.timeInMillis
        val activity = Robolectric.buildActivity(HuangliActivity::class.java,
            Intent(ctx, HuangliActivity::class.java).putExtra("days", day)).setup().get()
        // The cast reaches mboundView1 and mboundView3, which exist only on the generated Impl
        // class.
        val binding = activity.binding as ActivityHuangliWebBindingImpl
        assertEquals("2024年03月", binding.monthTitle.text.toString())
        assertTrue(binding.dateText.text.startsWith("2024-03-01 星期"))
        binding.mboundView1.performClick()
        // Idling lets the work the tap posted to the main looper run before the titles are read.
        ShadowLooper.idleMainLooper()
        assertEquals("2024年02月", binding.monthTitle.text.toString())
        assertTrue(binding.dateText.text.startsWith("2024-02-29"))
        // mboundView3 is the back control, and tapping it finishes the activity.
        binding.mboundView3.performClick()
        assertTrue(activity.isFinishing)
    }

    /** DayPlanEditClickListener opens the plan editor with "plan"; AddDayPlanNavigator with none. */
    @Test
    fun dayPlanEditorOpensNewAndPrefilledAndGoesBack() {
        // Built with no Intent extras, so the editor opens in add mode.
        val blank = Robolectric.buildActivity(AddDayPlanActivity::class.java).setup().get()
        assertEquals("添加日程", blank.binding.titleText.text.toString())
        val plan = DayPlanBeanWeb().apply { title = "会议"; startTime = "2024年03月01日 09:00"; place = "三楼" }
        val edit = Robolectric.buildActivity(AddDayPlanActivity::class.java,
            Intent(ctx, AddDayPlanActivity::class.java).putExtra("plan", plan)).setup().get()
        assertEquals("修改日程", edit.binding.titleText.text.toString())
        // The plan's title is shown in remarkInput and its start time in extraLabel.
        assertEquals("会议", edit.binding.remarkInput.text.toString())
        assertEquals("2024年03月01日 09:00", edit.binding.extraLabel.text.toString())
        (edit.binding as ActivityAddDayPlanWebBindingImpl).backImage.performClick()
        assertTrue(edit.isFinishing)
    }

    /** The history delete dialog (HistoryStateObserver) inflates with its radio group, "最近一小时" checked. */
    @Test
    fun deleteDialogInflates() {
        // Inflated on its own, with no dialog around it, to read the layout's defaults: rb_0
        // checked and the confirm label.
        val binding = DialogDeleteBinding.inflate(LayoutInflater.from(ctx))
        assertEquals(R.id.rb_0, binding.radioGroup.checkedRadioButtonId)
        assertEquals("删除", binding.confirmButton.text.toString())
    }
}
