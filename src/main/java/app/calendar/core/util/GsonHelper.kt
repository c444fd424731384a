/*
 * Keeps a single Gson, created once and returned to every caller; getInstance hands Java callers
 * the object itself.
 */
package app.calendar.core.util

import com.google.gson.Gson

/** One shared Gson. */
object GsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun getInstance(): GsonHelper = this

    fun getGson(): Gson = gson
}
