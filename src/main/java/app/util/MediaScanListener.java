/*
 * Shared callback for media scans; when a scan completes, it only logs the scanned path and
 * resulting uri under the SaveUtils tag.
 */
package app.util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Log.d("SaveUtils", "saveVideoToAlbum: " + str + " " + uri);
    }
}
