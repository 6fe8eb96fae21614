/*
 * Runs the whole start-up as a test that only prints. It serves stubs/sample, waits for
 * SplashActivity to start the next screen, and builds MainActivity from the very intent it was
 * given. It waits until every row's image has left the placeholder, then prints both URL lists and
 * draws the window into a PNG. Native graphics mode lets the decor view draw real pixels.
 */
package lk.pattaapps.pattapost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.PostsServer;

/**
 * The start (README): Robolectric hosts the app as Android would. It serves stubs/sample, starts
 * SplashActivity, follows it into MainActivity, prints what the main screen shows and writes
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        File sample = new File("stubs/sample");
        String remoteConfig = new String(Files.readAllBytes(new File(sample, "remote_config.json").toPath()));
        // The server gets the server_key from the same config the splash will read, so the posts
        // URL handed to MainActivity carries a key the server accepts.
        PostsServer server = new PostsServer(sample, new JSONObject(remoteConfig).getString("server_key"));
        // SplashActivity takes the config address from this system property.
        System.setProperty("remote_config_url", server.a() + "/remote_config.json");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Wait.until(() -> shadowOf(splash).getNextStartedActivity());
        System.out.println("SplashActivity started " + next.getComponent().getClassName() + " with url " + next.getStringExtra("url")
                + ", " + next.getParcelableExtra("add") + ", app_version " + next.getStringExtra("app_version"));

        // MainActivity is built from the splash's intent, so the url, add and app_version extras
        // are the fetched ones.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Wait.until(() -> main.latestRecycler.getChildCount() + main.popularRecycler.getChildCount() > 0);
        // Rows show this placeholder until their picture arrives. Drawables loaded from one
        // resource share a ConstantState, so the identity check finds the rows that are still
        // waiting.
        Drawable.ConstantState placeholder = main.getDrawable(R.drawable.placeholder_for_postva).getConstantState();
        Wait.until(() -> {
            for (View row : rows(main)) {
                ImageView image = (ImageView) ((android.view.ViewGroup) row).getChildAt(0);
                if (image.getDrawable().getConstantState() == placeholder) {
                    return false;
                }
            }
            return true;
        });
        System.out.println("Latest posts: " + MainActivity.latestImageUrls.size() + " " + MainActivity.latestImageUrls);
        System.out.println("Popular posts: " + MainActivity.popularImageUrls.size() + " " + MainActivity.popularImageUrls);

        View screen = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and ARGB_8888 keeps full colour and
        // alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create it. PNG
        // is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen written to target/main-screen.png");
        server.b();
    }

    private static List<View> rows(MainActivity main) {
        List<View> rows = new ArrayList<>();
        // Rows are gathered latest first, then popular, and only the children currently laid out
        // in each list are included.
        for (android.view.ViewGroup list : new android.view.ViewGroup[] {main.latestRecycler, main.popularRecycler}) {
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}
