package com.qg.music.wanneng;

/**
 * The app's Application in tests. Robolectric creates one per test inside one JVM; on a device each
 * start is a new process, so the process-wide instance starts empty each time.
 */
public class FreshProcessApp extends MyApplication {
    @Override
    public void onCreate() {
        instance = null;
        super.onCreate();
    }
}
