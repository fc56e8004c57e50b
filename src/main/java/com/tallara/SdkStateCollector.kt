/*
 * Passes an SdkStorageCollector built from the storage and context to the flow's c method and
 * suspends for that call.
 */
package com.tallara

import android.content.Context
import collectors.SdkStorageCollector
import ka.N_2

class SdkStateCollector(
    private val flow: N_2,
    private val sdkStorage: SdkStorage,
    private val context: Context
) {

    suspend fun collect() {
        flow.c(
            SdkStorageCollector(sdkStorage, context)
        )
    }
}
