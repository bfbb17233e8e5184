package app.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public class BitmapDrawableResourceEncoder implements DataEncoder {
  public final DataEncoder<Bitmap> bitmapEncoder;
  public final BitmapPool bitmapPool;

  public BitmapDrawableResourceEncoder(BitmapPool bitmapPool,
      DataEncoder<Bitmap> bitmapEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
  }

  /**
   * The resource must hold a BitmapDrawable or the cast throws. Its bitmap is wrapped with the
   * pool and written by the bitmap encoder.
   */
  @Override
  public boolean encode(Object data, File file,
      EncodeOptions options) {
    ResourceHolder resource = (ResourceHolder) data;
    return bitmapEncoder.encode(new PooledBitmapResource(((BitmapDrawable) resource.get()).getBitmap(), bitmapPool),
        file, options);
  }

  /**
   * The bitmap encoder also decides the encode strategy.
   */
  @Override
  public EncodingStrategy getEncodeStrategy(EncodeOptions options) {
    return bitmapEncoder.getEncodeStrategy(options);
  }
}
