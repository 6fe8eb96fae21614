// Stand-in for the shrunk support FragmentActivity: an Activity with a FragmentManager.
package c.k.a;

import android.app.Activity;

public class e_2 extends Activity {
    /**
     * This activity forwards no lifecycle calls to its fragments, unlike FragmentActivity.
     */
    private final j fragments = new j(new h(this));

    public j e() {
        return fragments;
    }
}
