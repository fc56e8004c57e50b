/*
 * Inflates the card-selection list item layout and binds its child views into final fields,
 * throwing when any required child is absent. inflate looks the children up in a fixed order, each
 * lookup nested inside the success of the one before. Only a full set of six children yields a
 * binding. The root view is cast to CardView and serves as both root and card, so getRoot and card
 * return the same object.
 */
package com.tallara;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.kassa.payments.R;

import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SpayBonusCompositeView;

public final class CardSelectionItemBinding implements ViewBinding {
    public final AppCompatTextView description;
    public final CardLogoCompositeView logo;
    public final SpayBonusCompositeView bonus;
    public final CardView root;
    public final CardView card;
    public final ConstraintLayout container;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView title;
    
    public CardSelectionItemBinding(CardView rootView, CardLogoCompositeView cardLogo, ConstraintLayout container, CardView card, AppCompatImageView statusIcon, AppCompatTextView description, AppCompatTextView title, SpayBonusCompositeView bonus) {
        this.root = rootView;
        this.logo = cardLogo;
        this.container = container;
        this.card = card;
        this.statusIcon = statusIcon;
        this.description = description;
        this.title = title;
        this.bonus = bonus;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static CardSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the inflater returns the
        // layout root itself rather than the parent; the attaching is then done by hand just
        // below.
        View root = inflater.inflate(R.layout.spay_rv_item_card_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);}
        // id is reassigned before each lookup, so when a lookup returns null it still names the
        // missing view; for example, a missing title leaves id at spay_rics_tv_card_title.
        int id = R.id.spay_rics_card_logo_cv;
        CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) ViewBindings.findChildViewById(root, id);
        if (cardLogoCompositeView != null) {
            id = R.id.spay_rics_cl_content_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (constraintLayout != null) {
                // Expects the layout root to be a CardView; any other root type throws
                // ClassCastException here, after the logo and container lookups have already
                // succeeded.
                CardView root2 = (CardView) root;
                id = R.id.spay_rics_iv_status;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(root, id);
                if (appCompatImageView != null) {
                    id = R.id.spay_rics_tv_card_description;
                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(root, id);
                    if (appCompatTextView != null) {
                        id = R.id.spay_rics_tv_card_title;
                        AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(root, id);
                        if (appCompatTextView2 != null) {
                            id = R.id.spay_sbcv_bonus;
                            SpayBonusCompositeView spayBonusCompositeView = ViewBindings.findChildViewById(root, id);
                            if (spayBonusCompositeView != null) {
                                return new CardSelectionItemBinding(root2, cardLogoCompositeView, constraintLayout, root2, appCompatImageView, appCompatTextView, appCompatTextView2, spayBonusCompositeView);
                            }}}}}}
        // Reached when any lookup returns null; the resource name of the last assigned id goes
        // into the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
