/*
 * Receives push messages, turns their data into a notification with an optional picture, and
 * subscribes to the "all" topic when a token arrives. The message handler stores title, content,
 * imageUrl and gameUrl in static Constants fields. It then posts a main-thread request that loads
 * imageUrl as a Bitmap into bitmapTarget. Both result callbacks of that target call
 * showNotification, which reads those static fields when the load ends rather than when the
 * message arrived.
 */
package lk.pattaapps.pattapost.firebaseutils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.constants.Constants;

import c.h.e.e_2;
import c.h.e.g;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.b.a.h;
import d.b.a.i;
import d.b.a.q.i.c_2;
import d.b.a.q.j.b_2;
import d.c.c.k.a;

import java.util.Map;

import lk.pattaapps.pattapost.R;
import lk.pattaapps.pattapost.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void a(d.c.c.k.b_2 remoteMessage) {
        // Messages without a data map are ignored, and keys missing from the map store null in
        // Constants.
        if (remoteMessage.c() != null) {
            Map<String, String> data = remoteMessage.c();
            Constants.title = data.get("title");
            Constants.content = data.get("content");
            Constants.imageUrl = data.get("imageUrl");
            Constants.gameUrl = data.get("gameUrl");

            if (remoteMessage.c() != null) {
                // The request is posted to the main looper, and its result reaches bitmapTarget
                // rather than this method.
                Handler mHandler = new Handler(Looper.getMainLooper());
                // load the image as a bitmap, the notification is shown once it arrives or fails
                mHandler.post(() -> {
                    i requestManager = d.b.a.b_2.b(this);
                    h requestBuilder = new h(requestManager.b, requestManager, Bitmap.class, requestManager.c_4).a(i.m);
                    requestBuilder.G = Constants.imageUrl;
                    requestBuilder.K = true;
                    requestBuilder.a(bitmapTarget);
                });
            }
        }
    }

    /**
     * Every request shares this target, so each load ends in one showNotification call; the error
     * path passes null and gives a notification without a picture.
     */
    public c_2<Bitmap> bitmapTarget = new c_2<Bitmap>() {
        @Override
        public void c(Drawable placeholder) {}

        @Override
        public void a(Bitmap bm, b_2<? super Bitmap> transition) {
            showNotification(MyFirebaseMessagingService.this,bm);
        }

        @Override
        public void b(Drawable errorDrawable) {
            showNotification(MyFirebaseMessagingService.this, null);
        }

    };

    // subscribe to the "all" topic
    @Override
    public void a(String token) {
        // Runs on every new token; the name "all" fits the allowed pattern, so the check passes
        // and the string "S!all" is passed on.
        a messaging = a.a();
        if (!a.b.matcher("all").matches()) {
            throw new IllegalArgumentException("Invalid topic name: all does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}");
        }
        messaging.a.a("S!all");
    }

    /**
     * largeImage is null when the load failed, and it still goes to both the big-picture style and
     * the builder.
     */
    public static void showNotification(MyFirebaseMessagingService service, Bitmap largeImage) {

        e_2 bigPicStyle = new e_2();
        bigPicStyle.c = largeImage;

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent buttonIntent = new Intent(service, SplashActivity.class);
        // A missing or empty gameUrl keeps the tap target on SplashActivity; any other value opens
        // that URL with ACTION_VIEW in whatever app handles it.
        if(Constants.gameUrl != null && !Constants.gameUrl.isEmpty()){
            buttonIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(Constants.gameUrl));
        }

        buttonIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and no flags, a matching PendingIntent that the system already holds
        // is returned as it is.
        PendingIntent pendingIntent = PendingIntent.getActivity(service.getApplicationContext(), 0, buttonIntent, 0);

        NotificationManager notificationManager =
                (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);

        // Channels exist from Android 8.0 on; creating "101" again on each notification does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel adminChannel;
            adminChannel = new NotificationChannel("101", "Notification", NotificationManager.IMPORTANCE_MAX);
            adminChannel.setDescription("Example App Notifications");
            adminChannel.enableLights(true);
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms again.
            adminChannel.setVibrationPattern(new long[] { 0, 1000, 500, 1000 });
            adminChannel.enableVibration(true);
            notificationManager.createNotificationChannel(adminChannel);
        }

        g notificationBuilder = new g(service, "101");
        notificationBuilder.N.icon = R.mipmap.ic_launcher_round;
        notificationBuilder.b(Constants.title);
        notificationBuilder.a(true);
        notificationBuilder.a(sound);
        notificationBuilder.a(Constants.content);
        notificationBuilder.f = pendingIntent;
        notificationBuilder.a(bigPicStyle);
        notificationBuilder.a(largeImage);
        notificationBuilder.N.when = System.currentTimeMillis();
        notificationBuilder.l = Notification.PRIORITY_MAX;

        // The fixed id 1 means each new notification replaces the one still shown.
        notificationManager.notify(1, notificationBuilder.a());
    }
}
