/*
 * Connects the plug-in to its bound location service. When the service connects, the binder is
 * unwrapped, and the service is stored on the plug-in and given the host activity. Its location
 * source is registered on the activity binding so that permission and activity results reach it.
 * The same source is then handed to the method handler and the stream handler.
 */
package app.locationservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import com.lyokone.location.FlutterLocationService;
import host.HostActivity;
import io.flutter.embedding.engine.ActivityBindingImpl;

/**
 * The location plug-in's connection to {@link FlutterLocationService} (kind 0 of the R8-merged
 * ServiceConnectionImpl, left out of the build): wires the bound service to the activity and to
 * both handlers.
 */
public final class LocationServiceConnection implements ServiceConnection {
    private final LocationPlugin locationPlugin;

    public LocationServiceConnection(LocationPlugin locationPlugin) {
        this.locationPlugin = locationPlugin;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Log.d("LocationPlugin", "Service connected: " + componentName);
        // Any other binder is ignored and leaves the plug-in unchanged.
        if (!(iBinder instanceof ValueFadeActionUpdate)) {
            return;
        }
        FlutterLocationService service = ((ValueFadeActionUpdate) iBinder).service;
        locationPlugin.locationService = service;
        // Both casts require the binding to be an ActivityBindingImpl and its activity a
        // HostActivity, or a ClassCastException is thrown.
        ActivityBindingImpl binding = (ActivityBindingImpl) locationPlugin.activityBinding;
        service.setActivity((HostActivity) binding.activity);
        binding.addListener(service.location);
        binding.listeners.add(service.location);
        binding.listeners.add(service);
        locationPlugin.methodHandler.location = service.location;
        locationPlugin.methodHandler.locationService = service;
        locationPlugin.streamHandler.location = service.location;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only logs: the plug-in and the handlers keep the service and location they were given on
        // connect.
        Log.d("LocationPlugin", "Service disconnected:" + componentName);
    }
}
