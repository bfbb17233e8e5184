/*
 * Static helpers that replace null settings values with defaults, get date symbols for a locale,
 * and parse zone info into a map. They also hold a shared zone-info cache reference and a
 * swappable load provider.
 */
package app.player;

import java.lang.reflect.Method;
import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class SettingsUtil {

    public static final LoadListener defaultProvider = new DefaultLoadListener();
    /**
     * Starts empty (null) until something sets it.
     */
    public static final AtomicReference<Map<String, BaseZoneInfo>> valueCache = new AtomicReference<>();
    /**
     * Volatile, so a provider swapped on one thread is seen by the others; it starts as
     * defaultProvider.
     */
    public static volatile LoadListener provider = defaultProvider;

    public interface LoadListener {

    }

    public static class DefaultLoadListener implements SettingsUtil.LoadListener {
    }

    public static final Chronology orDefault(Chronology value) {
        return value == null ? DefaultSettings.getInstance() : value;
    }

    // Uses DateFormatSymbols.getInstance when available, otherwise falls back to the constructor
    public static final DateFormatSymbols getDateFormatSymbols(Locale locale) {
        Method getInstanceMethod;
        try {
            // Any failure in the reflective lookup or the call, including a missing method, falls
            // back to the constructor below.
            getInstanceMethod = DateFormatSymbols.class.getMethod("getInstance", Locale.class);
            return (DateFormatSymbols) getInstanceMethod.invoke((Object) null, locale);
        } catch (Exception e) {
            return new DateFormatSymbols(locale);
        }
    }

    public static final BaseZoneInfo orEmpty(BaseZoneInfo value) {
        return value == null ? BaseZoneInfo.getDefault() : value;
    }

    /**
     * If parsing throws a RuntimeException, the map is left as it was, so an existing entry for
     * that key is neither added nor replaced.
     */
    public static void putParsed(Map<String, BaseZoneInfo> map, String key, String value) {
        try {
            BaseZoneInfo zoneInfo = BaseZoneInfo.parse(value);
            map.put(key, zoneInfo);
        } catch (RuntimeException ignored) {

        }
    }

}
