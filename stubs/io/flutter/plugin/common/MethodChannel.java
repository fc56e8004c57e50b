// Stand-in for the Flutter engine API (io.flutter, not served): called members only, own code.
// A call travels as the list [method, arguments]; the answer as [value], [code, message, details]
// for an error, or no reply when the method is not implemented.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    /**
     * The codec is fixed here, whereas Flutter's MethodChannel takes a MethodCodec, by default
     * StandardMethodCodec.
     */
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            // A handler that throws is not caught here, whereas Flutter catches the exception and
            // replies with an error envelope.
            handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(codec.encodeMessage(new java.util.ArrayList<>(Collections.singletonList(result))));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(codec.encodeMessage(new java.util.ArrayList<>(Arrays.asList(errorCode, errorMessage, errorDetails))));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMessage(new java.util.ArrayList<>(Arrays.asList(method, arguments))), reply -> {
            if (callback == null) return;
            List<?> answer = (List<?>) codec.decodeMessage(reply);
            if (answer == null) {
                callback.notImplemented();
            } else if (answer.size() == 1) {
                callback.success(answer.get(0));
            } else {
                callback.error((String) answer.get(0), (String) answer.get(1), answer.get(2));
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
