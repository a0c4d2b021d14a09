/*
 * Starts the camera, gallery and crop screens from the given activity and saves bitmaps as JPEG
 * files. The activity receives each result in its own onActivityResult. startCrop takes the uri of
 * an image, and saveBitmap, given a name from createPhotoName(), writes a bitmap into
 * getPhotoDir().
 */
package com.dradezo.blackcard.functions.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照/相册选图/裁剪 头像; results come back to the activity with request codes 11, 12 and 13.
 */
public class PhotoPicker {

    public static final int REQUEST_CAMERA = 11;
    public static final int REQUEST_ALBUM = 12;
    public static final int REQUEST_CROP = 13;

    private Activity activity;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 是否有外部存储
     */
    public boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照, 照片存为 外部存储根目录/temp_photo.jpg
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted storage no output file is passed, so the camera returns a small bitmap
        // in the result's data instead of writing a file.
        if (hasExternalStorage()) {
            // The same fixed file name is used every time, so each new photo overwrites the
            // previous one.
            File file = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选图
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 裁剪图片, 结果的 "data" 为 Bitmap
     */
    public void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // An aspect of 1 to 1 keeps the crop box square, and outputX and outputY scale the result
        // to 200 by 200 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 生成图片文件名
     */
    public String createPhotoName() {
        // Names have one-second precision, so two calls within the same second produce the same
        // name and the second save overwrites the first.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
    }

    /**
     * 保存图片到 getPhotoDir()
     */
    public void saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(getPhotoDir());
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders. Its result is not checked, so a
            // failure shows up as an IOException when the stream is opened.
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, name));
            // Quality 100 asks for the least JPEG compression, which gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // out stays null if opening the file failed, so close is attempted only on a stream
            // that was actually opened.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 图片目录, 以 "/" 结尾
     */
    public String getPhotoDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/ExampleApp/photo/";
    }
}
