/*
 * Searches products on a named platform through an HTTP API and keeps each day's raw responses in
 * memory and in app settings. search builds the request URL and answers from today's cache when
 * that URL is present. Otherwise it fetches on a background thread. Every outcome reaches the
 * caller through a Runnable posted to MainHandler. CacheResponseRunnable, running on that handler,
 * writes new results into searchCache, and loadCache restores the map from settings, dropping
 * every day but today.
 */
package app.search

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalledex.dqjdbtzs.MyApplication
import com.zalledex.dqjdbtzs.bean.GoodItem
import com.zalledex.dqjdbtzs.bean.ResponseData
import com.zalledex.dqjdbtzs.bean.ResponseDataList
import handler.MainHandler
import okhttp3.OkHttpClient
import okhttp3.Request
import common.util.AppSettingsHelper
import java.io.IOException
import java.net.URLEncoder

object GoodsSearchRepository {
    /**
     * Maps the three platform display names to the path segment placed after the host.
     */
    private val platformCodes = mutableMapOf(
        "京东" to "jd",
        "淘宝" to "taobao",
        "1688" to "1688"
    )
    /**
     * Exposed as a read-only Map, so callers can list the platforms without adding to them through
     * this type.
     */
    val platformList: Map<String, String> get() = platformCodes

    // { 'yyyy-MM-dd' : { requestApiUrl: resJsonStr } }
    var searchCache: MutableMap<String, MutableMap<String, String>> = mutableMapOf()

    private val httpClient = OkHttpClient()

    fun search(type: String, search: String, callback: (List<GoodItem>?) -> Unit) {
        val url = m.n0.net.ApiService.host + "/" +
                platformCodes[type] +
                "/item_search/?key=YOUR_API_KEY&secret=YOUR_API_SECRET&q=" +
                URLEncoder.encode(search, "UTF-8") +
                "&start_price=0&end_price=0&page=1&cat=0&discount_only=&sort=&seller_info=no&nick=&seller_info=&nick=&ppath=&imgid=&filter="

        // A hit returns without any network call; if the cached string is empty, it also returns
        // without calling back.
        if (searchCache[DateUtils.todayDate()]?.get(url) != null) {
            val searchResultStr = searchCache[DateUtils.todayDate()]?.get(url)
            if (!searchResultStr.isNullOrEmpty()) {
                // The cache holds the raw response body, so it is parsed exactly like a fresh one.
                val searchResultBean = Gson().fromJson<ResponseData<ResponseDataList<GoodItem>>>(searchResultStr, SearchResponseType().type)
                MainHandler.get().post(SuccessCallbackRunnable(callback, searchResultBean))
            }
            return
        }
        val request = Request.Builder().url(url).build()

        // execute() blocks, so the request runs on its own thread, and each result returns through
        // MainHandler.
        Thread {
            try {
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        MainHandler.get().post(ErrorCallbackRunnable(callback))
                    } else {
                        // An empty body posts nothing; a parse exception posts the error callback.
                        runCatching {
                            val resJsonStr = response.body()?.string()
                            if (!resJsonStr.isNullOrEmpty()) {
                                val searchResultBean = Gson().fromJson<ResponseData<ResponseDataList<GoodItem>>>(resJsonStr, SearchResponseType().type)
                                // The cache is written by the posted runnable on the handler, not
                                // here on the worker thread.
                                MainHandler.get().post(CacheResponseRunnable(callback, searchResultBean, this, url, resJsonStr))
                            }
                        }.onFailure { MainHandler.get().post(ErrorCallbackRunnable(callback)) }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A network failure also reports null to the caller.
                MainHandler.get().post(NullResultRunnable(callback))
            }
        }.start()
    }

    // Restores the saved cache and keeps only today's entries
    fun loadCache() {
        val respJsonStr = AppSettingsHelper.getParam(MyApplication.getContext(), "responseCacheMapStr", "") as String
        if (respJsonStr.isNotEmpty()) {
            // Replaces the current map with the parsed one rather than merging.
            searchCache = Gson().fromJson(respJsonStr, CacheMapType().type)
        }
        val today = DateUtils.todayDate()
        // Keys are copied to a list first, so removing entries does not change the map while it is
        // being iterated.
        searchCache.keys.toList()
            .filter { it != today }
            .forEach { searchCache.remove(it) }
    }

    class CacheMapType : TypeToken<MutableMap<String, MutableMap<String, String>>>()
}
