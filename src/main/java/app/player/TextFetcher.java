package app.player;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the text found at a URL (LoginActivity2.loadRemoteConfig).
 */
public class TextFetcher {

    public String fetch(String url) throws IOException {
        // HttpUrl.parse returns null for anything but an http or https URL, and that becomes an
        // IOException.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("Not an http(s) URL: " + url);
        }
        // execute() blocks this thread, and try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(httpUrl).get().build()).execute()) {
            // A response with no body yields an empty string, not null.
            return response.body() == null ? "" : response.body().string();
        }
    }
}
