/*
 * Runs one whole session of ExampleGame with a local fusion server on port 18080 and payment set
 * to succeed. It then checks the recorded callbacks and the start-up line each tracker logs. The
 * server is stopped in finally, so the port is freed even when an assertion fails.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mk.sdk.MKSDK;

import fusionserver.FusionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the example game under Robolectric, the host, with the fusion server stand-in on the
 * configured port. The player pays: the billing stand-in is told so by this test.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameTest {

    @Test
    public void playsOneSession() throws Exception {
        FusionServer server = new FusionServer(18080);
        try {
            MKSDK.getInstance().setPaid(true);
            ExampleGame game = Robolectric.buildActivity(ExampleGame.class).setup().get();
            game.play();
            // Five answers are expected: init, login, pay, logout and exit. The steps that have no
            // callback add none.
            assertEquals(5, game.callbacks.size());
            assertTrue(game.callbacks.get(0).startsWith("onInitSuccess"));
            assertEquals("onExitSuccess", game.callbacks.get(4));
            // The shipped settings start every tracker, and Reyun.
            assertTrue(TestSupport.logged("TeaAgent", "init appName=demo, channel=mike, aid=10001"));
            assertTrue(TestSupport.logged("MtjGameSDK", "init appKey=demo_bdmtj_key, channel=mike"));
            assertTrue(TestSupport.logged("GDTAction", "init"));
            assertTrue(TestSupport.logged("Tracking", "initWithKeyAndChannelId demo_trackingio_key"));
        } finally {
            server.stop();
        }
    }
}
