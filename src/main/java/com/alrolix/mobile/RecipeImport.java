/*
 * A Capacitor plugin that gives the web layer two calls. getRecipeURL hands over the URL stored in
 * RecipeShareExtensionActivity.RECIPE_URL. getHTMLFromURL loads a URL in a new WebView with
 * JavaScript enabled and, once the page finishes, reads the html element's innerHTML. It decodes
 * that JSON-encoded result and resolves the call with it, while the mImportWebView and html fields
 * hold the state of the current import.
 */
package com.alrolix.mobile;

import android.util.JsonReader;
import android.util.JsonToken;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.IOException;
import java.io.StringReader;

@CapacitorPlugin()
public class RecipeImport extends Plugin {

  private static String INNER_HTML = "window.document.querySelector('html').innerHTML";

  private WebView mImportWebView;
  private String html;

  @PluginMethod()
  public void getRecipeURL(PluginCall call) {
    if (RecipeShareExtensionActivity.RECIPE_URL != null) {
      JSObject ret = new JSObject();
      ret.put("url", RecipeShareExtensionActivity.RECIPE_URL);
      call.resolve(ret);

      // Clearing after resolving delivers each shared URL only once, so a later call resolves an
      // empty object.
      RecipeShareExtensionActivity.RECIPE_URL = null;
    } else {
      call.resolve(new JSObject());
    }
  }

  @PluginMethod()
  public void getHTMLFromURL(PluginCall call) {
    String url = call.getString("url");

    WebViewClient myWebClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          view.evaluateJavascript(INNER_HTML, new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String s) {
            // Sets the html field, which stays null when the result is not a JSON string, such as
            // the JavaScript value null.
            getStringFromJSON(s);

            JSObject ret = new JSObject();
            ret.put("html", html);
            call.resolve(ret);

            // Destroyed and cleared so the next import starts with a fresh WebView and no stale markup.
            view.destroy();
            mImportWebView = null;
            html = null;
          }
        });

      }
     };

    // The WebView is created, configured and loaded on the UI thread.
    getActivity().runOnUiThread(() -> {
        mImportWebView = new WebView(getContext());
        mImportWebView.getSettings().setJavaScriptEnabled(true);

        mImportWebView.setWebViewClient(myWebClient);

        mImportWebView.loadUrl(url);
    });
  }

  // The value from evaluateJavascript is JSON-encoded; decode it into the plain string.
  private String getStringFromJSON(String str) {
    html = null;

    final JsonReader reader = new JsonReader(new StringReader(str));
    try {
      // Lenient mode accepts a bare top-level string, so "\"<head></head>\"" reads as
      // <head></head>.
      reader.setLenient(true);
      if (reader.peek() != JsonToken.NULL) {
        if (reader.peek() == JsonToken.STRING) {
          html = reader.nextString();
        }
      }
    } catch (IOException e) {
    }
    finally {
      try {
        reader.close();
      } catch (IOException e) {
      }
    }

    return (html != null) ? html : "";
  }
}
