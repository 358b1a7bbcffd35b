/*
 * Declares the single method that injects a DriveService's dependencies.
 */
package com.pridatra.flutter.models.components.drive;

public interface DriveService_GeneratedInjector {
  void injectDriveService(DriveService driveService);
}
