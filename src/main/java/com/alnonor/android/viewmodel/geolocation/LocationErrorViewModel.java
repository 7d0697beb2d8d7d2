/*
 * Backs a location error screen with one action: opening the configured site in the device's
 * browser through an ACTION_VIEW intent. The app configuration is injected only when onCreate
 * runs, so gotoHomePageSite must not be called before that.
 */
package com.alnonor.android.viewmodel.geolocation;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.viewmodel.BaseViewModel;

import javax.inject.Inject;

public class LocationErrorViewModel extends BaseViewModel {

  @Inject
  AppConfigModel configModel;

  public LocationErrorViewModel(@NonNull Application application) {
    super(application);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    MainApplication.getComponent().inject(this);
  }

  public void gotoHomePageSite(AppCompatActivity activity) {

    String url = configModel.getAppConfig().getGoToSiteUrl();

    // A missing or empty go-to-site URL falls back to the homepage URL. The fallback itself is not
    // checked.
    if(url == null || url.isEmpty()) url = configModel.getAppConfig().getHomepage();

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    activity.startActivity(intent);
  }

}
