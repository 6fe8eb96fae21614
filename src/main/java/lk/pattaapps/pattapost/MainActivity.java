/*
 * onCreate starts a background read of the posts document, and showPosts then fills two
 * RecyclerViews on the main thread and copies their image URLs into static lists. A tap on either
 * list goes through PostClickListener to openPost, which may show an interstitial before it starts
 * PreviewActivity with the list name and the position. The ad objects, the ad settings and the
 * version are static, so other screens use the ones set up here. onCreate must run before
 * openPost, because openPost uses the ad objects that onCreate creates.
 */
package lk.pattaapps.pattapost;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.k.k;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import d.c.b.a.a.e;
import d.c.b.a.a.g;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.CategoryAdapter;
import app.adapter.PostAdapter;
import app.model.AddModel;
import app.model.PostItem;
import app.ui.AboutDialogFragment;
import app.ui.AdEventListener;
import app.ui.UpdateDialogFragment;
import app.util.RecyclerItemClickListener;

/**
 * Lists the latest and the popular posts that the "url" extra serves and opens one in
 * PreviewActivity. Its static fields are what the other screens read.
 */
public class MainActivity extends k {

    public static final String TAG = MainActivity.class.getSimpleName();

    /** The installed versionName. */
    public static String appVersion = "";
    /**
     * Holds the defaults of a new AddModel until onCreate replaces it with the "add" extra;
     * openPost reads add_interval_count from it.
     */
    public static AddModel adConfig = new AddModel();
    /**
     * Assigned in onCreate, so each new MainActivity replaces the ad objects that an earlier one
     * left in these static fields.
     */
    public static g adMobInterstitial;
    public static e adMobRequest;
    public static InterstitialAd fbInterstitialAd;
    /** Image URLs of the shown posts; PreviewActivity reads these lists themselves. */
    public static ArrayList<String> latestImageUrls = new ArrayList<>();
    public static ArrayList<String> popularImageUrls = new ArrayList<>();

