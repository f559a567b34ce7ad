// Stand-in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {
  public JSObject put(String name, String value) {
    try {
      super.put(name, value);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    return this;
  }
}
