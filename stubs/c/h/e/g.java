// Stand-in for the shrunk NotificationCompat.Builder: builds an android.app.Notification.
package c.h.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class g {
    /** Holds icon and when. */
    public final Notification N = new Notification();
    /** Content intent. */
    public PendingIntent f;
    /** Priority. */
    public int l;
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private boolean autoCancel;
    private Uri sound;
    private e_2 style;
    private Bitmap largeIcon;

    public g(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public g b(CharSequence contentTitle) {
        title = contentTitle;
        return this;
    }

    public g a(CharSequence contentText) {
        text = contentText;
        return this;
    }

    public g a(boolean cancelOnTap) {
        autoCancel = cancelOnTap;
        return this;
    }

    public g a(Uri soundUri) {
        sound = soundUri;
        return this;
    }

    public g a(e_2 bigPicture) {
        style = bigPicture;
        return this;
    }

    public g a(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // Only icon and when are read from N here, so other fields set on it (defaults, flags,
        // vibration) are lost, unlike NotificationCompat, which carries them into the
        // notification.
        builder.setSmallIcon(N.icon).setWhen(N.when).setContentTitle(title).setContentText(text)
                .setAutoCancel(autoCancel).setSound(sound).setContentIntent(f).setLargeIcon(largeIcon)
                .setPriority(l);
        if (style != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(style.c));
        }
        return builder.build();
    }
}