    public RecyclerView latestRecycler, popularRecycler;
    /**
     * Taps since the last interstitial. It is reset only when an ad is actually shown.
     */
    public int interstitialCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Without the extra the earlier value stays, which is the default AddModel on a first
        // start.
        if (getIntent().hasExtra("add")) {
            adConfig = getIntent().getParcelableExtra("add");
        }
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "onCreate: no package info", e);
        }

        // The AdMob interstitial is given adConfig's key, so the "add" extra must be read before
        // this point.
        AudienceNetworkAds.initialize(this);
        fbInterstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        fbInterstitialAd.loadAd();
        adMobRequest = new e();
        adMobInterstitial = new g(this);
        adMobInterstitial.a(adConfig.interstitial_add_key);
        adMobInterstitial.a(new AdEventListener(this));
        adMobInterstitial.a(adMobRequest);

        // Each list gets its own PostClickListener, so the name passed on tells which static URL
        // list the position belongs to.
        latestRecycler = findViewById(R.id.recyclerLatest);
        latestRecycler.setLayoutManager(new LinearLayoutManager(LinearLayout.HORIZONTAL, false));
        latestRecycler.a(new RecyclerItemClickListener(this, latestRecycler, new PostClickListener("latest")));
        popularRecycler = findViewById(R.id.recyclerPopular);
        popularRecycler.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL, false));
        popularRecycler.a(new RecyclerItemClickListener(this, popularRecycler, new PostClickListener("popular")));

        findViewById(R.id.btnAbout).setOnClickListener(v -> new AboutDialogFragment().a(e(), "about"));

        // An update is offered when the remote version is set and is not the installed one.
        String remoteVersion = getIntent().getStringExtra("app_version");
        // With "1.0" installed, a remote "2.0" shows the dialog, while null, an empty value or
        // "1.0" does not.
        if (remoteVersion != null && !remoteVersion.isEmpty() && !remoteVersion.equals(appVersion)) {
            new UpdateDialogFragment().a(e(), "update");
        }

        String url = getIntent().getStringExtra("url");
        // The read runs off the main thread, where Android refuses network access. A missing "url"
        // extra gives null, and new URL then throws, so the load ends in the failure toast.
        new Thread(() -> loadPosts(url)).start();
    }

    /**
     * Reads the posts document, {"latest": [...], "popular": [...]} with imageUrl and signature
     * in each post, then shows both lists on the main thread. Any failure leaves them empty.
     */
    public void loadPosts(String url) {
        List<PostItem> latest = new ArrayList<>();
        List<PostItem> popular = new ArrayList<>();
        boolean loaded = false;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token. An empty
            // response throws and counts as a failure.
            JSONObject posts = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // A missing "latest" or "popular" array, or a post without imageUrl, throws
            // JSONException and fails the whole load.
            readPosts(posts.getJSONArray("latest"), latest);
            readPosts(posts.getJSONArray("popular"), popular);
            loaded = true;
        } catch (Exception e) {
            Log.e(TAG, "loadPosts: " + url, e);
            // Clearing drops posts that were already read when a later step threw, for example a
            // complete latest array followed by a missing popular one, so half-filled lists are
            // never shown.
            latest.clear();
            popular.clear();
        }
        // The lambda needs an effectively final value, hence the copy of !loaded.
        boolean failed = !loaded;
        runOnUiThread(() -> showPosts(latest, popular, failed));
    }

    /**
     * Appends in array order, so positions follow the JSON order. optString lets a post without a
     * signature through, while getString makes a missing imageUrl throw.
     */
    public void readPosts(JSONArray array, List<PostItem> items) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            JSONObject post = array.getJSONObject(i);
            items.add(new PostItem(post.getString("imageUrl"), post.optString("signature")));
        }
    }

    /**
     * Runs on the main thread. The static URL lists are rebuilt in the same order as the adapters'
     * items, so the position a tap passes to PreviewActivity picks the same post there. On failure
     * both lists are empty and the toast follows.
     */
    public void showPosts(List<PostItem> latest, List<PostItem> popular, boolean failed) {
        latestImageUrls.clear();
        popularImageUrls.clear();
        for (PostItem item : latest) {
            latestImageUrls.add(item.imageUrl);
        }
        for (PostItem item : popular) {
            popularImageUrls.add(item.imageUrl);
        }
        latestRecycler.setAdapter(new PostAdapter(latest, this));
        popularRecycler.setAdapter(new CategoryAdapter(popular, this));
        if (failed) {
            Toast.makeText(this, "Failed to load posts. Try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the post in PreviewActivity. Every add_interval_count-th tap first tries an ad:
     * Facebook if it is loaded and not invalidated, else AdMob. If neither is ready, the counter
     * stays at or above the limit, so every later tap retries.
     */
    public void openPost(String from, int position) {
        // With add_interval_count 2, the first tap makes the counter 1 and skips the ad; the
        // second makes it 2, shows an ad and resets the counter to 0. A limit of 0 or less makes
        // every tap try.
        ++interstitialCounter;
        if (interstitialCounter >= adConfig.add_interval_count) {
            if (fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {
                interstitialCounter = 0;
                fbInterstitialAd.show();
            } else if (adMobInterstitial.a()) {
                interstitialCounter = 0;
                adMobInterstitial.b();
            } else {
                Log.d("MainActivityAdd", "The interstitial wasn't loaded yet.");
            }
        }
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /** Opens the tapped post of one list, on a tap or a long press. */
    public class PostClickListener implements RecyclerItemClickListener.OnItemClickListener {

        /**
         * Either "latest" or "popular", passed on as the "from" extra.
         */
        public final String from;

        public PostClickListener(String from) {
            this.from = from;
        }

        @Override
        public void onItemClick(View view, int position) {
            openPost(from, position);
        }

        @Override
        public void onItemLongClick(View view, int position) {
            openPost(from, position);
        }
    }
}
