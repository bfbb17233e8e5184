package app.player;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Builds one request from the method, URL, query parameters, headers and an optional multipart
 * form, then sends it synchronously on the shared client.
 */
public class HttpRequester {
    public static final HttpClient CLIENT;
    public MultipartForm.Builder form = null;
    public final Map<String, String> headers;
    public final HttpMethod method;
    public final String url;
    public final Map<String, String> queryParams;

    public HttpResult send() {
        MultipartForm formBody;
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        CachePolicy.Builder cacheBuilder = new CachePolicy.Builder();
        // Every request asks for a response that is not served from cache. If the rendered policy
        // is empty, the header is removed rather than sent with an empty value.
        cacheBuilder.noCache = true;
        String cacheControl = new CachePolicy(cacheBuilder).toString();
        if (cacheControl.isEmpty()) {
            requestBuilder.headerBuilder.removeAll("Cache-Control");
        } else {
            requestBuilder.header("Cache-Control", cacheControl);
        }
        WebAddress address = null;
        try {
            address = WebAddress.parse(this.url);
        } catch (IllegalArgumentException e2) {
        }
        WebAddress.Builder urlBuilder = address.newBuilder();
        for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
            String key = entry.getKey();
            Objects.requireNonNull(key, "encodedName == null");
            if (urlBuilder.queryParts == null) {
                urlBuilder.queryParts = new ArrayList();
            }
            // Names and values are percent-encoded with the same character set, so a space, quote,
            // angle bracket, '#', '&' or '=' cannot split the query. Parts are stored as
            // alternating name and value entries, and a null value still takes its slot so the
            // pairs stay aligned.
            urlBuilder.queryParts.add(WebAddress.canonicalize(key, " \"'<>#&=", true, false, true, true));
            urlBuilder.queryParts.add(entry.getValue() != null ? WebAddress.canonicalize(entry.getValue(), " \"'<>#&=", true, false, true, true) : null);
        }
        requestBuilder.httpUrl(urlBuilder.build());
        for (Map.Entry<String, String> entry2 : this.headers.entrySet()) {
            requestBuilder.header(entry2.getKey(), entry2.getValue());
        }
        MultipartForm.Builder formBuilder = this.form;
        if (formBuilder == null) {
            formBody = null;
        } else {
            formBody = formBuilder.build();
        }
        // If no form fields or files were added, the request goes out without a body.
        requestBuilder.method(this.method.name(), formBody);
        // Blocks the calling thread until a response arrives or the 10000 ms client timeout
        // passes.
        HttpResponse response = ((HttpCallImpl) CLIENT.newCall(requestBuilder.build())).execute();
        // The whole body is read into memory as one string; a response without a body gives null.
        String body = response.body != null ? response.body.readString() : null;
        return new HttpResult(response.code, body, response.headers);
    }

    /**
     * Fields and files share one multipart/form-data builder, which is created on first use.
     */
    public HttpRequester addFormField(String str, String str2) {
        if (this.form == null) {
            MultipartForm.Builder formBuilder = new MultipartForm.Builder();
            formBuilder.setType(MultipartForm.FORM);
            this.form = formBuilder;
        }
        this.form.addField(str, str2);
        return this;
    }

    public HttpRequester addFormFile(String str, String str2, String str3, File file) {
        RequestType requestType = RequestType.of(str3);
        Objects.requireNonNull(file, "file == null");
        FileRequestBody fileRequestBody = new FileRequestBody(requestType, file);
        if (this.form == null) {
            MultipartForm.Builder formBuilder = new MultipartForm.Builder();
            formBuilder.setType(MultipartForm.FORM);
            this.form = formBuilder;
        }
        MultipartForm.Builder formBuilder2 = this.form;
        Objects.requireNonNull(formBuilder2);
        MultipartForm.Part part = MultipartForm.Part.formData(str, str2, fileRequestBody);
        formBuilder2.parts.add(part);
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
        // The client is built once per class load and shared by every requester. checkDuration
        // validates 10000 ms before it becomes the timeout.
        HttpClient.Builder builder = new HttpClient.Builder(new HttpClient(new HttpClient.Builder()));
        builder.timeout = HttpUtil.checkDuration("timeout", 10000L, TimeUnit.MILLISECONDS);
        CLIENT = new HttpClient(builder);
    }
}
