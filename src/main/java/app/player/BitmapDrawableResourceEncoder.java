/*
 * Glide encoder that writes a BitmapDrawable resource to a file. It wraps the drawable's bitmap in
 * a pool-backed BitmapResource and hands that to the wrapped Bitmap encoder, whose encode strategy
 * it also reports.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;

public class BitmapDrawableResourceEncoder implements ResourceEncoder {
  public final ResourceEncoder<Bitmap> bitmapEncoder;
  public final BitmapPool bitmapPool;

  public BitmapDrawableResourceEncoder(BitmapPool bitmapPool,
      ResourceEncoder<Bitmap> bitmapEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
  }

  @Override
  public boolean encode(Object data, File file,
      Options options) {
    // data must be a Resource whose get() returns a BitmapDrawable, or a ClassCastException is
    // thrown. The BitmapResource wraps the drawable's own bitmap and is tied to bitmapPool.
    Resource resource = (Resource) data;
    return bitmapEncoder.encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), bitmapPool),
        file, options);
  }

  @Override
  public EncodeStrategy getEncodeStrategy(Options options) {
    // Delegating keeps the cache decision identical to encoding the plain bitmap.
    return bitmapEncoder.getEncodeStrategy(options);
  }
}
