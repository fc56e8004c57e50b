/*
 * Holds a DisplayFetcher registrar as a read-only property set once at construction; each when
 * branch assigns it, so the val is definitely assigned on every path.
 */
package flutter.webview

import display.DisplayFetcher

class PigeonRegistrarHolder(pigeonRegistrar: DisplayFetcher, variant: Int) {
    val pigeonRegistrar: DisplayFetcher

    init {
        // Every variant keeps the same registrar.
        when (variant) {
            1 -> this.pigeonRegistrar = pigeonRegistrar
            2 -> this.pigeonRegistrar = pigeonRegistrar
            3 -> this.pigeonRegistrar = pigeonRegistrar
            else -> this.pigeonRegistrar = pigeonRegistrar
        }
    }
}
