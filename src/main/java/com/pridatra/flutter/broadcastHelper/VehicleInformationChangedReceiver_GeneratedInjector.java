/*
 * Declares the single hook used to inject a VehicleInformationChangedReceiver instance's members.
 */
package com.pridatra.flutter.broadcastHelper;

public interface VehicleInformationChangedReceiver_GeneratedInjector {
  void injectVehicleInformationChangedReceiver(
      VehicleInformationChangedReceiver vehicleInformationChangedReceiver);
}
