// Stand-in for the shrunk support Fragment: its host, its view and the lifecycle calls that its
// FragmentManager makes.
package c.k.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class d {
    /** The host, once added. */
    public h t;
    /** Being removed. */
    public boolean m;
    /** The view from onCreateView. */
    public View I;

    /** onCreate. */
    public void b(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated. */
    public void a(Bundle savedInstanceState) {
    }

    /** onStart. */
    public void f() {
    }

    /** The activity it is added to, or null. */
    public final e_2 h() {
        return t == null ? null : t.a;
    }
}
