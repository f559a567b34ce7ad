// Stand-in for Capacitor's BridgeActivity.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

public class BridgeActivity extends Activity implements CordovaInterface {
  private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();
  private final Map<String, Plugin> plugins = new HashMap<>();
  private final Map<String, CordovaPlugin> cordovaPlugins = new HashMap<>();

  public void registerPlugin(Class<? extends Plugin> plugin) {
    pluginClasses.add(plugin);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      for (Class<? extends Plugin> c : pluginClasses) {
        Plugin plugin = c.getDeclaredConstructor().newInstance();
        plugin.activity = this;
        // Keyed by the class's simple name, unlike Capacitor, which registers a plug-in under the
        // name in its @CapacitorPlugin annotation.
        plugins.put(c.getSimpleName(), plugin);
      }
      var xml = getResources().getXml(getResources().getIdentifier("config", "xml", getPackageName()));
      String feature = null;
      for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
        if (e != XmlPullParser.START_TAG) continue;
        if (xml.getName().equals("feature")) {
          feature = xml.getAttributeValue(null, "name");
        } else if (xml.getName().equals("param") && "android-package".equals(xml.getAttributeValue(null, "name"))) {
          CordovaPlugin plugin = (CordovaPlugin) Class.forName(xml.getAttributeValue(null, "value")).getDeclaredConstructor().newInstance();
          plugin.initialize(this, new CordovaWebView());
          cordovaPlugins.put(feature, plugin);
        }
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only Cordova plug-ins get the new intent here; Capacitor also passes it to each Capacitor
    // plug-in's handleOnNewIntent.
    for (CordovaPlugin plugin : cordovaPlugins.values()) plugin.onNewIntent(intent);
  }

  public void callPluginMethod(String pluginName, String methodName, PluginCall call) throws ReflectiveOperationException {
    Plugin plugin = plugins.get(pluginName);
    var method = plugin.getClass().getMethod(methodName, PluginCall.class);
    if (method.isAnnotationPresent(PluginMethod.class)) method.invoke(plugin, call);
  }

  public boolean exec(String service, String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    return cordovaPlugins.get(service).execute(action, args, callbackContext);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public Context getContext() {
    return this;
  }
}
