// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.providers.ExceptionReceiver.
package com.pridatra.providers;

import com.pridatra.DriveException;

/**
 * Receives the errors a DriveManager reports, e.g. an "identFail" when the started entity carries
 * no credentials.
 */
public abstract class ExceptionReceiver {
    public abstract void receiveException(DriveException ex);
}
