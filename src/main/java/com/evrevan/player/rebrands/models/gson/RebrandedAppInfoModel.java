package com.evrevan.player.rebrands.models.gson;

import app.player.NameAlias;

import java.util.List;

/**
 * Same wrapped-value layout as InitFetchModel; each NameAlias must match the stored key exactly or
 * the field silently stays null.
 */
public class RebrandedAppInfoModel {
    @NameAlias("fields")
    public Fields fields;
    @NameAlias("createTime")
    public String createTime;
    @NameAlias("updateTime")
    public String updateTime;
    @NameAlias("name")
    public String name;

    /**
     * Any of these wrappers may be null when its key is absent, so read each one through a null
     * check.
     */
    public static class Fields {

        @NameAlias("active_code_api_field")
        public Active_code_api_field active_code_api_field;
        @NameAlias("is_active_code_login")
        public Is_active_code_login is_active_code_login;

        @NameAlias("run_status")
        public Run_status run_status;
        @NameAlias("developer_info")
        public Developer_info developer_info;
        @NameAlias("portals")
        public Portals portals;

        @NameAlias("menu_text_ad")
        public Menu_text_ad menu_text_ad;

        @NameAlias("show_contact_info")
        public Show_contact_info show_contact_info;

        @NameAlias("update_link")
        public Update_link update_link;
        @NameAlias("status_message")
        public Status_message status_message;

        /**
         * The expiry time is kept as a raw string; no date parsing happens here, so callers decide
         * its format.
         */
        @NameAlias("main_subscription_expire_time")
        public Main_subscription_expire_time main_subscription_expire_time;
        @NameAlias("force_update")
        public Force_update force_update;
        @NameAlias("version_code")
        public Version_code version_code;
        @NameAlias("update_message")
        public Update_message update_message;

    }

    public static class Is_active_code_login {
        @NameAlias("booleanValue")
        public boolean booleanValue;

    }

    public static class Active_code_api_field {
        @NameAlias("stringValue")
        public String stringValue;

    }


    public static class Menu_text_ad {
        @NameAlias("stringValue")
        public String stringValue;
    }


    public static class Developer_info {
        @NameAlias("stringValue")
        public String stringValue;

    }

    /**
     * Primitive booleans default to false, so an absent key reads the same as an explicit false.
     */
    public static class Show_contact_info {
        @NameAlias("booleanValue")
        public boolean booleanValue;

    }

    public static class Run_status {
        @NameAlias("booleanValue")
        public boolean booleanValue;

    }

    public static class Force_update {
        @NameAlias("booleanValue")
        public boolean booleanValue;
    }

    public static class Status_message {
        @NameAlias("stringValue")
        public String stringValue;

    }

    public static class Main_subscription_expire_time {
        @NameAlias("stringValue")
        public String stringValue;

    }

    /**
     * The number arrives as text under integerValue; parse it before any numeric comparison.
     */
    public static class Version_code {
        @NameAlias("integerValue")
        public String integerValue;

    }

    public static class Update_link {
        @NameAlias("stringValue")
        public String stringValue;

    }

    /**
     * A list arrives nested as arrayValue.values; an empty array may omit values entirely, leaving
     * the list null rather than empty.
     */
    public static class Portals {
        @NameAlias("arrayValue")
        public ArrayValue arrayValue;
    }

    public static class ArrayValue {
        @NameAlias("values")
        public List<Values> values;
    }

    public static class Values {
        @NameAlias("stringValue")
        public String stringValue;

    }

    public static class Update_message {
        @NameAlias("stringValue")
        public String stringValue;


    }
}
