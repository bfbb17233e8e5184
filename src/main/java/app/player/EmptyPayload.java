package app.player;

/** A splice_null command. */
public final class EmptyPayload extends SchedulePayload {
}
