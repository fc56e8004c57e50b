/*
 * Rebuilds an EmptyParcelableState and ignores the parcel's contents; newArray returns an all-null
 * array of the requested size.
 */
package com.tallara

import android.os.Parcel
import android.os.Parcelable

class EmptyParcelableStateCreator : Parcelable.Creator<EmptyParcelableState> {
    override fun createFromParcel(parcel: Parcel): EmptyParcelableState = EmptyParcelableState()
    override fun newArray(size: Int): Array<EmptyParcelableState?> = arrayOfNulls(size)
}
