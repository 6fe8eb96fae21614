/*
 * Shows one of two shared lists of image URLs in a RecyclerView and lets the user share or save
 * the image at the current position. The "from" extra picks MainActivity.latestImageUrls or
 * popularImageUrls, and the "position" extra gives the start index. position is refreshed whenever
 * scrolling reaches state 0, and both share and download read posts.get(position). Scroll
 * callbacks also count changes in a layout manager value and, at
 * MainActivity.adConfig.secondaryCount, show whichever MainActivity interstitial is ready.
 * Download first checks storage permissions, then downloadPost saves the image as a PNG in a
 * PattaPost folder and adds it to the media store.
 */
package lk.pattaapps.pattapost;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.k.k;
import c.r.c.u;
import c.s.y;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.karumi.dexter.Dexter;

import d.b.a.q.i.g;

import app.ui.PermissionListener;
import app.ui.ShareImageTarget;
import app.adapter.PreviewAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PreviewActivity extends k {

    /**
     * Tag for the banner's error log lines.
     */
    public static final String TAG = PreviewActivity.class.getSimpleName();

    public AdView facebookAdView;
    public com.google.android.gms.ads.AdView bannerAdView;

    public PreviewAdapter adapter;
    /**
     * Index into posts that share and download act on. It starts from the "position" extra or 0.
     */
    public int position = 0;

    public RecyclerView recyclerView;
    public TextView titleText;
    public Button backButton, downloadButton, shareButton;
    /**
     * "latest" in any letter case selects the latest list; any other value selects the popular
     * list.
     */
    public String from = "latest";
    /**
     * downloadPost does nothing while this is false, so a tap made while permissions are missing
     * never saves a file.
     */
    public boolean downloadAllowed = true;
    /**
     * Last value read from the layout manager's v() in the scroll callback, used to detect when
     * that value changes.
     */
    public int lastVisiblePosition = 0;
    /**
     * Counts scroll callbacks in which that value changed. It is reset to 0 only when an
     * interstitial is actually shown.
     */
    public int interstitialCounter = 0;

    public ArrayList<String> posts = new ArrayList<>();

    /**
     * Timestamp pattern down to seconds, used as the saved file's name.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        bannerAdView = findViewById(R.id.adViewBanner2);

        recyclerView = findViewById(R.id.recyclerPreview);

        titleText = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.btnBack);
        downloadButton = findViewById(R.id.btnDownload);
        shareButton = findViewById(R.id.btnShare);
        LinearLayoutManager mgr = new LinearLayoutManager(LinearLayout.VERTICAL, false);

        mgr.j(LinearLayout.HORIZONTAL);

        recyclerView.setLayoutManager(mgr);

        // Extras override the defaults only when present, so an intent without them opens the
        // latest list at index 0.
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }

        posts = new ArrayList<>();


        if (from.equalsIgnoreCase("latest")) {
            titleText.setText("Latest Posts");
            // posts refers to MainActivity's list itself, so changes made there are seen here too.
            posts = MainActivity.latestImageUrls;
        } else {
            titleText.setText("Popular Posts");
            posts = MainActivity.popularImageUrls;
        }


        // The adapter gets the same list object that share and download index into.
        adapter = new PreviewAdapter(posts, PreviewActivity.this);
        recyclerView.setAdapter(adapter);


        u snapHelper = new u();
        snapHelper.a(recyclerView);


        // Passes the start index to the RecyclerView before any scroll listener is added, so this
        // first move does not count toward an interstitial.
        recyclerView.e(position);


        // The light status bar flag needs API 23. It gives dark icons, which stay readable on the
        // white status bar set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        backButton.setOnClickListener(v -> finish());
        shareButton.setOnClickListener(v -> {
            // A null entry at the current index gives the failure message instead of a load
            // attempt.
            if (posts.get(position) != null) {
                try {
                    Toast.makeText(this, "Getting Post....", Toast.LENGTH_SHORT).show();
                    y.a(this,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    // The image is loaded by URL and delivered to ShareImageTarget, which receives
                    // this activity.
                    d.b.a.b_2.a(this)
                            .g.a(this)
                            .a(posts.get(position))
                            .a(new ShareImageTarget(PreviewActivity.this));
                } catch (Exception ex) {
                    // Any exception thrown while the load is being started shows the same failure
                    // message as a null URL.
                    Toast.makeText(this, "Failed to share this quote. Try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Failed to share this quote. Try again", Toast.LENGTH_SHORT).show();
            }
        });

        // The Audience Network SDK is initialized before the banner AdView is created and loaded.
        AudienceNetworkAds.initialize(this); // Initialize the Audience Network SDK

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH"); //just for test reason

        facebookAdView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container_preview);

        // Add the ad view to your activity layout
        adContainer.addView(facebookAdView);

        // The listener only logs load errors. Clicks, loads and impressions are ignored.
        facebookAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }); // Set the AdListener for the AdView
        // The ad is loaded only after the view is in its container, so it can show as soon as it
        // arrives.
        facebookAdView.loadAd();

        recyclerView.a(new RecyclerView.q() {
            @Override
            public void a(RecyclerView view, int newState) {
                // 0 = idle
                if (newState == 0) {
                    // position is updated only once scrolling settles. A share or download during
                    // a fling uses the previous index.
                    position = mgr.u();
                }
            }

            @Override
            public void a(RecyclerView view, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                int maxPos = layoutManager.v();
                // Example with secondaryCount 3: the value goes 0→1, 1→2, 2→3, giving counts 1, 2
                // and 3. On the third, an interstitial is tried. Callbacks where the value stays
                // the same do not count.
                if (lastVisiblePosition != maxPos) {
                    ++interstitialCounter;
                    if (interstitialCounter >= MainActivity.adConfig.secondaryCount) {
                        // The Facebook ad is preferred and shown only if it is loaded and not
                        // invalidated. AdMob is used only when that check fails and its a()
                        // returns true.
                        if (MainActivity.fbInterstitialAd.isAdLoaded() && !MainActivity.fbInterstitialAd.isAdInvalidated()) {
                            interstitialCounter = 0;
                            MainActivity.fbInterstitialAd.show();
                        } else if (MainActivity.adMobInterstitial.a()) {
                            interstitialCounter = 0;
                            MainActivity.adMobInterstitial.b();
                        } else {
                            // With no ad ready, the counter stays at or above the threshold, so
                            // the next change tries again.
                            Log.d("MainActivityAdd", "The interstitial wasn't loaded yet.");
                        }
                    }

                }
                // Updated on every callback, so the next comparison is always against the most
                // recent value.
                lastVisiblePosition = maxPos;
            }
        });
        // Below API 23 the permission branch is always taken. A download starts directly only on
        // API 23+ with both permissions granted. Otherwise downloadAllowed is cleared and Dexter
        // asks for both storage permissions.
        downloadButton.setOnClickListener(v -> {

            //check storage permissions
            if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && c.h.f.a.a(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && c.h.f.a.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                // The toast is shown before the permission request starts.
                Toast.makeText(this, "You need to allow write permission for download this post!", Toast.LENGTH_SHORT).show();
                // Clearing the flag makes any downloadPost call a no-op until something sets it
                // back to true.
                downloadAllowed = false;
                // Dexter asks for both storage permissions at once and reports the result to
                // PermissionListener.
                Dexter.withActivity(this)
                        .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(new PermissionListener(this))
                        .check();
            } else {
                // The flag must be set before downloadPost, which checks it first.
                downloadAllowed = true;
                downloadPost();
            }

        });
    }

    /**
     * To download post
     */
    public void downloadPost() {
        if (downloadAllowed) {
            // Both the adapter check and the null URL check end with the same failure toast.
            if (adapter != null) {
                String imageUrl = posts.get(position);
                if (imageUrl != null) {

                    Toast.makeText(this, "Post Downloading..", Toast.LENGTH_SHORT).show();

                    try {
                        // Unlike the scroll path, only isAdLoaded is checked here, and the ad is
                        // shown before the image load starts.
                        if (MainActivity.fbInterstitialAd.isAdLoaded()) {
                            interstitialCounter = 0;
                            MainActivity.fbInterstitialAd.show();
                        } else if (MainActivity.adMobInterstitial.a()) {
                            interstitialCounter = 0;
                            MainActivity.adMobInterstitial.b();
                        } else {
                            Log.d("MainActivityAdd", "The interstitial wasn't loaded yet.");
                        }
                        y.a(this,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        // The load runs on its own. The callback below runs once the image
                        // arrives, after this method has returned.
                        d.b.a.b_2.a(this)
                                .g
                                .a(this)
                                .a(imageUrl)
                                .a(new g() {
                                    @Override
                                    public void a(Object resource, d.b.a.q.j.b_2 transition) {
                                        // Only a BitmapDrawable can be saved. Any other drawable
                                        // type throws ClassCastException at the cast below, and
                                        // the catch turns that into the failure toast.
                                        Drawable drawable = (Drawable) resource;

                                        try {
                                            //create directory if not exist
                                            String file_path = Environment.getExternalStorageDirectory().toString() + File.separator + "PattaPost";
                                            File dir = new File(file_path);
                                            if (!dir.exists()) {
                                                // The result of mkdir is not checked. If the folder
                                                // cannot be made, FileOutputStream throws and the
                                                // catch below reports the failure.
                                                dir.mkdir();
                                            }
                                            //Convert Drawable to Bitmap file
                                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                                            //save as PNG to storage
                                            File file = new File(file_path, dateFormat.format(new Date()) + ".png");
                                            // The name has one-second resolution, so two saves in
                                            // the same second give the same name, and the second
                                            // overwrites the first.
                                            OutputStream fOut = new FileOutputStream(file);

                                            // PNG is lossless, so the quality value 85 does not
                                            // change the output.
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut);
                                            fOut.flush();
                                            fOut.close();
                                            //add created file to the photo gallery
                                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
                                            // The media store gets its own entry. The toast
                                            // reports the path of the file written in the
                                            // PattaPost folder.
                                            Toast.makeText(PreviewActivity.this, "Download at " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();

                                        } catch (Exception e) {
                                            // Covers every failure in the save: the drawable cast,
                                            // file creation, writing and the media store insert.
                                            e.printStackTrace();
                                            Toast.makeText(PreviewActivity.this, "Download Failed! Try Again", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } catch (Exception ex) {
                        // Catches only exceptions thrown while showing the ad or starting the
                        // load. Failures in the callback are handled inside it.
                        ex.printStackTrace();
                    }
                } else {
                    // A null entry at the current index gives the same message as a missing
                    // adapter.
                    Toast.makeText(this, "Failed to download. Try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Failed to download. Try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy. It is null only if onCreate did not
        // reach its creation.
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        super.onDestroy();
    }

}
