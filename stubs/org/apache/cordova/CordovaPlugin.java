// Stand-in for Cordova's CordovaPlugin.
package org.apache.cordova;

import android.content.Intent;
import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
  public CordovaInterface cordova;
  public CordovaWebView webView;

  /**
   * Cordova's initialize is an empty hook; this stub assigns both fields.
   */
  public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    this.cordova = cordova;
    this.webView = webView;
  }

  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    return false;
  }

  public void onNewIntent(Intent intent) {}
}
