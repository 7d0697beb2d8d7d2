/*
 * Turns clicks on a landing card's two buttons into navigation events that observers receive
 * through LiveData. Each button keeps its own timestamp. A click is acted on only when the
 * button's action type matches and more than one second has passed since that button's last
 * accepted click.
 */
package com.alnonor.android.viewmodel.landing;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Pair;

import com.alnonor.android.entities.config.cms.ButtonActionType;
import com.alnonor.android.entities.config.cms.landing.Page;

public class LandingCardViewModel extends ViewModel {

    /**
     * Debounce window in milliseconds. A click at exactly the last accepted time plus 1000 is
     * still rejected, because the check uses strict greater-than.
     */
    private static final long CLICK_OFFSET = 1000;
    private MutableLiveData<Boolean> shouldNavigateToLoginScreen = new MutableLiveData<>();
    private MutableLiveData<Pair<Boolean, String>> shouldNavigateToCreateAccount = new MutableLiveData<>();
    /**
     * Both start at zero, so the first click on each button always passes the time check.
     */
    private long lastClickOnPrimaryMillis, lastClickOnSecondaryMillis;

    public void onPrimaryButtonClicked(Page pageConfiguration) {
        boolean isLoginClICK = ButtonActionType.login == pageConfiguration.getPrimaryButtonConfiguration().getButtonAction().getType();
        boolean canClick = System.currentTimeMillis() > lastClickOnPrimaryMillis + CLICK_OFFSET;

        if (isLoginClICK && canClick) {
            lastClickOnPrimaryMillis = System.currentTimeMillis();
            shouldNavigateToLoginScreen.setValue(true);
        }

    }

    public void onSecondaryButtonClicked(Page pageConfiguration) {

        boolean isWebAction = ButtonActionType.webaction == pageConfiguration.getSecondaryButtonConfiguration().getButtonAction().getType();
        // href is read even for non-web actions, but it is published only when both checks pass.
        String href = pageConfiguration.getSecondaryButtonConfiguration().getButtonAction().getHref();
        boolean canClick = System.currentTimeMillis() > lastClickOnSecondaryMillis + CLICK_OFFSET;

        if (isWebAction && canClick) {
            lastClickOnSecondaryMillis = System.currentTimeMillis();
            // The pair's first value is always true, and observers take the link from the second
            // value.
            shouldNavigateToCreateAccount.setValue(new Pair<>(true, href));
        }
    }

    public MutableLiveData<Boolean> getShouldNavigateToLoginScreen() {
        return shouldNavigateToLoginScreen;
    }

    public MutableLiveData<Pair<Boolean, String>> getShouldNavigateToCreateAccount() {
        return shouldNavigateToCreateAccount;
    }
}
