/*
 * Holds a Uri and hands out typed setting converters, each built with this context, a key and a
 * default, for long, string and boolean values.
 */
package app.player;

import android.net.Uri;

public final class RequestContext {
  public final Uri uri;

  public RequestContext(Uri uri) {
    this.uri = uri;
  }

  /**
   * Each call returns a new converter; nothing is cached per key.
   */
  public final Converter3<Long> longSetting(String key, long defaultValue) {
    Object ui = Converter3.INSTANCE;
    return new LongSettingConverter(this, key, defaultValue);
  }

  public final Converter3<String> stringSetting(String key, String defaultValue) {
    Object ui = Converter3.INSTANCE;
    return new StringConverter(this, key, defaultValue);
  }

  public final Converter3<Boolean> booleanSetting(String key, boolean defaultValue) {
    Object ui = Converter3.INSTANCE;
    return new BooleanSettingConverter(this, key, defaultValue);
  }
}
