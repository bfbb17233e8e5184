package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.joda.time.DateTime;
import org.joda.time.IllegalFieldValueException;
import org.junit.Test;

public class JodaCalendarFieldsTest {
    /**
     * This builds UTC epoch millis from wall fields, so the expected values do not depend on the
     * default zone.
     */
    private static long at(int year, int month, int day, int hour) {
        return LocalDateTime.of(year, month, day, hour, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    @Test
    public void fixedTimeZoneKeepsItsRawOffsetAndIgnoresTheNameInEquality() {
        // getOffset gives the 3600000 raw offset even in July, so the 1800000 value is never
        // added. Equality and hashCode ignore the name "One" versus "Other" but not the offset.
        FixedTimeZone zone = new FixedTimeZone("Fixed/Plus1", "One", 3600000, 1800000);
        assertEquals(3600000, zone.getOffset(0));
        assertEquals(3600000, zone.getOffset(at(2021, 7, 1, 0)));
        assertEquals(1, new DateTime(0L, zone).getHourOfDay());
        assertEquals(zone, new FixedTimeZone("Fixed/Plus1", "Other", 3600000, 1800000));
        assertEquals(zone.hashCode(), new FixedTimeZone("Fixed/Plus1", "Other", 3600000, 1800000).hashCode());
        assertNotEquals(zone, new FixedTimeZone("Fixed/Plus1", "One", 7200000, 1800000));
    }

    @Test
    public void dayOfYearFieldCountsLeapYearsAndLeapDays() {
        Chronology chronology = new Chronology();
        LeapDayOfYearField field = new LeapDayOfYearField(chronology, chronology.days);
        // 31 December is day 366 in leap year 2020 and day 365 in 2021.
        assertEquals(366, field.get(at(2020, 12, 31, 5)));
        assertEquals(365, field.get(at(2021, 12, 31, 5)));
        assertEquals(366, field.getMaximumValue(at(2020, 3, 1, 0)));
        assertEquals(365, field.getMaximumValue(at(2021, 3, 1, 0)));
        // isLeap is true for 29 February itself and false for the day after.
        assertTrue(field.isLeap(at(2020, 2, 29, 12)));
        assertFalse(field.isLeap(at(2020, 3, 1, 12)));
        // In 2021, 31 + 28 = 59 days, so day 60 is 1 March, and the 07:00 time is kept. Day 366
        // does not exist in 2021 and throws.
        assertEquals(at(2021, 3, 1, 7), field.set(at(2021, 1, 1, 7), 60));
        assertThrows(IllegalFieldValueException.class, () -> field.set(at(2021, 1, 1, 7), 366));
    }

    @Test
    public void weekYearFieldReadsRoundsAndMovesByIsoWeekYears() {
        WeekOfYearField field = new WeekOfYearField(new ZonedChronology(new FixedTimeZone("UTC", "UTC", 0, 0)));
        // Friday 1 January 2021 belongs to week 53 of ISO week year 2020.
        assertEquals(2020, field.get(at(2021, 1, 1, 0)));
        // ISO week year 2020 has 53 weeks and 2021 has 52.
        assertTrue(field.isLeap(at(2020, 6, 1, 0)));
        assertFalse(field.isLeap(at(2021, 6, 1, 0)));
        // Flooring Wednesday 6 January 2021 gives Monday 4 January 2021 at midnight, the start of
        // week 1.
        assertEquals(at(2021, 1, 4, 0), field.roundFloor(at(2021, 1, 6, 12)));
        // Wednesday of week 1 of 2021 moves to Wednesday of week 1 of 2020, time kept
        assertEquals(at(2020, 1, 1, 9), field.set(at(2021, 1, 6, 9), 2020));
        // Adding one week year keeps the weekday and the week: Wednesday of week 1 of 2022 is 5
        // January.
        assertEquals(at(2022, 1, 5, 9), field.add(at(2021, 1, 6, 9), 1));
    }

    @Test
    public void dateSymbolsMapNamesToIsoNumbersIgnoringCase() {
        // The weekday array is indexed by ISO number, Monday 1 to Sunday 7. The lookups ignore
        // case. A longest month name of 9 letters matches "September".
        DateSymbols symbols = DateSymbols.forLocale(java.util.Locale.ENGLISH);
        assertEquals("Monday", symbols.weekdays[1]);
        assertEquals("Sunday", symbols.weekdays[7]);
        assertEquals(Integer.valueOf(7), symbols.weekdayLookup.get("sun"));
        assertEquals(Integer.valueOf(1), symbols.monthLookup.get("JANUARY"));
        assertEquals(Integer.valueOf(1), symbols.eraLookup.get("ce"));
        assertEquals(9, symbols.maxMonthLength);
    }

    @Test
    public void zoneIdsAreParsedAndUnknownOnesDropped() {
        java.util.Map<String, BaseZoneInfo> zones = new java.util.HashMap<>();
        // The unparseable id for "paris" is dropped and leaves the earlier Europe/Paris entry in
        // place. Paris is +1h in January and +2h in July.
        SettingsUtil.putParsed(zones, "paris", "Europe/Paris");
        SettingsUtil.putParsed(zones, "plus2", "+02:00");
        SettingsUtil.putParsed(zones, "paris", "Nowhere/Place");
        assertEquals(3600000, zones.get("paris").getOffset(at(2021, 1, 15, 0)));
        assertEquals(7200000, zones.get("paris").getOffset(at(2021, 7, 15, 0)));
        assertEquals(7200000, zones.get("plus2").getOffset(0));
        assertEquals(2, zones.size());
    }
}
