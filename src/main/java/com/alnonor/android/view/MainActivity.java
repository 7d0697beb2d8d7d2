/*
 * Hosts the app's main web page in a WebView and surrounds it with a native toolbar, a
 * configurable bottom menu, a splash image, a landing-screen overlay and a native loading overlay.
 * onCreate injects dependencies, gets MainViewModel, registers observers on its LiveData and
 * observable fields, binds the layout and installs the web view and chrome clients; after that,
 * the view model drives most visibility changes through those observers. Taps on the toolbar and
 * bottom menu become Endpoint or URL requests handed to WebViewModel, or autologin calls on
 * LoginModel whose outcome rebuilds the bottom menu. The chrome client swaps the content view for
 * a fullscreen container while the page shows a custom view, and resolves the target URL of
 * new-window requests so it can open them in WebViewActivity.
 */
package com.alnonor.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.NoSavedCredentialsException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.PlayerBlockedException;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.customViews.SessionTimerStripView;
import com.alnonor.android.databinding.ActivityMainBinding;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.BottomMenuItem;
import com.alnonor.android.entities.config.cms.ButtonActionType;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.entities.config.local.HttpCredentials;
import com.alnonor.android.model.WebViewModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.services.ColorHelper;
import com.alnonor.android.services.Constants;
import com.alnonor.android.services.PhotoUploadService;
import com.alnonor.android.services.ScreenService;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.utils.navigation.LandingScreenFragmentNavigator;
import com.alnonor.android.utils.navigation.NativeLoadingFragmentNavigator;
import com.alnonor.android.view.custom.ActiveTabSelectionAppearance;
import com.alnonor.android.view.custom.BottomMenu;
import com.alnonor.android.view.dialog.BalanceDialog;
import com.alnonor.android.view.geolocation.LocationBlockActivity;
import com.alnonor.android.view.tools.OnSwipeTouchListener;
import com.alnonor.android.view.tools.PlatformWebView;
import com.alnonor.android.view.user.UserActivity;
import com.alnonor.android.viewmodel.MainViewModel;
import com.alnonor.commonanalytic.AnalyticService;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The state and translationService fields used throughout are inherited, not declared here.
 */
public class MainActivity extends BaseActivity {
	
	/**
	 * Injected fields are set by MainApplication's component at the start of onCreate and are null
	 * before that call.
	 */
	@Inject
	JavaScriptRepository javaScriptRepository;
	@Inject
	AppConfigModel appConfigModel;
	@Inject
	AnalyticService analyticService;
	@Inject
	AnimationUtils animationUtils;
	@Inject
	PhotoUploadService photoUploadService;
	@Inject
	BaseFragmentNavigator baseFragmentNavigator;
	@Inject
	ActiveTabSelectionAppearance activeTabSelectionAppearance;
	@Inject
    LoginModel loginModel;
	@Inject
	WebViewModel webViewModel;
	@Inject
    NativeLoadingFragmentNavigator nativeLoadingFragmentNavigator;

	/**
	 * A logo whose measured height is at or below this many dp, converted to pixels, is made
	 * INVISIBLE, so it keeps its space in the toolbar.
	 */
	private static final int TOOLBAR_MIN_LOGO_HEIGHT_DP = 12;
	/**
	 * Intent extra key under which a login or user screen result carries a serialized Endpoint to
	 * open in the web view.
	 */
	public static final String EXTRA_ACTION = "action";
	/**
	 * Log tag used by the new-window URL lookups in the chrome client.
	 */
	static final String TAG = MainActivity.class.getSimpleName();

	ActivityMainBinding binding;
	private MainViewModel viewModel;
	private BottomMenu bottomMenu;
	/**
	 * Set by openPathFromHomePage; the next back press clears it, steps the web view back and
	 * shows the landing screen again.
	 */
	private boolean shouldShowLandingOnBack;
	/**
	 * Created in onResume and disposed in onPause, so menu selection follows the URL only while
	 * the activity is resumed.
	 */
	private Disposable bottomMenuSelectionSubsrciber;
	/**
	 * Non-null only while a fullscreen custom view is shown; onBackPressed uses this to leave
	 * fullscreen instead of navigating.
	 */
	private LinearLayout fullscreenCustomViewContainer;
	/**
	 * Kept so the page can be told when its fullscreen view is hidden.
	 */
	private WebChromeClient.CustomViewCallback fullscreenCustomViewCallback;
	private PlatformWebChromeClient platformWebChromeClient;
	/**
	 * These four callbacks are stored so onDestroy can remove them from the view model's
	 * observables; the view model can outlive this activity and would otherwise keep references to
	 * it.
	 */
	private android.databinding.Observable.OnPropertyChangedCallback showSplashScreenCallback;
	private android.databinding.Observable.OnPropertyChangedCallback showHeaderCallback;
	private android.databinding.Observable.OnPropertyChangedCallback betslipCountCallback;
	private android.databinding.Observable.OnPropertyChangedCallback cmsConfigCallback;

