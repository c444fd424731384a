/*
 * Runs on the main handler after a fresh network search. It first hands the parsed items to the
 * caller, then stores the raw JSON in the repository's cache for today and saves the whole cache.
 */
package app.search

import com.google.gson.Gson
import com.zalledex.dqjdbtzs.MyApplication
import com.zalledex.dqjdbtzs.bean.GoodItem
import com.zalledex.dqjdbtzs.bean.ResponseData
import com.zalledex.dqjdbtzs.bean.ResponseDataList
import common.util.AppSettingsHelper

class CacheResponseRunnable(
    private val callback: (List<GoodItem>?) -> Unit,
    private val response: ResponseData<ResponseDataList<GoodItem>>,
    private val repository: GoodsSearchRepository,
    private val requestUrl: String,
    private val responseJson: String
) : Runnable {

    override fun run() {
        // The callback fires before the check below, so it also gets null or an empty list; only
        // non-empty results are cached.
        callback(response.items?.item)
        val items = response.items?.item
        if (items != null && items.isNotEmpty()) {
            // Creates today's bucket on first use.
            if (repository.searchCache[DateUtils.todayDate()] == null) {
                repository.searchCache[DateUtils.todayDate()] = mutableMapOf()
            }
            repository.searchCache[DateUtils.todayDate()]!![requestUrl] = responseJson
            // The whole cache is reserialized on every store, under the key that loadCache reads
            // back.
            AppSettingsHelper.putValue(MyApplication.getContext(), "responseCacheMapStr", Gson().toJson(repository.searchCache))
        }
    }
}
