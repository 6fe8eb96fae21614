// Stand-in for the shrunk Glide SimpleTarget: a target that keeps nothing to clear.
package d.b.a.q.i;

import android.graphics.drawable.Drawable;

public abstract class g<Z> extends c_2<Z> {
    @Override
    public void c(Drawable placeholder) {
    }
}
