/*
 * Holds the fields of an error report. A mutable Builder gets its public fields set directly, and
 * build then copies them into a new report.
 */
package app.player;

import android.text.TextUtils;

import java.util.UUID;

public class ErrorReport {

    public final static String ISSUE_CATEGORY = "issue";

    public UUID reportId;
    public String category;
    public String subject;
    public String description;
    public String stackTrace;
    public Long timestamp;
    public AccountSeverity severity;

    private ErrorReport(final Builder builder) {

        this.reportId = builder.reportId;
        // A null or empty category falls back to "issue", so a built report never has an empty
        // category.
        this.category = TextUtils.isEmpty(builder.category) ?  ISSUE_CATEGORY : builder.category;
        this.subject = builder.subject;
        this.description = builder.description;
        this.stackTrace = builder.stackTrace;
        this.timestamp = builder.timestamp;
        this.severity = builder.severity;

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder {

        public UUID reportId;
        public String category;
        public String subject;
        public String description;
        public String stackTrace;
        /**
         * This is a primitive long, so an unset timestamp becomes 0 and the report's boxed Long is
         * never null.
         */
        public long timestamp;
        public AccountSeverity severity;

        private Builder() {}

        public ErrorReport build() {
            return new ErrorReport(this);
        }

    }
}