	/**
	 * Starts ClientMainActivity rather than this class; FLAG_ACTIVITY_CLEAR_TOP closes any
	 * activities stacked above an existing instance in the task.
	 */
	public static void openMainActivity(Activity activity) {
		Intent mainActivityIntent = new Intent(activity, ClientMainActivity.class);
		mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(mainActivityIntent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run first because initListeners and initUI below read loginModel,
		// appConfigModel and the other injected fields.
		MainApplication.getComponent().inject(this);
		viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
		// Registering the view model as a lifecycle observer lets it react to this activity's
		// lifecycle events.
		getLifecycle().addObserver(viewModel);
		// The observers here touch binding, which is only assigned on the next line; LiveData
		// delivers values only once the activity is started, by which point binding exists.
		initListeners();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		binding.setAppState(state);
		binding.setViewModel(viewModel);
		binding.setTranslationService(translationService);
		// The view model gets the web view only after binding is created, since the web view comes
		// from the inflated layout.
		viewModel.onCreate(this, binding.mainWebview);
		setSplashToCenter();
		// Both clients are installed before initSwipes and initUI. The chrome client is kept in a
		// field so onBackPressed can call its onHideCustomView.
		binding.mainWebview.setWebViewClient(new PlatformWebViewClient());
		platformWebChromeClient = new PlatformWebChromeClient();
		binding.mainWebview.setWebChromeClient(platformWebChromeClient);
		binding.mainWebview.setTranslationService(translationService);
		initSwipes();
		initUI();
		initOnClickListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-evaluates every binding expression so the layout reflects any state that changed
		// while paused.
		binding.notifyChange();
		binding.mainToolbar.sessionTimer.onResume();
		// Each URL the view model reports highlights the matching bottom menu entry.
		bottomMenuSelectionSubsrciber = viewModel.getUrlObservable()
                .subscribe(url -> bottomMenu.select(url));
	}

	@Override
	protected void onPause() {
		super.onPause();
		binding.mainToolbar.sessionTimer.onPause();
		// Pairs with the subscription made in onResume, so each resume starts exactly one fresh
		// subscription.
		bottomMenuSelectionSubsrciber.dispose();
	}

	@Override
	protected void onDestroy() {
		binding.mainToolbar.sessionTimer.release();
		// Detach the stored callbacks before the superclass tears down the activity.
		viewModel.showSplashScreen.removeOnPropertyChangedCallback(showSplashScreenCallback);
		viewModel.showHeader.removeOnPropertyChangedCallback(showHeaderCallback);
		viewModel.betslipCount.removeOnPropertyChangedCallback(betslipCountCallback);
		viewModel.cmsConfigObservable.removeOnPropertyChangedCallback(cmsConfigCallback);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// Back is handled in priority order: a pending return to the landing screen, then leaving
		// fullscreen video, then the view model's own back handling.
		if (shouldShowLandingOnBack) {

			shouldShowLandingOnBack = false;
			viewModel.webViewGoBackIfPossible();

			// The container is made visible before the landing fragment is shown in it, because
			// onLandingScreenRemoved sets it to GONE.
			binding.mainFullscreen.setVisibility(View.VISIBLE);
			LandingScreenFragmentNavigator.showLandingScreen(this, R.id.main_fullscreen, null);

		} else if (fullscreenCustomViewContainer != null) {
			platformWebChromeClient.onHideCustomView();
		} else {
			viewModel.onBackPressed();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request codes other than login and user are dispatched here and the method returns, so
		// the Endpoint handling below runs only for the login and user screens.
		if (requestCode != Constants.REQUEST_CODE_LOGIN && requestCode != Constants.REQUEST_CODE_USER) {
			if(requestCode == Constants.REQUEST_CODE_OPEN_GALLERY || requestCode == Constants.REQUEST_CODE_OPEN_CAMERA) {
				photoUploadService.handleResult(requestCode, resultCode, data);
			} else if(requestCode == LocationBlockActivity.LOCATION_BLOCK_REQUEST_CODE) {
				// Coming back from the location block screen triggers autologin again.
				viewModel.autologin();
			} else {
                super.onActivityResult(requestCode, resultCode, data);
            }
			return;
		}

		// On RESULT_OK an Endpoint in the extras is opened and the landing screen removed. If data
		// is null the landing screen is still removed. If data exists but holds no Endpoint, the
		// method returns early and skips both the landing removal and the menu rebuild.
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				Endpoint endpoint = (Endpoint) data.getSerializableExtra(EXTRA_ACTION);
				if (endpoint == null) {
					return;
				}
                performWebViewAction(endpoint);
			}
            LandingScreenFragmentNavigator.removeLandingScreen(this, R.id.main_fullscreen, this::onLandingScreenRemoved);
		}

		// Rebuilt because login state may have changed, which decides whether the logged-in or
		// logged-out item list applies.
		if (appConfigModel != null && appConfigModel.getCmsConfig() != null) {
			initBottomMenu(appConfigModel.getCmsConfig());
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		setIntent(intent);
		viewModel.onNewIntent(intent);
	}

	private void initUI() {

		// Index 2 of getCompoundDrawables is the right-hand drawable; it is tinted with the
		// theme's balance icon color when present.
		int colorFromAttribute = ColorHelper.getColorFromAttribute(this, R.attr.platformHeaderBalanceIconColor);
		Drawable headerBalanceIcon =
				binding.mainToolbar.toolbarDeposit.getCompoundDrawables()[2];
		if (headerBalanceIcon != null) {
			headerBalanceIcon.setColorFilter(colorFromAttribute, PorterDuff.Mode.SRC_ATOP);
		}

        bottomMenu = findViewById(R.id.main_bottom_menu);
		// bottomMenu must be found before initBottomMenu, which calls setContent on it.
		initBottomMenu(appConfigModel.getCmsConfig());

		updateTexts();

		// Runs on every layout change of the logo, so the visibility is recalculated whenever its
		// size changes.
		binding.mainToolbar.toolbarLogo.addOnLayoutChangeListener((view, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas) -> {
            if (view.getMeasuredHeight() <= ScreenService.convertDpToPx(MainActivity.this, TOOLBAR_MIN_LOGO_HEIGHT_DP)) {
                view.setVisibility(View.INVISIBLE);
            } else view.setVisibility(View.VISIBLE);
        });

        // These global layout listeners stay registered, so resizeHeaderButton runs after every
        // layout pass and can move a button through its resize steps one pass at a time.
        binding.mainToolbar.toolbarLogin.getViewTreeObserver().addOnGlobalLayoutListener(() -> resizeHeaderButton(binding.mainToolbar.toolbarLogin));

        binding.mainToolbar.toolbarJoin.getViewTreeObserver().addOnGlobalLayoutListener(() -> resizeHeaderButton(binding.mainToolbar.toolbarJoin));

	}

    /**
     * Reloads the translated strings. A newline inside a button label allows two lines; otherwise
     * the label is limited to one.
     */
    private void updateTexts() {

        String loginButtonText = translationService.getString("mainScreen_loginButton");
        if (loginButtonText.contains("\n")) {
            binding.mainToolbar.toolbarLogin.setMaxLines(2);
        } else binding.mainToolbar.toolbarLogin.setMaxLines(1);
        binding.mainToolbar.toolbarLogin.setText(loginButtonText);

        String joinButtonText = translationService.getString("mainScreen_registrationButton");
        if (joinButtonText.contains("\n")) {
            binding.mainToolbar.toolbarJoin.setMaxLines(2);
        } else binding.mainToolbar.toolbarJoin.setMaxLines(1);
        binding.mainToolbar.toolbarJoin.setText(joinButtonText);

        binding.mainMaintenance.maintenanceLabel.setText(translationService.getString("mainScreen_underMaintenanceViewTitleText"));
        binding.mainMaintenance.maintenanceRetry.setText(translationService.getString("mainScreen_underMaintenanceViewRetryButtonText"));

        // The session timer text is refreshed together with the other translated strings.
        binding.mainToolbar.sessionTimer.refreshTimerText();
        ((MainApplication)getApplication()).updateShortcuts();

    }

    /**
     * Widens a header button in steps when its label is cut off. Example: width 80px, themed max
     * 120px, one ellipsized line gives width 120; on the next pass width equals 120 and the label
     * has a space, so two lines are allowed; if the second line is still ellipsized and auto-size
     * is off, uniform auto-size from 8 to 14sp is enabled. Each step calls requestLayout, and the
     * global layout listener runs this again until no branch matches.
     */
    private void resizeHeaderButton(Button button) {

        // getLayout is null until the text has been laid out once, so nothing can be measured yet.
        if (button.getLayout() == null) return;

        TypedValue tv = new TypedValue();
        // The max width comes from a theme attribute and is converted to pixels using the display
        // metrics below.
        getTheme().resolveAttribute(R.attr.platformHeaderLoginMaxWidth, tv, true);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowmanager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        windowmanager.getDefaultDisplay().getMetrics(metrics);

        int maxWidth = (int) tv.getDimension(metrics);
        boolean isEllipsized = button.getMaxLines() == 1 && button.getLayout().getEllipsisCount(0) > 0;
        if (button.getMaxLines() == 2 && button.getLayout().getEllipsisCount(1) > 0) isEllipsized = true;

        // The later branches test for an exact width of maxWidth, which the first branch produces
        // by setting the width to that value.
        if (button.getMeasuredWidth() < maxWidth && isEllipsized) {
            button.getLayoutParams().width = maxWidth;
            button.requestLayout();
        } else if (button.getMeasuredWidth() == maxWidth && button.getText().toString().contains(" ") && button.getMaxLines() == 1) {
            button.setMaxLines(2);
            button.requestLayout();
        } else if (button.getMeasuredWidth() == maxWidth && TextViewCompat.getAutoSizeTextType(button) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE && isEllipsized) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(button, 8, 14, 1, TypedValue.COMPLEX_UNIT_SP);
            button.requestLayout();
        }

    }

