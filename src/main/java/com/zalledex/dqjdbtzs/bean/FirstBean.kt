/*
 * Mutable holder in which every field has a default. url starts empty but may be null.
 */
package com.zalledex.dqjdbtzs.bean

class FirstBean(
    var type: Int = 0,
    var url: String? = "",
    var position: Int = 0,
    var netType: Int = 0
)
