package com.velnotix.internation.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images on the device: saving a bitmap to the gallery and finding the file of a picked image.
 */
public class ImageUtil {

    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        // The name is the current time in milliseconds, so two saves in the same millisecond write
        // the same file.
        return saveImageToGallery(context, bitmap, String.valueOf(System.currentTimeMillis()));
    }

    /** Saves bitmap as name.jpg in the pictures folder, tells the gallery, and returns its path. */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "velnotix");
        // Falls back to the app's own pictures folder when the shared folder cannot be made.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // Returns null when the file cannot be opened or written, and the gallery is not told.
            return null;
        }
        // The scan broadcast makes the gallery list the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /** The file path of a picked image or video, or of a file Uri. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path, so no query is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the DATA column. The result is null when there is no row.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
