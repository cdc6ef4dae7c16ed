package com.galrorio.hotbird;

import android.app.ApplicationPackageManager;
import android.os.IRemoteCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

// Test host only: Robolectric 4.18.1 does not implement the package monitor callbacks that
// ShareActionProvider reaches on SDK 35; here they do nothing, as with no package changes.
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowPackageMonitor extends ShadowApplicationPackageManager {

    /**
     * This signature must match the SDK method's name and parameter types, or Robolectric would
     * not replace it.
     */
    @Implementation
    protected void registerPackageMonitorCallback(IRemoteCallback callback, int userId) {
    }

    @Implementation
    protected void unregisterPackageMonitorCallback(IRemoteCallback callback) {
    }
}
