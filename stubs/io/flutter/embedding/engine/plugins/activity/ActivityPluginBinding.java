// Stand-in for the Flutter engine API (io.flutter, not served): called members only, own code.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
