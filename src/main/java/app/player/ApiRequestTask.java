/*
 * Runs one HTTP request off the main thread with OkHttp and reports the outcome to a
 * ConnectionListener. onPreExecute shows the optional progress view; doInBackground asks the
 * listener for a body and headers, sends the call synchronously and records resultCode and msg;
 * onPostExecute, on the main thread, hides the view and calls onSuccess or onError. The raw body
 * reaches onResponse on the background thread, before onSuccess runs on the main thread. The
 * phases share state only through the task's fields.
 */
package app.player;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.pablofury.neutro.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;

public class ApiRequestTask extends AsyncTask<Void, Integer, Integer> {
    public final Context context;
    /**
     * Set from the listener in doInBackground; stays null when there is no listener, or when
     * building throws for a GET.
     */
    public RequestBody finalPData;
    public HashMap<String, String> headersMap;
    public final ConnectionListener listener;
    public final int method;
    /**
     * Text later passed to onError; it stays empty when the request is skipped at the first check,
     * so onError then receives an empty string.
     */
    public String msg;
    public final String url;
    public final View view;
    public final WeakReference<Context> weakReference;
    /**
     * Carries the outcome to onPostExecute: 1 after a non-empty 200 or 401 body went to
     * onResponse, 0 on every failure path.
     */
    public int resultCode = 0;
    public int progress = 0;
    public int responseStatusCode = 0;

    /**
     * buildRequestBody, getHeaders and onResponse are called on the background thread; onProgress,
     * onSuccess, onError and onCancel are called on the main thread.
     */
    public interface ConnectionListener {
        RequestBody buildRequestBody() throws JSONException;

        HashMap<String, String> getHeaders();

        void onCancel();

        void onError(String str);

        void onProgress(int i);

        void onResponse(String str);

        void onSuccess();
    }

    public ApiRequestTask(Context context, int i, String str, View view, Integer num, ConnectionListener connectionListener) {
        this.msg = "";
        this.context = context;
        this.method = i;
        this.url = str;
        this.view = view;
        this.listener = connectionListener;
        // onPostExecute touches the view and listener only while this reference still returns the
        // context.
        this.weakReference = new WeakReference<>(context);
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
        View view = this.view;
        if (view != null) {
            // The progress view shows while the request runs.
            view.setVisibility(View.VISIBLE);
        }
        ConnectionListener connectionListener = this.listener;
        if (connectionListener != null) {
            // progress is not updated anywhere in this class, so onProgress receives 0.
            connectionListener.onProgress(this.progress);
        }
    }

    @Override // android.os.AsyncTask
    public Integer doInBackground(Void... voidArr) {
        if (this.url == null || this.method == -1 || !this.url.contains("http") || FeatureFlags.SKIP_REQUESTS) {
            return -1;
        }
        if (this.listener != null) {
            try {
                // If building the body throws, a POST stops here and reports an error; other
                // methods go on without a body.
                this.finalPData = this.listener.buildRequestBody();
            } catch (JSONException e) {
                Log.e("MyConnectionClass", "JSON Exception" + e);
                if (this.method == 11111) {
                    this.resultCode = 0;
                    this.msg = this.context.getString(R.string.txt_api_no_response);
                    return -1;
                }
            }
        }
        if (this.listener != null) {
            // Headers are still requested when building the body failed for a GET.
            this.headersMap = this.listener.getHeaders();
        }
        Request.Builder builder = new Request.Builder();
        builder.url(this.url);
        Log.d("request_url", this.url);
        // Method value 11111 sends a POST with the built body; every other value that passed the
        // first check sends a GET.
        if (this.method == 11111) {
            builder.method("POST", this.finalPData);
        } else {
            builder.get();
        }
        HashMap<String, String> map = this.headersMap;
        if (map != null) {
            for (String str : map.keySet()) {
                String str2 = this.headersMap.get(str);
                // Entries whose value is null are left out of the request.
                if (str2 != null) {
                    builder.addHeader(str, str2);
                }
            }
        }
        try {
            // A new client is built for each task, with three-minute connect, read and write
            // timeouts, so a stalled server can hold the background thread for minutes.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(3L, TimeUnit.MINUTES);
            clientBuilder.readTimeout(3L, TimeUnit.MINUTES);
            clientBuilder.writeTimeout(3L, TimeUnit.MINUTES);
            OkHttpClient httpClientBuild = clientBuilder.build();
            Request requestBuild = builder.build();
            Call syncCallNewCall = httpClientBuild.newCall(requestBuild);
            // execute blocks this thread until a response arrives, or a timeout or I/O error
            // throws into the catch below.
            Response httpResponseExecute = syncCallNewCall.execute();
            // Without a network response or a body, the task fails with the no-response message.
            if (httpResponseExecute.networkResponse() != null && httpResponseExecute.body() != null) {
                this.responseStatusCode = httpResponseExecute.networkResponse().code();
                Log.d("response_status_code", String.valueOf(this.responseStatusCode));
                // Both 200 and 401 count as delivered: a non-empty body goes to onResponse and
                // resultCode becomes 1, so a 401 with a body ends in onSuccess.
                if (this.responseStatusCode == 200 || this.responseStatusCode == 401) {
                    String string = httpResponseExecute.body().string();
                    // An empty body is a failure even with status 200.
                    if (string.equalsIgnoreCase("")) {
                        Log.d("response_string", "isEmpty");
                        this.resultCode = 0;
                        this.msg = this.context.getString(R.string.txt_api_response_string_empty);
                        return -1;
                    }
                    Log.d("response_res", string);
                    if (this.listener != null) {
                        this.listener.onResponse(string);
                    }
                    this.resultCode = 1;
                    return -1;
                }
                // Any other status fails with the access-token text, which 404 replaces with the
                // link-expired text; 500, for example, gives the access-token text.
                this.resultCode = 0;
                this.msg = this.context.getString(R.string.txt_access_token_fail);
                if (this.responseStatusCode == 404) {
                    this.msg = this.context.getString(R.string.txt_link_expired);
                }
                return -1;
            }
            this.resultCode = 0;
            this.msg = this.context.getString(R.string.txt_api_no_response);
            return -1;
        } catch (Exception e2) {
            this.resultCode = 0;
            e2.printStackTrace();
            Log.d("response_eeeee", String.valueOf(e2));
            // A status already read as 200 means the failure came after the status was read, so
            // the no-response text is used; a connect timeout, with the status still 0, gives the
            // no-internet text.
            this.msg = this.responseStatusCode == 200 ? this.context.getString(R.string.txt_api_no_response) : this.context.getString(R.string.txt_no_internet);
            return -1;
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Integer num) {
        super.onPostExecute(num);
        // Nothing is hidden or reported when UI_ENABLED is off or the context has been cleared.
        if (FeatureFlags.UI_ENABLED && this.weakReference.get() != null) {
            View view = this.view;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (this.listener != null) {
                // The branch follows resultCode, not num, which doInBackground returns as -1 on
                // every path.
                if (this.resultCode == 1) {
                    this.listener.onSuccess();
                } else if (this.resultCode == 0) {
                    this.listener.onError(this.msg);
                } else {
                    this.msg = this.context.getString(R.string.txt_api_no_response);
                    this.listener.onError(this.msg);
                }
            }
        }
    }

    @Override // android.os.AsyncTask
    public void onCancelled(Integer num) {
        super.onCancelled(num);
        // AsyncTask calls this instead of onPostExecute after cancellation; only the listener is
        // told, and the view's visibility is not changed.
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }
}
