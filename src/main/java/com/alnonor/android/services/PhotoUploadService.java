/*
 * Lets a WebView file input receive a photo from the gallery or a new camera shot.
 * showUploadDialog stores the WebView's callback and offers both sources, and the chosen path
 * starts an activity for result. The host activity must pass its onActivityResult values to
 * handleResult, which hands the Uri back through the callback. The callback is static and shared,
 * but the camera Uri lives on the instance, so handleResult must run on the same instance that
 * opened the camera; a cancelled dialog, a denied camera permission or a result other than OK
 * sends null.
 */
package com.alnonor.android.services;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.webkit.ValueCallback;

import com.alnonor.android.R;
import com.alnonor.android.services.translations.TranslationService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import static com.alnonor.android.services.Constants.REQUEST_CODE_OPEN_CAMERA;
import static com.alnonor.android.services.Constants.REQUEST_CODE_OPEN_GALLERY;

public class PhotoUploadService {

    /**
     * The field is static, so a later dialog from any instance replaces the callback that an
     * earlier one stored.
     */
    private static ValueCallback filePathCallback;
    private Uri fileFromCamera; // only uri to temporary photo file will be provided to the js in WebView for file upload input.
    private static final String TMP_FILE_NAME = "camera_temporary_file.jpg";

    public void showUploadDialog(Activity activity, TranslationService translationService, ValueCallback valueCallback) {
        PhotoUploadService.filePathCallback = valueCallback;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.PlatformAlertDialog);
        alertDialog.setTitle(translationService.getString("photoUploadDialog_titleText"));
        alertDialog.setMessage(translationService.getString("photoUploadDialog_messageText"));

        alertDialog.setPositiveButton(translationService.getString("photoUploadScreen_buttonGalleryText"), (dialog, which) -> openGallery(activity));

        alertDialog.setNegativeButton(translationService.getString("photoUploadScreen_buttonCameraText"), (dialog, which) -> openCamera(activity));

        // Cancelling sends null straight to the callback passed in, not through sendResult.
        alertDialog.setOnCancelListener(listener -> {
            valueCallback.onReceiveValue(null);
        });

        alertDialog.show();
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            sendResult(null);
            return;
        }

        // From Lollipop the callback receives a one-element Uri array, and below Lollipop a single
        // Uri. An unrecognised request code sends an array holding null on Lollipop and up, but
        // sends nothing below Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri[] uris = new Uri[1];
            // The gallery returns the picked item's Uri in the result intent, while the camera
            // writes to the file given in EXTRA_OUTPUT, so the stored Uri is sent for camera
            // results.
            if (requestCode == REQUEST_CODE_OPEN_GALLERY) {
                uris[0] = data.getData();
            } else if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
                uris[0] = fileFromCamera;
            }
            sendResult(uris);
        } else {
            if (requestCode == REQUEST_CODE_OPEN_GALLERY) {
                sendResult(data.getData());
            } else if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
                sendResult(fileFromCamera);
            }
        }
    }

    private void openCamera(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        // The file name is reused, so each shot overwrites the previous one in the
                        // external cache.
                        File imageFile = new File(activity.getExternalCacheDir(), TMP_FILE_NAME);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Lollipop and later get a FileProvider content Uri whose authority is
                            // the package name plus .fileProvider, which must match the provider
                            // authority declared for the app; older versions get a plain file Uri.
                            String authority = activity.getApplicationContext().getPackageName() + ".fileProvider";
                            fileFromCamera = FileProvider.getUriForFile(activity, authority, imageFile);
                        } else {
                            fileFromCamera = Uri.fromFile(imageFile);
                        }

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileFromCamera);
                        activity.startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA);
                    } else {
                        sendResult(null);
                    }
                });
    }

    /**
     * GET_CONTENT with CATEGORY_OPENABLE limits the choice to image items that can be opened as a
     * stream.
     */
    private void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_OPEN_GALLERY);
    }

    private void sendResult(Object uri) {
        // Nothing is sent when no dialog has stored a callback yet.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri);
        }
    }
}
