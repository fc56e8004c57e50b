/*
 * Builds, once at class initialization, the shared composable lambda that wraps the
 * ContextMenuBody singleton.
 */
package app.ui.compose;

import lambdas.ComposableLambda;

public abstract class ContextMenuComposables {
    public static final ComposableLambda contextMenuContent;

    static {
        ContextMenuBody body = ContextMenuBody.instance;
        contextMenuContent = new ComposableLambda(-355168742, body, false);
    }
}
