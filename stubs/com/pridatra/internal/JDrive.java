// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.internal.JDrive.
package com.pridatra.internal;

import com.pridatra.DriveManager;

/**
 * The SDK's process-wide core. Options are read from the most recently created DriveManager that
 * has not been closed; with none, every option is null.
 */
public final class JDrive {
    private static final JDrive INSTANCE = new JDrive();

    private volatile DriveManager manager;

    private JDrive() {
    }

    public static JDrive instance() {
        return INSTANCE;
    }

    /** Called by the DriveManager constructor: the new manager becomes the current one. */
    public void attach(DriveManager driveManager) {
        manager = driveManager;
    }

    /** Called by DriveManager.close: clears the current manager if it is this one. */
    public void detach(DriveManager driveManager) {
        if (manager == driveManager) {
            manager = null;
        }
    }

    public String getStringOption(String name) {
        DriveManager current = manager;
        return current == null ? null : current.getOption(name);
    }
}
