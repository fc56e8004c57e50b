/*
 * Implements one single-argument function object whose behaviour is chosen by an integer selector
 * fixed at construction, together with a captured object that most branches cast to the type they
 * need. invoke switches on the selector. Some branches map a payment screen state to the fragment
 * or dialog to show. Others append events to a capped list inside a KeyBundle, store events in
 * SQLite and trim the table, hand work to executors, or set graphics layer and colour values.
 * Because both the captured object and the argument are cast per branch, pairing a selector with
 * the wrong objects fails with ClassCastException at call time, not at construction.
 */
package com.tallara

import advertising.AdvertisingIdSource
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.lifecycle.lifecycleScope
import codec.ByteSink
import colorspaces.ColorSpaceCatalog
import colorspaces.ColorSpaceModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import deviceid.DeviceIdSource
import dragdrop.DropTargetNode
import events.DropEvent
import graphics.ColorBuilder
import graphics.ColorValue
import graphics.GraphicsLayerProperties
import graphics.LayerModifier
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import network.VolleyRequestTask
import nodes.NodeTraversal
import nodes.TraversalAction
import nodes.UiNode
import ru.fp.sdk.corext.ActivityLifecycleTracker
import ru.fp.sdk.corext.BroadcastRegistrar
import ru.fp.sdk.corext.CollectedInfo
import ru.fp.sdk.corext.ConfigEntry
import ru.fp.sdk.corext.ConfigUpdate
import ru.fp.sdk.corext.EventColumns
import ru.fp.sdk.corext.EventStorage
import ru.fp.sdk.corext.IntentRecorder
import ru.fp.sdk.corext.KeyBundle
import ru.fp.sdk.corext.LoggedEvent
import ru.fp.sdk.corext.ReceivedEvent
import ru.fp.sdk.corext.SdkLogger
import ru.fp.sdk.corext.SecureConnectionClient
import ru.fp.sdk.corext.StoredEvent
import ru.fp.sdk.corext.TrackedEvent
import ru.fp.sdk.corext.WebViewHandler
import ru.fp.sdk.corext.global.GlobalParameter
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.ErrorEntity
import state.RecordingState
import tasks.CancellableTask
import tracking.LifecycleRegistration
import transfer.TransferState
import units.ScreenDensity
import vectors.Vector4

