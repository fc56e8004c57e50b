/*
 * Inflates the helper list item and builds its binding, taking the same inflater, parent and
 * attach arguments as a generated binding inflate function. Each required view is looked up in
 * turn, and the first missing one raises an exception that names its resource.
 */
package com.tallara

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.CardLogoCompositeView

object SpayRvItemHelperInflater : (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemHelperBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SpayRvItemHelperBinding {
        // Always inflated unattached; attaching is done by hand below so the root is returned the
        // same way in both cases.
        val root = inflater.inflate(R.layout.spay_rv_item_helper, parent, false)
        if (attach) {
            // Passing attach as true with a null parent throws NullPointerException here.
            parent!!.addView(root)
        }
        // id of the view currently looked up, reported if it is missing
        var id = R.id.spay_srih_aciv_helper_icon
        val helperIcon = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
        if (helperIcon != null) {
            id = R.id.spay_srih_actv_helper_content
            val helperContent = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
            if (helperContent != null) {
                id = R.id.spay_srih_actv_helper_header
                val helperHeader = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                if (helperHeader != null) {
                    val layout = root as ConstraintLayout
                    id = R.id.spay_srih_clcv_helper_icon
                    // This view is only checked for presence; it is not stored in the binding.
                    if (ViewBindings.findChildViewById<CardLogoCompositeView>(root, id) != null) {
                        // The root layout fills both the first and the last constructor slot.
                        return SpayRvItemHelperBinding(layout, helperIcon, helperContent, helperHeader, layout)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that missing view's resource id.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
