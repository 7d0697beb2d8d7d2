/*
 * Base for the verification screens' fragments. onCreate fills the injected navigator and
 * animation helper from the application component. onViewCreated then registers the fragment as
 * the host activity's back-press listener, so the fragment whose view was created last receives
 * back presses. handleBackPress always returns true, so the activity passes every back press to
 * handleFragmentBackPress, which asks the navigator to go back.
 */
package com.alnonor.android.view.twoFactorVerification;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alnonor.android.MainApplication;
import com.alnonor.android.services.AnimationUtils;
import com.alnonor.android.utils.listeners.BackPressListener;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;

import javax.inject.Inject;

public class AbstractTwoFactorVerificationBaseFragment extends Fragment implements BackPressListener {

    @Inject
    BaseFragmentNavigator baseFragmentNavigator;

    @Inject
    AnimationUtils animationUtils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before any view is built, because subclasses use
        // animationUtils from onCreateView.
        MainApplication.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The host must be TwoFactorVerificationActivity, or the cast throws ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        ((TwoFactorVerificationActivity) getActivity()).setBackPressListener(this);
    }

    @Override
    public boolean handleBackPress() {
        return true;
    }

    @Override
    public void handleFragmentBackPress() {
        baseFragmentNavigator.navigateBack(getActivity());
    }

}
