/*
 * Carries five string fields through an Android Parcel. writeToParcel writes them, and CREATOR
 * rebuilds the object through the Parcel constructor, which reads them back in the same order; any
 * null read becomes an empty string.
 */
package com.zalledex.dqjdbtzs.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class ShopRecord(var name: String,
                 var price: String,
                 var time: String,
                 var remark: String,
                 var id: String = UUID.randomUUID().toString())
    : Parcelable {
    // 实现Parcelable接口的可序列化
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    /**
     * The write order must match the constructor's reads, or the receiver gets the values in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(time)
        parcel.writeString(remark)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies the editable fields but keeps this record's id, so the record keeps its identity
     * after an edit.
     */
    fun setNewData(other: ShopRecord) {
        name = other.name
        price = other.price
        time = other.time
        remark = other.remark
    }

    companion object CREATOR : Parcelable.Creator<ShopRecord> {
        override fun createFromParcel(parcel: Parcel): ShopRecord {
            return ShopRecord(parcel)
        }

        override fun newArray(size: Int): Array<ShopRecord?> {
            return arrayOfNulls(size)
        }
    }
}
