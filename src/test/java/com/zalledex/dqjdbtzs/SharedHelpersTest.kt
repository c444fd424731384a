package com.zalledex.dqjdbtzs

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalnomex.tools.widgets.MyTabLayout
import m.n0.net.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {

    /** Job: a tab click selects that tab, turns the pager to it and reports it; the rebind marks only it. */
    @Test
    fun tabClickSelectsTabAndPage() {
        val context = RuntimeEnvironment.getApplication()
        val tabs = MyTabLayout(context, null)
        tabs.viewPager = ViewPager(context).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any = View(context).also { container.addView(it) }
            }
        }
        val reported = mutableListOf<Int>()
        tabs.curPosChange = { reported.add(it) }
        tabs.initTab(listOf("a", "b", "c"), android.R.layout.simple_list_item_1, android.R.id.text1, null)
        fun relayout() {
            tabs.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            tabs.layout(0, 0, 900, 100)
        }
        // Each tab is as wide as the strip, so the strip is scrolled to bring a tab into view.
        tabs.scrollToPosition(2)
        relayout()
        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        relayout()

        assertEquals(2, tabs.currentPos)
        assertEquals(2, tabs.viewPager!!.currentItem)
        assertEquals(listOf(2), reported)
        assertTrue(tabs.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)
        tabs.scrollToPosition(0)
        relayout()
        assertFalse(tabs.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
    }

    /** The weather request's headers: each one is added to the request, a missing value goes out empty. */
    @Test
    fun headerInterceptorAddsEveryHeader() {
        val headers = HeaderInterceptor()
        headers.headers["platform"] = "Android"
        (headers.headers as MutableMap<String, String?>)["authorization"] = null
        var sent: Request? = null
        val client = OkHttpClient.Builder().addInterceptor(headers).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "")).build()
        }.build()
        client.newCall(Request.Builder().url("http://localhost/api").header("keep", "1").build()).execute()

        assertEquals("Android", sent!!.header("platform"))
        assertEquals("", sent!!.header("authorization"))
        assertEquals("1", sent!!.header("keep"))
    }
}
