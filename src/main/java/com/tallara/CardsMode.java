/*
 * Enumerates two card modes: a single card or several cards.
 */
package com.tallara;

public enum CardsMode {
    ONE_CARD, SEVERAL_CARDS;   
    CardsMode() {
    }
}
