/*
 * Takes a loaded drawable, saves its bitmap to the device's image store and opens a share chooser
 * with the image and a caption. Any failure along the way shows a toast instead.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import d.b.a.q.i.g;
import d.b.a.q.j.b_2;

import java.io.ByteArrayOutputStream;

import lk.pattaapps.pattapost.PreviewActivity;

public class ShareImageTarget extends g {

    public final PreviewActivity activity;

    public ShareImageTarget(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object object, b_2 transition) {
        Drawable drawable = (Drawable) object;

        try {
            // The cast assumes a BitmapDrawable; any other drawable type throws here and ends in
            // the catch below.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            // store the bitmap in the media gallery to get a shareable uri
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // insertImage returns the new image's content URI as a string. A null result makes
            // Uri.parse throw, which is also caught below.
            share.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "Title", null)));
            share.putExtra(Intent.EXTRA_TEXT, "From Orbit Feed App");

            activity.startActivity(Intent.createChooser(share, "Share This Awesome Post."));

        } catch (Exception e) {
            Toast.makeText(activity, "Action failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
