/*
 * Runs SplashActivity against a PostsServer whose remote_config.json address is passed through the
 * "remote_config_url" system property, then checks the intent it starts. start() builds the
 * splash, waits for the next started activity and asserts that the splash finished and that the
 * intent targets MainActivity. The tests cover served values, a fetch with no server set, which
 * must still go on with built-in defaults and a "Fetch failed" toast, and counts given as text,
 * which fall back to 4 and 5.
 */
package lk.pattaapps.pattapost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.model.AddModel;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.PostsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSetting() {
        // The property is process-wide. Clearing it keeps one test's server address out of the
        // next, and failedFetchGoesOnWithTheDefaults sets none.
        System.clearProperty("remote_config_url");
    }

    private static PostsServer serve(File folder) throws Exception {
        PostsServer server = new PostsServer(folder, "sample-key");
        // The served folder decides which config the splash gets back.
        System.setProperty("remote_config_url", server.a() + "/remote_config.json");
        return server;
    }

    private static Intent start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The fetch completes asynchronously, so the test polls for the next started activity
        // instead of reading it once.
        Intent next = Wait.until(() -> shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void handsServedValuesToMainActivity() throws Exception {
        PostsServer server = serve(new File("stubs/sample"));
        Intent next = start();
        assertEquals(server.a() + "/posts?key=sample-key", next.getStringExtra("url"));
        AddModel add = next.getParcelableExtra("add");
        assertEquals("sample-admob-app", add.app_id);
        assertEquals("sample-interstitial", add.interstitial_add_key);
        assertEquals("sample-banner", add.banner_add_key);
        assertEquals("sample-banner-home", add.banner_add_home_key);
        // The served counts 3 and 2, unlike the fallback values 4 and 5.
        assertEquals(3, add.add_interval_count);
        assertEquals(2, add.secondaryCount);
        assertEquals("1.0", next.getStringExtra("app_version"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // within the minimum fetch interval the fetched values stay, with no server
        server.b();
        assertEquals(server.a() + "/posts?key=sample-key", start().getStringExtra("url"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFetchGoesOnWithTheDefaults() throws Exception {
        Intent next = start();
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:8080/posts?key=key", next.getStringExtra("url"));
        AddModel add = next.getParcelableExtra("add");
        assertEquals("admob-interstitial", add.interstitial_add_key);
        assertEquals(4, add.add_interval_count);
        assertEquals(5, add.secondaryCount);
    }

    @Test
    public void nonNumericCountsFallBackToFourAndFive() throws Exception {
        // This file is the only one in the temporary folder, with a word and an empty value where
        // numbers belong; JUnit deletes the folder after the test.
        Files.write(folder.newFile("remote_config.json").toPath(),
                "{\"add_interval_count\": \"often\", \"add_slide_count\": \"\"}".getBytes());
        serve(folder.getRoot());
        AddModel add = start().getParcelableExtra("add");
        assertEquals(4, add.add_interval_count);
        assertEquals(5, add.secondaryCount);
    }
}
