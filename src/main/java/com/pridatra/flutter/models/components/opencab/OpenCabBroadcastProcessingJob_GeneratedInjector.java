/*
 * Declares a single method that injects dependencies into an OpenCabBroadcastProcessingJob passed
 * to it.
 */
package com.pridatra.flutter.models.components.opencab;

public interface OpenCabBroadcastProcessingJob_GeneratedInjector {
  void injectOpenCabBroadcastProcessingJob(
      OpenCabBroadcastProcessingJob openCabBroadcastProcessingJob);
}
