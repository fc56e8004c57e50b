/*
 * A RecyclerView row holder whose item view is the binding's root; the binding itself is kept for
 * later use.
 */
package com.tallara;

public final class CardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final androidx.viewbinding.ViewBinding binding;

    public CardViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
