/*
 * Hands out extractor arrays through one shared instance; the no-argument form builds a fresh
 * one-element array on each call.
 */
package app.player;

import android.net.Uri;

import java.util.Map;

/**
 * Extractor factory that always creates a single {@link DefaultExtractor}.
 */
public final class ExtractorsFactory implements ExtractorFactory
{
  public static final ExtractorsFactory INSTANCE = new ExtractorsFactory();

  @Override
  public final Extractor[] createExtractors()
  {
    return new Extractor[]{
      new DefaultExtractor()
    };
  }

  @Override
  public Extractor[] getExtractors(Uri uri, Map responseHeaders)
  {
    // Forwards the uri and response headers to the createExtractors overload that takes them.
    return createExtractors(uri, responseHeaders);
  }
}
