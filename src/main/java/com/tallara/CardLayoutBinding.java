/*
 * Holds a card layout's views for the U2.a_2 interface: the FrameLayout root, which getRoot
 * returns, and a CardView.
 */
package com.tallara;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

public final class CardLayoutBinding implements U2.a_2 {

    public final CardView cardView;
    public final FrameLayout root;


    public CardLayoutBinding(FrameLayout root, CardView cardView) {
        this.root = root;
        this.cardView = cardView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
