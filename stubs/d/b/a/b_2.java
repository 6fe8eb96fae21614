// Stand-in for the shrunk Glide image loader: decodes http(s) URLs and file paths with BitmapFactory on a
// worker thread, keeps the bitmaps in a memory cache and hands them over on the main thread.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import d.b.a.n.l;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    private static b_2 instance;
    public final l g = new l(this);
    final Context context;
    /** Bitmaps by model and signature. */
    final LruCache<String, Bitmap> cache = new LruCache<>(64);
    final ExecutorService workers = Executors.newFixedThreadPool(2);
    final Handler main = new Handler(Looper.getMainLooper());

    b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new b_2(application);
        }
        return instance;
    }

    public static i b(Context context) {
        return a(context).g.a(context);
    }
}
