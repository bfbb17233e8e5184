/*
 * Gson deserializes a document of app settings into this tree: metadata strings at the top, and a
 * fields object whose entries each wrap a single typed value (string, boolean, integer kept as
 * text, or an array). Callers walk from fields to a holder to its value, for example
 * fields.portals.arrayValue.values for the list of portal strings. Holders for keys missing from
 * the JSON stay null, while a missing booleanValue leaves false.
 */
package com.evrevan.player.rebrands.models.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RebrandedAppInfoModel {
    @SerializedName("fields")
    public Fields fields;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("name")
    public String name;

    /**
     * Key names such as force_update, version_code, update_link and update_message also appear in
     * InitFetchModel, but these are separate nested classes, so a holder from one model cannot be
     * assigned to a field of the other.
     */
    public static class Fields {

        @SerializedName("active_code_api_field")
        public Active_code_api_field active_code_api_field;
        @SerializedName("is_active_code_login")
        public Is_active_code_login is_active_code_login;

        @SerializedName("run_status")
        public Run_status run_status;
        @SerializedName("developer_info")
        public Developer_info developer_info;
        @SerializedName("portals")
        public Portals portals;

        @SerializedName("menu_text_ad")
        public Menu_text_ad menu_text_ad;

        @SerializedName("show_contact_info")
        public Show_contact_info show_contact_info;

        @SerializedName("update_link")
        public Update_link update_link;
        @SerializedName("status_message")
        public Status_message status_message;

        /**
         * The expiry is kept as a raw string with no parsing or format applied here, so any
         * conversion to a time is up to the reader.
         */
        @SerializedName("main_subscription_expire_time")
        public Main_subscription_expire_time main_subscription_expire_time;
        @SerializedName("force_update")
        public Force_update force_update;
        /**
         * version_code is text, so compare versions only after parsing them, since string
         * comparison puts "10" before "9".
         */
        @SerializedName("version_code")
        public Version_code version_code;
        @SerializedName("update_message")
        public Update_message update_message;

    }

    public static class Is_active_code_login {
        @SerializedName("booleanValue")
        public boolean booleanValue;

    }

    public static class Active_code_api_field {
        @SerializedName("stringValue")
        public String stringValue;

    }


    public static class Menu_text_ad {
        @SerializedName("stringValue")
        public String stringValue;
    }


    public static class Developer_info {
        @SerializedName("stringValue")
        public String stringValue;

    }

    public static class Show_contact_info {
        @SerializedName("booleanValue")
        public boolean booleanValue;

    }

    public static class Run_status {
        @SerializedName("booleanValue")
        public boolean booleanValue;

    }

    public static class Force_update {
        @SerializedName("booleanValue")
        public boolean booleanValue;
    }

    public static class Status_message {
        @SerializedName("stringValue")
        public String stringValue;

    }

    public static class Main_subscription_expire_time {
        @SerializedName("stringValue")
        public String stringValue;

    }

    public static class Version_code {
        @SerializedName("integerValue")
        public String integerValue;

    }

    public static class Update_link {
        @SerializedName("stringValue")
        public String stringValue;

    }

    /**
     * The nesting is three levels deep: Portals holds an ArrayValue, which holds a list of Values,
     * each with one stringValue. An empty JSON array gives an empty list, while an absent values
     * key gives null.
     */
    public static class Portals {
        @SerializedName("arrayValue")
        public ArrayValue arrayValue;
    }

    public static class ArrayValue {
        @SerializedName("values")
        public List<Values> values;
    }

    public static class Values {
        @SerializedName("stringValue")
        public String stringValue;

    }

    public static class Update_message {
        @SerializedName("stringValue")
        public String stringValue;


    }
}
