/*
 * Holds the SDK settings as one process-wide JSONObject loaded from an assets file, and other
 * classes read single keys from it. setFusionConfig has to run first: before it, and after a
 * failed first read, getConfig returns null, getSDKParam null and getGameID 0.
 */
package com.welbelix.fusionsdk.helper;

import android.content.Context;

import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;

import org.json.JSONObject;

import java.io.InputStream;

/**
 * The settings of the game's assets file mk_fusionsdk_config, one flat JSON object.
 */
public class FusionConfigParamsHelper {
    private static final FusionConfigParamsHelper instance = new FusionConfigParamsHelper();
    private JSONObject config;

    public static FusionConfigParamsHelper getInstance() {
        return instance;
    }

    /**
     * Reads the settings file; false when it is missing or not JSON.
     */
    public boolean setFusionConfig(Context context) {
        // Try-with-resources closes the asset stream whether the parse succeeds or throws.
        try (InputStream in = context.getAssets().open("mk_fusionsdk_config")) {
            // If readText or the parse throws, the assignment never happens, so config keeps its
            // earlier value, which is null on a first failed read.
            config = new JSONObject(MkUtil.readText(in));
            return true;
        } catch (Exception e) {
            MkLog.e("read mk_fusionsdk_config failed: " + e.getMessage(), e);
            return false;
        }
    }

    public JSONObject getConfig() {
        return config;
    }

    /**
     * Any key's value as a string; null when the key or the settings are absent.
     */
    public String getSDKParam(String key) {
        // The has check tells an absent key (null) from a present one, and optString turns
        // non-string values into text, so {"gameId":1001} gives "1001".
        return config == null || !config.has(key) ? null : config.optString(key);
    }

    public String getSDKName() {
        return getSDKParam("sdk_name");
    }

    public int getGameID() {
        // optInt gives 0 both when no settings are loaded and when gameId is missing or not
        // numeric; a numeric string such as "1001" becomes 1001.
        return config == null ? 0 : config.optInt("gameId");
    }
}
