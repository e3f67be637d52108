/*
 * Wraps one role record that the game sends as JSON. The constructor reads six fields once and
 * keeps them immutable. toJSONObject writes them back under the same keys, which is how
 * ThirdComponentsUtil hands the role to the tracking components.
 */
package com.welbelix.fusionsdk.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The role that the game submits as JSON. Data type 3 is entering the game, 4 a level up.
 */
public class GameRoleInfo {
    private final int dataType;
    private final String roleID;
    private final String roleName;
    private final int roleLevel;
    private final int serverID;
    private final String serverName;

    /**
     * optInt and optString give 0 or an empty string for an absent key, so a role built from {}
     * has dataType 0 and "" for every string rather than throwing; roleJson itself must be
     * non-null.
     */
    public GameRoleInfo(JSONObject roleJson) {
        this.dataType = roleJson.optInt("dataType");
        this.roleID = roleJson.optString("roleID");
        this.roleName = roleJson.optString("roleName");
        this.roleLevel = roleJson.optInt("roleLevel");
        this.serverID = roleJson.optInt("serverID");
        this.serverName = roleJson.optString("serverName");
    }

    public int getDataType() {
        return dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * A fresh object is built on every call, and its keys are the ones the constructor reads, so
     * new GameRoleInfo(info.toJSONObject()) gives back the same values.
     */
    public JSONObject toJSONObject() {
        Map<String, Object> map = new HashMap<>();
        map.put("dataType", dataType);
        map.put("roleID", roleID);
        map.put("roleName", roleName);
        map.put("roleLevel", roleLevel);
        map.put("serverID", serverID);
        map.put("serverName", serverName);
        return new JSONObject(map);
    }
}
