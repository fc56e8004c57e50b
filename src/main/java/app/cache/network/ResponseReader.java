/*
 * Pairs a connection object with a kind tag. close disconnects it as an HttpURLConnection for kind
 * 0 and closes it as a y4.d_2 for any other kind. readError casts the connection to
 * HttpURLConnection whatever the kind, so it can only be used on kind 0; any other kind throws
 * ClassCastException there.
 */
package app.cache.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ResponseReader implements Closeable {
    // 0: the connection is an HttpURLConnection, otherwise a y4.d_2
    public final int kind;
    public final Object connection;

    public ResponseReader(Object obj, int i) {
        this.kind = i;
        this.connection = obj;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((HttpURLConnection) this.connection).disconnect();
                return;
            default:
                ((y4.d_2) this.connection).close();
                return;
        }
    }

    /**
     * Returns null for a 2xx response, otherwise a description of the failure including the error body.
     */
    public String readError() {
        boolean z = false;
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.connection;
        try {
            // Integer division groups status codes by hundreds: 200 or 204 give 2 and return null,
            // while 404 gives 4 and falls through. If reading the code throws, z stays false and
            // the request is treated as failed.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                z = true;
            }
        } catch (IOException e) {
        }
        if (z) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ");
            sb.append(httpURLConnection.getURL());
            sb.append(". Failed with ");
            sb.append(httpURLConnection.getResponseCode());
            sb.append("\n");
            // With no error stream the message ends after the status line, for example "Unable to
            // fetch <url>. Failed with 500" followed by a newline.
            if (httpURLConnection.getErrorStream() == null) {
                return sb.toString();
            }
            // Each line of the error body is appended with its own trailing newline. The reader is
            // closed both at the normal end of input and when a read throws, and exceptions from
            // close itself are ignored.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder sb2 = new StringBuilder();
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        sb2.append(readLine);
                        sb2.append('\n');
                    } else {
                        try {
                            bufferedReader.close();
                        } catch (Exception e2) {
                        }
                        return sb.append(sb2.toString()).toString();
                    }
                } catch (Throwable th) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e2) {
                    }
                    throw th;
                }
            }
        } catch (IOException e3) {
            // The second getResponseCode call, getErrorStream or the reads can throw here; the
            // failure is logged before the fallback text is returned.
            Z4.b_2.c("get error failed ", e3);
            // On IOException the caller gets only the exception message, or the exception text if it has none.
            return e3.getMessage() != null ? e3.getMessage() : e3.toString();
        }
    }
}
