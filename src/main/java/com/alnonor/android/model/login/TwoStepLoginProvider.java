/*
 * Finishes a two-step login once the user has answered a terms and conditions screen. login starts
 * that activity through RxActivityResult on the given context and waits for its result. On
 * RESULT_OK the token goes to the ajax repository for the user info; any other result fails with a
 * translated decline error.
 */
package com.alnonor.android.model.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.errors.login.TermsAndConditionDeclineException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.TermsAndConditionsActivity;

import io.reactivex.Single;

import javax.inject.Inject;

import rx_activity_result2.RxActivityResult;

public class TwoStepLoginProvider {

    @Inject
    AjaxRepository ajaxRepository;

    @Inject
    TranslationService translationService;

    public TwoStepLoginProvider() {
        MainApplication.getComponent().inject(this);
    }

    public Single<UserInfo> login(Context context, String token) {
        // The cast requires an AppCompatActivity context; an application or service context throws
        // ClassCastException. singleOrError turns the result stream into a Single that fails if
        // the stream ends without exactly one result.
        return RxActivityResult.on((AppCompatActivity) context)
                .startIntent(new Intent(context, TermsAndConditionsActivity.class))
                .singleOrError()
                .flatMap(result -> {
                    // Only RESULT_OK continues; RESULT_CANCELED, for example from the back button,
                    // leads to the decline error.
                    if (result.resultCode() == Activity.RESULT_OK) return ajaxRepository.login2step(token);
                    else {
                        String errorMessage = translationService.getString("loginScreen_termsAndConditionsDeclined");
                        return Single.error(new TermsAndConditionDeclineException(errorMessage));
                    }
                });
    }

}
