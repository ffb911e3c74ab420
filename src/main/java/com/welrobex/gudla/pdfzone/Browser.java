/*
 * Shows a page named by the launching intent's title and link extras. An empty link leaves the
 * WebView unused and shows the content text view instead. Any other link is loaded into a WebView
 * with JavaScript, zoom and popup windows turned on. Links followed inside the page stay in the
 * same WebView, and a popup window's first URL goes to an external viewer. A progress bar follows
 * each load, back steps through the page history before closing, and a snackbar warns at start
 * when neither Wi-Fi nor mobile data is connected.
 */
package com.welrobex.gudla.pdfzone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Browser extends AppCompatActivity
{
    /**
     * Only assigned when the link is non-empty; onBackPressed makes the same link check before
     * touching it.
     */
    WebView browser;
    String title, link, usertype, access;
    TextView TVhead, TVcontent;
    ProgressBar PB;
    /**
     * Holds the "type" extra, falling back to "show" when the extra or the whole extras bundle is
     * absent.
     */
    String browsertype = "show";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        try {
            // getExtras() is null when the intent carries no extras; the resulting exception is
            // swallowed and the default "show" stays.
            browsertype = getIntent().getExtras().getString("type");
        }catch (Exception e){

        }
        // An extras bundle without a "type" key gives null rather than throwing, so that case is
        // caught here.
        if(browsertype==null)
            browsertype="show";

        // The ad flag and the user's role come from two private preference files; missing keys
        // give false and empty strings, so the equals calls below never meet null.
        SharedPreferences settings = getSharedPreferences("app_info", Context.MODE_PRIVATE);
        boolean ifshowads = settings.getBoolean("showads", false);
        SharedPreferences sharedPreferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        access = sharedPreferences.getString("access","");
        usertype = sharedPreferences.getString("usertype","");

        if(ifshowads){
            try {
                if (!access.equals("developer")) {
                    if (usertype.equals("student")) {
                        if (access.equals("granted")) {
                            if (browsertype.equals("show")) {
                            }
                        }
                    }
                }
            }catch (Exception e){

            }
        }

        TVhead = findViewById(R.id.tvhead);
        PB=findViewById(R.id.pb);
        TVcontent = findViewById(R.id.tvcontent);
        // Unlike type, title and link are read without a guard, so the launching intent must
        // supply extras and a non-null link for the link.equals check below.
        title = getIntent().getExtras().getString("title");
        link = getIntent().getExtras().getString("link");
        TVhead.setText(title);

        // Only a warning: the page load below still goes ahead.
        if (!haveNetworkConnection())
        {
            Snackbar.make(findViewById(R.id.ll),"No Internet Connection", Snackbar.LENGTH_LONG).show();
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Empty link: none of the WebView setup runs, so browser stays null.
        if(link.equals("")){
            PB.setVisibility(View.INVISIBLE);
            TVcontent.setVisibility(View.VISIBLE);
        }else{
            browser = findViewById(R.id.webview);
            browser.getSettings().setLoadsImagesAutomatically(true);
            // JavaScript is on while every kind of file-scheme access is off; multiple-window
            // support together with automatic window opening is what makes onCreateWindow get
            // called for popups.
            browser.getSettings().setJavaScriptEnabled(true);
            browser.getSettings().setAllowFileAccess(false);
            browser.getSettings().setAllowFileAccessFromFileURLs(false);
            browser.getSettings().setAllowUniversalAccessFromFileURLs(false);
            browser.getSettings().setSupportMultipleWindows(true);
            browser.canGoBack();
            browser.canGoForward();
            browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            browser.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // Wide viewport with overview mode lays the page out at full width and then zooms out
            // to fit the screen.
            browser.getSettings().setLoadWithOverviewMode(true);
            browser.getSettings().setUseWideViewPort(true);

            // The load starts before the clients are attached, so the progress bar is shown by
            // hand here; after that the client callbacks toggle it.
            browser.loadUrl(link);
            PB.setVisibility(View.VISIBLE);

            // Pinch zoom works while the on-screen zoom buttons stay hidden.
            browser.getSettings().setSupportZoom(true);
            browser.getSettings().setBuiltInZoomControls(true);
            browser.getSettings().setDisplayZoomControls(false);

            browser.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog,
                                              boolean isUserGesture, Message resultMsg) {
                    // A throwaway child WebView receives the new window. Its own client sends the
                    // first URL it tries to load to an external ACTION_VIEW handler, if one is
                    // installed, so popups open outside the app.
                    WebView popup = new WebView(Browser.this);
                    view.addView(popup);
                    final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(popup);
                    resultMsg.sendToTarget();
                    popup.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Intent sendlinkintent = new Intent(Intent.ACTION_VIEW);
                            sendlinkintent.setData(Uri.parse(url));
                            try {
                                startActivity(sendlinkintent);
                            }catch (ActivityNotFoundException e){

                            }
                            // The popup has handed its URL on, so it is taken off the page and freed.
                            browser.removeView(view);
                            view.destroy();
                            return true;
                        }
                    });
                    return true;
                }
            });

            browser.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon){
                    super.onPageStarted(view,url,favicon);
                    PB.setVisibility(View.VISIBLE);
                    // Each change in load state asks for the options menu to be rebuilt.
                    invalidateOptionsMenu();
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link followed inside the page loads in this same WebView; returning
                    // true keeps the system from offering it to another app.
                    browser.loadUrl(url);
                    return true;
                }
                @Override
                public void onPageFinished(WebView view, String url){
                    super.onPageFinished(view,url);
                    PB.setVisibility(View.INVISIBLE);
                    invalidateOptionsMenu();
                }
                @Override
                public void onReceivedError(WebView view,
                                            WebResourceRequest request, WebResourceError err) {
                    // An error ends the spinner the same way a finished load does.
                    super.onReceivedError(view, request, err);
                    PB.setVisibility(View.INVISIBLE);
                    invalidateOptionsMenu();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // With no link there is no WebView to step back in, so the screen simply closes.
        if(link.equals(""))
        {
            finish();
        }
        else
        {
            // Back walks the page history first and closes the screen only when no earlier page is
            // left.
            if (browser.canGoBack())
            {
                browser.goBack();
            }
            else
            {
                finish();
            }
        }
    }
    /**
     * Returns true if any network whose type name is WIFI or MOBILE, compared ignoring case,
     * reports itself connected; other types are not counted. For example, Wi-Fi disconnected and
     * mobile connected gives false || true = true.
     */
    private boolean haveNetworkConnection()
    {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : networkInfo)
        {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }
}
