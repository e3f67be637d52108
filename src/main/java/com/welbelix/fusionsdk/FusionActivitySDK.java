/*
 * Relays every Activity lifecycle callback to the channel adapter in the protected adapter field,
 * along with saved state, activity results, new intents, configuration changes and back presses.
 * Subclasses assign that field. Callbacks made before it is set are lost, not queued for later.
 * Nothing here keeps state or enforces call order; calls reach the adapter in the order the game's
 * Activity makes them.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.welbelix.fusionsdk.adapter.IAdapter;
import com.welbelix.fusionsdk.inf.IFusionActivitySDK;

/**
 * Holds the channel adapter and hands the game's lifecycle calls to it. Each call does nothing
 * while the adapter is null.
 */
public abstract class FusionActivitySDK implements IFusionActivitySDK {
    /**
     * Read fresh on each call, so replacing it sends all later callbacks to the new adapter.
     */
    protected IAdapter adapter;

    @Override
    public void onCreate(Activity activity) {
        if (adapter != null) {
            adapter.onCreate(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (adapter != null) {
            adapter.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (adapter != null) {
            adapter.onRestart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (adapter != null) {
            adapter.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (adapter != null) {
            adapter.onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (adapter != null) {
            adapter.onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (adapter != null) {
            adapter.onDestroy(activity);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Only the bundle is forwarded; no activity goes with it, unlike the lifecycle calls.
        if (adapter != null) {
            adapter.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (adapter != null) {
            // The request code, result code and data intent pass through unchanged, so matching
            // request codes is left to the adapter.
            adapter.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (adapter != null) {
            adapter.onNewIntent(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (adapter != null) {
            adapter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        if (adapter != null) {
            // The method returns nothing, so the caller cannot learn whether the adapter handled
            // the press.
            adapter.onBackPressed();
        }
    }
}
