// Stand-in for the shrunk ContextCompat.
package c.h.f;

import android.content.Context;
import android.os.Process;

public final class a {
    /** checkSelfPermission: 0 when granted. */
    public static int a(Context context, String permission) {
        // Null is not rejected here; ContextCompat throws IllegalArgumentException for a null
        // permission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
