/*
 * Keeps the map as given without copying it, so later changes to the caller's map show up in
 * toJSONObject.
 */
package com.welbelix.fusionsdk.entity;

import org.json.JSONObject;

import java.util.Map;

/**
 * A channel login as the adapter got it, keyed as the adapter chose; sent to the fusion server.
 */
public class ApiLoginAccount {
    private final Map map;

    public ApiLoginAccount(Map map) {
        this.map = map;
    }

    public JSONObject toJSONObject() {
        return new JSONObject(map);
    }
}
