package app.locationservice;

import app.bridge.Dispatcher;

import binding.ActivityBindingImpl;

import handlers.MethodCallHandlerImpl;

import host.HostActivity;

import android.content.Intent;
import android.util.Log;

import com.lyokone.location.FlutterLocationService;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashSet;

/**
 * This plugin binds FlutterLocationService while attached to an activity. It exposes the service
 * through the "jdoe/location" method channel and the "jdoe/locationstream" event channel.
 */
public class LocationPlugin implements FlutterPlugin, ActivityAware {

    /**
     * One instance is kept so unbindService receives the same connection object that bindService
     * was given.
     */
    public final ServiceConnectionImpl serviceConnectionImpl = new ServiceConnectionImpl(this, 0);

    public ActivityPluginBinding activityBinding;
    public FlutterLocationService locationService;
    public MethodCallHandlerImpl methodHandler;
    public Dispatcher streamHandler;

    /**
     * Call this only while activityBinding is set. It is nulled at the end, so a second call
     * without reattaching throws NullPointerException.
     */
    public final void release() {
        this.streamHandler.location = null;
        this.methodHandler.locationService = null;
        this.methodHandler.location = null;
        // Listener removal happens only if the service ever connected. The unbind below still runs
        // either way.
        if (this.locationService != null) {
            ((HashSet) ((ActivityBindingImpl) this.activityBinding).listeners)
                    .remove(this.locationService);
            ((HashSet) ((ActivityBindingImpl) this.activityBinding).listeners)
                    .remove(this.locationService.e);
            ((ActivityBindingImpl) this.activityBinding).removeListener(this.locationService.e);
            // The service is detached from the activity before the reference is dropped.
            this.locationService.d(null);
            this.locationService = null;
        }
        ((HostActivity) (((ActivityBindingImpl) this.activityBinding).activity)).unbindService(
                this.serviceConnectionImpl);
        this.activityBinding = null;
    }

    @Override
    public void onAttachedToActivity(final ActivityPluginBinding activityPluginBinding) {
        // The flag 1 is Context.BIND_AUTO_CREATE, so binding starts the service if it is not
        // running.
        this.activityBinding = activityPluginBinding;
        ((HostActivity) (((ActivityBindingImpl) this.activityBinding).activity)).bindService(
            new Intent(
                (HostActivity) (((ActivityBindingImpl) this.activityBinding).activity),
                FlutterLocationService.class
            ),
            this.serviceConnectionImpl,
            1
        );
    }

    @Override
    public void onAttachedToEngine(final FlutterPluginBinding flutterPluginBinding) {
        final MethodCallHandlerImpl methodCallHandler = new MethodCallHandlerImpl(6, false);
        this.methodHandler = methodCallHandler;
        final BinaryMessenger messenger = flutterPluginBinding.b;
        if (methodCallHandler.channel != null) {
            Log.wtf("MethodCallHandlerImpl", "Setting a method call handler before the last was disposed.");
            final MethodChannel previousChannel = (MethodChannel) methodCallHandler.channel;
            if (previousChannel == null) {
                Log.d("MethodCallHandlerImpl", "Tried to stop listening when no MethodChannel had been initialized.");
            } else {
                previousChannel.b(null);
                methodCallHandler.channel = null;
            }
        }
        final MethodChannel methodChannel = new MethodChannel(messenger, "jdoe/location");
        methodCallHandler.channel = methodChannel;
        // Passing null to b detaches the handler, which onDetachedFromEngine relies on.
        methodChannel.b(methodCallHandler);
        final Dispatcher dispatcher = new Dispatcher(1);
        this.streamHandler = dispatcher;
        if (dispatcher.eventChannel != null) {
            Log.wtf("StreamHandlerImpl", "Setting a method call handler before the last was disposed.");
            final androidx.biometric.e_2 previousEvents = (androidx.biometric.e_2) dispatcher.eventChannel;
            if (previousEvents == null) {
                Log.d("StreamHandlerImpl", "Tried to stop listening when no MethodChannel had been initialized.");
            } else {
                previousEvents.C(null);
                dispatcher.eventChannel = null;
            }
        }
        final androidx.biometric.e_2 eventChannel = new androidx.biometric.e_2(flutterPluginBinding.b, "jdoe/locationstream");
        dispatcher.eventChannel = eventChannel;
        eventChannel.C(dispatcher);
    }

    @Override
    public void onDetachedFromActivity() {
        this.release();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A configuration change fully releases the service.
        // onReattachedToActivityForConfigChanges binds it again with the new binding.
        this.release();
    }

    @Override
    public void onDetachedFromEngine(final FlutterPluginBinding flutterPluginBinding) {
        // The null checks make a detach without a prior attach a no-op.
        if (this.methodHandler != null) {
            final MethodChannel channel = (MethodChannel) this.methodHandler.channel;
            if (channel == null) {
                Log.d("MethodCallHandlerImpl", "Tried to stop listening when no MethodChannel had been initialized.");
            } else {
                channel.b(null);
                this.methodHandler.channel = null;
            }
            this.methodHandler = null;
        }
        if (this.streamHandler != null) {
            final androidx.biometric.e_2 eventChannel = (androidx.biometric.e_2) this.streamHandler.eventChannel;
            if (eventChannel == null) {
                Log.d("StreamHandlerImpl", "Tried to stop listening when no MethodChannel had been initialized.");
            } else {
                eventChannel.C(null);
                this.streamHandler.eventChannel = null;
            }
            this.streamHandler = null;
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(final ActivityPluginBinding activityPluginBinding) {
        this.activityBinding = activityPluginBinding;
        ((HostActivity) (((ActivityBindingImpl) this.activityBinding).activity)).bindService(
            new Intent(
                (HostActivity) (((ActivityBindingImpl) this.activityBinding).activity),
                FlutterLocationService.class
            ),
            this.serviceConnectionImpl,
            1
        );
    }
}
