/*
 * Binds CardItem entries in a delegate-based list and accepts only CardItem objects. Each item's
 * id comes from its hashCode, so equal items share an id. Binding fills a CardViewHolder with the
 * item's image, title and subtitle, then sets a click listener that carries this adapter and the
 * item.
 */
package com.tallara

import spay.sdk.SPaySdkApp

class CardDelegateAdapter(
    val callback: CardCallback?,
) : DelegateAdapterBase<CardItem, CardViewHolder>(BindingFactories.cardItem) {

    override fun isForViewType(item: Any): Boolean {
        return item is CardItem
    }

    override fun getItemId(item: CardItem) =
        item.hashCode()

    override fun CardViewHolder.bindViewHolder(item: CardItem) {
        val component = SPaySdkApp.getInstance().sdkComponent
        // With no SDK component, no image request is made, so imageView keeps whatever it showed
        // before.
        if (component != null) {
            val imageLoading = (component as SdkComponentImpl).imageLoading()
            val request = F4.g_2(imageLoading.context)
            request.c = item.imageUrl
            request.b(imageView)
            val builtRequest = request.a()
            (imageLoading.loader as v4.m_2).b(builtRequest)
        }
        title.text = item.title
        subtitle.text = item.subtitle
        spaySrihClRoot.setOnClickListener(
            CardClickListener(kotlin.jvm.internal.w_2(), this@CardDelegateAdapter, item, 0)
        )
    }

}
