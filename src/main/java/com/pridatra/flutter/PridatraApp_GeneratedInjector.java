package com.pridatra.flutter;

/**
 * The singleton component implements this; Hilt_PridatraApp calls it once from onCreate.
 */
public interface PridatraApp_GeneratedInjector {
  void injectPridatraApp(PridatraApp pridatraApp);
}
