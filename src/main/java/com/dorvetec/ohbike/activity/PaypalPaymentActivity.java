/*
 * Opens a full-screen payment page: loads identityInfo.paypalUrl into a SharingOSWebView, shows a
 * spinner dialog until a page finishes loading, and closes itself when the page navigates to the
 * app's own scheme. http and https links stay inside the web view and any other URL is dropped.
 * Both the content view and the web view get the height from getScreenContentHeight.
 */
package com.dorvetec.ohbike.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.geometry.ContentResizer;
import app.model.ServiceLocator;
import app.util.ScreenUtil;

import com.dorvetec.ohbike.ohbikewebview.SharingOSWebView;
import com.sharingos.guyoyo.R;

public class PaypalPaymentActivity extends FragmentActivity {

    public View webView;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Full-screen mode is set before super.onCreate on SDK levels up to Q; from Q on, the
        // window gets short-edges cutout mode after the content view is set, so Q itself gets
        // both.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            ScreenUtil.setFullScreen(this);
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Activity was brought to front and not created,
            // Thus finishing this will get us to the last viewed activity
            finish();
            return;
        }
        setContentView(R.layout.activity_paypal_native_webview);

        WindowManager.LayoutParams layout = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            layout.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(layout);
        // A failure in ContentResizer is only printed, so the page still loads.
        try {
            ContentResizer.assistActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FrameLayout root = (FrameLayout) findViewById(R.id.root_layout);
        View content = findViewById(R.id.viewContent);
        // Despite its name this holds getScreenContentHeight, which becomes the height of both the
        // content view and the web view; the -1 width there is MATCH_PARENT.
        int statusBarHeight = ScreenUtil.getScreenContentHeight(this);
        webView = findViewById(R.id.main_webview);
        // The main_webview view must be a SharingOSWebView for this cast and the ones below.
        WebSettings webSettings = ((SharingOSWebView) webView).getSettings();
        // Text zoom 100 keeps page text at its own size whatever the system font scale.
        webSettings.setTextZoom(100);
        //启用javascript支持
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //设置缓存方式
        webSettings.setCacheMode(0x00000001);

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置字符集编码

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        ((SharingOSWebView) webView).bypassTouchFilter=true;
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        content.setLayoutParams(new FrameLayout.LayoutParams(-1, statusBarHeight));
        webView.setLayoutParams(new FrameLayout.LayoutParams(-1, statusBarHeight));

        ((SharingOSWebView) webView).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is dismissed only while it is showing, so later page loads such as
                // redirects do nothing here.
                if (getLoadingDialog(PaypalPaymentActivity.this) != null && getLoadingDialog(PaypalPaymentActivity.this).isShowing()) {
                    getLoadingDialog(PaypalPaymentActivity.this).dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every branch means the WebView never loads a URL on its own:
                // http and https are loaded here into the same view, the app scheme finishes the
                // activity, and anything else is dropped.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith(getResources().getString(R.string.app_scheme))) {
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        ((SharingOSWebView) webView).clearCache(true);
        ((SharingOSWebView) webView).clearHistory();
        ((SharingOSWebView) webView).loadUrl(ServiceLocator.identityInfo.paypalUrl);
        // The dialog is built once in spinner style with an empty message; it is cancelable, so
        // the user can dismiss it before the page finishes.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        loadingDialog.setMessage("");
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    public static ProgressDialog getLoadingDialog(PaypalPaymentActivity activity) {
        return activity.loadingDialog;
    }
}
