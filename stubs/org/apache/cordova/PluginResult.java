// Stand-in for Cordova's PluginResult.
package org.apache.cordova;

public class PluginResult {
  public enum Status { OK }

  private final String message;

  public PluginResult(Status status, String message) {
    // The status is dropped and only OK exists, whereas Cordova's PluginResult keeps its status.
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
