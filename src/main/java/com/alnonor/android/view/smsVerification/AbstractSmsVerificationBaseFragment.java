/*
 * Base for the SMS verification screens. It fills the injected animation and navigation helpers in
 * onCreate, then registers itself with the host activity as its back-press listener once its view
 * exists, so back presses on these screens go to the navigator.
 */
package com.alnonor.android.view.smsVerification;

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

public class AbstractSmsVerificationBaseFragment extends Fragment
        implements BackPressListener {
    @Inject
    AnimationUtils animationUtils;
    @Inject
    BaseFragmentNavigator baseFragmentNavigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, so subclasses can use animationUtils while
        // building their views.
        MainApplication.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SmsVerificationActivity) getActivity()).setBackPressListener(this);
    }

    @Override
    public void handleFragmentBackPress() {
        baseFragmentNavigator.navigateBack(getActivity());
    }

    /**
     * Always true, so the activity's onBackPressed always hands off to handleFragmentBackPress.
     */
    @Override
    public boolean handleBackPress() {
        return true;
    }
}