	/**
	 * The native loading screen is requested only when the endpoint has a non-empty href, since an
	 * endpoint without one does not load a new page; getHref must not be null.
	 */
	public void performWebViewAction(Endpoint action) {

		if(!action.getHref().isEmpty()) {
			viewModel.requestNativeLoadingScreen();
		}

		webViewModel.handleNewEndpoint(this, binding.mainWebview, action);

	}

	/**
	 * Callers include asynchronous login results and config changes, so the guard stops work on an
	 * activity that is already going away.
	 */
	private void initBottomMenu(CmsConfig cmsConfig) {

		if (isDestroyed() || isFinishing()) return;

		List<BottomMenuItem> bottomMenuShownItems;
		List<BottomMenuItem> bottomMenuLoggedInItems;
		List<BottomMenuItem> bottomMenuLoggedOutItems;

		bottomMenuLoggedInItems = cmsConfig.getBottomMenuConfiguration();
		bottomMenuLoggedOutItems = cmsConfig.getBottomMenuLoggedOutConfiguration();

		// The logged-out list is used only when it is configured and the user is logged out.
		// Example: logged out with no logged-out list configured gives the logged-in list.
		bottomMenuShownItems = bottomMenuLoggedOutItems == null || state.isLoggedIn() ? bottomMenuLoggedInItems : bottomMenuLoggedOutItems;

		bottomMenu.setContent( bottomMenuShownItems
                , appConfigModel.getAppConfig().getBaseUrl()
                , activeTabSelectionAppearance
                , item -> {
			// An item limited to logged-in users, tapped while logged out, first tries autologin.
			// On success it runs the item's action and rebuilds the menu for the new state.
			// Second-step and blocked errors are only logged, a missing saved login opens the
			// plain login screen, and any other error opens the login screen with a LoginException
			// wrapping it.
			if(item.isOnlyLoggedIn() && !state.isLoggedIn()) {
				loginModel.autologin(MainActivity.this)
						.doOnSuccess(userInfo -> handleBottomMenuAction(item))
                        .doOnSuccess(userInfo -> initBottomMenu(appConfigModel.getCmsConfig()))
						.doOnError(throwable -> {
                            if (throwable instanceof SecondStepAuthorizationApiException) {
                                Log.d(getClass().getSimpleName(), "Start SMS verification");
                            } else if (throwable instanceof PlayerBlockedException) {
                                Log.d(getClass().getSimpleName(), "Player Blocked");
                            } else if (throwable instanceof NoSavedCredentialsException) {
								loginModel.openLoginScreen(MainActivity.this);
							} else {
								loginModel.openLoginScreen(MainActivity.this, throwable instanceof LoginException ? (LoginException) throwable : new LoginException(throwable.getMessage()));
							}

						}).subscribe();
				return;
			}

			handleBottomMenuAction(item);
        }
		);

		// After new content is set, the current betslip count (skipped when zero) and the web
		// view's current URL selection are applied again.
		int badge = viewModel.betslipCount.get();
		if (badge != 0) {
			bottomMenu.setBadge(ButtonActionType.betslip, badge);
		}

		if (binding.mainWebview.getUrl() != null) {
			bottomMenu.select(binding.mainWebview.getUrl());
		}

	}

