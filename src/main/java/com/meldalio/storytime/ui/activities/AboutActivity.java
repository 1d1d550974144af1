/*
 * Shows the about screen. onCreate inflates the layout and then sets up the shared header, which
 * offers only a back action, and fills the version label. onResume reports the screen to Firebase
 * Analytics under the name "about" each time the screen comes to the front.
 */
package com.meldalio.storytime.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.ui.views.CustomHeader;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;

public class AboutActivity extends BaseActivity {

    private CustomHeader customHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Called only after setContentView, because the setup looks up views in the inflated
        // layout.
        initUIandEvent();
    }

    @Override
    protected void initUIandEvent() {
        customHeader = findViewById(R.id.home_header);
        customHeader.showBackIcon(true);
        customHeader.setBackOnClickListener(v -> onBackPressed());
        customHeader.showAddIcon(false);
        customHeader.showSearchIcon(false);

        customHeader.setTitle(getResources().getString(R.string.about_us));
        TextView versionCode = findViewById(R.id.versiune_tv);
        // The label is the version_provisional string with "23" appended directly, with no
        // separator added.
        versionCode.setText(getString(R.string.version_provisional)+"23");
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setCurrentScreen(this, "about", null);
    }
}
