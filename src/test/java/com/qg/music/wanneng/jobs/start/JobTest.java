package com.qg.music.wanneng.jobs.start;

import com.qg.music.wanneng.AppTest;

import android.app.AppOpsManager;
import android.app.Application;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The tests of this package: the device has external storage, all-files access and system
 * settings follow the app's permissions as on a fresh install, and Butter Knife's click debounce
 * starts open, as in a fresh process.
 */
public abstract class JobTest extends AppTest {
    @Before
    public void openClickDebounce() throws Exception {
        // a click's re-enable is posted to the main looper, which is emptied between tests
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        for (String op : new String[]{"android:manage_external_storage", "android:write_settings"}) {
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        }
    }
}
