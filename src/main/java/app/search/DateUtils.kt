/*
 * Date helpers built on SimpleDateFormat; todayDate's yyyy-MM-dd string is the day key for the
 * search cache.
 */
package app.search

import android.annotation.SuppressLint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期工具类
 */
object DateUtils {
    /**
     * 格式化日期
     *
     * @param format 格式化方式
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date, format: String): String {
        // A new formatter is built on each call, using the default locale.
        val dateFormat = SimpleDateFormat(format)
        return dateFormat.format(date)
    }

    /**
     * 格式化日期
     *
     * @param time 时间
     */
    fun formatYearMonth(time: Long): String {
        return formatDate(Date(time), "yyyy年MM月")
    }

    /**
     * Pattern "#" prints whole numbers with HALF_EVEN rounding, e.g. 2.5 gives "2" and 3.5 gives
     * "4".
     */
    val integerFormat = DecimalFormat("#")

    /**
     * 当前日期
     */
    fun todayDate(): String {
        // The key changes at local midnight, so entries cached the day before stop matching.
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(Date())
    }

    /**
     * 格式化时间
     */
    @JvmStatic
    fun formatTime(time: Long, format: SimpleDateFormat): String = format.format(Date(time))
}