	/**
	 * Dispatches a bottom menu tap by item type; unlisted types do nothing.
	 */
	private void handleBottomMenuAction(BottomMenuItem item) {

		if (item == null) {
			return;
		}

		switch (item.getType()) {

		case profile:

			analyticService.trackButtonPress(this, "bottom_bar_profile");
			UserActivity.openUserActivity(this);
			break;

		case openbets:
			// The analytics event name is built from the item title, for example a title of news
			// gives bottom_bar_news.
			analyticService.trackButtonPress(this, "bottom_bar_" + item.getTitle());
			webViewModel.handleNewEndpoint(this, binding.mainWebview, item.getAction());
			// Native loading is shown only when the action has no JS action, since a JS-only
			// action runs in the current page instead of loading a new one.
			if (item.getAction() != null && TextUtils.isEmpty(item.getAction().getJsAction())) {
				viewModel.requestNativeLoadingScreen();
			}
			break;

		case webaction:

			analyticService.trackButtonPress(this, "bottom_bar_" + item.getTitle());
			webViewModel.handleNewEndpoint(this, binding.mainWebview, item.getAction());
			if (item.getAction() != null && TextUtils.isEmpty(item.getAction().getJsAction())) {
				viewModel.requestNativeLoadingScreen();
			}
			break;

		case betslip:
			
			analyticService.trackButtonPress(this, "bottom_bar_betslip");
			// The betslip is opened by the page's JavaScript, not by a native screen.
			javaScriptRepository.showBetslip();
			break;

		case qrscanner:
			
			analyticService.trackButtonPress(this, "bottom_bar_qrscanner");
            ScannerActivity.openScannerActivity(this);
			break;

		default:
			break;

		}

	}

