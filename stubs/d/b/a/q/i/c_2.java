// Stand-in for the shrunk Glide CustomTarget: receives the loaded resource.
package d.b.a.q.i;

import android.graphics.drawable.Drawable;

import d.b.a.q.j.b_2;

public abstract class c_2<Z> {
    public abstract void a(Z resource, b_2<? super Z> transition);

    /** The resource is no longer in use. */
    public abstract void c(Drawable placeholder);

    /** The load failed. */
    public void b(Drawable errorDrawable) {
    }
}
