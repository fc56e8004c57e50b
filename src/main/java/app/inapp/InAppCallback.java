package app.inapp;

/**
 * Callback interface for in-app message events.
 */
public interface InAppCallback {
    /**
     * Reports a plain message with no event data.
     */
    void onMessage(String message);
    /**
     * Reports an in-app event with its JSON payload, event type and click URL.
     */
    void onEvent(String jsonString, String eventType, String clickUrl);
}
