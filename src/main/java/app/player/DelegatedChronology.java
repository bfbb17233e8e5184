/*
 * Forwards adding, rounding and the maximum value to the wrapped field, and changes only how years
 * are read and written. getYearOfEra folds years at or below zero into positive ones, and set
 * applies the inverse before delegating. Every year read through this field is therefore at least
 * 1. The time zone comes from the stored calendar system, not from the wrapped field.
 */
package app.player;

/**
 * Year-of-era field: delegates to a wrapped field and maps years at or below zero to positive era years.
 */
public final class DelegatedChronology extends WrappedDateTimeField
{

    public final CalendarSystem wrapped;

    public DelegatedChronology(TimeField field, CalendarSystem chronology)
    {
        super(field, FieldConstants.yearOfEra);
        this.wrapped = chronology;
    }

    @Override
    public long add(long instant, int value)
    {
        return super.wrappedField.add(instant, value);
    }

    @Override
    public long addDuration(long instant, long duration)
    {
        return super.wrappedField.addDuration(instant, duration);
    }

    @Override
    public int getYearOfEra(long instant)
    {
        int era = super.wrappedField.getYearOfEra(instant);
        // E.g. 0 maps to 1, -1 maps to 2, and 5 stays 5.
        return era <= 0 ? 1 - era : era;
    }

    @Override
    public int getMinimumValue()
    {
        return 1;
    }

    @Override
    public int getMaximumValue()
    {
        return super.wrappedField.getMaximumValue();
    }

    @Override
    public TimelineTime getZone()
    {
        return this.wrapped.zone;
    }

    @Override
    public long roundFloor(long instant)
    {
        return super.wrappedField.roundFloor(instant);
    }

    @Override
    public long roundCeiling(long instant)
    {
        return super.wrappedField.roundCeiling(instant);
    }

    @Override
    public long roundHalfFloor(long instant)
    {
        return super.wrappedField.roundHalfFloor(instant);
    }

    @Override
    public long set(long instant, int value)
    {
        // The allowed range is 1 up to the wrapped field's maximum, matching getMinimumValue and
        // getMaximumValue.
        ObjectUtils2.checkBounds(this, value, 1, getMaximumValue());
        // Inverse of getYearOfEra: 1 becomes 0 and 2 becomes -1, applied when the current year is at or
        // below zero.
        if (super.wrappedField.getYearOfEra(instant) <= 0)
        {
            value = 1 - value;
        }
        // The converted value goes to the wrapped field, so setting 1 on an instant in year -3
        // stores year 0.
        return super.wrappedField.set(instant, value);
    }
}
