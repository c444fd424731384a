/*
 * Mutable holder of an integer code, defaulting to 0, and two nullable strings.
 */
package com.zalledex.dqjdbtzs.bean

class SelfBean {
    var code = 0
    var content: String? = null
    var message: String? = null
}
