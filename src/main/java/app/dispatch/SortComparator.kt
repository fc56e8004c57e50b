/*
 * Provides a single Comparator<Any?> in which kind selects the expected element type and the field
 * that orders it. Every branch casts both arguments, so an element of another type throws
 * ClassCastException. Several branches pass a pair of fields to com.bumptech.glide.c_2.o. The
 * others subtract integer fields, compare array lengths, or rank View positions and depth
 * directly.
 */
package app.dispatch

import android.view.View
import app.inapp.SortableItem
import app.modulus.ModulusRange
import app.ordering.OrderedItem
import app.views.ViewDepth
import app.views.ViewTagStore
import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.inapp.presentation.view.s

/**
 * Comparator whose ordering is chosen by [kind].
 */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            // Priority in-apps first
            0 -> com.bumptech.glide.c_2.o(
                (right as InApp).isPriority,
                (left as InApp).isPriority)
            1 -> com.bumptech.glide.c_2.o(
                (left as ValueFadeActionUpdate).ordinal,
                (right as ValueFadeActionUpdate).ordinal)
            2 -> com.bumptech.glide.c_2.o(
                (left as ModulusRange.ModulusItem).modulus!!.lower,
                (right as ModulusRange.ModulusItem).modulus!!.lower)
            3 -> com.bumptech.glide.c_2.o(
                (left as s).a,
                (right as s).a)
            4 -> {
                val lArray = left as IntArray
                val rArray = right as IntArray
                // Only index 0 decides the order, and an empty array throws
                // ArrayIndexOutOfBoundsException.
                lArray[0] - rArray[0]
            }
            5 -> com.bumptech.glide.c_2.o(
                (left as SortableItem).sortKey,
                (right as SortableItem).sortKey)
            6 -> {
                val lItem = left as androidx.recyclerview.widget.p_2
                val rItem  = right as androidx.recyclerview.widget.p_2
                lItem.a - rItem.a
            }
            7 -> {
                val lItem = left as androidx.recyclerview.widget.y_2
                val rItem = right as androidx.recyclerview.widget.y_2
                // The rules apply in turn: non-null d before null d, then a true before a false,
                // then larger b first, then smaller c first. For example, with both d set and both
                // a false, a left b of 3 against a right b of 5 gives 5 - 3 = 2, so the b-5 item
                // sorts first.
                if ((lItem.d == null) != (rItem.d == null)) {
                    if (lItem.d == null) 1 else -1
                } else if (lItem.a != rItem.a) {
                    if (lItem.a) -1 else 1
                } else {
                    var cmp = rItem.b - lItem.b
                    if (cmp == 0) {
                        cmp = lItem.c - rItem.c
                    }
                    cmp
                }
            }
            8 -> {
                val i0 = left as androidx.viewpager.widget.c_2
                val i1 = right as androidx.viewpager.widget.c_2
                i0.a - i1.a
            }
            9 -> com.bumptech.glide.c_2.o(
                (left as s).a,
                (right as s).a)
            10 -> {
                val l0 = left as ByteArray
                val r0 = right as ByteArray
                // Shorter arrays come first. Contents are ignored, so arrays of equal length
                // compare as 0.
                l0.size - r0.size
            }
            11 -> {
                val l00 = left as Comparable<Any?>
                val r00 = right as Comparable<Any?>
                // Both arguments must be mutually comparable values. A null argument fails the
                // non-null cast.
                l00.compareTo(r00)
            }
            12 -> {
                val l = left as OrderedItem
                val r = right as OrderedItem
                l.order - r.order
            }
            13 -> {
                val l = left as View
                val r = right as View
                // Views sort by top edge in ascending order.
                l.getTop() - r.getTop()
            }
            // Higher Z first
            14 -> {
                val l = left as View
                val r = right as View
                val tags = ViewTagStore.tags
                // The two ViewDepth.getZ values are compared explicitly rather than subtracted,
                // which yields only -1, 0 or 1. The view with the higher value sorts first.
                val elevate = ViewDepth.getZ(l)
                val elevate1 = ViewDepth.getZ(r)
                when {
                    elevate > elevate1 -> -1
                    elevate < elevate1 -> 1
                    else -> 0
                }
            }
            else -> {
                val i = left as zone.bi.mobile.fingerprint.api.b_2
                val i1 = right as zone.bi.mobile.fingerprint.api.b_2
                // Sorts by ascending ordinal.
                i.ordinal.compareTo(i1.ordinal)
            }
        }
    }
}
