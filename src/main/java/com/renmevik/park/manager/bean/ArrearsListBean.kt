/*
 * Parcelable list of a car's unpaid VehicleOrderBean orders, whose count and sum are kept as
 * strings. Every parameter has a default, so createFromParcel can build an empty instance and then
 * overwrite each field.
 */
package com.renmevik.park.manager.bean

import android.os.Parcel
import android.os.Parcelable

class ArrearsListBean (
    var unPaymentDtoOutList: MutableList<VehicleOrderBean> = mutableListOf(),
    var carflag: Int = 0,//车辆标识
    var carno: String? = "",
    var nonpaynum: String? = "0",
    var nonpaysum: String? = "0"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list must stay first, because createFromParcel reads it before the four scalar
        // fields.
        parcel.writeList(this.unPaymentDtoOutList)
        parcel.writeInt(this.carflag)
        parcel.writeString(this.carno)
        parcel.writeString(this.nonpaynum)
        parcel.writeString(this.nonpaysum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArrearsListBean> {

        override fun createFromParcel(parcel: Parcel): ArrearsListBean {
            val bean = ArrearsListBean()
            bean.unPaymentDtoOutList = mutableListOf()
            // readList appends into the list it is given and uses the companion class's loader to
            // recreate each element.
            parcel.readList(bean.unPaymentDtoOutList, javaClass.classLoader)
            bean.carflag = parcel.readInt()
            bean.carno = parcel.readString()
            bean.nonpaynum = parcel.readString()
            bean.nonpaysum = parcel.readString()
            return bean
        }

        override fun newArray(size: Int): Array<ArrearsListBean?> {
            return arrayOfNulls(size)
        }
    }
}
