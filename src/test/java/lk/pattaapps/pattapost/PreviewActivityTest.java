/*
 * Before each test, MainActivity is opened against a local PostsServer and the test waits until
 * the three latest URLs are in place. add_interval_count is then raised to 100 and the
 * always-loaded stub interstitial is installed, so any ad counted afterwards comes from
 * PreviewActivity. open() goes through the real openPost and builds PreviewActivity from the
 * intent it started. The tests swipe between pages, share, and download with and without storage
 * permission; the last test steps through Dexter's permission activity by hand.
 */
package lk.pattaapps.pattapost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ShareImageTarget;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.PostsServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    private PostsServer server;
    private MainActivity main;
    private MainActivityTest.LoadedInterstitial ad;

    @Before
    public void openMain() throws Exception {
        server = new PostsServer(new File("stubs/sample"), "sample-key");
        Intent start = new Intent().putExtra("url", server.a() + "/posts?key=sample-key");
        main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        Wait.until(() -> MainActivity.latestImageUrls.size() == 3);
        // open() calls openPost once per test, so the counter reaches 1 of 100 and openPost never
        // shows an ad here.
        MainActivity.adConfig.add_interval_count = 100;
        // With secondaryCount 2, the swipe test expects one ad after a single page change.
        MainActivity.adConfig.secondaryCount = 2;
        ad = new MainActivityTest.LoadedInterstitial(main);
        // Installed after MainActivity's onCreate, so it replaces the interstitial that onCreate
        // built; PreviewActivity reaches it through the same static field.
        MainActivity.adMobInterstitial = ad;
    }

    @After
    public void stop() throws Exception {
        server.b();
        // Dexter keeps its instance in a private static field. Clearing it by reflection makes
        // each test start without one left over from the test before.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    private PreviewActivity open(int position) throws Exception {
        // Goes through the real openPost, so the intent carries the same from and position extras
        // that a tap would.
        main.openPost("latest", position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // The pages settle asynchronously, so the test waits until u() reaches 0 or more before
        // using them.
        Wait.until(() -> preview.recyclerView.getLayoutManager().u() >= 0);
        return preview;
    }

    private static void drag(android.view.View view, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Sends ten MOVE events 10 ms apart, then an UP at 120 ms, all at mid-height. Dragging
        // from 800 to 200 on a width of 1000 moves in steps of 60: 740, 680, ... 200.
        for (int step = 1; step <= 10; step++) {
            float x = fromX + (toX - fromX) * step / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void swipeMovesPositionAndCountsPagesTowardAnInterstitial() throws Exception {
        PreviewActivity preview = open(1);
        assertEquals("Latest Posts", preview.titleText.getText().toString());
        LinearLayoutManager pages = preview.recyclerView.getLayoutManager();
        // Opened at position 1 of the three latest posts.
        assertEquals(1, pages.u());
        assertEquals(0, ad.shown);

        int width = preview.recyclerView.getWidth();
        // A leftward drag across 60% of the width turns one page forward, to position 2.
        drag(preview.recyclerView, width * 0.8f, width * 0.2f);
        assertEquals(2, preview.position);
        assertEquals(2, pages.u());
        assertEquals(2, pages.v());
        assertEquals(1, ad.shown);

        // A rightward drag of only a fifth of the width is expected to leave the page where it is.
        drag(preview.recyclerView, width * 0.2f, width * 0.4f);
        assertEquals(2, preview.position);

        preview.backButton.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void shareStartsChooserWithTheStoredImage() throws Exception {
        PreviewActivity preview = open(0);
        preview.shareButton.performClick();
        // The chooser wraps a send intent that holds a content Uri for the stored image and a text
        // extra. It may start after the click returns, so the test polls for it.
        Intent chooser = Wait.until(() -> shadowOf(preview).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));

        // A ColorDrawable passed straight to ShareImageTarget's a(...) is expected to end in the
        // failure toast.
        new ShareImageTarget(preview).a(new ColorDrawable(Color.RED), null);
        assertEquals("Action failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWithPermissionsWritesTheImage() throws Exception {
        // Granting both permissions up front lets the download go ahead without Dexter.
        shadowOf(main.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreviewActivity preview = open(0);
        preview.downloadButton.performClick();
        // The ad count is checked right after the click, before the file is written.
        assertEquals(1, ad.shown);
        String toast = Wait.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Download at ")
                ? ShadowToast.getTextOfLatestToast() : null);
        // The toast carries the saved path after "Download at ", and that prefix is cut off to
        // open the file.
        File file = new File(toast.substring("Download at ".length()));
        assertTrue(file.getParentFile().getName().equals("PattaPost") && file.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        Bitmap served = BitmapFactory.decodeFile("stubs/sample/red.png");
        assertEquals(served.getWidth(), saved.getWidth());
        // The same width and a matching pixel at (5, 5) show that the saved file holds the served
        // red.png.
        assertEquals(served.getPixel(5, 5), saved.getPixel(5, 5));
    }

    @Test
    public void downloadWithoutPermissionsAsksThroughDexter() throws Exception {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PreviewActivity preview = open(0);
        for (int grant : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            // Resetting makes the count of at least two below refer only to this round: the
            // permission toast and the outcome toast.
            ShadowToast.reset();
            preview.downloadButton.performClick();
            assertEquals("You need to allow write permission for download this post!", ShadowToast.getTextOfLatestToast());
            // Dexter's request activity is started from the application, so the intent is found
            // there rather than on the preview.
            Intent ask = Wait.until(() -> shadowOf(preview.getApplication()).getNextStartedActivity());
            ActivityController<DexterActivity> controller = Robolectric.buildActivity(DexterActivity.class, ask).setup();
            Activity dexter = controller.get();
            // Both storage permissions are requested together.
            assertEquals(storage.length, shadowOf(dexter).getLastRequestedPermission().requestedPermissions.length);
            if (grant == PackageManager.PERMISSION_GRANTED) {
                // Granting on the shadow application before the result is delivered means the
                // permission is also held when the download runs.
                shadowOf(preview.getApplication()).grantPermissions(storage);
            }
            dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, storage,
                    new int[] {grant, grant});
            String expected = grant == PackageManager.PERMISSION_GRANTED ? "Download at " : "You need to allow";
            Wait.until(() -> ShadowToast.shownToastCount() >= 2 && ShadowToast.getTextOfLatestToast().startsWith(expected));
            assertEquals(grant == PackageManager.PERMISSION_GRANTED, preview.downloadAllowed);
            assertTrue(dexter.isFinishing());
            // Destroying the controller ends this DexterActivity before the next round starts a
            // new one.
            controller.destroy();
        }
    }
}
