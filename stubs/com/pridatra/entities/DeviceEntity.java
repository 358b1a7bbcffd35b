// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.entities.DeviceEntity.
package com.pridatra.entities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "device" part of an entity: a JSON object (fields added with put) with the host app's
 * version under "hostAppVersion". toString gives its JSON text.
 */
public class DeviceEntity extends JSONObject {

    public String getHostAppVersion() {
        return optString("hostAppVersion", null);
    }

    public void setHostAppVersion(String hostAppVersion) {
        try {
            put("hostAppVersion", hostAppVersion);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
