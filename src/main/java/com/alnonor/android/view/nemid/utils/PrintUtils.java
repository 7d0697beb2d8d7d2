package com.alnonor.android.view.nemid.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;

public class PrintUtils {

    /**
     * Requires API level 19, so callers must check the version before calling.
     */
    @TargetApi(19)
    public void createWebPrintJob(WebView webView, Activity activity) {

        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

        // Create a print job with name and adapter instance
        String jobName = "NemID";
        // Empty attributes leave page size and margins to the system print dialog.
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        printManager.print(jobName, printAdapter, builder.build());
    }
}
