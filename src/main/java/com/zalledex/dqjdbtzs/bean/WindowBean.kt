/*
 * Holds a tab's title, URL, thumbnail and fragment, and sorts tabs newest first by creation time.
 */
package com.zalledex.dqjdbtzs.bean

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import java.io.Serializable

class WindowBean : Serializable, Comparable<WindowBean> {
    var title: String? = null
    var url: String? = null
    var bitmap //标签界面的窗口缩略图
            : Bitmap? = null
    var fragment: Fragment? = null
    var time: Long = 0 //创建时间，作为标签排序标准
    /**
     * The arguments are reversed, so time 9 sorts before time 4.
     */
    override fun compareTo(o: WindowBean): Int { //根据时间降序排列
        return o.time.compareTo(time)
    }
}
