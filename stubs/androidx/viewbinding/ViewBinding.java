// Stand-in for AndroidX's androidx.viewbinding:viewbinding (part of the Android Gradle plugin's
// data binding, not served here): the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
