/*
 * Shows a loading screen whose gradient, images and texts come from the CMS loading-screen
 * configuration, with string resources used when that configuration is missing. onCreateView fills
 * NativeLoadingViewModel from the injected AppConfigModel, binds it, and loads the ball bitmaps
 * into the animated view. It then registers two LiveData observers and calls onScreenReady last.
 * Three places decide whether the live-game group, the CMS image or the fallback texts are
 * visible: both observers and showHideTextsOnOrientationChange. All three hide the live game in
 * landscape. The animation runs only between onResume and onPause.
 */
package com.alnonor.android.view;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentNativeLoadingBinding;
import com.alnonor.android.entities.config.cms.Background;
import com.alnonor.android.entities.config.cms.CmsConfig;
import com.alnonor.android.entities.config.cms.Gradient;
import com.alnonor.android.entities.config.cms.LoadingScreenConfiguration;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.ScreenService;
import com.alnonor.android.services.SportsPriorityService;
import com.alnonor.android.viewmodel.NativeLoadingViewModel;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.LiveGameState;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.ParticipantsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.Score;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

@SuppressLint("Registered")
public class NativeLoadingFragment extends Fragment {
	/**
	 * Two seconds in milliseconds (2 * 1000 = 2000).
	 */
	public static final long MIN_TIME_ON_LOADING = 2 * 1000L;
	private FragmentNativeLoadingBinding binding;
	private NativeLoadingViewModel viewModel;

	/**
	 * Stays null until MainApplication's component injects it at the start of onCreateView.
	 */
	@Inject
	protected AppConfigModel appConfigModel;