    /**
     * The Disposables returned by subscribe() in this method are not stored, which is why the lint
     * check is suppressed.
     */
    @SuppressLint("CheckResult")
	private void initOnClickListeners() {

        binding.mainToolbar.toolbarMenu.setOnClickListener(view -> javaScriptRepository.toggleDrawer());

        // The login button is disabled while autologin runs, so further taps are ignored.
        // doOnEvent re-enables it and rebuilds the menu on both success and failure. Errors are
        // routed the same way as for logged-in-only bottom menu items.
        RxView.clicks(binding.mainToolbar.toolbarLogin)
                .flatMap(click -> Observable.just(binding.mainToolbar.toolbarLogin))
                .subscribe(button -> {
                    if (button.isEnabled()) {
                        button.setEnabled(false);
                        loginModel.autologin(MainActivity.this)
								.doOnEvent((userInfo, throwable) -> button.setEnabled(true ))
								.doOnEvent((userInfo, throwable) -> initBottomMenu(appConfigModel.getCmsConfig()))
                                .doOnError(throwable -> {
                                    if (throwable instanceof SecondStepAuthorizationApiException) {
                                        Log.d(getClass().getSimpleName(), "Start SMS verification");
                                    } else if (throwable instanceof PlayerBlockedException) {
                                        Log.d(getClass().getSimpleName(), "Player Blocked");
                                    } else if (throwable instanceof NoSavedCredentialsException) {
                                        loginModel.openLoginScreen(MainActivity.this);
                                    } else {
                                        loginModel.openLoginScreen(MainActivity.this, throwable instanceof LoginException ? (LoginException) throwable : new LoginException(throwable.getMessage()));
                                    }
                                }).subscribe();
                    }
                });

        // Opens the registration endpoint from the CMS global endpoint configuration.
        binding.mainToolbar.toolbarJoin.setOnClickListener(view ->
				webViewModel.handleNewEndpoint(
						MainActivity.this,
						binding.mainWebview,
						appConfigModel.getCmsConfig()
								.getGlobalEndPointsConfiguration()
								.getRegistration()
				));

		binding.mainToolbar.toolbarUsermenu.setOnClickListener(view -> UserActivity.openUserActivity(this));

        // A state-loss-allowing dialog open avoids a failure if the tap is handled after the
        // activity state was saved.
        binding.mainToolbar.toolbarDeposit.setOnClickListener(view ->
				baseFragmentNavigator.openDialogAllowingStateLoss(MainActivity.this, BalanceDialog.getDialogInstance()));

        binding.mainToolbar.toolbarOpenBets.setOnClickListener(view ->
				webViewModel.handleNewEndpoint(
						MainActivity.this,
						binding.mainWebview,
						appConfigModel.getCmsConfig()
								.getGlobalEndPointsConfiguration()
								.getOpenBetsPagePath()
				));

        // The logo loads the configured homepage URL and requests the native loading screen.
        binding.mainToolbar.toolbarLogo.setOnClickListener(view -> {
			webViewModel.handleNewUrl(
					MainActivity.this,
					binding.mainWebview,
					appConfigModel.getAppConfig().getHomepage());
			viewModel.requestNativeLoadingScreen();
		});

		// throttleFirst passes the first tap in each 3-second window to initApp and drops the
		// rest.
		RxView.clicks(binding.mainMaintenance.maintenanceRetry)
				.throttleFirst(3000, TimeUnit.MILLISECONDS)
				.subscribe(click -> viewModel.initApp());

		CookieManager.getInstance().setAcceptCookie(true);
		// The third-party cookie setting is per WebView and exists only from API 21.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(binding.mainWebview, true);
		}

	}

	private void initListeners() {

		// These LiveData values act as one-shot events: each observer resets its value to false
		// before acting, so a redelivery to a new observer does not repeat the action.
		viewModel.getShouldUpdateTexts().observe(this, shouldUpdateTexts -> {
			if (shouldUpdateTexts != null && shouldUpdateTexts) {
				viewModel.getShouldUpdateTexts().setValue(false);
				updateTexts();
			}
		});

		// The landing screen is shown first. Once it is in place, after the platform's short
		// animation time, the splash fades out over the long animation time and is then set to
		// GONE.
		viewModel.getShouldAnimateRemovingOfSplashAndShowingOfLanding().observe(this, doFade -> {
			if (doFade != null && doFade) {
				viewModel.getShouldAnimateRemovingOfSplashAndShowingOfLanding().setValue(false);

				binding.mainFullscreen.setVisibility(View.VISIBLE);
                LandingScreenFragmentNavigator.showLandingScreen(this, R.id.main_fullscreen, () -> new Handler().postDelayed(() ->
                        animationUtils.fadeOut(binding.mainSplash, getResources().getInteger(android.R.integer.config_longAnimTime), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.mainSplash.setVisibility(View.GONE);
                            }
                        }),
                        getResources().getInteger(android.R.integer.config_shortAnimTime)
                ));
			}
		});

        viewModel.showSplashScreen.addOnPropertyChangedCallback(showSplashScreenCallback = new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                // The splash fades only when the flag becomes false; animateViewFadeOut ignores
                // views that are already hidden.
                if (!((ObservableBoolean)sender).get()) {
                    animateViewFadeOut(binding.mainSplash);
                }
            }
        });

        viewModel.showHeader.addOnPropertyChangedCallback(showHeaderCallback = new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                // While the header is hidden, the toolbar dim and bottom menu dim are shown; they
                // are hidden again when the header returns.
                if (((ObservableBoolean)sender).get()) {
                    binding.mainToolbar.toolbarDim.setVisibility(View.GONE);
                    bottomMenu.setDimVisibility(false);
                } else {
                    binding.mainToolbar.toolbarDim.setVisibility(View.VISIBLE);
                    bottomMenu.setDimVisibility(true);
                }
			}
		});

		viewModel.betslipCount.addOnPropertyChangedCallback(betslipCountCallback = new android.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                int badgeCount = ((ObservableInt) sender).get();
                bottomMenu.setBadge(ButtonActionType.betslip, badgeCount);
			}

		});

		// A new CMS config rebuilds the bottom menu from the config carried by the notification.
		viewModel.cmsConfigObservable.addOnPropertyChangedCallback(cmsConfigCallback = new android.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
				initBottomMenu(((ObservableField<CmsConfig>) sender).get());
			}
		});

		viewModel.getShouldRemoveLandingScreen().observe(this, shouldRemove -> {
			if (shouldRemove != null && shouldRemove) {
				viewModel.getShouldRemoveLandingScreen().setValue(false);

				LandingScreenFragmentNavigator.removeLandingScreen(this, R.id.main_fullscreen, () -> onLandingScreenRemoved());
			}
		});

		viewModel.getShouldReloadBottomBar().observe(this, shouldReload -> {
			if (shouldReload != null && shouldReload) {
				viewModel.getShouldReloadBottomBar().setValue(false);
                initBottomMenu(appConfigModel.getCmsConfig());
			}
		});
        subscribeForNativeLoadingVisibilityEvents();

        // The open-bets badge follows the open bets count each time the user info notifies a
        // change.
        state.getUserInfo().addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                bottomMenu.setBadge(ButtonActionType.openbets, ((UserInfo) sender).getOpenBetsCount());
            }
        });

	}

    /**
     * A true value shows the native loading fragment in grp_loading and false removes it. A
     * force-remove removes it with false, then resets both flags; setting the show flag to false
     * also reaches the first observer, which calls remove again with true.
     */
    private void subscribeForNativeLoadingVisibilityEvents() {
        viewModel.getShouldShowNativeLoading().observe(this, showLoading -> {
            if (showLoading != null) {
                if (showLoading) {
                    nativeLoadingFragmentNavigator.showNativeLoadingScreen(this, R.id.grp_loading);
                } else {
                    nativeLoadingFragmentNavigator.removeNativeLoadingScreen(this, R.id.grp_loading, true);
                }
            }
        });

        viewModel.getShouldForceRemoveNativeLoading().observe(this, forceRemove -> {
            if (forceRemove != null && forceRemove) {
                nativeLoadingFragmentNavigator.removeNativeLoadingScreen(this, R.id.grp_loading, false);
                viewModel.getShouldForceRemoveNativeLoading().setValue(false);
                viewModel.getShouldShowNativeLoading().setValue(false);
            }
        });

        loginModel.isFingerPrintLoginInProgress().observe(this, inProgress -> {
			if (inProgress != null) {
				if (inProgress) {
					// Dim the header and bottom menu while fingerprint login is in progress
					LandingScreenFragmentNavigator.removeLandingScreen(this, R.id.main_fullscreen, this::onLandingScreenRemoved);
					binding.mainToolbar.toolbarDim.setVisibility(View.VISIBLE);
					bottomMenu.setDimVisibility(true);
				} else {
					binding.mainToolbar.toolbarDim.setVisibility(View.GONE);
					bottomMenu.setDimVisibility(false);
				}
			}
		});
    }

    /**
     * Both overloads return true, so the web view never navigates by itself; the view model
     * decides what to load. The older overload serves older platforms and the request-based one
     * serves API 21 and up.
     */
    private class PlatformWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			viewModel.onShouldOverrideUrlLoading((PlatformWebView) view, url);

			return true;
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			viewModel.onShouldOverrideUrlLoading((PlatformWebView) view, request.getUrl().toString());

			return true;
		}

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {
			super.onPageStarted(webView, url, favicon);
			viewModel.onWebViewPageLoadStarted(url);
		}

		@Override
		public void onPageFinished(final WebView webView, String url) {
			super.onPageFinished(webView, url);
			viewModel.onWebViewPageLoadFinished(url);

			// The casino logo is looked up by name at runtime, so if no such drawable exists
			// (identifier 0) the current logo stays. Pages outside the casino get the default
			// logo.
			if (webViewModel.isCasinoPageOpened(binding.mainWebview)) {
				int iconIdentifier =
						getResources().getIdentifier("ic_logo_casino", "drawable", getPackageName());
				if (iconIdentifier > 0) binding.mainToolbar.toolbarLogo.setImageResource(iconIdentifier);
			}
			else binding.mainToolbar.toolbarLogo.setImageResource(R.drawable.ic_logo);

			// The betslip button is disabled while a casino page is open.
			bottomMenu.setButtonEnabled(ButtonActionType.betslip, !webViewModel.isCasinoPageOpened(binding.mainWebview));

			// The window background is reset from the theme after every finished load, and
			// bindings are refreshed.
			getWindow().getDecorView().setBackgroundColor(ColorHelper.getColorFromAttribute(MainActivity.this, R.attr.platformBackground));
			binding.notifyChange();
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
			// This older overload reports every error it receives to the view model.
			viewModel.onWebViewPageLoadError(failingUrl, errorCode);
		}

		@RequiresApi(api = Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

			// Only main-frame failures are reported, so a failing image or script does not put the
			// whole page into the error state.
			if (request.isForMainFrame()) {
				viewModel.onWebViewPageLoadError(request.getUrl().toString(), error.getErrorCode());
			}

		}

		@Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

		    // When configured credentials exist they answer the auth challenge; otherwise the
		    // request is cancelled.
		    if (appConfigModel.getAppConfig().getCredsForHttpAuthentication() != null) {
                HttpCredentials httpCredentials = appConfigModel.getAppConfig().getCredsForHttpAuthentication();
                String username = httpCredentials.getUsername();
                String password = httpCredentials.getPassword();
                handler.proceed(username, password);
            } else {
                handler.cancel();
            }

        }
    }

    /**
     * A left swipe or a swipe from the right edge hides the page's drawer; a swipe from the left
     * edge does nothing.
     */
    private void initSwipes() {
        binding.mainWebview.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                javaScriptRepository.hideDrawer();
            }

            @Override
            public void onSwipeFromRightSide() {
                javaScriptRepository.hideDrawer();
            }

            @Override
            public void onSwipeFromLeftSide() {

            }
        });
    }

    /**
     * Returns early for views that are not visible, so repeated false notifications do not restart
     * the fade. The view ends at alpha 0 and GONE.
     */
    private void animateViewFadeOut(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }

        view.animate()
                .alpha(0.0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        view.setVisibility(View.GONE);
                    }
                })
                .start();
    }

	/**
	 * Runs once before the first draw, when real heights are known. Example: decor height 2000,
	 * root height 1900, status bar 60 gives a logo top offset of 2000 - (1900 + 60) = 40, a bottom
	 * margin increase of 60, and an image top increase of 60.
	 */
	private void setSplashToCenter() {

		binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// need to get content height to include it in topMargin offset
				int windowHeightWithStatusAndNavBars = getWindow().getDecorView().getHeight();
				// include only content view
				int contentHeightWithNavbar = binding.getRoot().getHeight();
				int statusBarSize = ScreenService.getStatusBarHeight(MainActivity.this);

				// offset the logo by the difference between the a) window height and b) content + statusBar height
				ConstraintLayout.LayoutParams logoParams = (ConstraintLayout.LayoutParams) binding.mainSplashLogo.getLayoutParams();
				logoParams.setMargins(
						logoParams.leftMargin,
						logoParams.topMargin + (windowHeightWithStatusAndNavBars - (contentHeightWithNavbar + statusBarSize)),
						logoParams.rightMargin,
						logoParams.bottomMargin + statusBarSize);
				binding.mainSplashLogo.setLayoutParams(logoParams);

				// apply offset for image to put it under status bar
				ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) binding.mainSplashImage.getLayoutParams();
				imageParams.setMargins(
						imageParams.leftMargin,
						imageParams.topMargin + statusBarSize,
						imageParams.rightMargin,
						imageParams.bottomMargin);
				binding.mainSplashImage.setLayoutParams(imageParams);

				// The listener removes itself, so the margins are not added again on every frame;
				// returning true lets the draw go ahead.
				binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
				return true;
			}

		});
	}

	public void onLandingScreenRemoved() {
		// The container is hidden only after the platform's short animation time has passed.
		binding.mainFullscreen.postDelayed(() -> binding.mainFullscreen.setVisibility(View.GONE), getResources().getInteger(android.R.integer.config_shortAnimTime));
	}

	/**
	 * Opens a page over the landing screen and arms shouldShowLandingOnBack. The path is joined to
	 * the base URL with no separator added, so any slash between them must come from one of the
	 * two strings.
	 */
	public void openPathFromHomePage(String path) {
		shouldShowLandingOnBack = true;
		LandingScreenFragmentNavigator.removeLandingScreen(this, R.id.main_fullscreen, this::onLandingScreenRemoved);
		String url = appConfigModel.getAppConfig().getBaseUrl() + path;
		webViewModel.handleNewUrl(this, binding.mainWebview, url);
	}

	private class PlatformWebChromeClient extends WebChromeClient {

		/**
		 * Opening file from inside of webview
		 */
		public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
			// Hands the page's single-file callback to the upload dialog.
			photoUploadService.showUploadDialog(MainActivity.this, translationService, uploadFile);
		}

		// For Android >= 5.0
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Returning true commits to calling filePathCallback, which is passed to the upload
			// dialog for that purpose.
			photoUploadService.showUploadDialog(MainActivity.this, translationService, filePathCallback);
			return true;
		}

		/**
		 * Support of video player in fullscreen
		 */
		private View fullscreenCustomView;
		/**
		 * The root layout is remembered so onHideCustomView can restore it as the content view.
		 */
		private ConstraintLayout mainRootView;
		private SessionTimerStripView sessionTimerStripView;
		/**
		 * One params instance is reused for the timer strip each time fullscreen opens.
		 */
		private LinearLayout.LayoutParams timerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		@SuppressWarnings("deprecation")
		@Override
		public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
			// The requested orientation is ignored; this deprecated overload just forwards.
			onShowCustomView(view, callback);
		}

		/**
		 * Builds a vertical container with a session timer strip on top and the page's view
		 * filling the rest (height 0, weight 1). It replaces the content view with that container
		 * and hides the toolbar, bottom menu and system UI.
		 */
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback)
		{
			// if a view already exists then immediately terminate the new one
			if (fullscreenCustomView != null)
			{
				callback.onCustomViewHidden();
				return;
			}

			mainRootView = findViewById(R.id.cl_activity_main);

			mainRootView.setVisibility(View.GONE);

			fullscreenCustomViewContainer = new LinearLayout(MainActivity.this);
			fullscreenCustomViewContainer.setOrientation(LinearLayout.VERTICAL);
			fullscreenCustomViewContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			sessionTimerStripView = new SessionTimerStripView(MainActivity.this);
			sessionTimerStripView.setTranslationService(translationService);
			sessionTimerStripView.setAppState(state);
			sessionTimerStripView.setLayoutParams(timerParams);
			fullscreenCustomViewContainer.addView(sessionTimerStripView);

			view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			fullscreenCustomViewContainer.addView(view);

			fullscreenCustomView = view;
			fullscreenCustomViewCallback = callback;
			fullscreenCustomViewContainer.setVisibility(View.VISIBLE);

			MainActivity.this.setContentView(fullscreenCustomViewContainer);

			binding.mainToolbar.toolbar.setVisibility(View.GONE);
			binding.mainBottomMenu.setVisibility(View.GONE);

			ScreenService.hideSystemUI(MainActivity.this.getWindow());
		}

		@Override
		public void onHideCustomView() {
			// Undoes onShowCustomView. The timer strip is paused and released, both views are
			// removed, and fullscreenCustomViewContainer is cleared so back presses go through
			// normal handling again.
			if (fullscreenCustomView == null)
				return;

			// Hide the custom view.
			fullscreenCustomView.setVisibility(View.GONE);

			if (sessionTimerStripView != null) {
				sessionTimerStripView.onPause();
				sessionTimerStripView.release();

				fullscreenCustomViewContainer.removeView(sessionTimerStripView);
			}

			fullscreenCustomViewContainer.removeView(fullscreenCustomView);
			fullscreenCustomView = null;
			fullscreenCustomViewContainer.setVisibility(View.GONE);
			fullscreenCustomViewContainer = null;

            // Tells the page its fullscreen view is gone so it can leave its fullscreen state.
            fullscreenCustomViewCallback.onCustomViewHidden();

            mainRootView.setVisibility(View.VISIBLE);
			MainActivity.this.setContentView(mainRootView);
			binding.mainToolbar.toolbar.setVisibility(View.VISIBLE);
			binding.mainBottomMenu.setVisibility(View.VISIBLE);

			ScreenService.showSystemUI(MainActivity.this.getWindow());
		}

		// Always allow leaving the page without a confirmation dialog
		@Override
		public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
			// Returning true means the app handled the prompt, so no default dialog is shown.
			result.confirm();
			return true;
		}

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			Log.d(TAG, "Received request for opening new window");

			getUrlFromWebviewCallback(resultMsg)
					.onErrorResumeNext(getUrlFromHandler(view))
					.onErrorResumeNext(getUrlFromHitTestResult(view))
					.timeout(5, TimeUnit.SECONDS)
					.doOnSuccess(url -> {
						Endpoint endpoint = new Endpoint();

						// A network URL becomes the endpoint's href. A javascript: URL is kept as
						// the JS action with an empty href, so the new window runs it. Any other
						// scheme leaves an empty Endpoint.
						if (URLUtil.isNetworkUrl(url)) {
							endpoint = new Endpoint(url, "");
						} else if (URLUtil.isJavaScriptUrl(url)) {
							endpoint = new Endpoint("", url);
						}

						// Inside this lambda, this is the chrome client, so the outer activity is
						// reached through getMainActivity.
						WebViewActivity.open(this.getMainActivity(), endpoint);
					})
					.subscribe();

			return true;
		}

		/**
		 * Asks the web view for the focused node's link and reads the url entry from the message
		 * data; a null value signals an error so the next source is tried.
		 */
		private Single<String> getUrlFromHandler(WebView view) {
			return Single.create(emitter -> {

				Log.d(TAG, "Trying to get url from handler...");

				Message fakeLayoutMessage = view.getHandler().obtainMessage();
				view.requestFocusNodeHref(fakeLayoutMessage);

				String url = fakeLayoutMessage.getData().getString("url");

				if (url == null) {
					Log.d(TAG, "failed to fetch url");
					emitter.onError(new Throwable());
				} else {
					Log.d(TAG, "url fetched: " + url);
					emitter.onSuccess(url);
				}
			});
		}

		/**
		 * Uses the extra of the last hit test, which holds the URL for link and image hits; null
		 * signals an error.
		 */
		private Single<String> getUrlFromHitTestResult(WebView view) {
			return Single.create(emitter -> {

				Log.d(TAG, "Trying to get url from HitTestResult...");

				String imgUrl = view.getHitTestResult().getExtra();

				if (imgUrl == null) {
					Log.d(TAG, "failed to fetch url");
					emitter.onError(new Throwable());
				} else {
					Log.d(TAG, "url fetched: " + imgUrl);
					emitter.onSuccess(imgUrl);
				}
			});
		}

		/**
		 * Gives WebView a new helper web view through the transport. The first navigation inside
		 * it is reported as the URL, and the helper is then destroyed.
		 */
		private Single<String> getUrlFromWebviewCallback(Message resultMsg) {
			return Single.create(emitter -> {

				Log.d(TAG, "Trying to get url from webview callback...");

				final PlatformWebView newWebView = new PlatformWebView(getMainActivity());
				newWebView.setTranslationService(getMainActivity().translationService);
				newWebView.setWebViewClient(new WebViewClient() {

					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						Log.d(TAG, "url fetched: " + url);
						emitter.onSuccess(url);
						newWebView.destroy();
						return false;
					}

					@TargetApi(21)
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
						Log.d(TAG, "url fetched: " + request.getUrl().toString());
						emitter.onSuccess(request.getUrl().toString());
						newWebView.destroy();
						return false;
					}
				});

				((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
				resultMsg.sendToTarget();
			});
		}

		/**
		 * Used from lambdas where this refers to the chrome client instead of the activity.
		 */
		private MainActivity getMainActivity() {
			return MainActivity.this;
		}
	}

}
