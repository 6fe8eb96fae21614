// Stand-in for the shrunk Glide RequestManagerRetriever.
package d.b.a.n;

import android.content.Context;

import d.b.a.b_2;
import d.b.a.i;

public class l {
    private final b_2 glide;

    public l(b_2 glide) {
        this.glide = glide;
    }

    public i a(Context context) {
        // A new manager each call; Glide reuses one per activity or application.
        return new i(glide, context);
    }
}
