// Stand-in for Capacitor's @PluginMethod.
package com.getcapacitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declares no returnType element, unlike Capacitor's annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginMethod {}
