package app.player;

import java.util.UUID;

/**
 * One crash report, filed under a session row and an issue id.
 */
public class Report {
    public final long rowId;
    public final UUID uuid;
    public final AppInfo appInfo;
    public final String kind;
    public final String title;
    public final String message;
    public final String raw;

    /**
     * Private, so reports are made only through ReportBuilder.
     */
    private Report(ReportBuilder builder) {
        // Fields are copied at build time, so later builder calls do not change a built report.
        this.rowId = builder.rowId;
        this.uuid = builder.uuid;
        this.appInfo = builder.appInfo;
        this.kind = builder.kind;
        this.title = builder.title;
        this.message = builder.message;
        this.raw = builder.raw;
    }

    public static ReportBuilder builder() {
        return new ReportBuilder();
    }

    /** Builds a Report. */
    public static class ReportBuilder {
        /**
         * Unset fields stay null and rowId stays 0; build() checks none of them.
         */
        private long rowId;
        private UUID uuid;
        private AppInfo appInfo;
        private String kind;
        private String title;
        private String message;
        private String raw;

        public ReportBuilder rowId(long rowId) {
            this.rowId = rowId;
            return this;
        }

        public ReportBuilder uuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public ReportBuilder appInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public ReportBuilder kind(String kind) {
            this.kind = kind;
            return this;
        }

        public ReportBuilder title(String title) {
            this.title = title;
            return this;
        }

        public ReportBuilder message(String message) {
            this.message = message;
            return this;
        }

        public ReportBuilder raw(String raw) {
            this.raw = raw;
            return this;
        }

        /**
         * Each call makes a new Report from the current fields, so one builder can make several.
         */
        public Report build() {
            return new Report(this);
        }
    }
}
