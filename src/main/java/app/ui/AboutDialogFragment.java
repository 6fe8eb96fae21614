/*
 * A fullscreen-themed screen that shows the app version from MainActivity and copies the text of
 * one label to the clipboard when the label is tapped. b sets Z and the theme in a0. The
 * one-argument a sets the window animation style on e0's window. The three-argument a inflates the
 * layout and wires up the copy listener.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import c.k.a.c_2;

import lk.pattaapps.pattapost.MainActivity;
import lk.pattaapps.pattapost.R;

public class AboutDialogFragment extends c_2 {

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // normal dialog style with the fullscreen theme
        Z = 0;
        a0 = R.style.FullscreenDialogTheme;
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        // Window animation styles are applied only on Lollipop and later; on older versions the
        // default animation stays.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = e0.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            params.windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_dialog, container, false);

        TextView appVersion = rootView.findViewById(R.id.txtAVersion);
        appVersion.setText("Version " + MainActivity.appVersion);

        final TextView textView = rootView.findViewById(R.id.textView10);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's current text is what gets copied, so changing the text in the layout
                // changes what is copied. h() is used as the Context for both the clipboard lookup
                // and the toast, so it must be non-null when the label is tapped.
                ClipboardManager clipboard = (ClipboardManager) h().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("orbitlabs", textView.getText().toString());
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(h(),"Email copy to clipboard",Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;

    }
}
