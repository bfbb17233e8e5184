package app.player;

import android.util.Log;

/** The measurement runtime's logs, by priority. */
public class MeasurementLogs {
    /**
     * One logger per priority, from verbose up to error.
     */
    public final BaseLogger verbose = new BaseLogger(Log.VERBOSE);
    public final BaseLogger logger = new BaseLogger(Log.DEBUG);
    public final BaseLogger warning = new BaseLogger(Log.WARN);
    public final BaseLogger errorReporter = new BaseLogger(Log.ERROR);
}
