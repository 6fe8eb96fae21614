/*
 * Runs MainActivity under Robolectric, with posts served by a local PostsServer from stubs/sample.
 * open() builds the start intent that MainActivity reads and returns once the background load has
 * ended in rows or in the failure toast. The tests cover the loaded lists and images, failed
 * loads, taps that lead to PreviewActivity and ads, the about and update dialogs, ad events and
 * the rater preference. Stub ads go into MainActivity's static fields only after open(), because
 * onCreate assigns those fields.
 */
package lk.pattaapps.pattapost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AddModel;
import app.ui.AdEventListener;
import app.util.AppPreferences;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PostsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private PostsServer server;
    private int adsLoaded;

    @Before
    public void serve() throws Exception {
        // Each test gets a new server, built from the sample folder and the key that the posts
        // request must carry.
        server = new PostsServer(new File("stubs/sample"), "sample-key");
    }

    @After
    public void stop() {
        server.b();
    }

    private MainActivity open(String key, AddModel add, String remoteVersion) throws Exception {
        Intent intent = new Intent().putExtra("url", server.a() + "/posts?key=" + key).putExtra("app_version", remoteVersion);
        // Without an "add" extra, MainActivity keeps whatever adConfig it already holds.
        if (add != null) {
            intent.putExtra("add", add);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The load finishes on a background thread, so open() waits for either outcome: a toast on
        // failure or a first latest row on success.
        Wait.until(() -> ShadowToast.shownToastCount() > 0 || main.latestRecycler.getChildCount() > 0);
        return main;
    }

    /**
     * Relies on each row's first child being its ImageView.
     */
    private static ImageView image(RecyclerView list, int position) {
        return (ImageView) ((android.view.ViewGroup) list.getChildAt(position)).getChildAt(0);
    }

    @Test
    public void showsTheServedPostsWithTheirImages() throws Exception {
        MainActivity main = open("sample-key", null, "1.0");
        // Three latest and two popular posts, in the order the server lists them, each URL rooted
        // at server.a().
        assertEquals(Arrays.asList(server.a() + "/red.png", server.a() + "/green.png", server.a() + "/blue.png"),
                MainActivity.latestImageUrls);
        assertEquals(Arrays.asList(server.a() + "/yellow.png", server.a() + "/red.png"), MainActivity.popularImageUrls);
        assertEquals(3, main.latestRecycler.getChildCount());
        assertEquals(2, main.popularRecycler.getChildCount());
        // The popular row at position 1 shows red.png, whose decoded bitmap is 120 wide. Waiting
        // for that width shows the image was fetched and decoded, not only that its URL was set.
        Wait.until(() -> image(main.popularRecycler, 1).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image(main.popularRecycler, 1).getDrawable()).getBitmap().getWidth() == 120);
        assertEquals("1.0", MainActivity.appVersion);
        // A remote "1.0" equals the installed version, so no update dialog is expected.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongKeyOrDeadServerLeavesTheListsEmpty() throws Exception {
        // A key the server does not accept makes the load fail, and both static lists are expected
        // to be empty.
        MainActivity main = open("wrong", null, "");
        assertEquals("Failed to load posts. Try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.latestRecycler.getChildCount());
        assertTrue(MainActivity.latestImageUrls.isEmpty() && MainActivity.popularImageUrls.isEmpty());

        // After b() on the server, the good key must fail too. Resetting the toasts first makes
        // the next assertion see a new toast rather than the earlier one.
        server.b();
        ShadowToast.reset();
        open("sample-key", null, "");
        assertEquals("Failed to load posts. Try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensPreviewAndEveryIntervalTapShowsAnAd() throws Exception {
        AddModel add = new AddModel();
        // With an interval of 2, openPost's counter shows no ad on the first tap and one on the
        // second.
        add.add_interval_count = 2;
        MainActivity main = open("sample-key", add, "");
        LoadedInterstitial ad = new LoadedInterstitial(main);
        // Set after open(), because onCreate assigns this static field.
        MainActivity.adMobInterstitial = ad;
        RecyclerView list = main.popularRecycler;
        // The row needs a height before a touch aimed at its centre can hit it.
        Wait.until(() -> list.getChildAt(1).getHeight() > 0);
        View row = list.getChildAt(1);
        for (int tap = 1; tap <= 2; tap++) {
            long time = SystemClock.uptimeMillis();
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            // A DOWN and an UP 50 ms later at the centre of the second row form a tap, which
            // should open position 1 of the popular list.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
            Intent preview = shadowOf(main).getNextStartedActivity();
            assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals("popular", preview.getStringExtra("from"));
            assertEquals(1, preview.getIntExtra("position", -1));
            // Tap 1 leaves the count at 0 and tap 2 raises it to 1.
            assertEquals(tap == 2 ? 1 : 0, ad.shown);
        }
    }

    @Test
    public void aboutCopiesTheAddress() throws Exception {
        MainActivity main = open("sample-key", null, "");
        main.findViewById(R.id.btnAbout).performClick();
        // The dialog may appear after the click, so the test polls for it.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.txtAVersion)).getText().toString());
        TextView address = about.findViewById(R.id.textView10);
        // Clicking the address must put its exact text on the clipboard and confirm with a toast.
        address.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Email copy to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionOffersTheUpdate() throws Exception {
        // A remote "2.0" differs from the installed "1.0", so onCreate offers the update.
        MainActivity main = open("sample-key", null, "2.0");
        Dialog update = Wait.until(ShadowDialog::getLatestDialog);
        assertEquals("Version 1.0", ((TextView) update.findViewById(R.id.txtAppVersion)).getText().toString());
        update.findViewById(R.id.btnUpdate).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());
    }

    @Test
    public void everyAdEventLoadsAnotherInterstitial() throws Exception {
        MainActivity main = open("sample-key", null, "");
        // An anonymous subclass counts the calls to a(e) and checks that each one receives the
        // shared static request.
        MainActivity.adMobInterstitial = new d.c.b.a.a.g(main) {
            @Override
            public void a(d.c.b.a.a.e request) {
                assertEquals(MainActivity.adMobRequest, request);
                adsLoaded++;
            }
        };
        AdEventListener listener = new AdEventListener(main);
        listener.a();
        listener.c();
        listener.a(3);
        // The three listener calls a(), c() and a(3) are each expected to request one new ad,
        // making 3.
        assertEquals(3, adsLoaded);
    }

    @Test
    public void raterFlagIsTheStoredOneAndOnByDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the cached instance forces getInstance to read the preferences again.
        AppPreferences.instance = null;
        assertTrue(AppPreferences.getInstance(context).raterEnabled);
        // commit() writes synchronously, so the next getInstance sees false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("rater", false).commit();
        AppPreferences.instance = null;
        assertFalse(AppPreferences.getInstance(context).raterEnabled);
    }

    /** An AdMob interstitial that is always loaded and counts how often it is shown. */
    static class LoadedInterstitial extends d.c.b.a.a.g {
        int shown;

        LoadedInterstitial(Context context) {
            super(context);
        }

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void b() {
            shown++;
        }
    }
}
