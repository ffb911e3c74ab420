/*
 * Runs Browser under Robolectric against the shadow WebView and connectivity service. Before each
 * test, setUp reports Wi-Fi as connected. open() then starts the screen with the title "Cyber
 * Laws" and a given link. The tests check that a link is loaded and titled, and that back steps
 * through the WebView's history before closing. They also check that an empty link shows the
 * static text with no WebView, and that a dialog warns only when the network is down.
 */
package com.welrobex.gudla.pdfzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /** Robolectric's own networks have no type name, so the test sets the two that a phone reports. */
    private void network(boolean wifiConnected) {
        // Wi-Fi takes the given state and mobile is always disconnected, so wifiConnected alone
        // decides whether the device is online.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", wifiConnected));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
    }

    private NetworkInfo info(int type, String name, boolean connected) {
        // The arguments are state, type, subtype 0, available, and connected. Connected and
        // disconnected inputs therefore differ in both the detailed state and the connected flag.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        // The type name has no setter here, so it is written through reflection into the field
        // that getTypeName reads.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    private Browser open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Browser.class)
                .putExtra("title", "Cyber Laws").putExtra("link", link);
        // setup() runs create, start and resume, so the screen is fully shown when it is returned.
        return Robolectric.buildActivity(Browser.class, intent).setup().get();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. Such a view
     * counts only if it and its ancestors are visible. A hidden match returns false, but the
     * search goes on in the sibling branches.
     */
    private boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Before
    public void setUp() {
        // Runs before each test, so every test starts online unless it calls network(false).
        network(true);
    }

    @Test
    public void showsThePageWithItsTitleAndGoesBackThroughItsHistory() {
        Browser activity = open("https://example.org/a");
        ShadowWebView webView = shadowOf(activity.browser);
        assertEquals("https://example.org/a", webView.getLastLoadedUrl());
        assertEquals("Cyber Laws", activity.TVhead.getText().toString());
        assertEquals(View.GONE, activity.TVcontent.getVisibility());

        // The shadow WebView does not record history by itself, so two entries are pushed. With
        // two entries the first back press calls goBack once and the screen stays open. With one
        // entry left, the second press finishes the screen.
        webView.pushEntryToHistory("https://example.org/a");
        webView.pushEntryToHistory("https://example.org/b");
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyLinkShowsTheStaticContentAndBackCloses() {
        // An empty link leaves the browser field null, shows the static content and hides the
        // progress bar.
        Browser activity = open("");
        assertNull(activity.browser);
        assertEquals(View.VISIBLE, activity.TVcontent.getVisibility());
        assertEquals(View.INVISIBLE, activity.PB.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void warnsWhenThereIsNoNetwork() {
        Browser connected = open("https://example.org/a");
        // Idling runs posted work on the main looper, so a warning would already be showing before
        // the check.
        Fixtures.idle();
        assertFalse(shows(connected.getWindow().getDecorView(), "No Internet Connection"));

        // Connectivity is switched off before the second screen opens, so only that screen sees
        // the device as offline.
        network(false);
        Browser offline = open("https://example.org/a");
        Fixtures.idle();
        assertTrue(shows(offline.getWindow().getDecorView(), "No Internet Connection"));
    }
}
