/*
 * Glide fetcher that opens a content URI as a read-only AssetFileDescriptor through the
 * ContentResolver, and closes that descriptor when Glide hands the data back.
 */
package app.player;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends LocalUriFetcher {
    public AssetFileDescriptorLoader(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    /**
     * Tells Glide what type of data loadResource produces.
     */
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * Expects the object that loadResource returned, so the cast holds for data this fetcher
     * produced.
     */
    @Override
    public void close(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }

    @Override
    public Object loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        AssetFileDescriptor fileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null. That case becomes a FileNotFoundException
        // naming the URI, so callers see one failure type for an unopenable URI.
        if (fileDescriptor != null) {
            return fileDescriptor;
        }
        throw new FileNotFoundException(StringHelper.concat("FileDescriptor is null for: ", uri));
    }
}
