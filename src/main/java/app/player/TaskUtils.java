package app.player;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.ExecutionException;


/** Turns a failed Status into the exception its task fails with. */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** Blocks until the job is done; hands back its value or throws its exception. */
    public static <T> T await(AuthTask<T> task) throws InterruptedException, ExecutionException {
        // Waits with no time limit.
        task.done.await();
        // An error wins over any result, and callers unwrap it with getCause().
        if (task.getError() != null) {
            throw new ExecutionException(task.getError());
        }
        return task.getResult();
    }

    public static AuthException toException(Status status) {
        String code;
        // Only these status codes get their own code; any other becomes ERROR_INTERNAL_ERROR.
        switch (status.getStatusCode()) {
            case 17007:
                code = "ERROR_EMAIL_ALREADY_IN_USE";
                break;
            case 17008:
                code = "ERROR_INVALID_EMAIL";
                break;
            case 17009:
                code = "ERROR_WRONG_PASSWORD";
                break;
            case 17011:
                code = "ERROR_USER_NOT_FOUND";
                break;
            case 17015:
                code = "ERROR_PROVIDER_ALREADY_LINKED";
                break;
            case 17021:
                code = "ERROR_USER_TOKEN_EXPIRED";
                break;
            case 17026:
                code = "ERROR_WEAK_PASSWORD";
                break;
            case 17072:
                code = "ERROR_INVALID_TENANT_ID";
                break;
            case 17495:
                code = "ERROR_NO_SIGNED_IN_USER";
                break;
            default:
                code = "ERROR_INTERNAL_ERROR";
        }
        String message = status.getStatusMessage();
        // With no status message the code string is used instead, so the message is never null.
        return new AuthException(code, message == null ? code : message);
    }
}
