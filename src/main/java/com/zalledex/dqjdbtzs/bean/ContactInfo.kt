/*
 * Immutable data class pairing an id and a Long with a package name.
 */
package com.zalledex.dqjdbtzs.bean

data class ContactInfo(
    val id: Int,
    val contactInfo: Long,
    val packageName: String
)
