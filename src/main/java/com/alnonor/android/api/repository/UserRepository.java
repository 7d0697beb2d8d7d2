/*
 * Fetches user details, balance and open-bet count from AjaxApi and converts the responses with
 * ResponseParser. Each request carries the JWT token and, when configured, HTTP basic credentials.
 * Balance data is decrypted natively with the given key and IV, and the JavaScriptRepository takes
 * over when that throws.
 */
package com.alnonor.android.api.repository;

import android.util.Log;

import com.alnonor.android.api.AjaxApi;
import com.alnonor.android.api.utils.AjaxHeaders;
import com.alnonor.android.api.utils.ResponseParser;
import com.alnonor.android.api.utils.UserBalanceDecryptor;
import com.alnonor.android.entities.UserBalance;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.local.AppConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class UserRepository {

    private final static String TAG = "UserRepository";

    private AjaxApi ajaxApi;
    private JavaScriptRepository javaScriptRepository;
    private AppConfig appConfig;

    public UserRepository(AjaxApi ajaxApi, JavaScriptRepository javaScriptRepository,
                          AppConfig appConfig) {
        this.ajaxApi = ajaxApi;
        this.javaScriptRepository = javaScriptRepository;
        this.appConfig = appConfig;
    }

    /**
     * observeOn comes before the maps, so normalising and parsing the body run on the main thread;
     * the raw text is normalised into a list before fields are extracted.
     */
    public Single<UserInfo> getPersonalDetails(String jwtToken) {
        Log.d(getClass().getSimpleName(), "getPersonalDetails...");
        return ajaxApi
                .getPersonalDetails(getHeaders(jwtToken))
                .observeOn(AndroidSchedulers.mainThread())
                .map(body -> ResponseParser.normaliseUserInfoResponse(body.string()))
                .map(normalisedResponse -> ResponseParser.parseUserInfo(normalisedResponse, appConfig))
                .doOnError(error -> Log.e(TAG, "getPersonalDetails failed: " + error.getMessage()));
    }

    public Single<UserBalance> getUserBalance(String jwtToken,
                                              String cryptKey,
                                              String cryptIv) {
        Log.d(getClass().getSimpleName(), "getUserBalance...");
        return ajaxApi
                .getBalances(getHeaders(jwtToken))
                .flatMap(response -> {
                    // Any exception from native decryption or from parsing its output switches to
                    // decryption in the web view; errors from that fallback reach the subscriber.
                    try {
                        return Single.just(ResponseParser.parseUserBalance(
                                UserBalanceDecryptor.decrypt(response.getCombinedData(), cryptKey, cryptIv)));
                    } catch (Exception e) {
                        return javaScriptRepository.decryptUserBalance(response.getCombinedData());
                    }
                })
                .doOnError(error -> Log.d(TAG, "getUserBalance failed: " + error.getMessage()));
    }

    public Single<Integer> getOpenBets(String jwtToken) {
        Log.d(getClass().getSimpleName(), "getOpenBets...");
        // Only the first element of the returned list is emitted; an empty list ends the Single
        // with the IndexOutOfBoundsException raised inside map.
        return ajaxApi
                .getOpenBets(getHeaders(jwtToken))
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> list.get(0))
                .doOnError(error -> Log.e(TAG, "getOpenBets failed: " + error.getMessage()));
    }

    /**
     * Headers are built fresh for each request; the Authorization header is added only when
     * AppConfig supplies credentials.
     */
    private Map<String, String> getHeaders(String jwtToken) {
        return new AjaxHeaders()
                .addJwtToken(jwtToken)
                .addHttpCredentials(appConfig.getCredsForHttpAuthentication())
                .getHeaders();
    }
}
