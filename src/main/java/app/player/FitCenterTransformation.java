package app.player;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Every instance feeds the same fixed identifier into the disk cache key. It compares equal to
 * every other instance and returns one constant hash, which keeps equals and hashCode consistent.
 */
public class FitCenterTransformation extends BitmapTransformation {
    public static final byte[] cacheKeyBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapFitter.fit(pool, toTransform, outWidth, outHeight);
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
