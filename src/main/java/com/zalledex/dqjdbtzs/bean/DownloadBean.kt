/*
 * Mutable data class with a default for every field. Only url may be null.
 */
package com.zalledex.dqjdbtzs.bean

data class DownloadBean(
    var url: String? = "",
    var progress: Int = 0,
    var fileName: String = "",
    var finished: Boolean = false,
    var size: Long = 0,
    var path: String = "",
)
