/*
 * Supplies its callers an Android Context together with a HashSet of features.
 */
package device.probe;

import android.content.Context;

import java.util.HashSet;

public interface ContextSource {
   Context getContext();

   HashSet getFeatureSet();
}
