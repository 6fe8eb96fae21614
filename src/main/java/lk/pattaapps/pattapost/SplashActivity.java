/*
 * Shows a splash screen while remote configuration loads, then opens MainActivity with the loaded
 * values. onCreate first builds a map of default values from the remote_config_defaults XML
 * resource and hands it to the config object. It then chains a fetch task, a continuation and an
 * activation step. A completion callback runs whichever way that chain ends: it reads nine string
 * values, turns two of them into counts, packs everything into an Intent and finishes this
 * activity. That callback is registered on the activation task and also tied to a fragment with no
 * view that is found on, or added to, this activity.
 */
package lk.pattaapps.pattapost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.model.AddModel;

import c.k.a.j;
import c.k.a.q;
import c.s.y;

import com.google.firebase.FirebaseApp;

import d.c.b.a.c.k.e.f0;
import d.c.b.a.f.f.d3;
import d.c.b.a.f.f.f3;
import d.c.b.a.f.f.g;
import d.c.b.a.f.f.h3;
import d.c.b.a.f.f.i3;
import d.c.b.a.f.f.y2;
import d.c.b.a.j.d0;
import d.c.b.a.j.i;
import d.c.b.a.j.s;
import d.c.c.m.a;
import d.c.c.m.b_2;
import d.c.c.m.c_2;
import d.c.c.m.e_2;
import d.c.c.m.f_2;
import d.c.c.m.h;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashScreen";
    /**
     * Set once in onCreate and read again inside the completion callback, which runs after
     * onCreate has returned.
     */
    public a remoteConfig;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.SplashTheme);
        super.onCreate(savedInstanceState);

        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.a();
        // The instance found here under the name "firebase" is the one whose fields are read for
        // context, defaults, fetching and settings below.
        remoteConfig = firebaseApp.d_4.a(c_2.class).a("firebase");

        b_2.a settingsBuilder = new b_2.a();
        settingsBuilder.c = 3600L;
        // The settings are built before any fetch starts, and their flag a decides the logging
        // level just below.
        b_2 configSettings = new b_2(settingsBuilder, null);
        remoteConfig.i.a(configSettings);
        if (configSettings.a) {
            // developer mode turns on verbose logging
            Logger.getLogger(g.class.getName()).setLevel(Level.CONFIG);
        }

        // read the key/value defaults from R.xml.remote_config_defaults
        Context context = remoteConfig.a;
        // Whatever is in this map is passed on below, even if the resources or XML are missing or
        // parsing stops early, in which case it holds only the entries read so far.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                if (xml == null) {
                    Log.e("FirebaseRemoteConfig",
                            "The XML referenced by the resourceId could not be found while trying to set defaults from an XML.");
                } else {
                    int eventType = xml.getEventType();
                    String currentTag = null;
                    String key = null;
                    String value = null;
                    // Walks the pull events once: a start tag records its name, text under a "key"
                    // or "value" tag is kept, and the closing "entry" tag commits the pair. For an
                    // entry with key k and value v the map gets k mapped to v, and a later entry
                    // with the same key replaces it.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            currentTag = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Both are cleared after every entry, so a key from one entry
                                // cannot pair with a value from the next, and an entry missing
                                // either part is dropped.
                                key = null;
                                value = null;
                            }
                            // Any closing tag clears the current tag, so whitespace text after a
                            // closing key or value tag is not taken as their content.
                            currentTag = null;
                        } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                            // Only the exact tags "key" and "value" are read. Any other tag
                            // carrying text logs a warning and is ignored.
                            if (currentTag.equals("key")) {
                                key = xml.getText();
                            } else if (currentTag.equals("value")) {
                                value = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries read before the error stay in the map and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // A JSONException while building the container only logs; the fetch further down starts
        // either way.
        try {
            f3 containerBuilder = d3.a();
            containerBuilder.a(defaults);
            d3 container = containerBuilder.a();
            y2 defaultsClient = remoteConfig.f;
            defaultsClient.b(container);
            defaultsClient.a(container, false);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }

        // fetch the remote values, then activate them
        i3 fetchHandler = remoteConfig.g;
        // Both settings fall back to false and i3.m when nothing is stored under their names, and
        // both are passed to the h3 callable that runs the fetch.
        boolean developerMode = remoteConfig.i.a.getBoolean("is_developer_mode_enabled", false);
        long minimumFetchInterval = fetchHandler.j.a.getLong("minimum_fetch_interval_in_seconds", i3.m);
        d.c.b.a.j.g fetchTask = fetchHandler.h.c().b(fetchHandler.e, new h3(fetchHandler, developerMode, minimumFetchInterval));
        // The steps run in order: f_2 on the fetch result, then the h.a continuation, then e_2 on
        // remoteConfig.c. The completion callback waits on the task that e_2 produces.
        fetchTask.a(remoteConfig.c, new f_2(remoteConfig));
        d.c.b.a.j.f_2 continuation = h.a;
        d.c.b.a.j.g activateTask = fetchTask.a(i.a, continuation).a(remoteConfig.c, new e_2(remoteConfig));

        // Runs on either outcome: a failure only shows a toast, and navigation to MainActivity
        // still happens.
        d.c.b.a.j.c_2 onComplete = completedTask -> {
            if (completedTask.d()) {
                Log.d(TAG, "onCreate: Fetch and activate succeeded");
            } else {
                Toast.makeText(this, "Fetch failed", Toast.LENGTH_SHORT).show();
            }

            String serverUrl = remoteConfig.a("server_url");
            String serverKey = remoteConfig.a("server_key");
            String admob = remoteConfig.a("admob_app_key");
            String interstitial = remoteConfig.a("interstitial_add_key");
            String banner = remoteConfig.a("banner_add_key");
            String homeBanner = remoteConfig.a("banner_add_home_key");
            String interval = remoteConfig.a("add_interval_count");
            String slide = remoteConfig.a("add_slide_count");
            String appVersion= remoteConfig.a("app_version");

            // Counts fall back when a value is missing or not a number. "7" gives 7, while null,
            // "" or "seven" make parseInt throw, which gives 4 for the interval or 5 for slides.
            int intervalint, slideint;

            try {
                intervalint = Integer.parseInt(interval);
            }catch (Exception e){
                intervalint = 4;
            }

            try {
                slideint = Integer.parseInt(slide);
            }catch (Exception e){
                slideint = 5;
            }


            //Server Url
            Intent i = new Intent(this, MainActivity.class);
            // Nothing is inserted between the parts: serverUrl "S" and key "K" give "Skey=K", so
            // server_url has to end with its own separator.
            i.putExtra("url", serverUrl + "key=" + serverKey);
            AddModel  addModel= new AddModel();
            addModel.app_id = admob;
            addModel.interstitial_add_key = interstitial;
            addModel.banner_add_key = banner;
            addModel.banner_add_home_key = homeBanner;
            addModel.add_interval_count = intervalint;
            addModel.secondaryCount = slideint;
            Log.d("Splash", "addModel: "+addModel);
            i.putExtra("add", addModel);
            i.putExtra("app_version", appVersion);
            startActivity(i);
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        };

        // register the listener and remove it again when this activity stops
        d0 task = (d0) activateTask;
        // The listener pairs i.a with the callback and is queued on the activation task before the
        // fragment lookup ties it to this activity.
        s listener = new s<>(i.a, onComplete);
        task.b.a(listener);
        y.a(this, "Activity must not be null");
        d.c.b.a.c.k.e.e_2 lifecycleFragment;
        // Both branches follow one pattern. A static map of weak references caches one lifecycle
        // fragment per activity. When that cache is empty or cleared, the fragment manager is
        // searched by tag. A new fragment is added when none is found or the found one is being
        // removed.
        if ((Object) this instanceof c.k.a.e_2) {
            c.k.a.e_2 fragmentActivity = (c.k.a.e_2) (Object) this;
            WeakReference<f0> reference = f0.c0.get(fragmentActivity);
            if (reference == null || (lifecycleFragment = reference.get()) == null) {
                f0 supportFragment;
                try {
                    // A fragment of another class stored under this tag is reported as an
                    // IllegalStateException rather than a bare ClassCastException.
                    supportFragment = (f0) fragmentActivity.e().a("SupportLifecycleFragmentImpl");
                    lifecycleFragment = supportFragment;
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                            e);
                }
                if (lifecycleFragment == null || supportFragment.m) {
                    supportFragment = new f0();
                    lifecycleFragment = supportFragment;
                    j fragmentManager = fragmentActivity.e();
                    q transaction = new c.k.a.a(fragmentManager);
                    transaction.a(supportFragment, "SupportLifecycleFragmentImpl");
                    transaction.a();
                }
                // The weak reference lets the fragment be collected; a cleared reference sends the
                // next lookup back to the fragment manager.
                f0.c0.put(fragmentActivity, new WeakReference<>(supportFragment));
            }
        } else {
            WeakReference<d.c.b.a.c.k.e.d0> reference = d.c.b.a.c.k.e.d0.e.get(this);
            if (reference == null || (lifecycleFragment = reference.get()) == null) {
                d.c.b.a.c.k.e.d0 fragment;
                try {
                    fragment = (d.c.b.a.c.k.e.d0) getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
                } catch (ClassCastException e) {
                    throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl",
                            e);
                }
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new d.c.b.a.c.k.e.d0();
                    // commitAllowingStateLoss lets the add go through even after the activity's
                    // state has been saved.
                    getFragmentManager().beginTransaction().add(fragment, "LifecycleFragmentImpl").commitAllowingStateLoss();
                }
                lifecycleFragment = fragment;
                d.c.b.a.c.k.e.d0.e.put(this, new WeakReference<>(fragment));
            }
        }
        // An existing TaskOnStopCallback on the fragment is reused, so one callback collects every
        // listener; otherwise a new one is built around the fragment.
        d0.a stopCallback = lifecycleFragment.a("TaskOnStopCallback", d0.a.class);
        (stopCallback == null ? new d0.a(lifecycleFragment) : stopCallback).a(listener);
        task.f();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
