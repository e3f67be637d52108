/*
 * Static helpers shared across the SDK: a first-open flag kept in private SharedPreferences, the
 * device language, a debug switch read from the settings, debug-only toasts, map-to-JSON
 * conversion, reading a stream as text and the app label. Only the debug switch and showTip depend
 * on FusionConfigParamsHelper having loaded.
 */
package com.welbelix.fusionsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class MkUtil {

    /**
     * True only on the app's first open; the flag is cleared as it is read.
     */
    public static boolean getIsFirstOpenAppTag(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mk_fusionsdk", Context.MODE_PRIVATE);
        // The default of true makes a fresh install count as a first open. apply writes to disk
        // later but updates the in-memory preferences at once, so a second call in the same
        // process already sees false.
        boolean isFirst = sp.getBoolean("is_first_open_app", true);
        if (isFirst) {
            sp.edit().putBoolean("is_first_open_app", false).apply();
        }
        return isFirst;
    }

    public static String getSettingsLanguage(Context context) {
        // Returns the language code of the first locale, such as "zh", which is the form
        // StringResource compares; Configuration.getLocales exists from API 24 on.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Debug only when the settings' is_debug is "true", in any case.
     */
    public static boolean getFusionSDKIsDebug() {
        // parseBoolean(null) is false, so missing settings or a missing key mean non-debug; values
        // such as "1" or "yes" also count as false.
        return Boolean.parseBoolean(FusionConfigParamsHelper.getInstance().getSDKParam("is_debug"));
    }

    /**
     * A toast shown only in debug.
     */
    public static void showTip(Context context, String tip) {
        if (getFusionSDKIsDebug()) {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
    }

    public static String getJsonStr4Map(Map map) {
        return new JSONObject(map).toString();
    }

    /**
     * The whole stream as UTF-8 text.
     */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream; the loop also stops on 0, which read gives only for a
        // zero-length buffer.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
