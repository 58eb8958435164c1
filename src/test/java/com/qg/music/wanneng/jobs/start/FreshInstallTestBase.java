/*
 * Puts two app ops back to their default mode before each test in this package, so all-files
 * access and write-settings are decided by the app's granted permissions, as after a fresh
 * install.
 */
package com.qg.music.wanneng.jobs.start;

import com.qg.music.wanneng.AppTest;

import android.app.AppOpsManager;
import android.app.Application;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests of this package: all-files access and system settings follow the app's permissions
 * as on a fresh install.
 */
public abstract class FreshInstallTestBase extends AppTest {
    @Before
    public void freshInstallAppOps() {
        Application app = RuntimeEnvironment.getApplication();
        // Both ops are set for the app's own uid and package. MODE_DEFAULT hands the decision to
        // the permission check instead of a fixed allow or deny.
        for (String op : new String[]{"android:manage_external_storage", "android:write_settings"}) {
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        }
    }
}
