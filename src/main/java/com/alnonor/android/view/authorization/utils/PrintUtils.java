package com.alnonor.android.view.authorization.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;

public class PrintUtils {

	/**
	 * Prints a webView.  This is a just a simple wrapper around
	 * general usage of PrintManager, but application specifics have not been added!
	 *
	 * Note: this requires minimum API level 19
	 */
	@TargetApi(19)
	public void createWebPrintJob(WebView webView, Activity activity) {
		// Needs an Activity context to reach the print service. The job name is what the system
		// print queue shows, and the empty attribute set leaves page settings to the print dialog.
		PrintManager printManager = (PrintManager) activity
				.getSystemService(Context.PRINT_SERVICE);
		String jobName = "NemID";
		printManager.print(jobName, webView.createPrintDocumentAdapter(), new PrintAttributes.Builder().build());
	}
}
