// Stand-in for the shrunk NotificationCompat.BigPictureStyle.
package c.h.e;

import android.graphics.Bitmap;

public class e_2 {
    /** The big picture. */
    public Bitmap c;
}
