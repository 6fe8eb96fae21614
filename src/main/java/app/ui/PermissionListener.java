/*
 * Handles the result of a multi-permission request for PreviewActivity. When every permission is
 * granted it enables the post download and starts it; otherwise it only shows a toast.
 */
package app.ui;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import lk.pattaapps.pattapost.PreviewActivity;

public class PermissionListener implements MultiplePermissionsListener {

    public final PreviewActivity activity;

    public PermissionListener(PreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // The flag is set before downloadPost is called, so it is already true while the
            // download runs.
            activity.downloadAllowed = true;
            activity.downloadPost();
        } else {
            Toast.makeText(activity, "You need to allow write permission for download this post!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues the request at once without showing any rationale to the user.
        permissionToken.continuePermissionRequest();
    }
}
