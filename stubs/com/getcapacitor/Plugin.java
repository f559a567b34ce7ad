// Stand-in for Capacitor's Plugin.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {
  /**
   * Set directly by the stub BridgeActivity; Capacitor plug-ins reach the activity through their
   * bridge.
   */
  Activity activity;

  public Activity getActivity() {
    return activity;
  }

  public Context getContext() {
    return activity;
  }
}
