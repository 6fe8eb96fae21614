/*
 * Sends intents to MyFirebaseMessagingService through Robolectric as if messages had arrived, then
 * reads the posted notification back from the shadow NotificationManager. The picture test serves
 * stubs/sample so that imageUrl can be fetched. It checks both tap targets: a gameUrl opens that
 * address, and without one the tap opens SplashActivity. Another test sends no picture. A third
 * sends a new-token intent and checks the topic queue that Firebase Messaging stores in its
 * preferences.
 */
package lk.pattaapps.pattapost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.File;

import lk.pattaapps.pattapost.firebaseutils.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.PostsServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private static void deliver(Intent intent) {
        // create() and then startCommand(0, 1) hand the intent to the service with flags 0 and
        // start id 1, as a started service would receive it.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void messageShowsNotificationWithThePicture() throws Exception {
        PostsServer server = new PostsServer(new File("stubs/sample"), "sample-key");
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same message is sent once with a gameUrl and once with none; the null entry is the
        // case without one.
        for (String gameUrl : new String[] {"https://example.com/game", null}) {
            // Both rounds post id 1, so the earlier notification is cancelled first; otherwise
            // getNotification(1) could return it.
            manager.cancelAll();
            deliver(new Intent().putExtra("title", "New post").putExtra("content", "Have a look")
                    .putExtra("imageUrl", server.a() + "/blue.png").putExtra("gameUrl", gameUrl));
            // The picture has to be downloaded first, so the test polls for notification 1 instead
            // of reading it right after deliver.
            Notification notification = Wait.until(() -> shadowOf(manager).getNotification(1));
            assertEquals("101", notification.getChannelId());
            assertEquals("New post", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Have a look", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
            // 120 matches the width of the served image, which shows the fetched bitmap became the
            // picture.
            assertEquals(120, picture.getWidth());
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            if (gameUrl != null) {
                assertEquals(Intent.ACTION_VIEW, tap.getAction());
                assertEquals(gameUrl, tap.getDataString());
            } else {
                assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
            }
        }
        server.b();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messageWithoutPictureStillShowsNotification() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // No imageUrl or gameUrl extras and no server: the notification must still appear.
        deliver(new Intent().putExtra("title", "No picture").putExtra("content", "Text only"));
        Notification notification = Wait.until(() -> shadowOf(manager).getNotification(1));
        assertEquals("No picture", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void newTokenSubscribesToAll() {
        // A new-token intent takes the same start path as a message. The token itself is not
        // checked, only the queue stored in Firebase Messaging's own preferences file.
        deliver(new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "t1"));
        String queue = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.firebase.messaging.topics", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
        assertEquals("S!all", queue);
    }
}
