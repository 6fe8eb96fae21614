/*
 * Shows the app version and an update button. Tapping the button builds an ACTION_VIEW intent for
 * a store page and hands it to the fragment's field t, which must be set by the time of the click.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import c.k.a.c_2;
import c.k.a.h;

import lk.pattaapps.pattapost.MainActivity;
import lk.pattaapps.pattapost.R;

public class UpdateDialogFragment extends c_2 {

    public TextView versionText;
    public Button updateButton;

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_d_fragment, container, false);

        updateButton = view.findViewById(R.id.btnUpdate);
        versionText = view.findViewById(R.id.txtAppVersion);
        // The version label is filled from the static MainActivity.appVersion each time the view
        // is created.
        versionText.setText("Version " + MainActivity.appVersion);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=lk.orbitlabs.orbitfeed"));
                // open the store page through the fragment's host
                h host = t;
                // A null t ends the click with an IllegalStateException carrying a clear message,
                // rather than a null pointer error on the next line.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + UpdateDialogFragment.this + " not attached to Activity");
                }
                host.a(UpdateDialogFragment.this, i, -1, null);
            }
        });

        return view;
    }

}
