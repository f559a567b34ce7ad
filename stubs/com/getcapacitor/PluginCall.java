// Stand-in for Capacitor's PluginCall.
package com.getcapacitor;

import android.webkit.ValueCallback;

public class PluginCall {
  private final JSObject data;
  private final ValueCallback<JSObject> page;

  public PluginCall(JSObject data, ValueCallback<JSObject> page) {
    this.data = data;
    this.page = page;
  }

  public String getString(String name) {
    return data.optString(name, null);
  }

  public void resolve(JSObject ret) {
    // Hands the result to the given callback rather than sending it to the web page as Capacitor
    // does.
    page.onReceiveValue(ret);
  }
}
