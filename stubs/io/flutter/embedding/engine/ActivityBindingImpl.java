// Stand-in for the Flutter engine API (io.flutter, not served): called members only, own code.
// The engine's binding of plug-ins to the host activity: the activity hands its permission and
// activity results to the listeners the plug-ins registered.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Intent;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;
import java.util.ArrayList;
import java.util.HashSet;

public class ActivityBindingImpl implements ActivityPluginBinding {
    public final Activity activity;
    /** Listeners of permission results. */
    public final HashSet<Object> listeners = new HashSet<>();
    private final HashSet<Object> activityResultListeners = new HashSet<>();

    public ActivityBindingImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /** Adds a listener of activity results. */
    public void addListener(Object listener) {
        activityResultListeners.add(listener);
    }

    public void removeListener(Object listener) {
        activityResultListeners.remove(listener);
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof PluginRegistry.RequestPermissionsResultListener) {
                handled |= ((PluginRegistry.RequestPermissionsResultListener) listener)
                        .onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        return handled;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (Object listener : new ArrayList<>(activityResultListeners)) {
            if (listener instanceof PluginRegistry.ActivityResultListener) {
                handled |= ((PluginRegistry.ActivityResultListener) listener).onActivityResult(requestCode, resultCode, data);
            }
        }
        return handled;
    }
}
