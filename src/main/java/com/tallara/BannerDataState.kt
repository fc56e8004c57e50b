/*
 * Holds a list of banner items as a CardsHelpersState; equals and hashCode depend only on the
 * list's contents.
 */
package com.tallara

import java.util.ArrayList

internal class BannerDataState(private val bannerData: ArrayList<Any?>) : CardsHelpersState() {

    override fun getBannerData(): List<Any?> =
        bannerData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerDataState) return false

        if (bannerData != other.bannerData) return false

        return true
    }

    override fun hashCode(): Int =
        bannerData.hashCode()

    override fun toString(): String {
        // The printed name is YesCardsYesHelpers, not the class name, so logs show that label for
        // this state.
        return "YesCardsYesHelpers(bannerData=$bannerData)"
    }
}