// A single function object for many callbacks; the selector picks which one runs.
class CallbackFunction(private val captured: Any, private val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Side-effect branches return Unit, while selectors 5, 6, 10, 12, 13, 15, 16, 18, 20 to 23 and
     * 25 return a computed value. Any selector with no branch, including negative ones, falls into
     * the last case and sets hasFailed on the captured TransferState.
     */
    override fun invoke(argument: Any?): Any? {
        return when (selector) {
            0 -> {
                // Selector 0: the captured fragment swaps its visible child by calling
                // changeFragment with a new fragment and a tag string. A state not listed in the
                // when below leaves the screen unchanged.
                val uiState = (argument as PayScreenState).uiState
                val fragment = captured as SpayBottomSheetFragment

                when (uiState) {
                    is NoInternetState -> fragment.changeFragment(NoInternetFragment(), "NoInternetFragment")

                    is OrderState -> {
                        // noCards is checked before the product type, so an order with no cards
                        // shows NoCardFragment even when its product is a BNPL one.
                        if (uiState.noCards) {
                            fragment.changeFragment(NoCardFragment(), "NoCardFragment")
                        } else {
                            // BnplOrderProduct and BnplAgreementProduct get their own screens, and
                            // any other product value falls to the plain OrderFragment.
                            when (uiState.product) {
                                is BnplOrderProduct -> fragment.changeFragment(BnplOrderFragment(), "BnplOrderFragment")

                                is BnplAgreementProduct -> fragment.changeFragment(BnplAgreementFragment(), "BnplAgreementFragment")

                                else -> fragment.changeFragment(
                                    OrderFragment(),
                                    "OrderFragment"
                                )
                            }
                        }
                    }

                    is BnplPartsOrderState -> fragment.changeFragment(OrderBnplFragment2(), "BnplPartsOrderFragment")

                    is PaymentResultState -> {
                        // Only the three listed result types change the screen; any other result
                        // leaves the current fragment in place.
                        when (val result = uiState.result) {
                            is PaymentFailed -> {
                                val error = result.error
                                // Conditions are tried top to bottom and the first true one wins.
                                // Each branch builds a FailurePaymentFragment whose arguments
                                // carry two string resource ids as ints under the keys title and
                                // subTitle.
                                when {
                                    error is ErrorEntity.NoBnplResponse -> {
                                        val (errorMessageTitleRes, errorMessageSubtitleRes) =
                                            R.string.spay_bnpl_disabled_for_user_exception_title to R.string.spay_bnpl_disabled_for_user_exception_subtitle

                                        fragment.changeFragment(
                                            FailurePaymentFragment().apply {
                                                this.arguments = Bundle().apply {
                                                    putInt("title", errorMessageTitleRes)
                                                    putInt("subTitle", errorMessageSubtitleRes)
                                                }
                                            },
                                            "FailurePaymentFragment",
                                        )
                                    }

                                    // Uses the same title and subtitle resources as the
                                    // NoBnplResponse branch, so these two errors produce identical
                                    // screens.
                                    error is ErrorEntity.PayBnplPartsFail -> {
                                        val (errorMessageTitleRes, errorMessageSubtitleRes) =
                                            R.string.spay_bnpl_disabled_for_user_exception_title to R.string.spay_bnpl_disabled_for_user_exception_subtitle

                                        fragment.changeFragment(
                                            FailurePaymentFragment().apply {
                                                this.arguments = Bundle().apply {
                                                    putInt("title", errorMessageTitleRes)
                                                    putInt("subTitle", errorMessageSubtitleRes)
                                                }
                                            },
                                            "FailurePaymentFragment",
                                        )
                                    }

                                    // Matches only while the pay strategy state currently holds
                                    // PayWithPartsOnly. Under any other strategy,
                                    // NotEnoughMoneyForBnplFirstPayment skips this branch and gets
                                    // the default client error texts from the else branch.
                                    error is ErrorEntity.NotEnoughMoneyForBnplFirstPayment &&
                                        fragment.payViewModel().store.payStrategy.state.value is PayStrategy.PayWithPartsOnly -> {
                                        val (errorMessageTitleRes, errorMessageSubtitleRes) =
                                            R.string.spay_not_enough_money_for_bnpl_first_payment_title to R.string.spay_not_enough_money_for_bnpl_first_payment_subtitle

                                        fragment.changeFragment(
                                            FailurePaymentFragment().apply {
                                                this.arguments = Bundle().apply {
                                                    putInt("title", errorMessageTitleRes)
                                                    putInt("subTitle", errorMessageSubtitleRes)
                                                }
                                            },
                                            "FailurePaymentFragment",
                                        )
                                    }

                                    else -> {
                                        val (errorMessageTitleRes, errorMessageSubtitleRes) =
                                            R.string.spay_default_client_exception_message_error_title_text to R.string.spay_default_client_exception_message_error_subtitle_text

                                        fragment.changeFragment(
                                            FailurePaymentFragment().apply {
                                                this.arguments = Bundle().apply {
                                                    putInt("title", errorMessageTitleRes)
                                                    putInt("subTitle", errorMessageSubtitleRes)
                                                }
                                            },
                                            "FailurePaymentFragment",
                                        )
                                    }
                                }
                            }

                            is PaymentProcessing -> {
                                fragment.changeFragment(
                                    ProcessingPaymentFragment(),
                                    "ProcessingPaymentFragment",
                                )
                            }

                            is PaymentSucceeded -> fragment.changeFragment(SuccessPaymentFragment(), "SuccessPaymentFragment")

                            else -> Unit
                        }
                    }

                    is LoadingState -> fragment.changeFragment(LoadingFragment(), "LoadingFragment")

                    is RetryWithoutBnplState -> fragment.changeFragment(RetryWithoutBnplFragment(), "RetryWithoutBnplFragment")

                    is CardSelectionState -> fragment.changeFragment(CardSelectionFragment(), "CardSelectionFragment")

                    is FakeBankState -> {
                        fragment.changeFragment(
                            FakeBankFragment(),
                            "FakeBankFragment",
                        )
                    }

                    is BiometricSuggestionState -> {
                        val dialogModel = uiState.suggestion

                        // The dialog title, message and button labels all come from the suggestion
                        // model, and the dialog is themed with the SDK's MaterialAlertDialog
                        // overlay.
                        val mdBuilder = MaterialAlertDialogBuilder(fragment.requireActivity(), R.style.Spay_ThemeOverlay_MaterialAlertDialog)

                        mdBuilder.setTitle(dialogModel.title)
                        mdBuilder.setMessage(dialogModel.message)

                        // Both buttons use the same listener class, told apart by selector 0 for
                        // the negative button and 1 for the positive one.
                        mdBuilder.setNegativeButton(
                            dialogModel.negativeButtonText,
                            UnregisterReceiverContinuation(fragment, 0)
                        )

                        mdBuilder.setPositiveButton(
                            dialogModel.positiveButtonText,
                            UnregisterReceiverContinuation(fragment, 1)
                        )

                        // The dismiss listener runs whenever the dialog closes, including after
                        // either button handler has fired.
                        mdBuilder.setOnDismissListener(SuggestionDialogListener(fragment, 0))

                        val mdDialog = mdBuilder.create()
                        mdDialog.show()
                    }

                    is ListUpdateState -> {
                        val items = uiState.items

                        // The item list is handed to a coroutine in the fragment's lifecycleScope,
                        // so the work is cancelled if the fragment's lifecycle is destroyed first.
                        // SuspendBlock is given selector 1.
                        fragment.lifecycleScope.launch(block = SuspendBlock(fragment, items, null, 1))
                    }

                    is OneTimePasswordState -> fragment.changeFragment(OneTimePasswordFragment(), "OneTimePasswordFragment")

                    is OtpErrorState -> {
                        fragment.changeFragment(OTPErrorFragment(), "OTPErrorFragment")
                    }

                    is UserProfileState -> fragment.changeFragment(UserProfileFragment(), "UserProfileFragment")

                    is SdkVersionDeprecatedState -> fragment.changeFragment(SdkVersionDeprecatedFragment(), "SdkVersionDeprecatedFragment")

                    is FraudMonReviewState -> fragment.changeFragment(FraudMonReviewFragment(), "FraudMonReviewFragment")

                    is CardsUnavailableState -> {
                        val reason = uiState.reason
                        // The two equality checks compare against shared reason values and the two
                        // type checks against reason types. Both no-matching-card forms lead to
                        // the same screen, and a reason matching none of the four shows nothing
                        // new.
                        if (reason == CardsUnavailableReasons.noMatchingCards) {
                            fragment.changeFragment(NoMatchingCardsFragment(), "NoMatchingCardsFragment")
                        } else if (reason is NoMatchingCardsReason) {
                            fragment.changeFragment(NoMatchingCardsFragment(), "NoMatchingCardsFragment")
                        } else if (reason == CardsUnavailableReasons.noCards) {
                            fragment.changeFragment(NoCardFragment(), "NoCardFragment")
                        } else if (reason is HelpersReason) {
                            fragment.changeFragment(
                                HelpersFragment(),
                                "HelpersFragment",
                            )
                        }
                    }

                    is PayBonusesErrorState -> {
                        fragment.changeFragment(
                            PayBonusesErrorFragment(),
                            "PayBonusesErrorFragment",
                        )
                    }

                    is PayBindingErrorState -> {
                        // PayBindingErrorFragment receives its subtitle as a String under
                        // subTitle, while FailurePaymentFragment receives an int resource id under
                        // the same key name. Each reader must therefore use the matching getter.
                        val subTitle = uiState.subtitle

                        fragment.changeFragment(
                            PayBindingErrorFragment().apply {
                                this.arguments = Bundle().apply {
                                    putString("subTitle", subTitle)
                                }
                            },
                            "PayBindingErrorFragment",
                        )
                    }

                    is NoPaymentAccountsState -> {
                        // The title here is a resource id, but the subtitle is the state's message
                        // text. It is stored as a String under subTitleMsg rather than subTitle,
                        // so it must be read from that key.
                        val (errorMessageTitleRes, errorMessageSubtitle) = R.string.spay_no_payment_accounts_exception_title to uiState.message

                        fragment.changeFragment(
                            FailurePaymentFragment().apply {
                                this.arguments = Bundle().apply {
                                    putInt("title", errorMessageTitleRes)
                                    putString("subTitleMsg", errorMessageSubtitle)
                                }
                            },
                            "FailurePaymentFragment",
                        )
                    }

                    is PhoneNumberState -> fragment.changeFragment(OneTimePasswordByPhone(), "PhoneNumberFragment")

                    is PhoneNumberAuthViaWebViewState -> fragment.changeFragment(PhoneNumberAuthViaWebViewFragment(), "PhoneNumberAuthViaWebViewFragment")

                    else -> Unit
                }
                Unit
            }

            1 -> {
                // Selector 1 opens the given Uri with an ACTION_VIEW intent started from the host
                // activity. requireActivity throws IllegalStateException if the fragment is not
                // attached.
                val url = argument as Uri
                val intent = Intent(Intent.ACTION_VIEW, url)
                (captured as NoMatchingCardsFragment).requireActivity().startActivity(intent)
                Unit
            }

            2 -> {
                // Selector 2 plays the failure sound only when the argument is true; false does
                // nothing.
                if (argument as Boolean) {
                    val context = (captured as NoCardFragment).requireContext()

                    val player = MediaPlayer.create(context, R.raw.spay_failure_payment_sound)
                    // No reference to the player is kept, so releasing it in the completion
                    // listener is what frees it once playback ends.
                    player.setOnCompletionListener { it.release() }
                    player.start()
                }
                Unit
            }

            3 -> {
                val queue = (captured as VolleyRequestTask).requestQueue
                // Selector 3 locks the same collection it iterates and calls cancel on each
                // request in it. Other code that locks that object cannot change it mid-loop.
                synchronized(queue.b) {
                    for (request in queue.b) {
                        request.cancel()
                    }
                }
                Unit
            }

            4 -> {
                (captured as UiNode).applyDensity(argument as ScreenDensity)
                Unit
            }

            5 -> {
                // Selector 5 passes the source and a message naming the advertising source's
                // providerName to com.bumptech.glide.c_2.O. It then returns a freshly generated
                // random UUID string, so each call yields a different value.
                val source = captured as DeviceIdSource
                com.bumptech.glide.c_2.O(
                    source,
                    "Device uuid cannot be received from ${(source as AdvertisingIdSource).providerName} AdvertisingIdClient. Will be generated from random"
                )
                UUID.randomUUID().toString()
            }

            6 -> {
                val keyBundle = argument as KeyBundle
                // Selector 6 appends the received event and keeps only the last 500 entries. For
                // example, 500 entries plus one gives 501, and takeLast drops the first one in the
                // list. Selectors 10 and 16 do the same for tracked and logged events.
                keyBundle.copy(prerequisiteRequestEntity = (keyBundle.prerequisiteRequestEntity + (captured as ReceivedEvent)).takeLast(500))
            }

            7 -> {
                val data = argument as String
                val registrar = captured as BroadcastRegistrar
                // Selectors 7 and 9 hand the string to the registrar's executor, wrapped in
                // SuspendBlock with selectors 21 and 29 respectively. This call returns without
                // waiting for that work.
                registrar.executor.execute(SuspendBlock(registrar, data, null, 21))
                Unit
            }

            8 -> {
                val db = argument as SQLiteDatabase
                val values = ContentValues()
                val event = captured as StoredEvent
                // Selector 8 copies each event field into ContentValues under the matching
                // EventColumns name before the insert.
                values.put(EventColumns.ID, event.id)
                values.put(EventColumns.NAME, event.name)
                values.put(EventColumns.VALUE, event.value)
                values.put(EventColumns.DETAILS, event.details)
                values.put(EventColumns.CONTEXT, event.context)
                values.put(EventColumns.STATUS, event.status)
                values.put(EventColumns.TIMESTAMP, event.timestamp)
                // With CONFLICT_REPLACE, an insert that clashes with a unique or primary key
                // constraint deletes the clashing row and writes this one, instead of failing.
                db.insertWithOnConflict(EventStorage.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE)

                // The decoded text is prepended to the table name to form a raw query. The first
                // column of its first row is read as the row count.
                val countQuery = decodeBytes(
                    byteArrayOf(
                        83, -29, 33, 69, -6, -119, -73, 11, 76, 30, 65, -13, -46, 69, -18, 17, 117, 67,
                        -115, -111, 95, -45, 84, -71, -79, 9, -92, 32, -57, 3, 67, 76, 121, 74, 38, 79, -58,
                        107, -99, 97, 85, 94, 117, 78, 18, 44, 20, -37, 84, -3, 5, -89, 40, -118, -61, 49, 80,
                        62, -33, 81, 41, -114, -125, 126, -82, 32, 20, -1, 70, 37, 74, 3, -89, 82, 99, -4, -49,
                        -43, 79, -13, -9, 3, -57, 77, -33, -114, 32, -28, -81, 31, 82
                    ),
                    91,
                    listOf(2, 4, 4, 3, 4, 4, 2, 4, 4, 2, 4, 3, 2, 4, 4, 2, 4, 4, 4, 2, 4)
                )
                val cursor = db.rawQuery(countQuery + EventStorage.TABLE_NAME, null)

                // cursor.use closes the cursor even if reading throws. An empty result counts as
                // 0, which skips trimming.
                val messagesCount = cursor.use { cu ->
                    if (cu.moveToFirst()) {
                        cu.getInt(0)
                    } else {
                        0
                    }
                }
                // The table is trimmed once it holds more than 100 rows.
                if (messagesCount > 100) {
                    // Only the excess above 100 is removed; for example, with 130 rows deleteCount
                    // is 30.
                    val deleteCount = messagesCount - 100
                    val timestampColumn = EventColumns.TIMESTAMP
                    // The selection is assembled from decoded fragments joined with the timestamp
                    // column name and the table name. The statement below wraps this selection,
                    // then ends with a final decoded fragment.
                    val selection = decodeBytes(
                        byteArrayOf(
                            83, -32, -53, 69, 109, -15, 72, 75, 76, 52, 25, 69, -26, -111, -48, 119, 67,
                            -67, -2, -6, 84, -79, 24, -21, 32, 119, 73, -108
                        ),
                        28,
                        listOf(2, 4, 2, 4, 3, 3, 3)
                    ) + timestampColumn + decodeBytes(
                        byteArrayOf(
                            32, -44, 88, -67, 125, 70, -16, 71, 102, 82, -9, -82, -5, 79, 40, 40, -17, 77,
                            -27, -85, -15, -66, 32, 34, -94, 63, -64
                        ),
                        27,
                        listOf(4, 3, 3, 3, 4, 4)
                    ) + EventStorage.TABLE_NAME + decodeBytes(
                        byteArrayOf(
                            32, 21, 78, -9, -114, 79, 10, -42, 0, -92, 82, 99, 124, -96, 68, -52, 118,
                            -87, 3, 69, -100, -84, 49, -74, 82, -28, -5, 32, -70, -26, 108, 89, 66, -72, 85, 89,
                            -92, 69, 32, 14, -47, 1, -89
                        ),
                        43,
                        listOf(4, 4, 3, 4, 4, 2, 4, 2, 2, 4)
                    ) + timestampColumn + decodeBytes(
                        byteArrayOf(
                            32, 121, 85, 7, 65, -49, 57, 83, -97, -76, 63, 67, -68, 60, -42, 32, 51, 81,
                            74, 89, 76, 90, 59, 73, 71, 97, -51, 77, -116, 58, 94, 73, -104, -54, -125, -45, 84,
                            0, 4, 32, 10, 96, 106, -12, 63, 91, 43
                        ),
                        47,
                        listOf(3, 2, 3, 3, 4, 2, 3, 3, 4, 2, 4, 2)
                    )
                    val statement = decodeBytes(
                        byteArrayOf(
                            68, 54, -31, -59, 69, -115, -122, 116, -108, 76, 107, -44, 42, -18, 69, -62,
                            -108, 84, -45, -45, 69, 74, 29, 32, -16, -97, 70, -70, -107, 89, -84, 82, 68, 25,
                            -72, 79, -98, 82, 80, 32, 77, 28, 92, 97, -94, 32, 26, -20, 74
                        ),
                        49,
                        listOf(3, 4, 4, 2, 2, 2, 2, 4, 3, 4, 4, 3)
                    ) + EventStorage.TABLE_NAME + decodeBytes(
                        byteArrayOf(
                            32, 36, -56, 38, 87, 74, 18, -14, 72, 51, -24, -67, 69, -64, 34, 127, 82, 110,
                            11, -68, 69, -62, -30, -12, 32, 120, -123, 105, 78
                        ),
                        29,
                        listOf(3, 3, 3, 3, 3, 3, 4)
                    ) + timestampColumn + decodeBytes(
                        byteArrayOf(
                            32, -71, -111, 66, 73, -13, 13, 34, 78, -44, 17, -23, 24, 32, 50, 44, 90, 29,
                            40, -102, -120, -18
                        ),
                        22,
                        listOf(3, 3, 4, 4, 3)
                    ) + selection + decodeBytes(
                        byteArrayOf(41, 19, -97),
                        3,
                        listOf(2)
                    )
                    // deleteCount is passed as text in the single bind argument rather than
                    // spliced into the SQL string; with 130 rows that argument is 30.
                    db.execSQL(statement, arrayOf(deleteCount.toString()))
                }
                Unit
            }

            9 -> {
                val data = argument as String
                val registrar = captured as BroadcastRegistrar
                registrar.executor.execute(SuspendBlock(registrar, data, null, 29))
                Unit
            }

            10 -> {
                val keyBundle = argument as KeyBundle
                keyBundle.copy(prerequisiteRequestEntity = (keyBundle.prerequisiteRequestEntity + (captured as TrackedEvent)).takeLast(500))
            }

            11 -> {
                val view = argument as WebView
                val handler = captured as WebViewHandler
                // Selector 11 logs a decoded tag and message through SdkLogger with its flag set
                // to false. It then runs a SuspendBlock holding the WebView and the handler on the
                // handler's executor.
                val tag = decodeBytes(
                    byteArrayOf(
                        77, -31, -36, -20, 111, 109, -14, -65, 98, -55, -79, -101, 105, 39, 16, 28, 108,
                        -112, -12, 101, 37, 107, 83, 84, 113, 59, 100, 40, -42, 47, -124, 107, -21, 59, 47, 107,
                        83, 38, 78, 38, 16, 101, -70, 126, -76, -46, 114, 99, -71, -20, 118, 115, -16, 93, -62,
                        105, 75, -34, -16, -69, 99, -42, 86, 74, -49, 101, -97, 61
                    ),
                    68,
                    listOf(3, 3, 3, 3, 2, 2, 3, 4, 4, 4, 4, 3, 4, 4, 4, 2)
                )
                val message = decodeBytes(
                    byteArrayOf(
                        65, 11, -26, 60, 45, 112, 116, 56, 112, -77, -52, 108, 43, -73, -110, -77, 105,
                        -31, 8, 99, 24, 69, -15, 97, 114, -46, 116, 100, 9, -94, 42, 105, 94, -16, 111, 114, 26,
                        -81, -1, 110, -58, 21, 32, 18, -57, 87, 61, -21, 101, -15, 99, -3, 37, 98, -20, -20, 86,
                        -127, -41, -52, 78, 105, 102, 61, -60, 124, 101, 81, -93, -125, 119, -44, -43, -62, 45,
                        32, 75, 4, 115, -45, 101, -69, -80, 112, -14, 83, 101, 69, -25, 35, -36, 99, -112, 103,
                        105, -113, 95, 76, 102, -40, -105, -121, 96, 105, 88, -41, 96, -31, 101, -110, 51, 100,
                        -91, -75
                    ),
                    114,
                    listOf(4, 2, 2, 4, 2, 3, 2, 4, 2, 4, 2, 2, 2, 4, 2, 4, 4, 3, 4, 2, 4, 2, 4, 2, 3, 4, 4, 2, 2)
                )
                SdkLogger.log(tag, message, false)
                val task = SuspendBlock(view, null, handler)
                handler.executor.execute(task)
                Unit
            }

            // Selectors 12 through 26 delegate to the private helpers below, which follow the same
            // captured-object and argument conventions as the inline branches.
            12 -> addGlobalParameter(argument)
            13 -> setCollectedInfo(argument)

            14 -> {
                val application = argument as Application
                // Selector 14 unregisters the tracker held by the captured registration. The cast
                // fails if those stored callbacks are not an ActivityLifecycleTracker.
                val callback = (captured as LifecycleRegistration).callbacks as ActivityLifecycleTracker
                application.unregisterActivityLifecycleCallbacks(callback)
                Unit
            }

            15 -> {
                // Selector 15 returns whatever the client's responseReader produces from the
                // connection.
                val connection = argument as HttpsURLConnection
                (captured as SecureConnectionClient).responseReader.read(connection)
            }

            16 -> addLoggedEvent(argument)
            17 -> recordIntent(argument)
            18 -> mergeConfigEntry(argument)
            19 -> cancelTask(argument)
            20 -> elementText(argument)
            21 -> entryText(argument)
            22 -> itemText(argument)
            23 -> clearDropTargets(argument)
            24 -> applyShadow(argument)
            25 -> convertFromVector(argument)
            26 -> applyLayerProperties(argument)

            else -> {
                (captured as TransferState).hasFailed = true
                Unit
            }
        }
    }

    /**
     * Appends the captured parameter to the bundle's globalParameters and returns the copy. Unlike
     * the event lists, this list is not capped.
     */
    private fun addGlobalParameter(argument: Any?): Any? {
        val keyBundle = argument as KeyBundle
        return keyBundle.copy(globalParameters = keyBundle.globalParameters + (captured as GlobalParameter))
    }

    /**
     * Replaces collectedInfo outright with the captured value; nothing from the previous value is
     * kept.
     */
    private fun setCollectedInfo(argument: Any?): Any? {
        return (argument as KeyBundle).copy(collectedInfo = captured as CollectedInfo)
    }

    /**
     * Applies the same 500-entry cap as selectors 6 and 10, this time for a logged event.
     */
    private fun addLoggedEvent(argument: Any?): Any? {
        val keyBundle = argument as KeyBundle
        return keyBundle.copy(prerequisiteRequestEntity = (keyBundle.prerequisiteRequestEntity + (captured as LoggedEvent)).takeLast(500))
    }

    /**
     * Passes the intent, the captured recording state and the current wall-clock time in
     * milliseconds to IntentRecorder.record.
     */
    private fun recordIntent(argument: Any?): Any? {
        val intent = argument as Intent
        IntentRecorder.record(intent, captured as RecordingState, System.currentTimeMillis())
        return Unit
    }

    /**
     * Takes key and source from the captured update but value and enabled from the incoming entry.
     * The result therefore keeps the incoming value untouched.
     */
    private fun mergeConfigEntry(argument: Any?): Any? {
        val entry = argument as ConfigEntry
        val update = captured as ConfigUpdate
        return ConfigEntry(update.key, entry.value, update.source, entry.enabled)
    }

    /**
     * Calls cancel(false) on the captured task and ignores the argument passed in.
     */
    private fun cancelTask(argument: Any?): Any? {
        (captured as CancellableTask).cancel(false)
        return Unit
    }

    /**
     * Returns the marker (this) only when the argument is the very same instance as the captured
     * object, compared by identity. Otherwise it returns the argument's toString, and a null
     * argument gives the text null.
     */
    private fun elementText(argument: Any?): Any? {
        if (argument === captured) {
            return "(this)"
        }
        return argument.toString()
    }

    /**
     * Same identity check and output as elementText.
     */
    private fun entryText(argument: Any?): Any? {
        if (argument === captured) {
            return "(this)"
        }
        return argument.toString()
    }

    /**
     * Same identity check and output as elementText.
     */
    private fun itemText(argument: Any?): Any? {
        if (argument === captured) {
            return "(this)"
        }
        return argument.toString()
    }

    /**
     * Clears the child and current targets of a drop target node and, through its child target, of
     * nodes below it, returning a TraversalAction for the traversal that calls it.
     */
    private fun clearDropTargets(argument: Any?): Any? {
        val target = argument as DropTargetNode
        // A detached node's whole subtree is skipped, and its targets are left as they are.
        if (!target.node.isAttached) {
            return TraversalAction.SkipSubtreeAndContinueTraversal
        }
        val child = target.childTarget
        if (child != null) {
            // The same callback is applied to the child and then to its descendants.
            val childCallback = CallbackFunction(captured as DropEvent, 23)
            // Descendants of the child are visited only when the child itself returns
            // ContinueTraversal. A detached child returns SkipSubtreeAndContinueTraversal, which
            // cuts off its whole subtree.
            if (childCallback.invoke(child) == TraversalAction.ContinueTraversal) {
                NodeTraversal.traverseDescendants(child, childCallback)
            }
        }
        // Targets are cleared only after the child walk, because that walk reads childTarget
        // before it is set to null.
        target.childTarget = null
        target.currentTarget = null
        return TraversalAction.ContinueTraversal
    }

    /**
     * Sets the layer's shadow elevation to the value read into elevation times the layer density;
     * for example, 4 at density 2.5 gives 10. It then copies shape, clip and both shadow colours
     * from the captured element.
     */
    private fun applyShadow(argument: Any?): Any? {
        val layer = argument as GraphicsLayerProperties
        val shadow = captured as ShadowGraphicsLayerElement
        val elevation = shadow.a
        layer.setShadowElevation(layer.density * elevation)
        layer.setShape(shadow.b)
        layer.setClip(shadow.c)
        layer.setAmbientShadowColor(shadow.d)
        layer.setSpotShadowColor(shadow.e)
        return Unit
    }

    /**
     * Clamps each component before building the colour. v2 becomes lightness in 0..1, v3 and v4
     * the a and b axes in -0.5..0.5, and v1 alpha in 0..1. For example, (1.2, 0.7, -0.8, 0.3)
     * gives alpha 1, lightness 0.7, a -0.5 and b 0.3.
     */
    private fun convertFromVector(argument: Any?): Any? {
        val vector = argument as Vector4
        var lightness = vector.v2
        if (lightness < 0.0f) {
            lightness = 0.0f
        }
        if (lightness > 1.0f) {
            lightness = 1.0f
        }
        var labA = vector.v3
        if (labA < -0.5f) {
            labA = -0.5f
        }
        if (labA > 0.5f) {
            labA = 0.5f
        }
        var labB = vector.v4
        if (labB < -0.5f) {
            labB = -0.5f
        }
        if (labB > 0.5f) {
            labB = 0.5f
        }
        var alpha = vector.v1
        if (alpha < 0.0f) {
            alpha = 0.0f
        }
        if (alpha > 1.0f) {
            alpha = 1.0f
        }
        // The clamped colour is built in the Oklab space from the catalog, converted into the
        // captured colour space, and wrapped in a ColorValue.
        val converted = ColorValue.convert(
            ColorBuilder.fromComponents(lightness, labA, labB, alpha, ColorSpaceCatalog.oklab),
            captured as ColorSpaceModel
        )
        return ColorValue(converted)
    }

    /**
     * Copies each transform and shadow value from the captured modifier onto the layer. Most go
     * through setters, but camera distance and compositing strategy are written directly along
     * with their changed-flag bits.
     */
    private fun applyLayerProperties(argument: Any?): Any? {
        val layer = argument as GraphicsLayerProperties
        val modifier = captured as LayerModifier
        layer.setScaleX(modifier.scaleX)
        layer.setScaleY(modifier.scaleY)
        layer.setAlpha(modifier.alpha)
        layer.setShadowElevation(modifier.shadowElevation)
        val cameraDistance = modifier.cameraDistance
        // The flag bit is ORed in only when the value differs, so an unchanged camera distance
        // leaves changedFlags alone. With flags at 0 and a new distance, the flags become 0x800.
        if (layer.cameraDistance != cameraDistance) {
            layer.changedFlags = layer.changedFlags or 0x800
            layer.cameraDistance = cameraDistance
        }
        layer.setRotationZ(modifier.rotationZ)
        layer.setShape(modifier.shape)
        layer.setClip(modifier.clip)
        layer.setAmbientShadowColor(modifier.ambientShadowColor)
        layer.setSpotShadowColor(modifier.spotShadowColor)
        val compositingStrategy = modifier.compositingStrategy
        // Compositing strategy follows the same pattern with bit 0x80000; if both values change
        // starting from flags 0, the result is 0x80800.
        if (layer.compositingStrategy != compositingStrategy) {
            layer.changedFlags = layer.changedFlags or 0x80000
            layer.compositingStrategy = compositingStrategy
        }
        return Unit
    }

    // Collects bytes from an encoded array, moving the position on by the step list, and reads them as UTF-8.
    private fun decodeBytes(bytes: ByteArray, length: Int, steps: List<Int>): String {
        // index starts at 0, and the loop ends only once it reaches length. Each pass takes the
        // index returned by ByteSink.append and then adds the next entry of steps. Once the steps
        // run out, progress depends entirely on what append returns.
        val collected = ArrayList<Byte>()
        var index = 0
        var stepIndex = 0
        while (index < length) {
            index = ByteSink.append(bytes[index], collected, index, 1)
            if (stepIndex < steps.size) {
                index += steps[stepIndex]
                stepIndex++
            }
        }
        // The collected bytes are read as UTF-8 only after the loop, so a multi-byte character
        // gathered over several passes still decodes as one character.
        return String(collected.toByteArray(), Charsets.UTF_8)
    }
}
