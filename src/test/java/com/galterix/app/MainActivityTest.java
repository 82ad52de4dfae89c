/*
 * Launches MainActivity under Robolectric with a registered WebView package, then checks the
 * window bar colours, the URL the bridge's WebView loaded, and that the bridge's local server
 * answers the root URL with an HTML page whose head opens with a script.
 */
package com.galterix.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchOpensTheWebAppEdgeToEdge() {
    var provider = new PackageInfo();
    provider.packageName = "webview";
    provider.versionName = "120";
    // Registered before the activity is built, so setup runs with this WebView package in place.
    ShadowWebView.setCurrentWebViewPackage(provider);
    var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Zero is a fully transparent colour.
    assertEquals(0, activity.getWindow().getStatusBarColor());
    assertEquals(0xFF07080B, activity.getWindow().getNavigationBarColor());
    var bridge = activity.getBridge();
    assertEquals("https://localhost", bridge.getWebView().getUrl());
    // The proxy answers getUrl with the root URL and every other method with an empty Map, which
    // fits getRequestHeaders.
    var page = bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("https://localhost/") : Map.of()));
    assertEquals(200, page.getStatusCode());
    assertEquals("text/html", page.getMimeType());
    // The "\\A" delimiter makes next() return the whole stream as one token.
    assertTrue(new Scanner(page.getData()).useDelimiter("\\A").next().contains("<head>\n<script"));
  }
}
