// Stand-in for Cordova's CordovaInterface.
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

/**
 * Declares only these two of the methods of Cordova's CordovaInterface.
 */
public interface CordovaInterface {
  Activity getActivity();

  Context getContext();
}
