/*
 * Holds the title text resource of a card list header; equality compares only that title.
 */
package com.tallara

internal data class CardListHeaderItem(
    val title: TextResource
)
