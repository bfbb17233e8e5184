/*
 * Produces extractors on demand through one shared instance. The uri-and-headers form falls back
 * to the interface's default behaviour.
 */
package app.player;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/** An {@link ExtractorFactory} that creates a single extractor. */
public final class SingleExtractorFactory implements ExtractorFactory {

  @Override
  public Extractor[] createExtractors() {
    // Each call builds a new array holding one new DefaultExtractor made with 0, so no two callers
    // share an extractor.
    return new Extractor[] { new DefaultExtractor(0) };
  }

  @NonNull
  @Override
  public Extractor[] createExtractors(@NonNull Uri uri, @NonNull Map<String, List<String>> responseHeaders) {
    // Defers to the interface's default method, so uri and headers get whatever handling that
    // default applies.
    return ExtractorFactory.super.createExtractors(uri, responseHeaders);
  }

  public static final SingleExtractorFactory INSTANCE = new SingleExtractorFactory();
}
