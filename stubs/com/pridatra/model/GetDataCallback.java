// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.model.GetDataCallback.
package com.pridatra.model;

/**
 * Answers DriveManager.getData. For "driverVehicleReseller" the data is JSON such as
 * {"driverId":"7","vehicleId":"12","resellerId":"R1"}; it is null when the type is unknown or no
 * entity is started.
 */
public interface GetDataCallback {
    void onData(String data);
}
