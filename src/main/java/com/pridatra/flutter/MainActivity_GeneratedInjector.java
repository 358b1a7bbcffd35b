package com.pridatra.flutter;

/**
 * The activity component implements this to fill a MainActivity's injected fields, which are
 * declared on MainActivityImpl.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
