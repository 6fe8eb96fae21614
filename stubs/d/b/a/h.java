// Stand-in for the shrunk Glide RequestBuilder: one load of a model into an ImageView or a target.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import d.b.a.q.e_2;
import d.b.a.q.i.c_2;

import java.io.InputStream;
import java.net.URL;
import java.util.function.Consumer;

public class h<TranscodeType> {
    /** The model: a URL or a file path. */
    public Object G;
    public boolean K;
    private final b_2 glide;
    private final Class<TranscodeType> type;
    private final Context context;
    private int placeholder;
    private int error;
    private boolean centerCrop;
    private Object signature = "";

    public h(b_2 glide, i requestManager, Class<TranscodeType> type, Context context) {
        this.glide = glide;
        this.type = type;
        this.context = context;
    }

    /** Placeholder, shown until the image is there. */
    public h<TranscodeType> b(int drawableId) {
        placeholder = drawableId;
        return this;
    }

    /** Shown when the load fails. */
    public h<TranscodeType> a(int drawableId) {
        error = drawableId;
        return this;
    }

    /** Crops the image to fill the view. */
    public h<TranscodeType> b() {
        centerCrop = true;
        return this;
    }

    /** No animation; this loader has none. */
    public h<TranscodeType> c() {
        return this;
    }

    /** Thumbnail size; this loader loads the full image only. */
    public h<TranscodeType> b(float sizeMultiplier) {
        return this;
    }

    /** Options; this loader keeps decoded images in memory, whatever the disk cache strategy. */
    public h<TranscodeType> a(e_2 options) {
        return this;
    }

    /** The signature, part of the cache key. */
    public h<TranscodeType> a(d.b.a.r.b_2 key) {
        signature = key.a;
        return this;
    }

    /**
     * Earlier loads into the same view are not cancelled, so the last to finish wins; Glide
     * cancels the view's previous request.
     */
    public void a(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        load(bitmap -> {
            // Only the view's scale type changes, and only on success; Glide crops the bitmap
            // itself, so targets get it uncropped here.
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }, () -> {
            if (error != 0) {
                view.setImageResource(error);
            }
        });
    }

    /** Hands a Bitmap, or a BitmapDrawable, to the target. */
    public void a(c_2<? super TranscodeType> target) {
        // No onLoadStarted call, and failure passes null even when an error drawable is set,
        // unlike Glide.
        load(bitmap -> target.a(type == Bitmap.class ? (TranscodeType) bitmap
                : (TranscodeType) new BitmapDrawable(context.getResources(), bitmap), null), () -> target.b(null));
    }

    private void load(Consumer<Bitmap> done, Runnable failed) {
        String key = G + "\n" + signature;
        Bitmap cached = glide.cache.get(key);
        if (cached != null) {
            done.accept(cached);
            return;
        }
        String model = String.valueOf(G);
        glide.workers.execute(() -> {
            Bitmap bitmap = null;
            try {
                if (model.startsWith("http://") || model.startsWith("https://")) {
                    try (InputStream in = new URL(model).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else if (G != null) {
                    // a null model fails, as it does in the real loader
                    bitmap = BitmapFactory.decodeFile(model);
                }
            } catch (Exception e) {
                Log.w("Glide", "Load failed: " + model, e);
            }
            Bitmap result = bitmap;
            glide.main.post(() -> {
                if (result == null) {
                    failed.run();
                } else {
                    glide.cache.put(key, result);
                    done.accept(result);
                }
            });
        });
    }
}
