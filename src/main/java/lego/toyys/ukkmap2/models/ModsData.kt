/*
 * Copies a record of five strings and a list of nested nine-string Rima records into and out of
 * Android Parcels by hand. ModsData.writeToParcel writes its fields in a fixed order and hands
 * each list element to Rima.writeToParcel. Each Creator reads the values back in exactly that
 * order, so the write and read sides must always be changed together.
 */
package lego.toyys.ukkmap2.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ModsData(
    val rima_class : String = "",
    val rima_g : String = "",
    val rima_list : List<Rima> = emptyList(),
    val rima_m : String = "",
    val rima_ma : String = "",
    val rima_zim : String = ""
) : Parcelable {

    /**
     * Rima's nine strings are written in declaration order and read back by position into the
     * constructor, so reordering either side silently swaps field values.
     */
    @Keep
    data class Rima(
        val rima: String = "",
        val rima_grand: String = "",
        val rima_moka: String = "",
        val rima_rima: String = "",
        val rima_zim_zim: String = "",
        val rimad4: String = "",
        val rimaf2: String = "",
        val rimai1: String = "",
        val rimat3: String = "",
    ) : Parcelable {

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Rima> {
            override fun createFromParcel(parcel: Parcel): Rima {
                // Each readString()!! throws a NullPointerException if the parcel holds a null
                // where a string is expected.
                return Rima(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Rima?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Rima> = Creator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rima)
            parcel.writeString(rima_grand)
            parcel.writeString(rima_moka)
            parcel.writeString(rima_rima)
            parcel.writeString(rima_zim_zim)
            parcel.writeString(rimad4)
            parcel.writeString(rimaf2)
            parcel.writeString(rimai1)
            parcel.writeString(rimat3)
        }

    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ModsData> {
        override fun createFromParcel(parcel: Parcel): ModsData = ModsData(
            parcel.readString()!!,
            parcel.readString()!!,
            run {
                // The list is written as its size followed by each element
                val size = parcel.readInt()
                // For example, a size of 2 reads two Rima records of nine strings each before
                // rima_m is read.
                val list = ArrayList<Rima>(size)
                repeat(size) { list.add(Rima.CREATOR.createFromParcel(parcel)) }
                list
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ModsData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModsData> = Creator()
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        with(dest) {
            writeString(rima_class)
            writeString(rima_g)
            // The count goes before the elements so the reader knows how many Rima records to
            // read; an empty list writes only 0.
            writeInt(rima_list.size)
            // Each element is written with flags 0, whatever value i holds.
            rima_list.forEach { it.writeToParcel(this, 0) }
            writeString(rima_m)
            writeString(rima_ma)
            writeString(rima_zim)
        }
    }
}
