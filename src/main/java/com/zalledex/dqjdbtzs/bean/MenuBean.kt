/*
 * Data class pairing a name with an integer icon value, giving equality and copy.
 */
package com.zalledex.dqjdbtzs.bean

data class MenuBean(var name: String, var icon: Int)
