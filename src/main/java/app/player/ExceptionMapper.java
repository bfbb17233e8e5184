package app.player;

/** The status mapper an API client's settings hold; failed statuses become exceptions in TaskUtils.toException. */
public final class ExceptionMapper {
}
