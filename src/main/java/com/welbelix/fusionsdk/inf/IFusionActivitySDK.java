/*
 * Mirrors Android's activity lifecycle and related callbacks, so a host activity calls each method
 * from its own matching override. Most of the methods take the activity; the state, intent,
 * configuration and back-press calls pass only the framework argument.
 */
package com.welbelix.fusionsdk.inf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The activity lifecycle calls that the game hands on to the fusion layer and its adapter.
 */
public interface IFusionActivitySDK {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onSaveInstanceState(Bundle bundle);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onBackPressed();
}
