/*
 * Sends one HTTP request through a shared OkHttp client and returns the status code, body text and
 * headers as an HttpResult. A caller builds it with a method, URL and query map, may add entries
 * to headers and form fields or files, then calls send. send assembles the URL, headers and
 * optional multipart body and executes the call synchronously on the calling thread.
 */
package app.player;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequester {
    public static final OkHttpClient CLIENT;
    public MultipartBody.Builder form = null;
    /**
     * Empty at construction; callers add to it directly before calling send.
     */
    public final Map<String, String> headers;
    public final HttpMethod method;
    public final String url;
    /**
     * Kept by reference and read only when send runs, so changes made to the map before then still
     * reach the URL.
     */
    public final Map<String, String> queryParams;

    public HttpResult send() throws IOException {
        MultipartBody formBody;
        Request.Builder requestBuilder = new Request.Builder();
        CacheControl.Builder cacheBuilder = new CacheControl.Builder();
        // noCache yields a non-empty directive, so the first branch adds "Cache-Control: no-cache"
        // to every request.
        cacheBuilder.noCache();
        String cacheControl = cacheBuilder.build().toString();
        if (cacheControl.isEmpty()) {
            requestBuilder.removeHeader("Cache-Control");
        } else {
            requestBuilder.header("Cache-Control", cacheControl);
        }
        HttpUrl address = null;
        try {
            address = HttpUrl.get(this.url);
        } catch (IllegalArgumentException e2) {
        }
        HttpUrl.Builder urlBuilder = address.newBuilder();
        for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
            String key = entry.getKey();
            // A null parameter name fails here with this message, before it reaches the URL
            // builder.
            Objects.requireNonNull(key, "encodedName == null");
            // Names and values are percent-encoded with the same character set, so a space, quote,
            // angle bracket, '#', '&' or '=' cannot split the query; a null value gives a name
            // without '='.
            urlBuilder.addEncodedQueryParameter(key, entry.getValue());
        }
        requestBuilder.url(urlBuilder.build());
        for (Map.Entry<String, String> entry2 : this.headers.entrySet()) {
            // These are set after Cache-Control, and header replaces any earlier value, so an
            // entry of that name overrides the no-cache directive.
            requestBuilder.header(entry2.getKey(), entry2.getValue());
        }
        MultipartBody.Builder formBuilder = this.form;
        if (formBuilder == null) {
            formBody = null;
        } else {
            formBody = formBuilder.build();
        }
        // If no form fields or files were added, the request goes out without a body, or with an
        // empty one where the method must carry a body (POST, PUT, PATCH).
        boolean needsBody = this.method == HttpMethod.POST || this.method == HttpMethod.PUT || this.method == HttpMethod.PATCH;
        requestBuilder.method(this.method.name(), formBody == null && needsBody ? RequestBody.create(new byte[0]) : formBody);
        Response response = CLIENT.newCall(requestBuilder.build()).execute();
        // string() reads the whole body into memory and closes it, so the text is complete before
        // the result is built.
        String body = response.body() != null ? response.body().string() : null;
        return new HttpResult(response.code(), body, response.headers());
    }

    public HttpRequester addFormField(String str, String str2) {
        // The multipart builder is created on first use with the form-data type, so a requester
        // with no fields or files sends no multipart body.
        if (this.form == null) {
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            this.form = formBuilder;
        }
        this.form.addFormDataPart(str, str2);
        return this;
    }

    public HttpRequester addFormFile(String str, String str2, String str3, File file) {
        // MediaType.get throws IllegalArgumentException for a malformed type string, before any
        // form state changes.
        MediaType requestType = MediaType.get(str3);
        Objects.requireNonNull(file, "file == null");
        FileRequestBody fileRequestBody = new FileRequestBody(requestType, file);
        if (this.form == null) {
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            this.form = formBuilder;
        }
        MultipartBody.Builder formBuilder2 = this.form;
        Objects.requireNonNull(formBuilder2);
        // The first argument names the form field, and the second is the file name sent in the
        // part's Content-Disposition.
        MultipartBody.Part part = MultipartBody.Part.createFormData(str, str2, fileRequestBody);
        formBuilder2.addPart(part);
        this.form = formBuilder2;
        return this;
    }

    public HttpRequester(HttpMethod method, String str, Map<String, String> map) {
        this.method = method;
        this.url = str;
        this.queryParams = map;
        this.headers = new HashMap();
    }

    static {
        // The client is built once per class load and shared by every requester, with a 10000 ms
        // timeout for the whole call.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.callTimeout(10000L, TimeUnit.MILLISECONDS);
        CLIENT = builder.build();
    }
}
