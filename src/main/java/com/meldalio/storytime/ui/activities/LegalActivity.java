/*
 * Shows a legal document in a WebView, chosen by the type extra, under a header with only a back
 * icon. onCreate reads the type; initUIandEvent then sets up the header, the title and the
 * WebView, each keyed on that type. onResume reports a matching analytics screen name. For the
 * privacy type, the privacy link is loaded through the Google Docs viewer.
 */
package com.meldalio.storytime.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldalio.storytime.R;
import com.meldalio.storytime.databinding.ActivityLegalBinding;
import com.meldalio.storytime.ui.base.BaseActivity;
import com.meldalio.storytime.utils.FirebaseAnalyticsUtil;

public class LegalActivity extends BaseActivity {

    /**
     * Intent extra key holding one of the two type values below.
     */
    public static final String LEGAL_TYPE = "type";
    public static final String LEGAL_TYPE_TC = "terms";
    public static final String LEGAL_TYPE_PP = "privacy";

    private ActivityLegalBinding binding;
    private Intent startingIntent;
    private String legalType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_legal);

        startingIntent = getIntent();
        legalType = startingIntent.getStringExtra(LEGAL_TYPE);
    }

    @Override
    protected void initUIandEvent() {
        setupHeader();
        setupTitle();
        setupWebView();
    }

    @Override
    protected void deInitUIandEvent() {
    }

    private void setupHeader() {
        binding.customHeader.showBackIcon(true);
        // The header's back icon uses the framework's back handling; the onBackPressed(View)
        // overload below serves layout click bindings.
        binding.customHeader.setBackOnClickListener(view -> LegalActivity.this.onBackPressed());
        binding.customHeader.showAddIcon(false);
        binding.customHeader.showSearchIcon(false);
    }

    private void setupTitle() {
        // Example: 'privacy' shows the privacy-policy string, and any other non-null type keeps
        // 'Legal'. A null type leaves the header title untouched.
        String title = "Legal";
        if (legalType != null) {
            if (legalType.equals(LEGAL_TYPE_PP)) {
                title = getString(R.string.privacy_policy2);
            }
            binding.customHeader.setTitle(title);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        String privacyPolicyLink = getResources().getString(R.string.privacy_link);

        if (legalType != null) {
            // The client shows the progress bar while each page loads and keeps navigation inside
            // this WebView.
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // false tells the WebView to allow this action
                    return false;
                }
            };

            binding.webView.setWebViewClient(webViewClient);
            // The client and settings are applied before loadUrl, so the first load already drives
            // the progress bar.
            binding.webView.getSettings().setJavaScriptEnabled(true);

            if (legalType.equals(LEGAL_TYPE_PP)) {
                binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + privacyPolicyLink);
            }
        }
    }

    public void onBackPressed(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = "screen_legal";
        // Reports 'privacy' for the privacy type; every other type, including null, reports
        // 'screen_legal'.
        if (legalType != null && legalType.equals(LEGAL_TYPE_PP)) {
            screenName = "privacy";
        }
        FirebaseAnalyticsUtil.setCurrentScreen(this, screenName, screenName);
    }

}
