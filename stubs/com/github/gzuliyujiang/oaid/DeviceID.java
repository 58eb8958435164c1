/*
 * Stand-in for DeviceID of the OAID library (com.github.gzuliyujiang.oaid): the request for the
 * device's advertising id (OAID). No vendor id service is reachable here, so every request answers
 * that no id is available.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        // Calls back synchronously on the caller's thread, never with an id.
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not available"));
    }
}
