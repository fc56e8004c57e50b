/*
 * Thin CategoryBase subclass that only passes its integer to the base constructor.
 */
package device.probe;

import base.CategoryBase;

public final class ProbeCategory extends CategoryBase {

    public ProbeCategory(int i) {
        super(i);
    }
}
