/*
 * Full-screen QR scanner built on ZXingScannerView. The camera runs only between onResume and
 * onPause. Each decoded text that is an http or https URL opens WebViewActivity and closes the
 * scanner, while any other text shows a translated toast and resumes scanning. openScannerActivity
 * asks for the camera permission first and starts this screen only if the permission is granted.
 */
package com.alnonor.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.zxing.Result;
import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityScannerBinding;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, so BaseActivity's theme and connection listener are in place
        // before the layout is inflated.
        super.onCreate(savedInstanceState);
        ActivityScannerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner);
        binding.setTranslationService(translationService);
        scanner = findViewById(R.id.scanner_scanner);
        scanner.setLaserEnabled(false);

        final ScannerActivity activity = this;

        ImageButton scannerClose = findViewById(R.id.scanner_close);
        scannerClose.setOnClickListener(view -> {
            activity.finish();
        });

    }

    public ZXingScannerView getScanner() {
        return scanner;
    }

    public void setScanner(ZXingScannerView scanner) {
        this.scanner = scanner;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before startCamera so the first decoded result has a receiver;
        // onPause stops the camera again.
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        if (URLUtil.isNetworkUrl(result != null ? result.getText() : null)) {
            WebViewActivity.open(this, new Endpoint(result != null ? result.getText() : null, ""));
            finish();
        } else {
            Toast toast = Toast.makeText(this, translationService.getString("scannerScreen_qrNoUrl"), Toast.LENGTH_SHORT);
            toast.show();
            // Restarts the preview so the user can scan another code without leaving the screen.
            scanner.resumeCameraPreview(this);
        }
    }

    @SuppressLint("CheckResult")
    public static void openScannerActivity(Activity activity) {
        // The cast requires the caller to be a FragmentActivity, otherwise a ClassCastException is
        // thrown; a denied permission starts nothing and shows nothing.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.request(android.Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted)
                activity.startActivity(new Intent(activity, ScannerActivity.class));
        });
    }
}
