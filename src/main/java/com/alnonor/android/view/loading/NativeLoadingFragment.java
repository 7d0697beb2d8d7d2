/*
 * Builds a loading screen whose look comes from the CMS loading-screen configuration when present,
 * with a default gradient and translated texts as fallbacks. onCreateView pushes the gradient,
 * image URLs and texts into the view model and converts the drawables in the balls array into
 * bitmaps for the animated view. It then observes the view model and calls onScreenReady with the
 * configured sports priority. Orientation, the presence of a top image URL and the view model's
 * live-game state decide which block is visible: the CMS top image, the live game or the fallback
 * texts. Landscape hides all three. Animation runs only between onResume and onPause.
 */
package com.alnonor.android.view.loading;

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
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.loading.NativeLoadingViewModel;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.LiveGameState;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.ParticipantsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.Score;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Sport;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@SuppressLint("Registered")
public class NativeLoadingFragment extends Fragment {

    private FragmentNativeLoadingBinding binding;
    private NativeLoadingViewModel viewModel;

    public static final long MIN_TIME_ON_LOADING = 2000L;

    /**
     * Both injected fields are filled by the inject call at the top of onCreateView, so nothing
     * may read them before that call.
     */
    @Inject
    TranslationService translationService;

    @Inject
    protected AppConfigModel appConfigModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MainApplication.getComponent().inject(this);
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_native_loading, container, false);
        viewModel= ViewModelProviders.of(this).get(NativeLoadingViewModel.class);

        Gradient gradient = Gradient.getDefault();
        String backgroundImageUrl = null;
        // Every CMS value below is optional; without configuration the default gradient and a null
        // background URL stay in place.
        CmsConfig config = appConfigModel != null ? appConfigModel.getCmsConfig() : null;
        if(config != null) {
            LoadingScreenConfiguration loadingScreenConfiguration = config.getLoadingScreenConfiguration();

            if(loadingScreenConfiguration !=null) {
                viewModel.setAreLiveEventsEnabled(loadingScreenConfiguration.areLiveEventsEnabled());
                // Relative CMS image paths are resolved against the app config's base URL through
                // getUrl.
                String baseImageUrl = appConfigModel.getAppConfig().getBaseUrl();
                viewModel.setTopImageUrl(getUrl(baseImageUrl, loadingScreenConfiguration.getTopImageURL()));

                Background background = loadingScreenConfiguration.getBackground();
                if(background != null) {
                    // A present background always replaces the default gradient with the one it
                    // carries.
                    gradient = background.getGradient();
                    backgroundImageUrl = getUrl(baseImageUrl, background.getImageUrl());

                }
            }
        }

        viewModel.setGradient(gradient);
        viewModel.setBackgroundUrl(backgroundImageUrl);
        viewModel.setNativeLoadingTitle(getNativeLoadingTitle());
        viewModel.setNativeLoadingSubHeader(getNativeLoadingSubHeader());
        viewModel.setNativeLoadingDescription(getNativeLoadingDescription());

        binding.setViewModel(viewModel);
        binding.setTranslationService(translationService);

        // Bitmaps are built before initUI hands them to the animated view, and initUI sets
        // orientation visibility before the listeners begin receiving view model updates.
        initUI(getBitmaps());
        initListeners();

        viewModel.onScreenReady(appConfigModel.getAppConfig().getNaiveLoadingSportsPriority());
        return binding.getRoot();
    }

    /**
     * Prefixes baseUrl only to paths starting with "/": base "B" with "/top.png" gives
     * "B/top.png", while "top.png" is returned unchanged. If either argument is null the result is
     * null, so without a base URL even a full URL is dropped.
     */
    private String getUrl(String baseUrl, String s){
        if(baseUrl!=null && s!=null){
            if(s.startsWith("/")){
                return baseUrl + s;
            }
            else{
                return s;
            }
        }
        else{
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.nativeLoading.startAnimating();
    }

    @Override
    public void onPause() {
        binding.nativeLoading.stopAnimating();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only orientation-dependent visibility is recomputed; Android calls this only when the
        // activity handles configuration changes itself instead of being recreated.
        showHideTextsOnOrientationChange(newConfig.orientation);
    }

    /**
     * Returns the CMS title whenever a loading-screen configuration exists, even if that title is
     * null; the translation key is used only when there is no configuration. The subheader and
     * description below follow the same rule.
     */
    private String getNativeLoadingTitle(){
        CmsConfig config = appConfigModel != null ? appConfigModel.getCmsConfig() : null;
        if(config != null) {
            LoadingScreenConfiguration loadingScreenConfiguration = config.getLoadingScreenConfiguration();

            if(loadingScreenConfiguration !=null) {
                return loadingScreenConfiguration.getTitle();
            }
        }

        return translationService.getString( "loadingScreen_titleText");
    }

    private String getNativeLoadingSubHeader(){
        CmsConfig config = appConfigModel != null ? appConfigModel.getCmsConfig() : null;
        if(config != null) {
            LoadingScreenConfiguration loadingScreenConfiguration = config.getLoadingScreenConfiguration();

            if(loadingScreenConfiguration !=null) {
                return loadingScreenConfiguration.getSubtitle();
            }
        }

        return translationService.getString( "loadingScreen_subHeaderText");
    }

    private String getNativeLoadingDescription(){
        CmsConfig config = appConfigModel != null ? appConfigModel.getCmsConfig() : null;
        if(config != null) {
            LoadingScreenConfiguration loadingScreenConfiguration = config.getLoadingScreenConfiguration();

            if(loadingScreenConfiguration !=null) {
                return loadingScreenConfiguration.getDescription();
            }
        }

        return translationService.getString( "loadingScreen_DescriptionText");
    }

    public static NativeLoadingFragment getInstance() {
        return new NativeLoadingFragment();
    }

    private void initListeners() {
        // Null is ignored. With true, landscape hides all three blocks, portrait prefers the CMS
        // top image and otherwise shows the fallback texts. With false, the fallback texts and CMS
        // image are hidden, while the live game group keeps its current visibility.
        viewModel.getShouldShowDefaultMessage().observe(this, shouldShow -> {
            if(shouldShow != null){
                if(shouldShow){
                    if(ScreenService.getCurrentOrientation(getActivity()) == Configuration.ORIENTATION_LANDSCAPE) {
                        hideFallbackMessages();
                        binding.imgCmsImage.setVisibility(View.GONE);
                        binding.grpLiveGame.setVisibility(View.GONE);
                    }
                    else if(viewModel.hasTopImageUrl()){
                        hideFallbackMessages();
                        binding.imgCmsImage.setVisibility(View.VISIBLE);
                        binding.grpLiveGame.setVisibility(View.GONE);
                    }
                    else{
                        showFallbackMessages();
                        binding.imgCmsImage.setVisibility(View.GONE);
                        binding.grpLiveGame.setVisibility(View.GONE);
                    }
                }
                else{
                    hideFallbackMessages();
                    binding.imgCmsImage.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getUpdateData().observe(this, nativeScreenModel -> {
            if(nativeScreenModel != null){
                // Each update overwrites these fields, but a team name keeps its previous text
                // when no participant matches that role.
                binding.txtLeagueName.setText(nativeScreenModel.getLeagueName());
                binding.txtResultHome.setText(getHomeScore(nativeScreenModel.getSportId(), nativeScreenModel.getScore()));
                binding.txtResultAway.setText(getAwayScore(nativeScreenModel.getSportId(), nativeScreenModel.getScore()));
                binding.txtProgress.setText(getTime(nativeScreenModel.getLiveGameState()));
                List<ParticipantsItem> participantsItems = nativeScreenModel.getParticipants();

                if(participantsItems != null && !participantsItems.isEmpty()){
                    for(ParticipantsItem p : participantsItems){
                        // Roles are matched ignoring case; if several participants share a role
                        // the last name wins, and participants with other roles are skipped.
                        if("home".equalsIgnoreCase(p.getVenueRole())){
                            binding.txtHomeTeam.setText(p.getName());
                        }
                        else if("away".equalsIgnoreCase(p.getVenueRole())){
                            binding.txtAwayTeam.setText(p.getName());
                        }
                    }
                }
                // Serve indicators appear only when the additional scores carry an "onServe"
                // entry; otherwise both are hidden.
                Map<String, String> map = nativeScreenModel.getScore().getAdditionalScores();
                if(map != null && map.containsKey("onServe")){
                    // Any value other than 1 or 2 leaves both indicators at half alpha; for
                    // example 2 gives home 0.5 and away 1.0.
                    int onServe = Integer.parseInt(map.get("onServe"));// 1 - home on serve, 2 - away on serve

                    binding.imgHomeTeamPossessionIndicator.setVisibility(View.VISIBLE);
                    binding.imgHomeTeamPossessionIndicator.setAlpha(onServe == 1 ? 1f : 0.5f);
                    binding.imgAwayTeamPossessionIndicator.setVisibility(View.VISIBLE);
                    binding.imgAwayTeamPossessionIndicator.setAlpha(onServe == 2 ? 1f : 0.5f);
                }
                else {
                    binding.imgHomeTeamPossessionIndicator.setVisibility(View.GONE);
                    binding.imgAwayTeamPossessionIndicator.setVisibility(View.GONE);
                }
                //hide live game if is shown in landscape mode
                if(ScreenService.getCurrentOrientation(getActivity()) == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.grpLiveGame.setVisibility(View.GONE);
                }
                else {
                    // In portrait the view model is told new data arrived, and the live game group
                    // shows only when no CMS top image takes its place.
                    viewModel.onNewDataUpdated();
                    binding.grpLiveGame.setVisibility(viewModel.hasTopImageUrl() ? View.GONE : View.VISIBLE);
                }
            }
        });

    }

    /**
     * For tennis and table tennis this returns "currentGameScore1" from the additional scores when
     * present, otherwise the home score. Any other or missing sportId gives the home score.
     */
    private String getHomeScore(String sportId, Score score){
        // Sport ids are compared as strings, so sportId must be the decimal text of the Sport id
        // as String.valueOf renders it.
        if(String.valueOf(Sport.TENNIS.getId()).equals(sportId) || String.valueOf(Sport.TABLE_TENNIS.getId()).equals(sportId)){
            Map<String, String> additionalScores = score.getAdditionalScores();
            if(additionalScores != null){
                String currentHomeGameScore = additionalScores.get("currentGameScore1");
                if(currentHomeGameScore !=  null){
                    return currentHomeGameScore;
                }
            }
        }
        return score.getHomeScore();
    }

    /**
     * For tennis and table tennis this returns "currentGameScore2" from the additional scores when
     * present, otherwise the away score. Any other or missing sportId gives the away score.
     */
    private String getAwayScore(String sportId, Score score){
        if(String.valueOf(Sport.TENNIS.getId()).equals(sportId) || String.valueOf(Sport.TABLE_TENNIS.getId()).equals(sportId)){
            Map<String, String> additionalScores = score.getAdditionalScores();
            if(additionalScores != null){
                String currentAwayGameScore = additionalScores.get("currentGameScore2");
                if(currentAwayGameScore !=  null){
                    return currentAwayGameScore;
                }
            }
        }
        return score.getAwayScore();
    }

    private String getTime(LiveGameState liveGameState){
        // A null game part becomes an empty string, so the caller always gets non-null text.
        String time = liveGameState.getGamePart();
        if(time != null){
            return time;
        }
        else{
            return "";
        }
    }

    private void initUI(Bitmap[] bitmaps) {
        // Visibility is applied here for the starting orientation; later changes arrive through
        // onConfigurationChanged.
        binding.nativeLoading.setImages(bitmaps);
        showHideTextsOnOrientationChange(ScreenService.getCurrentOrientation(getActivity()));
    }

    private void showHideTextsOnOrientationChange(int orientation) {
        // Three-state flag from the view model: null hides both the live game and the fallback
        // texts, true shows the live game, and false shows the fallback texts.
        Boolean shouldShowLiveGame = viewModel.getIsLiveGameShown();
        // Landscape also hides the background image, which portrait restores; any other
        // orientation value leaves visibility untouched.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.grpLiveGame.setVisibility(View.GONE);
            binding.imgBackgroundImage.setVisibility(View.GONE);
            binding.imgCmsImage.setVisibility(View.GONE);
            hideFallbackMessages();
        }
        else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.imgBackgroundImage.setVisibility(View.VISIBLE);
            // A top image URL takes priority over both the live game and the fallback texts.
            if(viewModel.hasTopImageUrl()){
                binding.imgCmsImage.setVisibility(View.VISIBLE);
                binding.grpLiveGame.setVisibility(View.GONE);
                hideFallbackMessages();
            }
            else{
                binding.imgCmsImage.setVisibility(View.GONE);
                if(shouldShowLiveGame == null) {
                    binding.grpLiveGame.setVisibility(View.GONE);
                    hideFallbackMessages();
                }
                else if(shouldShowLiveGame) {
                    binding.grpLiveGame.setVisibility(View.VISIBLE);
                    hideFallbackMessages();
                }
                else {
                    showFallbackMessages();
                    binding.grpLiveGame.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The no-live-event group and the three texts always change visibility together.
     */
    private void hideFallbackMessages(){
        binding.grpNoLiveEvent.setVisibility(View.GONE);
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtSubHeader.setVisibility(View.GONE);
        binding.txtDescription.setVisibility(View.GONE);
    }

    private void showFallbackMessages(){
        binding.grpNoLiveEvent.setVisibility(View.VISIBLE);
        binding.txtTitle.setVisibility(View.VISIBLE);
        binding.txtSubHeader.setVisibility(View.VISIBLE);
        binding.txtDescription.setVisibility(View.VISIBLE);
    }

    private Bitmap[] getBitmaps() {
        // Resources need an attached context, so this must run while the fragment is attached; an
        // empty balls array is rejected as well.
        if (getContext() == null) {
            throw new IllegalArgumentException("Context is null!");
        }

        TypedArray array = getResources().obtainTypedArray(R.array.balls);
        if (array.length() <= 0) {
            throw new IllegalArgumentException("Empty [drawables]");
        }

        // One bitmap is made per array entry, in array order, and recycle releases the TypedArray
        // only after every drawable has been read.
        Bitmap[] bitmaps = new Bitmap[array.length()];
        for (int i = 0; i < array.length(); i++) {
            bitmaps[i] = getBitmap(array.getDrawable(i));
        }

        array.recycle();

        return bitmaps;
    }

    /**
     * Renders the drawable into a new ARGB_8888 bitmap at its intrinsic size, with bounds covering
     * the whole bitmap so it is drawn unscaled. Drawables without an intrinsic size report -1,
     * which Bitmap.createBitmap rejects with an exception.
     */
    public static Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("[drawable] is null!");
        }

        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
