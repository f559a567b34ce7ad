/*
 * Hands the web layer text shared into the activity and fetches the HTML of a URL, as a Cordova
 * plugin. The launching intent is stored at initialize, replaced by each new intent, and consumed
 * once by getImportURL, which reads its text extra. For getHTMLFromURL, a separate WebView loads
 * the URL on the UI thread. When the page finishes, it evaluates script for the markup and sends
 * the unwrapped string to the callback.
 */
package com.alrolix.mobile.recipeimport;

import android.content.Intent;
import android.util.JsonReader;
import android.util.JsonToken;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.StringReader;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class RecipeImport extends CordovaPlugin {
    /**
     * Static and shared across calls; getImportURL clears it, so the same shared text is returned
     * once and then null.
     */
    private static Intent mNewIntent;
    WebView mImportWebView;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        mNewIntent = cordova.getActivity().getIntent();
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("getImportURL")) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, getImportURL()));
        } else if (action.equals("getHTMLFromURL")) {
            getHTMLFromURL(args.getString(0), callbackContext);
        }

        // Reports every action as handled, including names matched by neither branch.
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        mNewIntent = intent;
    }

    private void getHTMLFromURL(String importURL, CallbackContext callbackContext) {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The result arrives as a JSON literal, for example a quoted string or null, so it
                // is unwrapped before sending.
                view.evaluateJavascript("window.document.getElementsByTagName('html')[0].innerHTML", (html) -> {
                    String htmlText = getStringFromJSON(html);
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, htmlText));
                    // Destroyed only after the result is sent, so the view lives exactly as long
                    // as one import.
                    view.destroy();
                    mImportWebView = null;
                });
            }
        };

        // WebView objects must be created and driven on the UI thread.
        cordova.getActivity().runOnUiThread(() -> {
            mImportWebView = new WebView(cordova.getContext());
            mImportWebView.getSettings().setJavaScriptEnabled(true);
            mImportWebView.setWebViewClient(webViewClient);
            mImportWebView.loadUrl(importURL);
        });
    }

    private String getImportURL() {
        String importURL = null;

        if (mNewIntent != null) {
            importURL = mNewIntent.getStringExtra(Intent.EXTRA_TEXT);
            mNewIntent = null;
        }

        return importURL;
    }

    // evaluateJavascript hands back its result as a JSON literal; unwrap it to a plain string
    final String getStringFromJSON(String json) {
        JsonReader reader = new JsonReader(new StringReader(json));
        String value = null;

        try {
            reader.setLenient(true);
            // Any token other than a string, such as null or a number, leaves value null.
            if (reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.STRING) {
                    value = reader.nextString();
                }
            }
        } catch (IOException e) {
        } finally {
            try {
                reader.close();
            } catch (IOException e) {}
        }

        return (value != null) ? value : "";
    }
}
