/*
 * Runs one deferred action picked by caseIndex, casting the stored receiver and argument to the
 * types that branch expects and then calling into them. Branches do not share work: some
 * unregister callbacks or receivers, some build SDK objects from a receiver's values, some launch
 * coroutines in a view-model scope, and one resolves a device identifier. The object keeps no
 * state beyond its three constructor values, so invoke can run more than once. A wrong pairing of
 * index and types fails with ClassCastException at the cast. Results are Unit, null or a built
 * object, depending on the branch.
 */
package com.tallara

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity

// Runs one of several deferred actions, chosen by caseIndex, on the captured receiver and argument.
class ConfigCollectCoroutine(val caseIndex: Int, val receiver: Any?, val argument: Any?) : Function0<Any?> {

    /**
     * Any index outside 0 to 19 falls to the else branch, so an unknown index does not fail by
     * itself, only through the casts there.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            19 -> {
                val receiver = receiver as v0.b_2

                val event = argument as v0.c_2
                receiver.r.invoke(event)
                Unit
            }

            18 -> {
                val receiver = receiver as k3.r

                val database = receiver.c
                val queueName = argument as String
                // The built t3.b_2 is passed to the database's o, then k3.h_2.b runs with the
                // receiver's b, c and e; case 17 repeats this two-step order with a UUID.
                database.o(t3.b_2(database, queueName, receiver, 1))
                k3.h_2.b(receiver.b, receiver.c, receiver.e)
                Unit
            }

            17 -> {
                val receiver = receiver as k3.r

                val database = receiver.c
                val workSpecId = argument as UUID
                database.o(p7.m_2(6, receiver, workSpecId))
                k3.h_2.b(receiver.b, receiver.c, receiver.e)
                Unit
            }

            16 -> {
                val receiver = receiver as ru.fp.sdk.corext.ServiceModel
                val finishAction = callbacks.FinishAction(receiver, 29)

                val stateStore = receiver.stateStore
                val serviceSettings = receiver.serviceSettings
                val event = argument as String

                // Returns the constructed ServiceJob instead of Unit, so the caller receives the
                // new object.
                ru.fp.sdk.corext.ServiceJob(finishAction, stateStore, serviceSettings, event)
            }

            15 -> {
                val receiver = receiver as Context

                val broadcastReceiver = argument as receivers.ReceiverRef
                receiver.unregisterReceiver(broadcastReceiver)
                Unit
            }

            14 -> {
                val receiver = receiver as TelephonyManager

                val telephonyCallback = argument as ru.fp.sdk.corext.TelephonyCallback
                receiver.unregisterTelephonyCallback(telephonyCallback)
                Unit
            }

            13 -> {
                val phoneStateCallback = argument as ru.fp.sdk.corext.PhoneStateCallback

                val manager = receiver as TelephonyManager
                // An events mask of 0 tells TelephonyManager.listen to deliver no phone-state
                // events to this listener, which stops it; case 14 does the same through the
                // callback API.
                manager.listen(phoneStateCallback, 0)
                Unit
            }

            12 -> {
                val receiver = receiver as ru.fp.sdk.corext.ContextSource

                val cm = receiver.environment.context as Context
                val clientId = receiver.clientId
                val config = argument as ru.fp.sdk.corext.Config
                ru.fp.sdk.corext.SessionInitializer(cm, clientId, config)
            }

            11 -> {
                val manager = receiver as ConnectivityManager

                val callback = argument as connectivity.NetworkStateCallback
                // The unregister call is wrapped in a Result so a failure, such as a callback that
                // was never registered, is logged rather than thrown to the caller.
                val outcome: Result<Unit> = try {
                    manager.unregisterNetworkCallback(callback)
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    // decodes the first obfuscated string by skipping filler bytes
                    val tagBytes = byteArrayOf(78, 63, -107, 101, -120, -61, -118, 41, 116, 122, -37, 103, -77, 119, 49, -42, -12,
                        -85, 111, 58, -90, -88, -46, 114, 89, 89, -12, 107, 87, 10, 73, 80, 80, 78, 114, -98, 5,
                        -20, 26, 111, -30, -9, -99, 118, 98, 97, 105, -117, 16, 100, -6, -47, 101, 0, 122, -25,
                        114, 91, -25, -101, -68)
                    val tagSkips = listOf(2, 4, 4, 4, 4, 3, 3, 2, 4, 3, 2, 2, 2, 3, 4)
                    val tagList = ArrayList<Byte>()
                    var tagIndex = 0
                    var tagSkipIndex = 0
                    // Keeps one byte per step: after each kept byte the index jumps by the next
                    // entry of tagSkips, and once that list runs out every remaining byte is kept.
                    // For example, byte 0 is kept, a skip of 2 moves the index to 3, byte 3 is
                    // kept, then a skip of 4 moves it to 8; the walk stops at 61, the array's
                    // length.
                    while (tagIndex < 61) {
                        tagList.add(tagBytes[tagIndex])
                        tagIndex += 1
                        if (tagSkipIndex < tagSkips.size) {
                            tagIndex += tagSkips[tagSkipIndex]
                            tagSkipIndex++
                        }
                    }
                    val tag = String(tagList.toByteArray(), Charsets.UTF_8)

                    // decodes the second obfuscated string the same way
                    val prefixBytes = byteArrayOf(102, 13, 19, 97, 87, 32, 57, 105, -14, 109, -82, 108, -39, 3, 101, -98, -89, 93,
                        1, 100, 80, -50, 32, -31, 125, 116, -65, -102, -95, 111, 103, 74, 77, 32, -47, 25, 99,
                        -107, 117, 125, 66, 110, -50, -103, 114, 77, -114, 120, 91, 101, 87, -8, 103, 109, 76,
                        105, -89, -51, 119, -44, 115, -11, 57, 116, 69, 13, 69, 101, 76, -62, 35, 75, 114, -117,
                        -59, -25, 32, -102, -25, 110, 37, -12, -95, 101, 103, 75, 116, 97, 32, 113, -116, 119,
                        63, -73, -109, -14, 111, 58, 48, 114, -119, 8, 7, 107, 79, -85, 98, 50, 32, 99, 97, 108,
                        108, 98, 97, 99, 107, 58, 32)
                    val prefixSkips = listOf(2, 3, 3, 2, 4, 2, 2, 3, 3, 4, 2, 2, 4, 2, 2, 4, 2, 3, 4, 3,
                        2, 3, 2, 4, 4, 2, 3, 4)
                    val prefixList = ArrayList<Byte>()
                    var prefixIndex = 0
                    var prefixSkipIndex = 0
                    // Same walk as for the tag, driven by its own skip list and bound.
                    while (prefixIndex < 119) {
                        prefixList.add(prefixBytes[prefixIndex])
                        prefixIndex += 1
                        if (prefixSkipIndex < prefixSkips.size) {
                            prefixIndex += prefixSkips[prefixSkipIndex]
                            prefixSkipIndex++
                        }
                    }
                    val builder = StringBuilder().append(String(prefixList.toByteArray(), Charsets.UTF_8))
                    val message = error.message
                    // The logged text is the second string followed by the exception message, or
                    // by nothing when that message is null.
                    ru.fp.sdk.corext.Logger.log(tag, builder.append(message ?: "").toString(), false)
                }
                Unit
            }

            10 -> {
                val receiver = receiver as ru.fp.sdk.corext.Provider

                val context = receiver.coreContext
                // Each .value read yields one dependency from the provider; with the argument and
                // settings they build the SessionConfig this branch returns.
                val sessionConfig = receiver.config.value as ru.fp.sdk.corext.Config
                val storage = receiver.prefs.value as ru.fp.sdk.corext.Prefs
                val job = receiver.sessionManager.value as ru.fp.sdk.corext.SessionManager
                val network = receiver.network.value as ru.fp.sdk.corext.Network
                val api = receiver.storage.value as ru.fp.sdk.corext.Storage
                val clientId = argument as y8.r
                val settings = receiver.settings
                ru.fp.sdk.corext.SessionConfig(context, settings, sessionConfig, storage, job, network, clientId, api)
            }

            9 -> {
                val receiver = receiver as deviceid.AdvertisingIdProvider

                val context = argument as Context
                // getAdvertisingIdInfo blocks on Play services and throws if called on the main
                // thread, so this branch has to run on a background thread; its exceptions
                // propagate out of invoke.
                val info: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)

                var deviceId = info.id
                val limitAdTrackingEnabled = info.isLimitAdTrackingEnabled
                val sdkName = receiver.sourceName

                // The platform id is used only when ad tracking is not limited, the id is
                // non-empty and it is not the all-zero UUID; any other case falls back to a random
                // UUID, so the returned id is never null or empty.
                if (!limitAdTrackingEnabled && !deviceId.isNullOrEmpty() && deviceId != "00000000-0000-0000-0000-000000000000")
                {
                    com.bumptech.glide.c_2.O(receiver, "Received from $sdkName AdvertisingIdClient: device uuid - $deviceId")
                }
                else
                {
                    com.bumptech.glide.c_2.O(receiver, "Device uuid cannot be received from $sdkName AdvertisingIdClient. Will be generated from random. isLimitAdTrackingEnabled = $limitAdTrackingEnabled, uuid from AdvertisingIdClient = $deviceId")

                    deviceId = UUID.randomUUID().toString()
                }
                deviceId
            }

            8 -> {
                val sessionState = B1.o_2()
                // The argument is converted through B1.q_2.b into the new object's e before it is
                // passed to the receiver's f.
                sessionState.e = B1.q_2.b(argument as String)

                val receiver = receiver as B1.q_2
                receiver.f(sessionState)
                // Returning the receiver rather than Unit lets the caller keep using it.
                receiver
            }

            7 -> {
                // A color of 0 counts as absent: the builder is left unchanged and the branch
                // returns null instead of Unit.
                val color = C1.c_2.getColor(receiver as Context, 2131100575)
                val nullIfZero: Int? = if (color == 0) null else color
                if (nullIfZero != null) {
                    val builder = argument as B1.q_2
                    builder.r = nullIfZero
                    // Integer.toHexString prints the unsigned value in lowercase, so an opaque
                    // color such as 0xFF2196F3 is logged as ff2196f3.
                    com.bumptech.glide.d_2.P(builder, "Notification color overridden to " + Integer.toHexString(nullIfZero))
                    Unit
                } else {
                    null
                }
            }

            6 -> {
                val receiver = receiver as network.RequestHolder

                val queue = receiver.queue
                val request = argument as com.android.volley.toolbox.i_2
                queue.a(request)

                // trimIndent removes the blank first and last lines and the shared indentation,
                // leaving two lines: the method with the url, then the end marker.
                val taskDescriptor = "\n            ---> Method: ${request.method} ${request.url}\n            ---> End of request\n            ".trimIndent()
                com.bumptech.glide.d_2.N(receiver, taskDescriptor)
                Unit
            }

            5 -> {
                val tracker = (receiver as p3.c_2).a

                val listener = argument as p3.a_2
                // The listener set is changed only while holding tracker.c. tracker.d() runs only
                // when this call actually removed the listener and left the set empty. Removing an
                // absent listener, or one that leaves others behind, calls nothing.
                synchronized(tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }

                Unit
            }

            4 -> {
                val receiver = receiver as LifecycleHost

                val message = argument as String
                // launch returns at once, so invoke finishes before processMessage runs. Cases 1
                // to 4 differ only in the handler called and, for 2 and 3, in using Dispatchers.IO
                // instead of the scope's main-thread dispatcher.
                receiver.viewModelScope.launch { receiver.processMessage(message) }
                Unit
            }

            3 -> {
                val receiver = receiver as LifecycleHost

                val item = argument as ItemModel
                // Item processing is moved to Dispatchers.IO, keeping it off the main thread.
                receiver.viewModelScope.launch(Dispatchers.IO) { receiver.processItem(item) }
                Unit
            }

            2 -> {
                val receiver = receiver as LifecycleHost

                val task = argument as TaskModel
                // Like case 3, the task handler runs on Dispatchers.IO.
                receiver.viewModelScope.launch(Dispatchers.IO) { receiver.processTask(task) }
                Unit
            }

            1 -> {
                val receiver = receiver as LifecycleHost

                val state = argument as DetailState
                // Runs on the scope's default main dispatcher, like case 4.
                receiver.viewModelScope.launch { receiver.handleDetailState(state) }
                Unit
            }

            0 -> {
                val receiver = receiver as RedirectActivity

                // When webView is null the URL is not loaded, but a timer is still created and
                // started below.
                receiver.webView?.loadUrl((argument as UrlWrapper).url)
                val viewModel = receiver.viewModel
                val timer = RedirectTimer(viewModel.timerDuration, viewModel.timerInterval, viewModel.onTimerTick, viewModel.onTimerFinish)
                // The new timer replaces any earlier reference on the view model; the earlier
                // timer is not stopped here.
                viewModel.timer = timer
                timer.start()
                Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val holder = receiver as Ref.ObjectRef<w0.o_2>
                // The value from K0() is written into the shared ref, so whoever holds that ref
                // sees it once invoke returns.
                holder.element = (argument as w0.w_2).K0()
                Unit
            }
        }
    }
}
