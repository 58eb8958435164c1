/*
 * Holds a mutable reference to an Activity, set first by the constructor.
 */
package app.ads

import android.app.Activity

class ContextHolder(mContext: Activity) {
    var context: Activity = mContext
}
