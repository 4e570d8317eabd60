/*
 * Portrait-only screen that shows the app version and wires five touch rows to AboutTouchListener,
 * each row with its own code from 0 to 4 and this activity. The version comes from the package
 * manager. If the lookup fails, the stack trace is printed and the version text keeps its value
 * from the layout.
 */
package com.valrolio.obnobex;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.compat.BaseActivity;

import app.obnobex.audio.AboutTouchListener;

public class Abb extends BaseActivity {

    public TextView versionText;
    public String versionName;
    public RelativeLayout tubeLayout, mailLayout, shareLayout, adsLayout, webLayout;
    public String tubeUrl;

    public final String packageName = "com.valrolio.eartunepro";

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freqabb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        tubeUrl = getString(R.string.strtub);
        mailLayout = findViewById(R.id.laymail);
        shareLayout = findViewById(R.id.layshare);
        tubeLayout = findViewById(R.id.laytube);
        adsLayout = findViewById(R.id.layads);
        webLayout = findViewById(R.id.layweb);
        versionText = findViewById(R.id.txtvers);
        try {
            // Flag 0 asks only for the basic PackageInfo; the name is shown with "V " in front.
            versionName = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
            String val = "V " + versionName;
            versionText.setText(val);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The codes run 0 to 4 over the web, ads, tube, share and mail rows, and the listener
        // tells the rows apart only by this code.
        webLayout.setOnTouchListener(new AboutTouchListener(0, this));
        adsLayout.setOnTouchListener(new AboutTouchListener(1, this));
        tubeLayout.setOnTouchListener(new AboutTouchListener(2, this));
        shareLayout.setOnTouchListener(new AboutTouchListener(3, this));
        mailLayout.setOnTouchListener(new AboutTouchListener(4, this));
    }
}
