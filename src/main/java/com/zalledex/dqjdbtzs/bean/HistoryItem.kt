/*
 * Pairs a name with a time that defaults to the creation moment in epoch milliseconds.
 */
package com.zalledex.dqjdbtzs.bean

class HistoryItem(
    var name: String,
    var time: Long = System.currentTimeMillis()
)
