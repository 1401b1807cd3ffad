/*
 * Downloads a URL's body as a String over HttpURLConnection and turns every failure into null
 * instead of an exception. fetch opens the connection, reads the body only after a 200 status, and
 * disconnects in finally on every path, including the early return.
 */
package app.network;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with a GET request.
 */
public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    /**
     * Returns the body of a GET of url as text, or null when the request fails or the server does
     * not answer 200.
     */
    public String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Each limit is 10 000 ms. The read timeout applies to each wait for data, not to the
            // whole download.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies up to 4096 bytes at a time until read returns -1 at end of stream; only
                // the n bytes actually read are written.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Decodes only after every byte is collected, so a multi-byte UTF-8 character
                // split across two reads still decodes whole.
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            // A malformed URL, a timeout and an I/O error all end here: each is logged under TAG
            // and the caller gets null.
            Log.e(TAG, "fetch: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
