/*
 * Plays a looping intro video behind a parallax background, forwards pages from the view model
 * into a child card fragment, and removes itself when the view model asks. onCreateView wires the
 * listeners and the video before telling the view model whether the app was opened before. Only
 * after that does it record that it has been. The screen is locked to portrait while shown and
 * released on removal. The video position is saved on pause and restored when the player prepares
 * again.
 */
package com.alnonor.android.view.landing;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentLandingBinding;
import com.alnonor.android.services.StorageService;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.utils.navigation.LandingScreenFragmentNavigator;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.MainActivity;
import com.alnonor.android.viewmodel.landing.LandingViewModel;

public class LandingFragment extends Fragment {

    private FragmentLandingBinding binding;
    private LandingViewModel viewModel;
    /**
     * Playback position in milliseconds captured in onPause; 0 means the video starts from the
     * beginning.
     */
    private int videoPosition= 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainApplication.getComponent().inject(this);
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_landing, container, false);
        viewModel= ViewModelProviders.of(this).get(LandingViewModel.class);
        initListeners();
        initUi();
        // The stored flag is read before saveAppOpenedSoFar runs on the next line, so on a first
        // launch the view model still sees the old value.
        viewModel.onScreenReady(StorageService.isAppOpenedSoFar(getContext()));
        StorageService.saveAppOpenedSoFar(getContext());
        binding.setViewModel(viewModel);
        binding.setTranslationService(getTranslationService());
        StorageService.saveLandingScreenShown(getContext(), true);
        return binding.getRoot();
    }

    private TranslationService getTranslationService() {
        // Requires the host to be a BaseActivity; any other host makes this cast fail.
        return ((BaseActivity) getActivity()).getTranslationService();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoLandingScreen.start();
        // Sensor listening is active only between onResume and onPause, paired with the unregister
        // call there.
        binding.imgParallaxBackground.registerSensorManager();
    }

    @Override
    public void onPause() {
        videoPosition= binding.videoLandingScreen.getCurrentPosition();
        binding.imgParallaxBackground.unregisterSensorManager();
        super.onPause();
    }

    private void initListeners() {
        // Null pages and a detached fragment are ignored, and the page reaches the child only if
        // the fragment in that slot is a LandingCardFragment.
        viewModel.getLoadPages().observe(this, page -> {
            Activity activity= getActivity();
            if (page==null || activity==null) { return; }

            Fragment fragment= getChildFragmentManager().findFragmentById(R.id.fragment_landing_card);
            if (fragment instanceof LandingCardFragment) {
                ((LandingCardFragment) fragment).setPage(page);
            }
        });

        viewModel.getShouldRemoveLandingScreen().observe(this, visible -> {
            if (visible!=null && visible) {
                // Cleared first so a replayed true value does not finish or remove the screen a
                // second time.
                viewModel.getShouldRemoveLandingScreen().setValue(false);
                FragmentActivity activity= getActivity();
                if (activity == null) {  return; }
                if (activity instanceof LandingActivity) {
                    activity.finish();
                }
                else {
                    // Inside another activity the fragment is removed from the main_fullscreen
                    // container, and MainActivity is told through the callback; orientation is
                    // then released from the portrait lock set in initUi.
                    LandingScreenFragmentNavigator.removeLandingScreen(activity, R.id.main_fullscreen, () -> {
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).onLandingScreenRemoved();
                        }
                    });
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
        });

        binding.videoLandingScreen.setOnPreparedListener(mediaPlayer1 -> {
            mediaPlayer1.setLooping(true);
            // seekTo restores the position saved in onPause, and playback is started here only
            // when that saved position is 0.
            binding.videoLandingScreen.seekTo(videoPosition);
            if (videoPosition==0) {
                binding.videoLandingScreen.start();
            }
        });
    }

    private void initUi() {
        Activity activity= getActivity();
        if (activity==null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Uri uri;
        // The view model's URI wins unless it is null or equal to Uri.EMPTY.
        if (viewModel.getLandingVideoUri() !=null && !viewModel.getLandingVideoUri().equals(Uri.EMPTY)) {
            uri = viewModel.getLandingVideoUri();
        }
        else {
            // bundled fallback video resource
            uri= Uri.parse("android.resource://" + getContext().getPackageName() + "/2131623937");
        }
        new MediaController(getContext()).setMediaPlayer(binding.videoLandingScreen);
        binding.videoLandingScreen.setVideoURI(uri);
        binding.videoLandingScreen.requestFocus();
    }

    public static Fragment getInstance() {
        return new LandingFragment();
    }
}
