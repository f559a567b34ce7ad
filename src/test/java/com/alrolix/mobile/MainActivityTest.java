/*
 * Robolectric tests drive the RecipeImport plug-in through both bridge paths of MainActivity.
 * Capacitor calls go through callPluginMethod and their resolved objects pile up in resolved.
 * Cordova actions go through exec and their result messages pile up in messages. Each test starts
 * the activity from a launcher intent, a share intent, or the intent forwarded by
 * RecipeShareExtensionActivity. The HTML tests reach the plug-in's WebView by reflection and play
 * its page-load and script callbacks.
 */
package com.alrolix.mobile;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String A = "https://r.test/a", B = "https://r.test/b";
  /**
   * One entry per resolve, in call order; JUnit makes a new instance for each test, so every test
   * starts with both lists empty.
   */
  private final List<JSObject> resolved = new ArrayList<>();
  private final List<String> messages = new ArrayList<>();

  private static Intent share(String url) {
    return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
  }

  private static MainActivity start(Intent intent) {
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  private void call(MainActivity activity, String method, String url) throws Exception {
    // Capacitor path: the URL becomes the call's url field, and each resolve is appended to
    // resolved.
    activity.callPluginMethod("RecipeImport", method, new PluginCall(new JSObject().put("url", url), resolved::add));
  }

  private void exec(MainActivity activity, String action, String... args) throws Exception {
    // Cordova path: each string argument becomes one JSONArray element, and each sent result's
    // message is appended to messages.
    activity.exec("RecipeImport", action, new JSONArray(args), new CallbackContext(r -> messages.add(r.getMessage())));
  }

  // Asks the plug-in in the bridge map `plugins` for A's HTML, then plays the browser.
  private void html(MainActivity activity, String plugins, String script) throws Exception {
    if (plugins.equals("plugins")) call(activity, "getHTMLFromURL", A);
    else exec(activity, "getHTMLFromURL", A);
    // The name must match a map field in the stub BridgeActivity, and mImportWebView a field of
    // the plug-in; ReflectionHelpers throws if either is missing.
    Map<String, Object> map = ReflectionHelpers.getField(activity, plugins);
    WebView view = ReflectionHelpers.getField(map.get("RecipeImport"), "mImportWebView");
    var web = shadowOf(view);
    assertEquals(A, web.getLastLoadedUrl());
    // Ends the page load; the evaluated script is then answered with the raw value
    // evaluateJavascript would give, a JSON string literal or null.
    web.getWebViewClient().onPageFinished(view, A);
    web.getLastEvaluatedJavascriptCallback().onReceiveValue(script);
  }

  @Test
  public void startsFromLauncherWithBothPlugins() throws Exception {
    // A launcher intent carries no EXTRA_TEXT, so the Cordova action answers with one null message
    // while Capacitor reads the static field set below.
    MainActivity activity = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    assertEquals(activity.getString(R.string.title_activity_main), activity.getTitle().toString());
    RecipeShareExtensionActivity.RECIPE_URL = A;
    call(activity, "getRecipeURL", null);
    exec(activity, "getImportURL");
    assertEquals(A, resolved.get(0).getString("url"));
    assertEquals(asList((String) null), messages);
  }

  @Test
  public void sharedUrlReachesThePageOnce() throws Exception {
    var shared = Robolectric.buildActivity(RecipeShareExtensionActivity.class, share(A)).setup().get();
    Intent started = shadowOf(shared).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    MainActivity activity = start(started);
    call(activity, "getRecipeURL", null);
    call(activity, "getRecipeURL", null);
    assertEquals(2, resolved.size());
    assertEquals(A, resolved.get(0).getString("url"));
    // The URL is handed out only once: the second resolve carries no url key.
    assertFalse(resolved.get(1).has("url"));
  }

  @Test
  public void cordovaImportUrlFromLaunchThenNewIntent() throws Exception {
    var app = Robolectric.buildActivity(MainActivity.class, share(A)).setup();
    exec(app.get(), "getImportURL");
    exec(app.get(), "getImportURL");
    app.newIntent(share(B));
    exec(app.get(), "getImportURL");
    // A is given once and then null; B shows up only after the new intent is passed on to the
    // Cordova plug-in.
    assertEquals(asList(A, null, B), messages);
  }

  @Test
  public void getHTMLFromURLResolvesDecodedMarkup() throws Exception {
    MainActivity activity = start(null);
    // The JSON literal's escaped quotes and \n decode to a real quote and newline, giving <p
    // class="x">, a newline, then </p>.
    html(activity, "plugins", "\"<p class=\\\"x\\\">\\n</p>\"");
    html(activity, "plugins", "null");
    assertEquals("<p class=\"x\">\n</p>", resolved.get(0).getString("html"));
    // A null script result resolves an object with no html key.
    assertFalse(resolved.get(1).has("html"));
  }

  @Test
  public void cordovaGetHTMLFromURLDecodesOrGivesEmpty() throws Exception {
    MainActivity activity = start(null);
    html(activity, "cordovaPlugins", "\"<b>\\\"a\\\"\\n</b>\"");
    html(activity, "cordovaPlugins", "null");
    // On the Cordova path the same null result yields an empty-string message instead.
    assertEquals(asList("<b>\"a\"\n</b>", ""), messages);
  }
}
