/*
 * AutoValue value type that pairs a push provider with its settings.
 */
package app.player;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PushConfig {

  public enum Provider {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    Provider(int value) {}
  }

  public abstract Provider provider();

  public abstract PushSettings config();
}
