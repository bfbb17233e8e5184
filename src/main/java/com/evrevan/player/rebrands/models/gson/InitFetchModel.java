/*
 * Gson maps a JSON document into these classes: metadata strings at the top, plus a fields object
 * whose entries each wrap one typed value in a small holder. A caller deserializes the whole
 * object and then reads values through the chain, for example fields.force_update.booleanValue,
 * checking each holder for null first.
 */
package com.evrevan.player.rebrands.models.gson;

import com.google.gson.annotations.SerializedName;

public class InitFetchModel {
    @SerializedName("fields")
    public Fields fields;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("name")
    public String name;

    /**
     * Each member is null when its key is absent from the JSON, so both the holder and, for
     * strings, its value need null checks.
     */
    public static class Fields {

        @SerializedName("notification_title")
        public Notification_title notification_title;
        @SerializedName("show_notification")
        public Show_notification show_notification;
        @SerializedName("notification_description")
        public Notification_description notification_description;
        @SerializedName("force_update")
        public Force_update force_update;
        @SerializedName("notification_code")
        public Notification_code notification_code;
        @SerializedName("update_link")
        public Update_link update_link;
        @SerializedName("version_code")
        public Version_code version_code;
        @SerializedName("update_message")
        public Update_message update_message;

    }

    public static class Notification_title {
        @SerializedName("stringValue")
        public String stringValue;

    }


    public static class Show_notification {
        /**
         * A missing booleanValue key leaves the primitive false, so an absent flag reads the same
         * as an explicit false.
         */
        @SerializedName("booleanValue")
        public boolean booleanValue;

    }

    public static class Notification_description {

        @SerializedName("stringValue")
        public String stringValue;


    }

    public static class Force_update {

        @SerializedName("booleanValue")
        public boolean booleanValue;

    }

    public static class Notification_code {

        /**
         * integerValue is declared as a String, so a caller must parse it; for example,
         * Integer.parseInt("42") gives 42 but throws NumberFormatException on non-numeric text.
         */
        @SerializedName("integerValue")
        public String integerValue;

    }

    public static class Update_link {
        @SerializedName("stringValue")
        public String stringValue;

    }

    public static class Version_code {
        @SerializedName("integerValue")
        public String integerValue;

    }

    public static class Update_message {
        @SerializedName("stringValue")
        public String stringValue;


    }
}
