/*
 * Runs the photo flow as a chain of callbacks: the dialog choice leads to a permission request or
 * an activity launch, and the answers come back through the screen into onRequestPermissionsResult
 * and onActivityResult, which turn them into files through copy and save. The request codes tie
 * each answer to its step, and the crop and multiSelect settings at that time decide whether a
 * picture is re-encoded and which listener gets it. maxCount is the only field written to the
 * saved state.
 */
package com.xb.viewlib.crop.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.xb.viewlib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets photos for a screen: showPickDialog offers taking a photo (asks for the camera
 * permission first) or choosing from the gallery. Every photo is copied to a JPEG file in the
 * app's cache. A taken photo, and a chosen one when multi-select is off, goes to
 * GetFileSuccessListener with the request code it came back under; with multi-select the chosen
 * photos (at most maxCount when that is above 0) go to GetMultiImgSuccessListener as paths. With
 * crop, each photo is cut to its centred square. The screen must hand its onActivityResult,
 * onRequestPermissionsResult and saved-state calls to this helper.
 */
public class UploadPhotoHelper {

    /**
     * Only these two codes are handled in onActivityResult; the one a file came back under is
     * passed to GetFileSuccessListener.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x3301;
    public static final int REQUEST_PICK_PHOTO = 0x3302;
    /**
     * Used only for the camera permission request; onRequestPermissionsResult ignores other codes.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0x3303;
    private static final String KEY_MAX_COUNT = "com.xb.viewlib.crop.KEY_MAX_COUNT";

    private final Activity activity;
    private final boolean crop;
    /**
     * Read when the picker opens and again when its result arrives, so changing it in between
     * changes which listener gets the photos.
     */
    private boolean multiSelect;
    private int maxCount;
    private GetFileSuccessListener getFileSuccessListener;
    private GetMultiImgSuccessListener multiImgSuccessListener;

    public UploadPhotoHelper(Activity activity, boolean crop) {
        this.activity = activity;
        this.crop = crop;
    }

    public UploadPhotoHelper setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        // Returns this so calls can be chained.
        return this;
    }

    public void setGetFileSuccessListener(GetFileSuccessListener listener) {
        getFileSuccessListener = listener;
    }

    public void setMultiImgSuccessListener(GetMultiImgSuccessListener listener) {
        multiImgSuccessListener = listener;
    }

    /**
     * @param maxCount the most photos a multi-select may return; 0 for no limit
     */
    public void showPickDialog(int maxCount) {
        // Kept for onActivityResult, which runs after the picker returns; onSaveInstanceState
        // keeps it across recreation.
        this.maxCount = maxCount;
        String[] items = {activity.getString(R.string.viewlib_photo_take), activity.getString(R.string.viewlib_photo_album)};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first item of the array above, taking a photo; any other
                        // index opens the album.
                        if (which == 0) {
                            takePhotoWithPermission();
                        } else {
                            pickPhoto();
                        }
                    }
                })
                .setNegativeButton(R.string.pickerview_cancel, null)
                .show();
    }

    private void takePhotoWithPermission() {
        // Asks for the permission only when it is missing; onRequestPermissionsResult then opens
        // the camera if it is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void takePhoto() {
        // No output file is passed, so the camera returns only a small bitmap in the "data" extra,
        // which onActivityResult reads.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Allows several picks; the result may still carry only one photo.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, is treated as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            Toast.makeText(activity, R.string.viewlib_photo_no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result calls no listener.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                Bundle extras = data.getExtras();
                // A missing bitmap throws below, which ends in the same failure toast as any other
                // error.
                Bitmap bitmap = extras == null ? null : (Bitmap) extras.get("data");
                if (bitmap == null) {
                    throw new IOException("no photo returned");
                }
                File file = save(bitmap);
                if (getFileSuccessListener != null) {
                    getFileSuccessListener.getFileSuccess(file, requestCode);
                }
            } else if (requestCode == REQUEST_PICK_PHOTO) {
                List<Uri> uris = new ArrayList<>();
                // Several picks arrive as ClipData, a single pick may arrive only through getData,
                // so ClipData is checked first.
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                if (uris.isEmpty()) {
                    // Nothing was chosen: no listener is called.
                    return;
                }
                if (multiSelect) {
                    List<String> paths = new ArrayList<>();
                    for (Uri uri : uris) {
                        // E.g. maxCount 3 with 5 photos picked: the first 3 are copied and the
                        // rest are skipped; with 0 all are copied.
                        if (maxCount > 0 && paths.size() >= maxCount) {
                            break;
                        }
                        // A failure on any one photo throws out of the loop, so no listener is
                        // called; files copied before it stay in the cache.
                        paths.add(copy(uri).getAbsolutePath());
                    }
                    if (multiImgSuccessListener != null) {
                        multiImgSuccessListener.getMultiImgSuccess(paths);
                    }
                } else {
                    // Only the first photo is used, even if the picker returned several.
                    File file = copy(uris.get(0));
                    if (getFileSuccessListener != null) {
                        getFileSuccessListener.getFileSuccess(file, requestCode);
                    }
                }
            }
        } catch (IOException e) {
            Toast.makeText(activity, R.string.viewlib_photo_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_MAX_COUNT, maxCount);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Keeps the current value when the key is absent.
        maxCount = savedInstanceState.getInt(KEY_MAX_COUNT, maxCount);
    }

    private File copy(Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            if (crop) {
                // With crop the picture is decoded and re-encoded as JPEG; without crop its bytes
                // are copied unchanged, whatever their format.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    // decodeStream gives null when the data is not a picture.
                    throw new IOException("not an image: " + uri);
                }
                return save(bitmap);
            }
            File file = newFile();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                // Copies until read signals the end of the stream.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
            return file;
        } finally {
            // Closes the input on every path, including the crop branch and exceptions.
            in.close();
        }
    }

    private File save(Bitmap bitmap) throws IOException {
        if (crop) {
            // E.g. 4000 x 3000: side = 3000, x offset = (4000 - 3000) / 2 = 500, y offset = 0.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        File file = newFile();
        OutputStream out = new FileOutputStream(file);
        try {
            // JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }

    private File newFile() {
        // The external cache is used when available; getExternalCacheDir gives null otherwise, and
        // the internal cache is used.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // The nanoTime part tells apart files written within the same millisecond.
        return new File(dir, "photo_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
    }

    public interface GetFileSuccessListener {
        void getFileSuccess(File file, int requestCode);
    }

    public interface GetMultiImgSuccessListener {
        void getMultiImgSuccess(List<String> fileList);
    }
}
