/*
 * Checks that a script exception reported through FusionSDK reaches Bugly. A Robolectric Activity
 * supplies the context, and the test then searches the CrashReport log for the matching post line.
 */
package com.welbelix.fusionsdk;

import static example.TestSupport.logged;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportExceptionDataTest {

    @Test
    public void reportExceptionDataPostsTheCrashToBugly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The game starts Bugly; debug mode logs what it records.
        CrashReport.initCrashReport(activity.getApplicationContext(), "demo", true);
        FusionSDK.getInstance().reportExceptionData(activity, "NullReferenceException", "at Player.Jump()", "Player.cs");
        // logged matches a substring, so any text after the exception name in that line does not
        // affect the result.
        assertTrue(logged("CrashReport", "post u3d crash NullReferenceException"));
    }
}
