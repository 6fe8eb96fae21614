// Stand-in for the shrunk support DialogFragment: shows its view in a dialog of its theme.
package c.k.a;

import android.app.Dialog;
import android.os.Bundle;

public class c_2 extends d {
    /** Style: 0 normal. */
    public int Z;
    /** Theme of the dialog, 0 for the default. */
    public int a0;
    public Dialog e0;

    @Override
    public void a(Bundle savedInstanceState) {
        // Style Z is never applied here; DialogFragment configures its dialog from the style.
        e0 = new Dialog(h(), a0);
        if (I != null) {
            e0.setContentView(I);
        }
    }

    @Override
    public void f() {
        e0.show();
    }

    /** Shows the dialog: adds this fragment to the manager under the tag. */
    public void a(j manager, String tag) {
        new a(manager).a(this, tag).a();
    }
}
