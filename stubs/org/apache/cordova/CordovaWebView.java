// Stand-in for Cordova's CordovaWebView.
package org.apache.cordova;

public class CordovaWebView {}
