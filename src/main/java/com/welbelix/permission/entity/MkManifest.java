/*
 * Builds a lookup from each full runtime permission name to its group name, once, when the class
 * loads, so code holding a permission string can find its group. The map is public and mutable. A
 * name missing from it belongs to none of the groups listed here.
 */
package com.welbelix.permission.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Android's dangerous (runtime) permissions, each mapped to its permission group.
 */
public class MkManifest {

    public static final Map<String, String> permissionGroup = new HashMap<>();

    static {
        group("android.permission-group.CALENDAR", "READ_CALENDAR", "WRITE_CALENDAR");
        group("android.permission-group.CALL_LOG", "READ_CALL_LOG", "WRITE_CALL_LOG", "PROCESS_OUTGOING_CALLS");
        group("android.permission-group.CAMERA", "CAMERA");
        group("android.permission-group.CONTACTS", "READ_CONTACTS", "WRITE_CONTACTS", "GET_ACCOUNTS");
        group("android.permission-group.LOCATION", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION",
                "ACCESS_BACKGROUND_LOCATION");
        group("android.permission-group.MICROPHONE", "RECORD_AUDIO");
        group("android.permission-group.PHONE", "READ_PHONE_STATE", "READ_PHONE_NUMBERS", "CALL_PHONE",
                "ANSWER_PHONE_CALLS", "ADD_VOICEMAIL", "USE_SIP", "ACCEPT_HANDOVER");
        group("android.permission-group.SENSORS", "BODY_SENSORS");
        group("android.permission-group.ACTIVITY_RECOGNITION", "ACTIVITY_RECOGNITION");
        group("android.permission-group.SMS", "SEND_SMS", "RECEIVE_SMS", "READ_SMS", "RECEIVE_WAP_PUSH",
                "RECEIVE_MMS");
        group("android.permission-group.STORAGE", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE",
                "ACCESS_MEDIA_LOCATION");
    }

    /**
     * Adds the "android.permission." prefix to each short name, so "CAMERA" is stored as
     * "android.permission.CAMERA" mapped to "android.permission-group.CAMERA"; a name listed under
     * two groups would keep the later one.
     */
    private static void group(String group, String... permissions) {
        for (String permission : permissions) {
            permissionGroup.put("android.permission." + permission, group);
        }
    }
}
