/*
 * Hosts the app's web bridge, registering the RecipeImport plug-in before super.onCreate builds
 * the bridge.
 */
package com.alrolix.mobile;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    registerPlugin(RecipeImport.class);
    super.onCreate(savedInstanceState);
  }
}
