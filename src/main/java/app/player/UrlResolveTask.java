package app.player;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evrevan.player.rebrands.connection.VideoPlayerActivity;
import com.pablofury.neutro.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves the trailer address of VideoPlayerActivity to the URL it finally lands on (following redirects while
 * enabled), then hands that URL to the activity's media player.
 */
public class UrlResolveTask extends AsyncTask<String, Void, String> {
    public final Context context;
    public final VideoPlayerActivity listener;
    public boolean enabled;

    public UrlResolveTask(Context context, VideoPlayerActivity listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public String doInBackground(String... urls) {
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(enabled).followSslRedirects(enabled).build();
        try (Response response = client.newCall(new Request.Builder().url(urls[0]).head().build()).execute()) {
            return response.isSuccessful() ? response.request().url().toString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(String url) {
        listener.pendingUrl = url;
        if (url == null) {
            Toast.makeText(context, context.getString(R.string.str01ff), Toast.LENGTH_LONG).show();
            listener.finish();
            return;
        }
        listener.preparePlayer(url);
    }
}
