/*
 * Posted when the HTTP status fails or parsing throws; reports null.
 */
package app.search

import com.zalledex.dqjdbtzs.bean.GoodItem

class ErrorCallbackRunnable(private val callback: (List<GoodItem>?) -> Unit) : Runnable {

    override fun run() {
        callback(null)
    }
}
