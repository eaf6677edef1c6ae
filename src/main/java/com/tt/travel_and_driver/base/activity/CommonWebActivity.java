/*
 * Activity that shows a web page in a ProgressBarWebView. It reads the page URL and header title
 * from the intent extras "urlPath" and "urlTitle", sets up JavaScript, zoom and fit-to-width on
 * the WebView, loads the URL, and turns on the default back button.
 */
package com.tt.travel_and_driver.base.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.tamic.jswebview.view.ProgressBarWebView;
import com.tt.travel_and_driver.R;

public class CommonWebActivity extends RootActivity {
    @BindView(R.id.pbwb_common)
    ProgressBarWebView mPbwbCommon;
    /**
     * Either field is null if its extra is missing from the intent.
     */
    private String url,title;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because loadUrl uses url.
        initData();
        initView();
        settitle(title);
        initGoBack();
    }

    private void initData() {
        url = getIntent().getStringExtra("urlPath");
        title = getIntent().getStringExtra("urlTitle");
    }

    private void initView() {
        // JavaScript is enabled before loadUrl, so scripts on the first page run.
        mPbwbCommon.getWebView().getSettings().setJavaScriptEnabled(true);
        mPbwbCommon.getWebView().getSettings().setSupportZoom(true);
        mPbwbCommon.getWebView().getSettings().setBuiltInZoomControls(true);
        // Wide viewport, overview mode and text autosizing together fit the page to the screen
        // width and keep its text readable.
        mPbwbCommon.getWebView().getSettings().setUseWideViewPort(true);
        mPbwbCommon.getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        mPbwbCommon.getWebView().getSettings().setLoadWithOverviewMode(true);
        mPbwbCommon.loadUrl(url);
    }
}
