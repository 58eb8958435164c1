/*
 * Clears the two process-wide fields before MyApplication.onCreate runs, so each test's
 * Application sees them as a new process would.
 */
package com.qg.music.wanneng;

/**
 * The app's Application in tests. Robolectric creates one per test inside one JVM; on a device each
 * start is a new process, so the process-wide values start as a new process has them.
 */
public class FreshProcessApp extends MyApplication {
    @Override
    public void onCreate() {
        instance = null;
        defaultLabel = "";
        super.onCreate();
    }
}
