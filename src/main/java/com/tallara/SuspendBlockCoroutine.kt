/*
 * Forwards a request and dispatcher to the effect handler's suspending handle.
 */
package com.tallara

suspend fun suspendBlockCoroutine(receiver: SdkEffectHandler, request: SdkRequest, dispatcher: ha.v_2) {
    val context = dispatcher
    val source = request
    val mergeError = receiver
    mergeError.handle(source, context)
}
