/*
 * Runs the calendar tab, and the almanac and plan-editor screens it opens, under Robolectric with
 * no server reachable. Screens are built from Intents carrying the same extras their callers put
 * in. Results from background work are awaited by idling the main looper. After every test the
 * calendar database singleton is closed and cleared, so the next test opens a fresh one.
 */
package com.zalledex.dqjdbtzs

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.search.DateUtils
import com.zalledex.dqjdbtzs.databinding.ActivityAddDayPlanBinding
import com.zalledex.dqjdbtzs.databinding.ActivityHuangliBindingImpl
import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean
import com.zalledex.dqjdbtzs.ui.adapter.DayPlanAdapter
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The calendar tab and the screens it opens, with the extras their callers give; no server answers here. */
@RunWith(RobolectricTestRunner::class)
class CalendarScreensTest {

    /**
     * Reaches the private static "instance" by reflection. get(null) reads it, since a static
     * field needs no receiver, and the instance is closed if one was opened. set(null, null) then
     * clears it, so the next getInstance builds a new database.
     */
    @After
    fun closeDatabase() {
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null)
            ?.let { (it as MyRoomDatabase).close() }
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls for up to 5 seconds, idling the main looper and sleeping 20 ms each round so
     * background threads can post their results. On timeout it just returns, and the caller's
     * assertion reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun almanacOpensOnTheSelectedDayAndStepsToTheNext() {
        // 5 March 2024 is a Tuesday, so the next day reads "2024-03-06 星期三".
        val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 12, 0, 0) }.timeInMillis
        val intent = Intent(RuntimeEnvironment.getApplication(), HuangliActivity::class.java).putExtra("days", day)
        val activity = Robolectric.buildActivity(HuangliActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding as ActivityHuangliBindingImpl
        assertEquals("2024年03月", binding.textView4.text.toString())
        assertEquals("2024-03-05 星期二", binding.textView1.text.toString())

        binding.mboundView2.performClick() // 后一天
        assertEquals("2024-03-06 星期三", binding.textView1.text.toString())
        // Blocks until an empty task has run on the activity's executor, so the executor has
        // reached it before the test ends and the database is closed.
        activity.executor!!.submit {}.get()
    }

    @Test
    fun addPlanOpensBlankAndEditPrefillsThePlan() {
        val blank = Robolectric.buildActivity(AddDayPlanActivity::class.java).setup().get()
        assertEquals("添加日程", blank.binding.titleText.text.toString())

        val plan = DayPlanBean().apply { title = "会议"; startTime = "2024年03月05日 09:00"; place = "二楼" }
        val intent = Intent(RuntimeEnvironment.getApplication(), AddDayPlanActivity::class.java).putExtra("plan", plan)
        val edit = Robolectric.buildActivity(AddDayPlanActivity::class.java, intent).setup().get()
        // The field mapping seen here: title fills remarkInput, startTime fills extraLabel and
        // place fills titleInput.
        val b: ActivityAddDayPlanBinding = edit.binding
        assertEquals("修改日程", b.titleText.text.toString())
        assertEquals("会议", b.remarkInput.text.toString())
        assertEquals("2024年03月05日 09:00", b.extraLabel.text.toString())
        assertEquals("二楼", b.titleInput.text.toString())
    }

    @Test
    fun calendarTabShowsTodayAndAnEmptyPlanListWithoutServers() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment3HuaweiHonor()
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val b = fragment.binding
        assertEquals(DateUtils.formatYearMonth(System.currentTimeMillis()), b.monthText.text.toString())
        assertTrue(b.recyclerView.adapter is DayPlanAdapter)

        // With no plans stored, the finished query hides the list and shows emptyView.
        idleUntil { b.recyclerView.visibility == View.GONE }
        assertEquals(View.GONE, b.recyclerView.visibility)
        assertEquals(View.VISIBLE, b.emptyView.visibility)
    }
}
