/*
 * Writes a bitmap as a JPEG at quality 60 into a "liaomei" folder at the root of external storage,
 * then sends a media scanner broadcast. The first method names each file by the current time,
 * registers it in the MediaStore and returns whether compression succeeded. The second overwrites
 * a single temp.jpg and returns a Uri for it: a FileProvider content Uri on Android N and later,
 * and a file Uri before that. Both report failure (false or null) when writing throws an
 * IOException.
 */
package com.evvilio.liaomei_x.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片
 */

public class ImgUtil {
    /**
     * mkdir creates only the last folder and its result is not checked. If the folder is missing,
     * the FileOutputStream below throws and the method returns false. Two saves within the same
     * millisecond get the same file name.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "liaomei");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The compress result is only checked at the end: the stream is still closed, and the
            // MediaStore insert and the broadcast still run even when compression failed.
            boolean isSave = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // 其次把文件插入到系统图库
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = null;
            try {
                // On success, insert returns the content Uri of the new row. When it is refused,
                // uri stays null and the broadcast below carries no data Uri.
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IllegalArgumentException | SecurityException e) {
                // Newer systems refuse the _data column; the file is saved all the same.
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSave) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    //暂时存储用
    public static Uri saveImageToGallery2(Context context, Bitmap b) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "liaomei");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is fixed, so each call replaces the previous temp image, and a Uri returned
        // earlier now leads to the new content.
        String fileName = "temp.jpg";
        File file = new File(appDir, fileName);
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSave = b.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri imageuri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared with a path covering this folder; otherwise getUriForFile throws
                // IllegalArgumentException, which the IOException handler does not catch.
                imageuri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } else {
                imageuri = Uri.fromFile(file);
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageuri));
            // A failed compress returns null even though the file was created.
            if (isSave) {
                return imageuri;
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
