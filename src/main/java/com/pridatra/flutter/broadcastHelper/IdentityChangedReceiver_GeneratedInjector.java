/*
 * Declares the single hook through which an IdentityChangedReceiver instance is handed over to
 * have its members injected.
 */
package com.pridatra.flutter.broadcastHelper;

public interface IdentityChangedReceiver_GeneratedInjector {
  void injectIdentityChangedReceiver(IdentityChangedReceiver identityChangedReceiver);
}
