/*
 * Both required callbacks are left empty, so turning the service on only makes it count as
 * enabled; no event is read and an interrupt needs no cleanup.
 */
package com.qg.music.wanneng.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service (declared with accessibility_service_config).
 * RepairPermissionActivity checks whether the user has turned it on; it acts on no event.
 */
public class MyAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
