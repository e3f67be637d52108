/*
 * Uses reflection to create the adapter class named by the SDK param, through its no-argument
 * constructor. The activity argument is not used.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.util.MkLog;

/**
 * Makes the channel adapter that the settings' mk_adapter names.
 */
public final class AdapterFactory {

    /**
     * Null, logged, when the class is missing or cannot be made.
     */
    public static IAdapter createAdapter(Activity activity) {
        String adapterClass = FusionConfigParamsHelper.getInstance().getSDKParam("mk_adapter");
        try {
            // The class needs an accessible no-argument constructor and must implement IAdapter.
            // Otherwise the reflection or the cast throws, and the catch below returns null.
            return (IAdapter) Class.forName(adapterClass).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            MkLog.e("make adapter " + adapterClass + " failed: " + e, e);
            return null;
        }
    }
}
