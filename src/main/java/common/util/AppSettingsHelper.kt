/*
 * putValue and getParam are the typed pair that every setting below goes through. The stored value
 * keeps its own type, and a read picks its getter by the default's type. The rest are small
 * stateless tools, except showToast, which keeps one Toast across calls.
 */
package common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast
import com.google.gson.Gson
import m.n0.net.WuxingSubscriber
import rx.Observable

/**
 * The app's settings helper: every preference lives in the one store "JUZHEN_Account_DATA" (the
 * screens that read it directly use the same file), plus toast, sizes, JSON and the almanac query.
 */
object AppSettingsHelper {
    private const val STORE = "JUZHEN_Account_DATA"

    /** One toast, reused so a new prompt replaces the shown one. */
    @JvmStatic
    var toast: Toast? = null

    @JvmStatic
    fun showToast(context: Context, text: String) {
        // The toast is built once from the application context, so it keeps no activity alive, and
        // later calls only change its text.
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(text)
        }
        toast?.show()
    }

    /** Stores the value under its own type (Int, Long, Float, Boolean, else its text). */
    @JvmStatic
    fun putValue(context: Context, key: String, value: Any) {
        val editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit()
        // Types without a getter of their own are kept as text. A Double 1.5 is stored as "1.5"
        // and must be read back with a String default.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background; the new value is readable at once from the same
        // process.
        editor.apply()
    }

    /** Reads the value with the type of the default, which is returned when the key is absent. */
    @JvmStatic
    fun getParam(context: Context, key: String, default: Any): Any {
        val prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)
        // The key must hold the same type as the default. getParam(context, "image_load_mode", 0)
        // returns an Int, and reading a stored Int with a Boolean default throws
        // ClassCastException.
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            else -> prefs.getString(key, default.toString()) ?: default
        }
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun <T> fromJson(json: String, cls: Class<T>): T = Gson().fromJson(json, cls)

    /** True when there is no connected network, so the screen shows its no-network cover. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun shouldShowNetworkLayout(context: Context): Boolean {
        // Having no service and having no active network both count as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected != true
    }

    /** The almanac for "y-m-d": emits the server's JSON text once, or an error. */
    @JvmStatic
    fun queryChineseDate(date: String): Observable<String> =
        Observable.create(WuxingSubscriber(date))

    /** The file path in the `_data` column of a content Uri, or null. */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        // Only the first row is read. A null cursor or an empty result gives null, and a result
        // without a _data column throws.
        context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
        }
        return null
    }

    // Browser settings, in the same store (FontSizeDialogBinder reads webview_font_size directly).
    @JvmStatic
    fun saveWebFontSize(context: Context?, size: Int) {
        // A null context stores nothing.
        if (context != null) putValue(context, "webview_font_size", size)
    }

    /** Eye care (menu "护眼模式"). */
    @JvmStatic
    fun isProtectEnabled(context: Context): Boolean = getParam(context, "eye_protect", false) as Boolean

    /** No-trace browsing (menu "无痕模式"): visited pages are not recorded. */
    @JvmStatic
    fun isHistoryDisabled(context: Context?): Boolean =
        context != null && getParam(context, "history_disabled", false) as Boolean

    /** Image mode (menu "无图模式"): 0 loads images, 1 blocks them. */
    @JvmStatic
    fun getImageLoadMode(context: Context): Int = getParam(context, "image_load_mode", 0) as Int
}
