package device.probe;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A collector that does its slow work in a BackgroundTask on the shared executor. */
public interface TaskRunner {
    Executor executor = Executors.newSingleThreadExecutor();

    BackgroundTask newSession();

    ProbeUtil getConfig();
}
