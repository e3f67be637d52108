/*
 * Checks, under Robolectric, that MkComponentsUtil.init starts only the trackers its
 * mk_thirdcomponent array names. The test judges this by what each tracker logs under its own tag,
 * checked through TestSupport.logged.
 */
package com.welbelix.components;

import static example.TestSupport.logged;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MkComponentsUtilTest {

    @Test
    public void initStartsOnlyTheTrackersItsArrayNames() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MkComponentsUtil components = new MkComponentsUtil();
        // A non-numeric Toutiao aid ends the loop: the Baidu entry after it stays off.
        components.init(activity, new JSONObject("{\"appkey\":\"k\",\"hanneltag\":\"t\",\"mk_thirdcomponent\":["
                + "{\"name\":\"mk_tt_tracksdk\",\"appname\":\"demo\",\"channel\":\"c\",\"aid\":\"x\"},"
                + "{\"name\":\"mk_bdmtj_gamesdk\"}]}"));
        // Baidu never logged init, which confirms that the first entry's failure kept later
        // entries from being reached.
        assertFalse(logged("MtjGameSDK", "init"));

        // This time Baidu is listed first, so it starts before the two Toutiao entries, one with
        // aid "0" and one with an empty appname.
        components.init(activity, new JSONObject("{\"appkey\":\"k\",\"hanneltag\":\"t\",\"mk_thirdcomponent\":["
                + "{\"name\":\"mk_bdmtj_gamesdk\"},"
                + "{\"name\":\"mk_tt_tracksdk\",\"appname\":\"demo\",\"channel\":\"c\",\"aid\":\"0\"},"
                + "{\"name\":\"mk_tt_tracksdk\",\"appname\":\"\",\"channel\":\"c\",\"aid\":\"5\"}]}"));
        // The top-level appkey and hanneltag feed the Baidu init, as the logged k and t show.
        assertTrue(logged("MtjGameSDK", "init appKey=k, channel=t"));
        components.onResume(activity);
        assertTrue(logged("MtjGameSDK", "onResume"));
        // GDT is not listed and neither Toutiao entry started, so both tags stay silent, and the
        // Baidu entry still took lifecycle calls.
        assertTrue(ShadowLog.getLogsForTag("GDTAction").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("TeaAgent").isEmpty());
    }
}
