package app.player;

/** A decoded splice command. */
public abstract class SchedulePayload implements ParseResult.Entry {
}
