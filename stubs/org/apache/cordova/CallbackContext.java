// Stand-in for Cordova's CallbackContext.
package org.apache.cordova;

import android.webkit.ValueCallback;

public class CallbackContext {
  private final ValueCallback<PluginResult> page;

  public CallbackContext(ValueCallback<PluginResult> page) {
    this.page = page;
  }

  public void sendPluginResult(PluginResult result) {
    // Passes the result to the given callback instead of sending it through a web view as Cordova
    // does.
    page.onReceiveValue(result);
  }
}
