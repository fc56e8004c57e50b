// Stand-in for the Flutter engine API (io.flutter, not served): called members only, own code.
// The listener sends the call "listen" or "cancel" on the channel; events come back as messages
// on the same channel name: [event], [code, message, details] for an error, null at the end.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        MethodChannel control = new MethodChannel(messenger, name);
        control.setMethodCallHandler(handler == null ? null : (call, result) -> {
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        send(new ArrayList<>(Collections.singletonList(event)));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        send(new ArrayList<>(Arrays.asList(errorCode, errorMessage, errorDetails)));
                    }

                    @Override
                    public void endOfStream() {
                        send(null);
                    }
                });
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    private void send(Object envelope) {
        messenger.send(name, StandardMessageCodec.INSTANCE.encodeMessage(envelope), null);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
