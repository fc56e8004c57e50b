package com.tallara;

public final class CardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final U2.a_2 binding;

    public CardViewHolder(U2.a_2 binding) {
        // The holder's item view is the binding root, so both always refer to one view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