	@Inject
	protected SportsPriorityService sportsPriorityService;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState) {
		// Injection has to come first, because the config lookups below and the
		// sportsPriorityService call at the end read the injected fields.
		MainApplication.getComponent().inject(this);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_native_loading, container, false);
		viewModel = ViewModelProviders.of(this).get(NativeLoadingViewModel.class);

		// These defaults survive unless the CMS chain down to a Background exists: no background
		// URL and the default gradient.
		String backgroundUrl = null;
		Gradient gradient = Gradient.getDefault();

		if (appConfigModel != null) {
			CmsConfig cmsConfig = appConfigModel.getCmsConfig();
			if (cmsConfig != null) {
				LoadingScreenConfiguration loadingScreenConfig = cmsConfig.getLoadingScreenConfiguration();
				if (loadingScreenConfig != null) {
					// The live-events flag and top image URL are only pushed when
					// loadingScreenConfig exists; otherwise the view model keeps whatever it
					// starts with.
					viewModel.setAreLiveEventsEnabled(loadingScreenConfig.areLiveEventsEnabled());
					String homePage = appConfigModel.getAppConfig().getHomepage();
					viewModel.setTopImageUrl(getUrl(homePage, loadingScreenConfig.getTopImageURL()));
					Background background = loadingScreenConfig.getBackground();
					if (background != null) {
						gradient = background.getGradient();
						String imageUrl = background.getImageUrl();
						backgroundUrl = getUrl(homePage, imageUrl);
					}
				}
			}
		}
		// Set outside the nested checks so the view model receives a gradient and URL on every
		// path, including when the CMS chain is missing.
		viewModel.setGradient(gradient);
		viewModel.setBackgroundUrl(backgroundUrl);
		/*
		 * If CMS data not available, fetch it from [strings.xml] file
		 */
		viewModel.setNativeLoadingTitle(getNativeLoadingTitle());
		viewModel.setNativeLoadingSubHeader(getNativeLoadingSubHeader());
		viewModel.setNativeLoadingDescription(getNativeLoadingDescription());

		binding.setViewModel(viewModel);
		// initUI reads viewModel.hasTopImageUrl, so it must run after the view model has been
		// filled and bound.
		initUI(getBitmaps());
		initListeners();

		// Runs after both observers are attached, so anything the view model publishes in response
		// is handled by initListeners' callbacks.
		viewModel.onScreenReady(sportsPriorityService.getSportsPriority());

		return binding.getRoot();
	}

	/**
	 * Joins a path that starts with '/' onto the home page URL and returns any other value as is.
	 * For example, home "H" with "/img/a.png" gives "H/img/a.png", and "x.png" gives "x.png". If
	 * either argument is null the result is null.
	 */
	private String getUrl(String homePageUrl, String imageUrlPart) {
		if (homePageUrl != null && imageUrlPart != null) {
			if (imageUrlPart.startsWith("/")) {
				return homePageUrl + imageUrlPart;
			} else {
				return imageUrlPart;
			}
		}

		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with stopAnimating in onPause, so the animation only runs while the fragment is
		// resumed.
		binding.nativeLoading.startAnimating();
	}

	@Override
	public void onPause() {
		binding.nativeLoading.stopAnimating();
		super.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// Re-applies the orientation visibility rules to the existing views rather than rebuilding
		// them.
		showHideTextsOnOrientationChange(configuration.orientation);
	}

	/**
	 * The CMS title is returned whenever the whole config chain exists, even if getTitle yields
	 * null. The resource string is used only when a link in the chain is missing. requireNonNull
	 * throws if the fragment has no context. The subheader and description getters follow the same
	 * pattern.
	 */
	private String getNativeLoadingTitle() {
		if (appConfigModel != null) {
			CmsConfig cmsConfig = appConfigModel.getCmsConfig();
			if (cmsConfig != null) {
				LoadingScreenConfiguration nativeLoadingConfig = cmsConfig.getLoadingScreenConfiguration();
				if (nativeLoadingConfig != null) {
					return nativeLoadingConfig.getTitle();
				}
			}
		}

		return Objects.requireNonNull(getContext()).getString(R.string.label_native_loading_title);
	}

	private String getNativeLoadingSubHeader() {
		if (appConfigModel != null) {
			CmsConfig cmsConfig = appConfigModel.getCmsConfig();
			if (cmsConfig != null) {
				LoadingScreenConfiguration nativeLoadingConfig = cmsConfig.getLoadingScreenConfiguration();
				if (nativeLoadingConfig != null) {
					return nativeLoadingConfig.getSubtitle();
				}
			}
		}

		return Objects.requireNonNull(getContext()).getString(R.string.label_native_loading_sub_header);
	}

	private String getNativeLoadingDescription() {
		if (appConfigModel != null) {
			CmsConfig cmsConfig = appConfigModel.getCmsConfig();
			if (cmsConfig != null) {
				LoadingScreenConfiguration nativeLoadingConfig = cmsConfig.getLoadingScreenConfiguration();
				if (nativeLoadingConfig != null) {
					return nativeLoadingConfig.getDescription();
				}
			}
		}

		return Objects.requireNonNull(getContext()).getString(R.string.label_native_loading_description);
	}

	public static NativeLoadingFragment getInstance() {
		return new NativeLoadingFragment();
	}

	private void initListeners() {
		// Null emissions are ignored. True means the default message case: in landscape everything
		// is hidden, and in portrait the CMS top image takes priority over the fallback texts.
		// False hides the texts and CMS image but leaves grpLiveGame for the update observer to
		// set.
		viewModel.getShouldShowDefaultMessage().observe(this, isToShow -> {
			if (isToShow == null) {
				return;
			}
			if (isToShow) {
				if (ScreenService.getCurrentOrientation(getActivity()) == Configuration.ORIENTATION_LANDSCAPE) {
					hideFallbackMessages();
					binding.imgCmsImage.setVisibility(View.GONE);
					binding.grpLiveGame.setVisibility(View.GONE);
				} else {
					if (viewModel.hasTopImageUrl()) {
						hideFallbackMessages();
						binding.imgCmsImage.setVisibility(View.VISIBLE);
					} else {
						showFallbackMessages();
						binding.imgCmsImage.setVisibility(View.GONE);
					}
					binding.grpLiveGame.setVisibility(View.GONE);
				}
			} else {
				hideFallbackMessages();
				binding.imgCmsImage.setVisibility(View.GONE);
			}
		});

		// Fills the live-game card from one event update. Null updates are skipped.
		viewModel.getUpdateData().observe(this, data -> {
			if(data == null) {
				return;
			}

			binding.txtLeagueName.setText(data.getLeagueName());
			binding.txtResultHome.setText(getHomeScore(data.getScore()));
			binding.txtResultAway.setText(getAwayScore(data.getScore()));
			binding.txtProgress.setText(getTime(data.getLiveGameState()));
			List<ParticipantsItem> items = data.getParticipants();
			// Participants are matched to home or away by venue role, ignoring case; other roles
			// are skipped. If no participant matches, the team text views keep their previous
			// values.
			if (items != null && !items.isEmpty()) {
				for (ParticipantsItem participantsItem : items) {
					if ("home".equalsIgnoreCase(participantsItem.getVenueRole())) {
						binding.txtHomeTeam.setText(participantsItem.getName());
					} else if ("away".equalsIgnoreCase(participantsItem.getVenueRole())) {
						binding.txtAwayTeam.setText(participantsItem.getName());
					}
				}
			}
			Map<String, Integer> scores = data.getScore().getAdditionalScores();
			Set<String> keys = scores != null ? scores.keySet() : null;
			if (keys != null && !keys.isEmpty() && keys.contains("onServe")) {
				// The value is unboxed from the map. 1 shows home at full opacity and away at
				// half; 2 does the reverse; any other value dims both to 0.5.
				int on = scores.get("onServe");
				binding.imgHomeTeamPossessionIndicator.setVisibility(View.VISIBLE);
				binding.imgHomeTeamPossessionIndicator.setAlpha(on == 1 ? 1 : 0.5f);

				binding.imgAwayTeamPossessionIndicator.setVisibility(View.VISIBLE);
				binding.imgAwayTeamPossessionIndicator.setAlpha(on == 2 ? 1 : 0.5f);
			} else {
				binding.imgHomeTeamPossessionIndicator.setVisibility(View.GONE);
				binding.imgAwayTeamPossessionIndicator.setVisibility(View.GONE);
			}

			// hide live game event if screen orientation is landscape
			if (ScreenService.getCurrentOrientation(getActivity()) == Configuration.ORIENTATION_LANDSCAPE) {
				binding.grpLiveGame.setVisibility(View.GONE);
			} else {
				// The view model is only told about the update in portrait, where the card is
				// actually shown.
				viewModel.onNewDataUpdated();
				binding.grpLiveGame.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Prefers currentGameScore1 from the additional scores. For example, {currentGameScore1=30}
	 * gives "30" whatever getHomeScore holds; without that key the plain home score is used.
	 * getAwayScore does the same with currentGameScore2.
	 */
	private String getHomeScore(Score score) {
		Map<String, Integer> scores = score.getAdditionalScores();
		if (scores != null) {
			Integer s = scores.get("currentGameScore1");
			if (s != null) {
				return String.valueOf(s);
			}
		}
		return score.getHomeScore();
	}

	private String getAwayScore(Score score) {
		Map<String, Integer> scores = score.getAdditionalScores();
		if (scores != null) {
			Integer s = scores.get("currentGameScore2");
			if (s != null) {
				return String.valueOf(s);
			}
		}
		return score.getAwayScore();
	}

	/**
	 * A named game part, if present, is shown instead of a clock. Otherwise the game time in
	 * seconds becomes [hh:]mm:ss, with hours only when above zero. For example, 3725 gives h=1,
	 * temp=125, m=2, s=5 and "01:02:05", while 125 gives "02:05".
	 */
	private String getTime(LiveGameState data) {
		String gamePart = data.getGamePart();
		if (gamePart != null) {
			return gamePart;
		}
		int progress = data.getGameTime();
		int h = progress / 3600;
		int temp = progress - h * 3600;
		int m = temp / 60;
		int s = temp - m * 60;
		StringBuilder builder = new StringBuilder();
		if (h > 0) {
			if (h < 10) {
				builder.append(String.valueOf(0));
			}

			builder.append(String.valueOf(h));
			builder.append(":");
		}
		if (m < 10) {
			builder.append(String.valueOf(0));
		}
		builder.append(String.valueOf(m));
		builder.append(":");
		if (s < 10) {
			builder.append(String.valueOf(0));
		}
		builder.append(s);

		return builder.toString();
	}

	/**
	 * Hands the decoded balls to the loading view, then applies the visibility rules for the
	 * orientation at creation time.
	 */
	private void initUI(Bitmap[] bitmaps) {
		binding.nativeLoading.setImages(bitmaps);
		showHideTextsOnOrientationChange(ScreenService.getCurrentOrientation(getActivity()));
	}

	/**
	 * Landscape hides everything, including the background image. In portrait a CMS top image wins
	 * over both live game and fallback texts. Without it, isLiveGameShown decides: null hides
	 * both, true shows the live game, and false shows the fallback texts. Any other orientation
	 * value leaves the views unchanged.
	 */
	private void showHideTextsOnOrientationChange(int orientation) {
		Boolean data = viewModel.getIsLiveGameShown();
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			binding.grpLiveGame.setVisibility(View.GONE);
			binding.imgBackgroundImage.setVisibility(View.GONE);
			binding.imgCmsImage.setVisibility(View.GONE);
			hideFallbackMessages();
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			binding.imgBackgroundImage.setVisibility(View.VISIBLE);
			if(viewModel.hasTopImageUrl()) {
				binding.imgCmsImage.setVisibility(View.VISIBLE);
				binding.grpLiveGame.setVisibility(View.GONE);
				hideFallbackMessages();
			} else {
				binding.imgCmsImage.setVisibility(View.GONE);
				if(data == null) {
					binding.grpLiveGame.setVisibility(View.GONE);
					hideFallbackMessages();
				} else if(data) {
					binding.grpLiveGame.setVisibility(View.VISIBLE);
					hideFallbackMessages();
				} else {
					showFallbackMessages();
					binding.grpLiveGame.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * The no-live-event group and the three text views are always toggled together;
	 * showFallbackMessages is the exact inverse.
	 */
	private void hideFallbackMessages() {
		binding.grpNoLiveEvent.setVisibility(View.GONE);

		binding.txtTitle.setVisibility(View.GONE);
		binding.txtSubHeader.setVisibility(View.GONE);
		binding.txtDescription.setVisibility(View.GONE);
	}

	private void showFallbackMessages() {
		binding.grpNoLiveEvent.setVisibility(View.VISIBLE);

		binding.txtTitle.setVisibility(View.VISIBLE);
		binding.txtSubHeader.setVisibility(View.VISIBLE);
		binding.txtDescription.setVisibility(View.VISIBLE);
	}

	/**
	 * Create bitmap array from [drawables]
	 *
	 * @return Bitmap objects
	 */
	private Bitmap[] getBitmaps() {
		// getResources needs the fragment attached, so a missing context is rejected up front.
		if (getContext() == null) {
			throw new IllegalArgumentException("Context is null!");
		}
		// Each entry of R.array.balls becomes one bitmap, in array order. The TypedArray is
		// recycled once all entries are read.
		TypedArray ta = getResources().obtainTypedArray(R.array.balls);
		if (ta.length() <= 0) {
			throw new IllegalArgumentException("Empty [drawables]");
		}
		final Bitmap[] bitmaps = new Bitmap[ta.length()];

		for (int i = 0; i < ta.length(); i++) {
			bitmaps[i] = getBitmap(ta.getDrawable(i));
		}
		ta.recycle();
		return bitmaps;
	}

	/**
	 * Helper method to get bitmap from a drawable
	 *
	 * @param drawable Drawable object
	 * @return Bitmap
	 */
	public static Bitmap getBitmap(Drawable drawable) {
		// Renders the drawable onto a new ARGB_8888 bitmap at its intrinsic size.
		// Bitmap.createBitmap rejects non-positive sizes, so a drawable with no intrinsic size
		// (reported as -1) cannot be converted here.
		if (drawable == null) {
			throw new IllegalArgumentException("[drawable] is null!");
		}
		final Canvas canvas = new Canvas();
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		canvas.setBitmap(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
