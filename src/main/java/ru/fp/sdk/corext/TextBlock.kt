/*
 * Content block holding optional title, subtitle and count bounds plus a style and layout.
 * Equality compares all six fields, the hash folds them with multiplier 31 and counts a null as 0,
 * and toString returns a random UUID.
 */
package ru.fp.sdk.corext

import java.util.UUID

class TextBlock(
    val title: String?,
    val subtitle: String?,
    val minCount: Int?,
    val maxCount: Int?,
    val style: ErrorMessageAction,
    val layout: Styled
) : ContentBlock {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBlock) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (minCount != other.minCount) return false
        if (maxCount != other.maxCount) return false
        if (style != other.style) return false
        if (layout != other.layout) return false
        return true
    }

    override fun hashCode(): Int {
        // A null title contributes 0, so it hashes like any title whose own hash is 0; equals
        // still tells them apart.
        val i = (title?.hashCode() ?: 0) * 31
        val i1 = (i + (subtitle?.hashCode() ?: 0)) * 31
        val i2 = (i1 + (minCount?.hashCode() ?: 0)) * 31
        val i3 = (i2 + (maxCount?.hashCode() ?: 0)) * 31
        val i4 = (style.hashCode() + i3) * 31
        return layout.hashCode() + i4
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
