/*
 * Glide bitmap transformation that scales an image to fit within the requested width and height,
 * keeping its aspect ratio, by handing the work to TransformationUtils.fitCenter.
 */
package app.player;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {
    public static final byte[] cacheKeyBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CHARSET);

    /**
     * Every instance writes the same fixed bytes into the digest, and equals and hashCode below
     * treat all instances as equal, so Glide can reuse cached results across instances.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }
}
