/*
 * Posted on a cache hit; hands the caller the parsed items, or null when the response has none,
 * without caching again.
 */
package app.search

import com.zalledex.dqjdbtzs.bean.GoodItem
import com.zalledex.dqjdbtzs.bean.ResponseData
import com.zalledex.dqjdbtzs.bean.ResponseDataList

class SuccessCallbackRunnable(
    private val callback: (List<GoodItem>?) -> Unit,
    private val response: ResponseData<ResponseDataList<GoodItem>>
) : Runnable {

    override fun run() {
        callback(response.items?.item)
    }
}
