/*
 * Runs form-encoded HTTP GET and POST requests on a thread pool and reports the outcome through a
 * JsonCallback. The request method builds the URL from the app's base-URL string and the path. It
 * sends the parameters in the query for GET or in the body for POST. It calls onSuccess with the
 * UTF-8 body only on status 200, and otherwise calls onFailure with the status or -1.
 */
package com.calledex.clock.request;

import com.calledex.clock.ClockApplication;
import com.calledex.clock.callback.JsonCallback;
import com.lingque.nearmeclock.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one HTTP helper of the server-backed screens. Requests run off the main thread against the
 * base URL of the setting api_base_url; the callback runs on that thread too.
 */
public final class ApiClient {

    /**
     * A cached pool gives each request an idle thread or a new one, so slow requests don't queue
     * behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ApiClient() {
    }

    public static void get(String path, Map<String, String> params, JsonCallback callback) {
        request("GET", path, params, callback);
    }

    public static void post(String path, Map<String, String> params, JsonCallback callback) {
        request("POST", path, params, callback);
    }

    private static void request(String method, String path, Map<String, String> params, JsonCallback callback) {
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                String base = ClockApplication.getInstance().getString(R.string.api_base_url);
                String query = encode(params);
                boolean post = "POST".equals(method);
                // For GET the encoded parameters follow a '?', so path "weather" with city=Oslo
                // gives base + "weather?city=Oslo". An empty map still leaves a trailing '?'.
                connection = (HttpURLConnection) new URL(base + path + (post ? "" : "?" + query)).openConnection();
                connection.setRequestMethod(method);
                // Connecting waits at most 5 s and each read waits at most 10 s. A timeout is an
                // IOException and so ends in onFailure(-1).
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                if (post) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(query.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Any status other than 200, including another 2xx such as 204, goes to onFailure
                // with that code.
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    callback.onFailure(code);
                    return;
                }
                callback.onSuccess(read(connection.getInputStream()));
            } catch (IOException e) {
                // Network, timeout and read errors all map to -1, which no HTTP status can be.
                callback.onFailure(-1);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * Joins key=value pairs with '&', and URL-encodes each side in UTF-8, so a space becomes '+'.
     * A null value is sent as empty, so {a=null} gives "a=". The order follows the map's iteration
     * order.
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Drains the stream in 4 KB chunks and closes it. The whole body is decoded as UTF-8 at once,
     * so a multibyte character split across chunks stays intact.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
