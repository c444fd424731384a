/*
 * Posted after a network IOException; hands the caller null.
 */
package app.search

import com.zalledex.dqjdbtzs.bean.GoodItem

class NullResultRunnable(private val callback: (List<GoodItem>?) -> Unit) : Runnable {

    override fun run() {
        callback(null)
    }
}
