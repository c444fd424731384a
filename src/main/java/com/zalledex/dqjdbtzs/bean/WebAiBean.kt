/*
 * Plain data holder pairing a name and URL with an integer icon.
 */
package com.zalledex.dqjdbtzs.bean

data class WebAiBean(
    var name: String = "",
    var url: String = "",
    var icon: Int = 0
)
