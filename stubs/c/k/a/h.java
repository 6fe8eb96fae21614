// Stand-in for the shrunk support FragmentHostCallback: the activity that hosts fragments.
package c.k.a;

import android.content.Intent;
import android.os.Bundle;

public class h {
    public final e_2 a;

    public h(e_2 activity) {
        a = activity;
    }

    /** Starts an activity for a fragment; request code -1 asks for no result. */
    public void a(d fragment, Intent intent, int requestCode, Bundle options) {
        // The request code passes through unchanged; FragmentActivity packs the fragment's index
        // into it.
        a.startActivityForResult(intent, requestCode, options);
    }
}
