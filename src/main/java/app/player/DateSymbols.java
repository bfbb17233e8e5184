/*
 * Builds and caches, per locale, the date names from DateFormatSymbols. Months and weekdays are
 * re-indexed to start at 1, with weekdays in ISO order. Case-insensitive tables map full names,
 * short names and digits back to their numbers, and the longest length of each name list is kept.
 * forLocale is the shared entry point: it builds an instance only when the concurrent map has none
 * for that locale.
 */
package app.player;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DateSymbols {
    public static ConcurrentMap<Locale, DateSymbols> instances = new ConcurrentHashMap<>();
    
    // Months and weekdays are indexed from 1; eras and AM/PM strings from 0.
    public final String[] weekdays;
    public final String[] months;
    public final String[] amPmStrings;
    public final String[] eras;
    public final String[] shortWeekdays;
    public final String[] shortMonths;
    
    public final TreeMap<String,Integer> monthLookup;
    public final TreeMap<String,Integer> weekdayLookup;
    
    public final TreeMap<String, Integer> eraLookup;
    
    /**
     * Each is the length of the longest non-null entry in the matching full-name array, or 0 if
     * all are null; short names are not counted.
     */
    public final int maxEraLength;
    public final int maxWeekdayLength;
    public final int maxMonthLength;
    public final int maxAmPmLength;
    
    public DateSymbols(Locale locale) {
        // Boxed indices shared by all lookup tables
        Integer[] integers = new Integer[13];
        for (int i = 0; i < 13; i++) {
            integers[i] = i;
        }
        
        DateFormatSymbols dateFormatSymbols = SettingsUtil.getDateFormatSymbols(locale);
        
        eras = dateFormatSymbols.getEras();
        weekdays = toIsoWeekdays(dateFormatSymbols.getWeekdays());
        shortWeekdays = toIsoWeekdays(dateFormatSymbols.getShortWeekdays());
        
        String[] tmpMonths = dateFormatSymbols.getMonths();
        // Slot 0 stays null and only the first 12 names are copied, so a thirteenth month entry
        // returned by getMonths is dropped.
        months = new String[13];
        for (int i = 1; i < 13; i++) {
            months[i] = tmpMonths[i - 1];
        }
        
        String[] shortMonths = dateFormatSymbols.getShortMonths();
        this.shortMonths = new String[13];
        for (int i = 1; i < 13; i++) {
            this.shortMonths[i] = shortMonths[i - 1];
        }
        
        this.amPmStrings = dateFormatSymbols.getAmPmStrings();
        eraLookup = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        fillLookup(eraLookup, eras, integers);
        
        // English locales also accept BCE and CE as era 0 and era 1, alongside the names from
        // getEras.
        if ("en".equals(locale.getLanguage())) {
            eraLookup.put("BCE", integers[0]);
            eraLookup.put("CE", integers[1]);
        }
        
        weekdayLookup = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
        fillLookup(weekdayLookup, weekdays, integers);
        fillLookup(weekdayLookup, this.shortWeekdays, integers);
        // Digits 1..7 are added after the names, so they also parse, and they would replace any
        // name equal to them.
        for (int i = 1; i <= 7; i++) {
            weekdayLookup.put(String.valueOf(i).intern(), integers[i]);
        }
        
        monthLookup = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
        fillLookup(monthLookup, months, integers);
        fillLookup(monthLookup, this.shortMonths, integers);
        for (int i = 1; i <= 12; i++) {
            monthLookup.put(String.valueOf(i).intern(), integers[i]);
        }
        
        maxEraLength = maxLength(eras);
        maxWeekdayLength = maxLength(weekdays);
        int maxShortWeekdayLength = maxLength(this.shortWeekdays);
        maxMonthLength = maxLength(months);
        int maxShortMonthLength = maxLength(this.shortMonths);
        maxAmPmLength = maxLength(this.amPmStrings);
    }
    
    public static DateSymbols forLocale(Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        DateSymbols syms = instances.get(locale);
        // Under a race two threads may each build an instance; putIfAbsent keeps the first one
        // stored and the other thread adopts it, so callers share one object per locale.
        if (syms == null) {
            syms = new DateSymbols(locale);
            DateSymbols oldi = instances.putIfAbsent(locale, syms);
            if (oldi != null) {
                syms = oldi;
            }
        }
        return syms;
    }
    
    /**
     * Walks the list from the end, mapping list[i] to values[i] and skipping nulls. When two names
     * collide case-insensitively, the lower index wins because it is put last. values must be at
     * least as long as list.
     */
    public static void fillLookup(TreeMap<String, Integer> table, String[] list, Integer[] values) {
        int i = list.length;
        while(--i >= 0) {
            String value = list[i];
            if(value != null) {
                table.put(value, values[i]);
            }
        }
    }
    
    public static int maxLength(String[] list) {
        int maxLength = 0;
        int i = list.length;
        while(--i >= 0) {
            String value = list[i];
            if(value != null) {
                int len = value.length();
                if(len > maxLength) {
                    maxLength = len;
                }
            }
        }
        return maxLength;
    }
    
    /**
     * Returns the weekdays reordered so that index 1 is Monday and index 7 is Sunday
     */
    public static String[] toIsoWeekdays(String[] weekdays) {
        // Input follows Calendar numbering, where 1 is Sunday and 7 is Saturday: iso[1] =
        // weekdays[2] (Monday), iso[6] = weekdays[7] (Saturday), iso[7] = weekdays[1] (Sunday).
        // Slot 0 stays null, and the input needs at least 8 entries.
        String[] isoWeekDays = new String[8];
        for (int i = 1; i < isoWeekDays.length; i++) {
            if(i < 7)
                isoWeekDays[i] = weekdays[i+1];
            else
                isoWeekDays[i] = weekdays[1];
        }
        return isoWeekDays;
    }
}
