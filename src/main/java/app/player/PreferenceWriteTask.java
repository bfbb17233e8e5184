package app.player;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Writes the entry under both its key and keyFor(key), but only when the value stored under
 * keyFor(key) differs.
 */
public class PreferenceWriteTask<T> implements Callable
{
  public final PreferenceStore<String> store;
  public NamedValue<T> entry;

  public PreferenceWriteTask(PreferenceStore<String> store, NamedValue<T> entry)
  {
    this.store = store;
    this.entry = entry;
  }

  @Override public Object call()
  {
    Object value = entry.value;
    boolean anyChanges;
    if (value instanceof Float)
    {
      PreferenceStore<String> s = store;
      String k = entry.key;
      Float v = (Float) value;
      // The store must be a SharedPreferenceStore, or this cast throws ClassCastException.
      SharedPreferenceStore sps = (SharedPreferenceStore) s;
      // A missing value reads as -1.0, so writing -1.0 for a new key counts as no change.
      anyChanges = !Float.valueOf(sps.prefs.getFloat(sps.keyFor(k), -1.0F)).equals(v);
      if (anyChanges)
      {
        SharedPreferences.Editor ed = sps.edit();
        ed.putFloat(k, v);
        ed.putFloat(sps.keyFor(k), v);
        return ed.commit();
      }
    }
    else if (value instanceof Integer)
    {
      PreferenceStore<String> s = store;
      String k = entry.key;
      Integer v = (Integer) value;
      SharedPreferenceStore sps = (SharedPreferenceStore) s;
      // A missing value reads as -1, so writing -1 for a new key is skipped.
      anyChanges = !Integer.valueOf(sps.prefs.getInt(sps.keyFor(k), -1)).equals(v);
      if (anyChanges)
      {
        SharedPreferences.Editor ed = sps.edit();
        ed.putInt(k, v);
        ed.putInt(sps.keyFor(k), v);
        return ed.commit();
      }
    }
    else if (value instanceof String)
    {
      PreferenceStore<String> s = store;
      String k = entry.key;
      String v = (String) value;
      SharedPreferenceStore sps = (SharedPreferenceStore) s;
      // The comparison ignores case, so a change in letter case alone is not written.
      anyChanges = !sps.prefs.getString(sps.keyFor(k), "").equalsIgnoreCase(v);
      if (anyChanges)
      {
        SharedPreferences.Editor ed = sps.edit();
        ed.putString(k, v);
        ed.putString(sps.keyFor(k), v);
        return ed.commit();
      }
    }
    else if (value instanceof Boolean)
    {
      PreferenceStore<String> s = store;
      String k = entry.key;
      Boolean v = (Boolean) value;
      SharedPreferenceStore sps = (SharedPreferenceStore) s;
      SharedPreferences prefs = sps.prefs;
      boolean firstTime;
      // This flag is shared by all keys, so only the very first Boolean write of any key is
      // forced.
      if (prefs.getBoolean("first.time.boolean.key", true))
      {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("first.time.boolean.key", false);
        ed.commit();
        firstTime = true;
      }
      else
      {
        firstTime = false;
      }
      anyChanges = firstTime || !(sps.prefs.getBoolean(sps.keyFor(k), false) == v);
      if (anyChanges)
      {
        SharedPreferences.Editor ed = sps.edit();
        ed.putBoolean(k, v);
        ed.putBoolean(sps.keyFor(k), v);
        return ed.commit();
      }
    }
    else
    {
      // Null and unsupported types land here and write nothing.
      return Boolean.FALSE;
    }
    // Reached when the stored value already matched.
    return Boolean.TRUE;
  }
}
