package app.player;

import org.joda.time.DateTimeFieldType;

/** A field of another type that works through a wrapped field. */
public abstract class WrappedDateTimeField extends TimeField {
    public final TimeField wrappedField;
    public final DateTimeFieldType type;

    public WrappedDateTimeField(TimeField field, DateTimeFieldType type) {
        this.wrappedField = field;
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints this field's type name, not the wrapped field's.
        return type.getName();
    }
}
