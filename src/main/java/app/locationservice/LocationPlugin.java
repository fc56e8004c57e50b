/*
 * Connects a Flutter plugin to a bound FlutterLocationService across the engine and activity
 * lifecycles. Attaching to the engine creates the method channel and event channel and registers a
 * MethodCallHandlerImpl and a Dispatcher on them. Attaching or reattaching to an activity binds
 * the service through serviceConnectionImpl. Detaching from the activity, including for a
 * configuration change, runs release, which clears the location references held by both handlers,
 * removes the service's activity listeners and unbinds. Detaching from the engine unregisters both
 * channel handlers.
 */
package app.locationservice;

import app.bridge.Dispatcher;

import io.flutter.embedding.engine.ActivityBindingImpl;

import handlers.MethodCallHandlerImpl;

import host.HostActivity;

import android.content.Intent;
import android.util.Log;

import com.lyokone.location.FlutterLocationService;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashSet;

public class LocationPlugin implements FlutterPlugin, ActivityAware {

    /**
     * Built once and reused for every bind and unbind, because Android only unbinds a connection
     * object that was passed to bindService.
     */
    public final LocationServiceConnection serviceConnectionImpl = new LocationServiceConnection(this);

    /**
     * Set on activity attach or reattach and cleared by release; every cast below assumes it is an
     * ActivityBindingImpl hosted by a HostActivity.
     */
    public ActivityPluginBinding activityBinding;
    /**
     * Stays null until assigned from outside this class, so release has to allow it to be null.
     */
    public FlutterLocationService locationService;
    public MethodCallHandlerImpl methodHandler;
    public Dispatcher streamHandler;

    /**
     * Dereferences streamHandler, methodHandler and activityBinding without checks, so it must run
     * while both the engine and the activity are attached. The handlers are cut off from the
     * service first, so no call reaches it after the binding goes away.
     */
    public final void release() {
        this.streamHandler.location = null;
        this.methodHandler.locationService = null;
        this.methodHandler.location = null;
        // Null when the service never connected, for example on a quick detach; in that case there
        // are no listeners to remove.
        if (this.locationService != null) {
            ((HashSet) ((ActivityBindingImpl) this.activityBinding).listeners)
                    .remove(this.locationService);
            ((HashSet) ((ActivityBindingImpl) this.activityBinding).listeners)
                    .remove(this.locationService.location);
            ((ActivityBindingImpl) this.activityBinding).removeListener(this.locationService.location);
            // Drops the service's reference to the activity before unbinding, so the service holds
            // no activity that is being torn down.
            this.locationService.setActivity(null);
            this.locationService = null;
        }
        ((HostActivity) (((ActivityBindingImpl) this.activityBinding).activity)).unbindService(
                this.serviceConnectionImpl);
        // Cleared last because the unbind just above still reads the activity from this binding.
        this.activityBinding = null;
    }

    @Override
    public void onAttachedToActivity(final ActivityPluginBinding activityPluginBinding) {
        // The flag value 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
        // already running. The binding is stored first because the intent and bindService both
        // take the host activity from it.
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
        final MethodCallHandlerImpl methodCallHandler = new MethodCallHandlerImpl();
        this.methodHandler = methodCallHandler;
        final BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
        // If the new handler already holds a channel, that channel's handler is detached and
        // logged, so two channels never route to one handler.
        if (methodCallHandler.channel != null) {
            Log.wtf("MethodCallHandlerImpl", "Setting a method call handler before the last was disposed.");
            final MethodChannel previousChannel = (MethodChannel) methodCallHandler.channel;
            if (previousChannel == null) {
                Log.d("MethodCallHandlerImpl", "Tried to stop listening when no MethodChannel had been initialized.");
            } else {
                previousChannel.setMethodCallHandler(null);
                methodCallHandler.channel = null;
            }
        }
        // The method and event channels share the engine's messenger but use different names, so
        // calls and streamed updates stay separate on the Dart side.
        final MethodChannel methodChannel = new MethodChannel(messenger, "jdoe/location");
        methodCallHandler.channel = methodChannel;
        // Passing null to setMethodCallHandler detaches the handler, which onDetachedFromEngine relies on.
        methodChannel.setMethodCallHandler(methodCallHandler);
        final Dispatcher dispatcher = new Dispatcher();
        this.streamHandler = dispatcher;
        if (dispatcher.eventChannel != null) {
            Log.wtf("StreamHandlerImpl", "Setting a method call handler before the last was disposed.");
            final EventChannel previousEvents = (EventChannel) dispatcher.eventChannel;
            if (previousEvents == null) {
                Log.d("StreamHandlerImpl", "Tried to stop listening when no MethodChannel had been initialized.");
            } else {
                previousEvents.setStreamHandler(null);
                dispatcher.eventChannel = null;
            }
        }
        // Same pattern as the method channel: any previous event channel is detached before the
        // new one gets the dispatcher as its stream handler.
        final EventChannel eventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "jdoe/locationstream");
        dispatcher.eventChannel = eventChannel;
        eventChannel.setStreamHandler(dispatcher);
    }

    @Override
    public void onDetachedFromActivity() {
        // A permanent detach gets the same cleanup as a configuration change; the channels stay
        // registered until onDetachedFromEngine.
        this.release();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Unbinds now. onReattachedToActivityForConfigChanges binds again with the new activity.
        this.release();
    }

    @Override
    public void onDetachedFromEngine(final FlutterPluginBinding flutterPluginBinding) {
        // Each handler is null-checked because this can run without a matching onAttachedToEngine,
        // or after an earlier detach has already cleared it.
        if (this.methodHandler != null) {
            final MethodChannel channel = (MethodChannel) this.methodHandler.channel;
            if (channel == null) {
                Log.d("MethodCallHandlerImpl", "Tried to stop listening when no MethodChannel had been initialized.");
            } else {
                channel.setMethodCallHandler(null);
                this.methodHandler.channel = null;
            }
            this.methodHandler = null;
        }
        if (this.streamHandler != null) {
            final EventChannel eventChannel = (EventChannel) this.streamHandler.eventChannel;
            if (eventChannel == null) {
                Log.d("StreamHandlerImpl", "Tried to stop listening when no MethodChannel had been initialized.");
            } else {
                eventChannel.setStreamHandler(null);
                this.streamHandler.eventChannel = null;
            }
            this.streamHandler = null;
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(final ActivityPluginBinding activityPluginBinding) {
        // Replaces the binding that release cleared and binds again, so the connection callback
        // sees the new activity.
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
