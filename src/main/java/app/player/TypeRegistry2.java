/*
 * Keeps an ordered list of entries pairing a data class with an encoder, and returns the encoder
 * of the first entry whose class equals the requested class or is a supertype of it.
 */
package app.player;

import java.util.ArrayList;
import com.bumptech.glide.load.Encoder;

import java.util.List;

public class TypeRegistry2
{
  public final List<Entry<?>> entries = new ArrayList<>();

  /**
   * Scans in insertion order so earlier entries win, and returns null when none matches.
   */
  public synchronized <Z> Encoder<Z> getEncoder(Class<Z> cls)
  {
    for (int i = 0, n = entries.size(); i < n; i++)
    {
      Entry<?> entry = entries.get(i);
      if (entry.dataClass.isAssignableFrom(cls))
      {
        // The entry's class is assignable from cls, so its encoder accepts any instance of cls.
        @SuppressWarnings("unchecked")
        Encoder<Z> encoder = (Encoder<Z>) entry.encoder;
        return encoder;
      }
    }
    return null;
  }

  public static final class Entry<T>
  {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public Entry(Class<T> dataClass, Encoder<T> encoder)
    {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
