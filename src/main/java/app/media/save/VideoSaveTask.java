/*
 * Saves a downloaded .mp4 into shared storage, turns the saved location back into a file path, and
 * hands that path to the owner's callback before dismissing the owner's dialog. Below API 29 the
 * file is copied into a DCIM subfolder and passed to the media scanner; from 29 on a MediaStore
 * video row is inserted and filled. Any other file, or a failed save, reports the downloaded
 * file's own path.
 */
package app.media.save;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import app.common.UriUtils;
import app.util.AppUtils2;
import app.util.MediaScanListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class VideoSaveTask implements Runnable {
    public final DownloadTask.Listener holder;
    public final File file;

    public VideoSaveTask(DownloadTask.Listener holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void run() {
        // The suffix test is case-sensitive, so only paths ending in lowercase .mp4 are saved to
        // the gallery.
        if (file.getPath().endsWith(".mp4")) {
            Context context = holder.task.owner.context;
            String videoFile = file.getAbsolutePath();
            Log.d("SaveUtils", "saveVideoToAlbum() videoFile = [" + videoFile + "]");
            int sdkInt = Build.VERSION.SDK_INT;
            Uri saveUri;
            if (sdkInt < 29) {
                // Copy into DCIM/<package name>/ and let the media scanner index it
                File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File sourceFile = new File(videoFile);
                // Example: for package p and source /x/a.mp4 the target is DCIM/p/a.mp4; a file
                // already there with that name is overwritten.
                File targetFile = new File(dcimDir, context.getPackageName() + File.separator + sourceFile.getName());
                FileInputStream inputStream = null;
                BufferedOutputStream outputStream = null;
                try {
                    inputStream = new FileInputStream(sourceFile);
                    // mkdirs creates the package folder on first use; its result is not checked,
                    // so a failure shows up as an exception from FileOutputStream.
                    targetFile.getParentFile().mkdirs();
                    outputStream = new BufferedOutputStream(new FileOutputStream(targetFile));
                    byte[] buffer = new byte[1024];
                    int read;
                    // Copies in 1 KB chunks until read returns -1 at end of file.
                    while ((read = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                    // Scanning is asynchronous; the scanner indexes the new file so it appears in
                    // media queries, and completion goes to MediaScanListener.INSTANCE.
                    MediaScannerConnection.scanFile(context,
                            new String[]{targetFile.getAbsolutePath()},
                            new String[]{"video/*"}, MediaScanListener.INSTANCE);
                    saveUri = Uri.fromFile(targetFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    saveUri = null;
                } finally {
                    // Both streams are closed whether or not the copy succeeded; closing the
                    // buffered stream flushes its remaining bytes.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Insert into MediaStore, copy the content, then clear the pending flag
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    File sourceFile = new File(videoFile);
                    // The row's metadata is built from the source file and the current time in
                    // milliseconds.
                    ContentValues values = AppUtils2.getVideoContentValues(context, sourceFile, System.currentTimeMillis());
                    saveUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    // The bytes are copied only when the app also targets API 29 or later, and the
                    // source file is deleted after the copy.
                    if (sdkInt >= 29 && context.getApplicationInfo().targetSdkVersion >= 29) {
                        OutputStream outputStream = contentResolver.openOutputStream(saveUri);
                        Files.copy(sourceFile.toPath(), outputStream);
                        outputStream.close();
                        sourceFile.delete();
                    }
                    // values is cleared and reused, so the update changes only is_pending; setting
                    // it to 0 makes the new item visible to other apps.
                    values.clear();
                    values.put("is_pending", 0);
                    context.getContentResolver().update(saveUri, values, null, null);
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", saveUri));
                } catch (Exception e) {
                    e.printStackTrace();
                    saveUri = null;
                }
            }
            if (saveUri != null) {
                // Resolve the saved uri to a file path
                Context pathContext = holder.task.owner.context;
                String path = null;
                // Resolves the saved uri back into a filesystem path by its kind: document uris by
                // their provider, other content uris through the data column, and file uris
                // directly. Below API 29 the uri is a file uri, so the last branch applies.
                if (DocumentsContract.isDocumentUri(pathContext, saveUri)) {
                    if ("com.android.externalstorage.documents".equals(saveUri.getAuthority())) {
                        // The document id has the form volume:relative path; only the primary
                        // volume is mapped, e.g. primary:DCIM/a.mp4 becomes the external storage
                        // root plus /DCIM/a.mp4.
                        String[] split = DocumentsContract.getDocumentId(saveUri).split(":");
                        if ("primary".equalsIgnoreCase(split[0])) {
                            path = Environment.getExternalStorageDirectory() + "/" + split[1];
                        }
                    } else if ("com.android.providers.downloads.documents".equals(saveUri.getAuthority())) {
                        // For downloads the whole document id must be numeric, or Long.valueOf
                        // throws.
                        String documentId = DocumentsContract.getDocumentId(saveUri);
                        path = UriUtils.getDataColumn(pathContext,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.valueOf(documentId)), null, null);
                    } else if ("com.android.providers.media.documents".equals(saveUri.getAuthority())) {
                        String[] split = DocumentsContract.getDocumentId(saveUri).split(":");
                        // The id prefix picks the media table and the part after the colon is the
                        // row id; an unknown prefix leaves contentUri null.
                        String type = split[0];
                        Uri contentUri = null;
                        if ("image".equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if ("video".equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        path = UriUtils.getDataColumn(pathContext, contentUri, "_id=?", new String[]{split[1]});
                    }
                } else if ("content".equalsIgnoreCase(saveUri.getScheme())) {
                    // For that single authority the last path segment is used as the path; any
                    // other content uri, including the MediaStore uri from the insert above, is
                    // looked up through its data column.
                    path = "com.google.android.apps.photos.content".equals(saveUri.getAuthority())
                            ? saveUri.getLastPathSegment() : UriUtils.getDataColumn(pathContext, saveUri, null, null);
                } else if ("file".equalsIgnoreCase(saveUri.getScheme())) {
                    path = saveUri.getPath();
                }
                // path is still null if no branch matched, and the callback receives null in that
                // case.
                holder.task.owner.callback.onSuccess(path);
            } else {
                holder.task.owner.callback.onSuccess(file.getPath());
            }
        } else {
            holder.task.owner.callback.onSuccess(file.getPath());
        }
        // Reached after the callback for both .mp4 and other files, so the dialog closes once the
        // result has been delivered.
        holder.task.owner.dialog.dismiss();
    }
}
