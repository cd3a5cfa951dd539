/*
 * Wraps JW Player's network and WebView calls so CreativeInfoManager receives each URL, header
 * map, stream and loaded content. Stream reads may return a replacement stream. When that stream
 * is of type f and the connection is HTTP, it is stored in NetworkBridge.a keyed by the
 * connection. Disconnect later removes that entry and calls the stream's a(). Each WebView method
 * logs and reports the request, then performs the original load with the same arguments.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class JWPlayerNetworkBridge {

    // urlConnectionGetInputStream
    public static InputStream urlConnectionGetInputStream(URLConnection o) throws IOException {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        // The URL and headers are read before the stream is opened, so CreativeInfoManager
        // receives them together with it.
        String urlString = o.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + urlString);
        Map<String, List<String>> headers = o.getHeaderFields();
        InputStream urlConnectionInputStream;
        try {
            // Any Throwable is logged and thrown on to the caller, as the real call would.
            urlConnectionInputStream = o.getInputStream();
        } catch (Throwable e) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            throw e;
        }
        // The caller gets back whatever CreativeInfoManager returns, which may differ from the
        // connection's own stream; reads then go through it.
        InputStream input = CreativeInfoManager.a("com.longtailvideo.jwplayer", urlString, urlConnectionInputStream, headers);
        // Only an HTTP connection paired with an f stream is tracked, so
        // httpUrlConnectionDisconnect can find the stream by its connection.
        if (o instanceof HttpURLConnection && input instanceof f) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + o + " and stream: " + input);
            f creativeStream = (f) input;
            HttpURLConnection httpUrlConnection = (HttpURLConnection) o;
            NetworkBridge.a.put(httpUrlConnection, creativeStream);
            creativeStream.a(httpUrlConnection);
        }

        return input;
    }

    // httpUrlConnectionGetResponseCode

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection o) throws IOException {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = o.getResponseCode();
        // Only 2xx codes are reported: for example, 200 and 204 pass, while 304 or 404 go straight
        // to the return.
        if (responseCode >= 200 && responseCode < 300) {
            String urlString = o.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + urlString);
            // The stream returned here is discarded, and the response code is returned unchanged.
            CreativeInfoManager.a("com.longtailvideo.jwplayer", urlString,
                    o.getInputStream(), o.getHeaderFields());
        }
        return responseCode;
    }

    // httpUrlConnectionDisconnect
    public static void httpUrlConnectionDisconnect(HttpURLConnection urlConnection) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // Removing the entry means a second disconnect finds null and skips a(). Any failure
            // here is swallowed so the disconnect below still runs.
            f creativeStream = NetworkBridge.a.remove(urlConnection);
            if (creativeStream != null) {
                creativeStream.a();
            }
        } catch (Throwable ignored) {
        }

        urlConnection.disconnect();
    }

    // WebView

    // void loadUrl(String url)
    public static void webviewLoadUrl(WebView webView, final String url) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        // The log line includes the WebView's toString to tell instances apart.
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());
        NetworkBridge.logWebviewLoadURLRequest("com.longtailvideo.jwplayer", webView, url);
        // When no discovery object exists for the package, the resource-loaded report is skipped
        // but the load still proceeds.
        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.f("com.longtailvideo.jwplayer");
        if (adNetworkDiscovery != null && adNetworkDiscovery.d().b(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
            CreativeInfoManager.a(url, "com.longtailvideo.jwplayer", webView, "com.longtailvideo.jwplayer");
        }
        // Reporting happens before webView.loadUrl, so it sees the URL before the load is
        // requested.
        SafeDKWebAppInterface.a("com.longtailvideo.jwplayer", webView, url);
        webView.loadUrl(url);
    }

    // void loadUrl(String url, Map<String, String> additionalHttpHeaders)
    public static void webviewLoadUrl(WebView webView, final String url, Map<String, String> additionalHttpHeaders) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;Ljava/util/Map;)V");

        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());
        NetworkBridge.logWebviewLoadURLRequest("com.longtailvideo.jwplayer", webView, url);
        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.f("com.longtailvideo.jwplayer");
        // This is the same flag check as in the single-argument overload; the extra headers go
        // only to the real load, not to the reporting calls.
        if (adNetworkDiscovery != null && adNetworkDiscovery.d().b(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
            CreativeInfoManager.a(url, "com.longtailvideo.jwplayer", webView, "com.longtailvideo.jwplayer");
        }
        SafeDKWebAppInterface.a("com.longtailvideo.jwplayer", webView, url);
        webView.loadUrl(url, additionalHttpHeaders);
    }

    // void loadDataWithBaseURL (String baseUrl, String data, String mimeType, String encoding, String historyUrl)
    public static void webviewLoadDataWithBaseURL(WebView webView, final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        Logger.d("SafeDKNetwork", "webviewLoadDataWithBaseURL: " + baseUrl + ", WebView address : " + webView.toString());
        // Here baseUrl and the inline data are reported together, with no configuration check as
        // in the loadUrl overloads.
        CreativeInfoManager.a(baseUrl, data, webView, "com.longtailvideo.jwplayer");
        SafeDKWebAppInterface.a("com.longtailvideo.jwplayer", webView, data);
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    // void loadData(String data, String mimeType, String encoding)
    public static void webviewLoadData(WebView webView, final String data, final String mimeType, final String encoding) {
        Logger.d("JWPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/JWPlayerNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        Logger.d("SafeDKNetwork", "webviewLoadData invoked, WebView address : " + webView.toString() + ", data=" + data);
        // With no URL available, the package name is passed as the first argument, where the other
        // overloads pass a URL, and the raw data follows it.
        CreativeInfoManager.a("com.longtailvideo.jwplayer", data, webView,
                               "com.longtailvideo.jwplayer");
        SafeDKWebAppInterface.a("com.longtailvideo.jwplayer", webView, data);
        webView.loadData(data, mimeType, encoding);
    }
}
