package flutter.webview

import android.os.Build
import android.window.BackEvent
import app.bridge.BridgeChannel
import backgesture.BackGestureEvent
import cloud.mindbox.mobile_sdk.utils.s
import jvmproto.JvmProtoExtensions
import jvmproto.PropertySignatureMessage
import jvmutil.FieldSignatureReader
import messaging.Codec
import messaging.Messenger
import names.NameLookup
import protos.PropertyProto
import results.Failure
import signatures.MemberSignatureKey

fun convertBackEvent(event: BackEvent): BackGestureEvent {
    var backEvent: BackGestureEvent
    event.apply {
        backEvent = BackGestureEvent(
            progress,
            touchX,
            touchY,
            swipeEdge,
            if (Build.VERSION.SDK_INT >= 36) {
                frameTimeMillis
            } else 0L
        )
    }
    return backEvent
}

fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size is allowed because it is an exclusive end bound.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun toFailure(exception: Throwable): Failure = Failure(exception)

fun longsEqual(a: Long, b: Long): Boolean = a == b

fun PropertyProto.getJvmPropertySignature(
    nameResolver: NameLookup,
    typeTable: s?,
    skipMetadataVersionCheck: Boolean = false,
    checkPropertyField: Boolean = false,
    skipFieldVersionCheck: Boolean = true,
): MemberSignatureKey? {
    // A property without the signature extension has nothing to read, so the result is null.
    val signature = ProtoSupport.extensionOrNull(this, JvmProtoExtensions.propertySignature)
        as PropertySignatureMessage? ?: return null
    return when {
        // This branch reads the field signature directly and yields null when the reader finds
        // none.
        skipMetadataVersionCheck -> FieldSignatureReader.readFieldSignature(
            this,
            nameResolver,
            typeTable,
            skipFieldVersionCheck,
        )?.let { ProtoSupport.toMemberSignature(it) }

        // Bit 2 marks that a synthetic method is present.
        checkPropertyField && (signature.bitField and 2) == 2 -> {
            val syntheticMethod = signature.syntheticMethod
            MemberSignatureKey(
                nameResolver.getString(syntheticMethod.name) + nameResolver.getString(syntheticMethod.desc)
            )
        }

        else -> null
    }
}

fun Messenger.setUpInstanceManagerHandlers(
    instanceManager: PigeonInstanceManager?,
) {
    val removeStrongReferenceChannel = BridgeChannel(
        this,
        "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
        PigeonMessengerHolder.codec as Codec,
        null,
    )
    // A null instance manager removes the handler, so the channel stops answering until it is set
    // up again.
    if (instanceManager != null) {
        removeStrongReferenceChannel.setMessageHandler(InstanceManagerMessageHandler(instanceManager, 0))
    } else {
        removeStrongReferenceChannel.setMessageHandler(null)
    }
    val clearChannel = BridgeChannel(
        this,
        "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.clear",
        PigeonMessengerHolder.codec as Codec,
        null,
    )
    if (instanceManager != null) {
        clearChannel.setMessageHandler(InstanceManagerMessageHandler(instanceManager, 1))
    } else {
        clearChannel.setMessageHandler(null)
    }
}

/**
 * Any value that is not a Failure, including null, passes without throwing.
 */
fun Any?.throwIfFailure() {
    if (this is Failure) throw exception
}

fun cornerRadiusToString(cornerRadius: Long): String {
    // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
    val x: Float = Float.fromBits((cornerRadius shr 32).toInt())
    // The mask keeps the low 32 bits as y's bit pattern. For example, 0x4080000040800000 gives x =
    // y = 4.0f.
    val y: Float = Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt())
    // Equal radii print as circular with one value; different radii print as elliptical with both.
    return if (x == y) {
        "CornerRadius.circular(" + ServiceRegistry.formatFloat(x) + ")"
    } else {
        "CornerRadius.elliptical(" + ServiceRegistry.formatFloat(x) + ", " + ServiceRegistry.formatFloat(y) + ")"
    }
}
