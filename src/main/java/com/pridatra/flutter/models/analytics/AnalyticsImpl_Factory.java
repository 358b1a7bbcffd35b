/*
 * Supplies AnalyticsImpl objects that combine four back ends: Firebase Analytics, a Segment
 * client, Firebase Crashlytics and a MoEngageWrapper. Each get resolves the four stored providers
 * and passes their values to the AnalyticsImpl constructor. Nothing is cached, so sharing depends
 * on how this factory is bound.
 */
package com.pridatra.flutter.models.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsImpl_Factory implements Factory<AnalyticsImpl> {
  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  /**
   * The name is fully qualified because in this package the simple name Analytics refers to the
   * app's own Analytics type, not the Segment client.
   */
  private final Provider<com.segment.analytics.Analytics> segmentProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<MoEngageWrapper> moEngageProvider;

  public AnalyticsImpl_Factory(Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<com.segment.analytics.Analytics> segmentProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<MoEngageWrapper> moEngageProvider) {
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.segmentProvider = segmentProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.moEngageProvider = moEngageProvider;
  }

  @Override
  public AnalyticsImpl get() {
    // Providers are resolved in constructor-parameter order. If any get throws, no AnalyticsImpl
    // is built and the values already fetched are dropped.
    return newInstance(fbAnalyticsProvider.get(), segmentProvider.get(), crashlyticsProvider.get(), moEngageProvider.get());
  }

  public static AnalyticsImpl_Factory create(Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<com.segment.analytics.Analytics> segmentProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<MoEngageWrapper> moEngageProvider) {
    return new AnalyticsImpl_Factory(fbAnalyticsProvider, segmentProvider, crashlyticsProvider, moEngageProvider);
  }

  /**
   * Builds an AnalyticsImpl directly from ready dependencies, skipping the providers entirely.
   */
  public static AnalyticsImpl newInstance(FirebaseAnalytics fbAnalytics, com.segment.analytics.Analytics segment,
      FirebaseCrashlytics crashlytics, MoEngageWrapper moEngageWrapper) {
    return new AnalyticsImpl(fbAnalytics, segment, crashlytics, moEngageWrapper);
  }
}
