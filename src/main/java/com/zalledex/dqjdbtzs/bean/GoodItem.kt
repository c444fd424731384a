/*
 * Mutable holder whose five fields are all nullable and default to null.
 */
package com.zalledex.dqjdbtzs.bean

class GoodItem(
    var num_iid: Double? = null,
    var detail_url: String? = null,
    var title: String? = null,
    var pic_url: String? = null,
    var price: Float? = null,
)
