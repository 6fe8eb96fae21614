// Stand-in for the shrunk Glide RequestManager.
package d.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import d.b.a.q.e_2;

public class i {
    /** Options of a request that decodes a Bitmap; the builder's class already says so. */
    public static final e_2 m = new e_2();
    public final b_2 b;
    public final Context c_4;

    public i(b_2 glide, Context context) {
        b = glide;
        c_4 = context;
    }

    public h<Drawable> a(String model) {
        h<Drawable> request = new h<>(b, this, Drawable.class, c_4);
        request.G = model;
        request.K = true;
        return request;
    }
}
