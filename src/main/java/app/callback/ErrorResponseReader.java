/*
 * Wraps an HttpURLConnection so a failed response can be turned into readable text and the
 * connection released through close, for example in try-with-resources. readErrorMessage returns
 * null for any 2xx status; otherwise it returns the URL and status followed by the error body, one
 * line at a time.
 */
package app.callback;

import androidx.annotation.Nullable;

import logging.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ErrorResponseReader implements AutoCloseable, Closeable {
    public final HttpURLConnection connection;

    public ErrorResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Nullable
    public final String readErrorMessage() {
        // A 2xx status means there is nothing to report, so the caller gets null.
        if (isSuccessful()) {
            return null;
        }

        try {
            StringBuilder errorMessage = new StringBuilder(
                    "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n");
            InputStream errorStream = connection.getErrorStream();
            // A failure with no body has no error stream; the status line alone is returned.
            if (errorStream == null) {
                return errorMessage.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            String s;
            StringBuilder error = new StringBuilder();
            try {
                while ((s = reader.readLine()) != null) {
                    // Each line read gets its own newline back, because readLine strips it.
                    error.append(s).append('\n');
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }

            errorMessage.append(error.toString());
            return errorMessage.toString();
        } catch (IOException e) {
            Logger.warningWithCause("get error failed ", e);
            // If the status or the body cannot be read, the exception's message is returned in
            // place of the report; it can be null.
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

    private boolean isSuccessful() {
        int statusCode;
        try {
            statusCode = connection.getResponseCode();
        } catch (IOException ignored) {
            statusCode = 0;
        }
        // Integer division groups statuses by hundreds: 204/100 is 2, so it counts as success, and
        // 404/100 is 4, so it does not. A status that cannot be read counts as 0, which is not a
        // success.
        return statusCode / 100 == 2;
    }
}
