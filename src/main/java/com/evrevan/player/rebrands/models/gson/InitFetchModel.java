package com.evrevan.player.rebrands.models.gson;

import app.player.NameAlias;

/**
 * Mirrors one document of a typed-field store: every field arrives wrapped in an object whose key
 * names its value type, so each wrapper class holds exactly one typed member.
 */
public class InitFetchModel {
    @NameAlias("fields")
    public Fields fields;
    @NameAlias("createTime")
    public String createTime;
    @NameAlias("updateTime")
    public String updateTime;
    @NameAlias("name")
    public String name;

    /**
     * Every member stays null when its key is absent from the response, so callers must check the
     * wrapper before reading its value.
     */
    public static class Fields {

        @NameAlias("notification_title")
        public Notification_title notification_title;
        @NameAlias("show_notification")
        public Show_notification show_notification;
        @NameAlias("notification_description")
        public Notification_description notification_description;
        @NameAlias("force_update")
        public Force_update force_update;
        @NameAlias("notification_code")
        public Notification_code notification_code;
        @NameAlias("update_link")
        public Update_link update_link;
        @NameAlias("version_code")
        public Version_code version_code;
        @NameAlias("update_message")
        public Update_message update_message;

    }

    public static class Notification_title {
        @NameAlias("stringValue")
        public String stringValue;

    }


    /**
     * A missing booleanValue leaves the primitive at false, so an absent flag reads the same as an
     * explicit false.
     */
    public static class Show_notification {
        @NameAlias("booleanValue")
        public boolean booleanValue;

    }

    public static class Notification_description {

        @NameAlias("stringValue")
        public String stringValue;


    }

    public static class Force_update {

        @NameAlias("booleanValue")
        public boolean booleanValue;

    }

    /**
     * integerValue is kept as a String because the wire format sends integers as text; parse it
     * before comparing, and expect a failure on empty or non-numeric input.
     */
    public static class Notification_code {

        @NameAlias("integerValue")
        public String integerValue;

    }

    public static class Update_link {
        @NameAlias("stringValue")
        public String stringValue;

    }

    public static class Version_code {
        @NameAlias("integerValue")
        public String integerValue;

    }

    public static class Update_message {
        @NameAlias("stringValue")
        public String stringValue;


    }
}
