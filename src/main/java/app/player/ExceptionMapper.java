package app.player;

import com.google.android.gms.common.api.Status;

/** Turns a failed Status into the exception an API client's task fails with. */
public final class ExceptionMapper {
    public Exception getException(Status status) {
        return TaskUtils.toException(status);
    }
}
