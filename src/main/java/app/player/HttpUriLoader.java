/*
 * Lets Glide load http and https Uris through its existing GlideUrl loader. The factory asks the
 * registry for a GlideUrl-to-InputStream loader and wraps it. The wrapper accepts a Uri by its
 * scheme and passes the full Uri string on unchanged.
 */
package app.player;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Converts http and https Uris to GlideUrl and hands all loading to the delegate.
 */
public class HttpUriLoader implements ModelLoader<Uri, InputStream> {

    /**
     * Unmodifiable, so the shared static set cannot be changed at runtime.
     */
    public static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, InputStream> delegate;

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        return delegate.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        // The scheme match is case-sensitive. A Uri with no scheme yields null, which the set does
        // not contain, so such Uris are declined.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            return new HttpUriLoader(registry.build(GlideUrl.class, InputStream.class));
        }

        /**
         * Nothing to release, because the factory keeps no state.
         */
        @Override
        public void teardown() {
        }
    }

    public HttpUriLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }
}
