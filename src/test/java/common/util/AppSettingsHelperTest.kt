/*
 * Checks that AppSettingsHelper reads back values under the keys other parts of the app use, that
 * MyApplication.onCreate reloads saved shop records and search history into ShopRecordStore and
 * HistoryStore, a few date and weather formats, and how queryChineseDate reports failures. Values
 * go through the real SharedPreferences of the Robolectric application and are read back through
 * the helper or directly. The almanac test points the global ApiService.host at a closed port and
 * at one-shot local servers, then puts the saved host back.
 */
package common.util

import android.content.Context
import app.search.DateUtils
import app.search.HistoryStore
import app.search.ShopRecordStore
import com.google.gson.Gson
import com.zalledex.dqjdbtzs.MyApplication
import com.zalledex.dqjdbtzs.bean.HistoryItem
import com.zalledex.dqjdbtzs.bean.RealtimeWeatherInfo
import com.zalledex.dqjdbtzs.bean.SelfBean
import com.zalledex.dqjdbtzs.bean.ShopRecord
import m.n0.net.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.concurrent.thread

/** The settings helper's one store, the start-up restore, the date formats and the almanac query. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsHelperTest {
    /**
     * The Robolectric application, which has to be MyApplication for this cast and for the second
     * onCreate call below.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @Test
    fun valuesWrittenUnderOneFormerNameAreReadUnderAnother() {
        // LeadSkipClickListener writes isAppFirst; HomeSplashActivity reads it as an Integer.
        AppSettingsHelper.putValue(app, "isAppFirst", 1)
        // getParam returns an untyped value, hence the cast; the Int default matches the Int that
        // was written.
        assertEquals(1, AppSettingsHelper.getParam(app, "isAppFirst", 0) as Int)
        // CacheResponseRunnable saves the cache map; GoodsSearchRepository.loadCache reads it.
        AppSettingsHelper.putValue(app, "responseCacheMapStr", "{\"2025-08-01\":{}}")
        // The JSON text is stored and returned verbatim, quotes included.
        assertEquals("{\"2025-08-01\":{}}", AppSettingsHelper.getParam(app, "responseCacheMapStr", "") as String)
        // FontSizeDialogBinder reads the saved size straight from JUZHEN_Account_DATA.
        AppSettingsHelper.saveWebFontSize(app, 20)
        // This read bypasses the helper: 14 comes back only if webview_font_size is missing from
        // that file, so 20 proves saveWebFontSize wrote an int under that key there.
        assertEquals(20, app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("webview_font_size", 14))
    }

    @Test
    fun startUpRestoresSavedShopRecordsAndHistory() {
        // Both lists are stored as Gson JSON strings under the keys that the start-up code reads.
        AppSettingsHelper.putValue(app, "shopRecordList", Gson().toJson(listOf(ShopRecord("茶", "9.9", "2024-03-05", ""))))
        AppSettingsHelper.putValue(app, "historyItemListStr", Gson().toJson(listOf(HistoryItem("奶茶", 5L))))
        // Robolectric has already run onCreate once before the test; this second call is the one
        // that reads the values just written.
        app.onCreate()
        // single() also fails if the store holds anything besides the one record.
        assertEquals("茶", ShopRecordStore.shopRecords.single().name)
        assertEquals("9.9", ShopRecordStore.shopRecords.single().price)
        assertEquals("奶茶", HistoryStore.history.single().name)
        assertEquals(5L, HistoryStore.history.single().time)
    }

    @Test
    fun dateFormatsTheJobsUse() {
        // Calendar months count from 0, so MARCH is month 2; the milliseconds keep the current
        // clock value, which the day formats ignore. The time is built in the default time zone,
        // the same one SimpleDateFormat uses by default.
        val time = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 10, 0, 0) }.timeInMillis
        // WebDateStrSaveTask / DateStrSaveTask: the almanac cache key.
        assertEquals("2024-03-05", DateUtils.formatTime(time, SimpleDateFormat("yyyy-MM-dd")))
        // Month header of the calendar and web tabs.
        assertEquals("2024年03月", DateUtils.formatYearMonth(time))
        // todayDate is compared with the same pattern applied to the current time.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()), DateUtils.todayDate())
        // RealtimeWeatherInfo shows a 0..1 humidity as a whole percentage.
        assertEquals("56", RealtimeWeatherInfo().apply { setHumidity("0.56") }.humidityStr)
    }

    @Test
    fun almanacQueryFailsWhenTheServerIsDownOrAnswersBadly() {
        // Saved so that the real host can be restored after the local servers.
        val savedHost = ApiService.host
        // Port 0 lets the system pick a free port; closing the socket at once leaves a port number
        // with nothing listening on it, so the request is refused.
        val closed = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).apply { close() }.localPort
        ApiService.host = "http://127.0.0.1:$closed"
        // Only a non-empty message is checked, because the text of a refused connection is not
        // fixed.
        assertTrue(errorOf("2024-3-5").isNotEmpty())
        ApiService.host = serveOnce("500 Internal Server Error", "busy")
        // A 500 status is reported as Error code: 500; the body busy plays no part.
        assertEquals("Error code: 500", errorOf("2024-3-5"))
        ApiService.host = serveOnce("200 OK", "")
        // An empty body is also a failure, even though the status is 200.
        assertEquals("Error code: 200", errorOf("2024-3-5"))
        // A body is handed on as it is; the callbacks treat a code other than 100 as a failure.
        ApiService.host = serveOnce("200 OK", "{\"code\":101,\"message\":\"slow down\"}")
        // toBlocking().single() waits for the one emitted body string and throws if the stream
        // fails.
        val body = AppSettingsHelper.queryChineseDate("2024-3-5").toBlocking().single()
        // The request itself succeeds; deciding what code 101 means is left to the caller.
        assertEquals(101, AppSettingsHelper.fromJson(body, SelfBean::class.java).code)
        ApiService.host = savedHost
    }

    private fun errorOf(date: String): String {
        var message: String? = null
        // The value handler does nothing; the error handler keeps the message, or the throwable's
        // toString when there is no message.
        AppSettingsHelper.queryChineseDate(date).subscribe({ }, { message = it.message ?: it.toString() })
        // message is read as soon as subscribe returns, so the query must deliver its error on
        // this thread before returning; otherwise message is still null and !! throws.
        return message!!
    }

    /** A one-request HTTP server on the loopback address; returns its base URL. */
    private fun serveOnce(status: String, body: String): String {
        // The socket is bound before the thread starts, so the port is known when it is returned
        // and a request can wait in the backlog of 1 even before accept runs.
        val server = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        // The server runs on a background thread because the caller makes its request on this
        // thread after serveOnce returns.
        thread {
            // use closes the server socket after its one connection, so a second request is
            // refused.
            server.use { s ->
                s.accept().use { socket ->
                    val reader = socket.getInputStream().bufferedReader()
                    // Reads the request line and headers up to the blank line, or to the end of
                    // the stream; any request body is left unread.
                    while (reader.readLine()?.isNotEmpty() == true) { }
                    // Content-Length counts bytes, so it is taken from the encoded body and not
                    // from its character count.
                    val bytes = body.toByteArray()
                    socket.getOutputStream().write(("HTTP/1.1 $status\r\nContent-Length: ${bytes.size}\r\n" +
                            "Connection: close\r\n\r\n").toByteArray() + bytes)
                }
            }
        }
        return "http://127.0.0.1:${server.localPort}"
    }
}
