/*
 * Checks whether the device is in an allowed location and reports every outcome as a
 * VelveTecEvent. startGeoLocationSequence runs the network calls; VelveTecHelper then calls back
 * into this object as listener, and onGeolocationAvailable hands the packet to
 * checkCustomerLocation, which may loop once through renewLoginTokenAndTryAgain. The token, user
 * id and loading flag come from setters and should be set before a sequence starts; context and
 * renewedGeoPacket are kept between calls. Rx results are observed on the main thread, while
 * RecheckTask starts a new sequence from the Timer thread.
 */
package com.alnonor.android.services.velvetec;

import android.content.Context;

import com.velvetec.client.Error;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.GeolocationInProgressException;
import com.velvetec.client.IVelveTecClient;
import com.alnonor.android.MainApplication;
import com.alnonor.android.api.repository.JavaScriptRepository;
import com.alnonor.android.services.PermissionUtils;
import com.alnonor.android.view.geolocation.FindingYourLocationActivity;
import com.alnonor.geocomplyhelper.VelveTecHelper;
import com.alnonor.sbtechplatformutilities.authservice.serviceoperations.AnonymousAuthenticationOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;
import com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations.CheckCustomerLocationFrameworkOperation;
import com.alnonor.sbtechplatformutilities.geoverifierservice.serviceoperations.GetVelveTecLicenceFrameworkOperation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import static com.alnonor.android.services.velvetec.VelveTecEvent.Status.LOCATION_DISABLED;
import static com.alnonor.android.services.velvetec.VelveTecEvent.Status.LOCATION_ERROR;
import static com.alnonor.android.services.velvetec.VelveTecEvent.Status.NO_PERMISSIONS;
import static com.alnonor.android.services.velvetec.VelveTecEvent.Status.SUCCESS;

/**
 * Flow: anonymous auth, then licence fetch, then VelveTecHelper geolocation, then a
 * customer-location check with the logged-in token. On success, a recheck is scheduled at the
 * returned expiry. Results go out through a PublishSubject, so events emitted before a subscriber
 * attaches are lost.
 */
public class VelveTecService implements VelveTecClientListener,
                                         VelveTecClientDeviceConfigListener {

    /**
     * Error code in the customer-location response that means the token was rejected; it triggers
     * one token renewal.
     */
    private static final int INVALID_TOKEN_ERROR_CODE = -3;

    /**
     * Assigned after inject(this), so the constructor argument is the repository this service
     * uses.
     */
    JavaScriptRepository javaScriptRepository;

    /**
     * The pattern matches 'Z' as a literal character, so the constructor sets the zone to UTC;
     * without that, expiry times would be read in the device zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private PublishSubject<VelveTecEvent> velveTecObservable = PublishSubject.create();

    /**
     * Kept from the latest start call so RecheckTask can start a new sequence with it.
     */
    private Context context;
    private String loggedInToken;
    private String userId;
    /**
     * Geo packet for which a token renewal was last attempted; it limits renewal to once per
     * packet.
     */
    private String renewedGeoPacket;
    /**
     * Created lazily and set back to null on stop, because a cancelled Timer rejects new tasks
     * with IllegalStateException.
     */
    private Timer recheckTimer;
    /**
     * Defaults to false, so no loading screen opens until the setter enables it.
     */
    private boolean isVelveTecLoadingEnabled;

    public VelveTecService(JavaScriptRepository javaScriptRepository) {
        MainApplication.getComponent().inject(this);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        this.javaScriptRepository = javaScriptRepository;
    }

    public void startGeoLocationSequence(Context context, boolean hasLoadingDialog, String triggeredBy) {

        this.context = context;

        if (!PermissionUtils.isLocationPermissionGranted(context)) {
            // Without permission only NO_PERMISSIONS is emitted; no loading screen or network call
            // follows.
            velveTecObservable.onNext(new VelveTecEvent(NO_PERMISSIONS, null));
            return;
        }

        if (hasLoadingDialog && isVelveTecLoadingEnabled) {
            // The loading screen opens before the in-progress check below, so it may open even
            // when the call then returns early.
            FindingYourLocationActivity.openActivity(context);
        }

        // do nothing if geolocation is already in progress
        if (VelveTecHelper.getInstance().getVelveTecClient() != null &&
                VelveTecHelper.getInstance().getVelveTecClient().isUpdating()) {
            // Returns without emitting anything; the run already in flight reports its own result.
            return;
        }

        API.getInstance()
                .executeOperation(new AnonymousAuthenticationOperation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> velveTecObservable.onNext(new VelveTecEvent(LOCATION_ERROR, null)))
                .doOnSuccess(authenticationResponse -> {
                    // A response carrying an error message counts as a failure even though the
                    // call itself succeeded.
                    if (authenticationResponse.getErrorMsg() != null) {
                        velveTecObservable.onNext(new VelveTecEvent(LOCATION_ERROR, null));
                    } else {
                        API.getInstance()
                                .executeOperation(new GetVelveTecLicenceFrameworkOperation(authenticationResponse.getJwt()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(geoLicenceResponse -> VelveTecHelper.getInstance()
                                        .requestGeolocation(context, userId, geoLicenceResponse.getLicense(), triggeredBy, VelveTecService.this, VelveTecService.this))
                                .doOnError(throwable -> {
                                    // An in-progress geolocation is not reported as an error,
                                    // since that run will emit its own event.
                                    if (!(throwable instanceof GeolocationInProgressException)) {
                                        velveTecObservable.onNext(new VelveTecEvent(LOCATION_ERROR, null));
                                    }
                                }).subscribe();
                    }
                }).subscribe();
    }

    public void stopGeoLocationSequence() {
        // Stops the client and cancels any pending recheck; purge drops the cancelled tasks from
        // the queue.
        VelveTecHelper.getInstance().stopGeolocation();

        if (recheckTimer != null) {
            recheckTimer.cancel();
            recheckTimer.purge();
            recheckTimer = null;
        }
    }

    public PublishSubject<VelveTecEvent> getVelveTecObservable() {
        return velveTecObservable;
    }

    @Override
    public boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> set) {
        // Emits LOCATION_DISABLED; the client gets false back.
        velveTecObservable.onNext(new VelveTecEvent(LOCATION_DISABLED, null));
        return false;
    }

    @Override
    public void onGeolocationAvailable(String geoPacket) {
        checkCustomerLocation(geoPacket);
    }

    private void checkCustomerLocation(String geoPacket) {
        if (loggedInToken == null || loggedInToken.isEmpty()) {
            // With no token, a fresh one is fetched first and this method runs again with the same
            // packet.
            renewLoginTokenAndTryAgain(geoPacket);
        } else {
            API.getInstance()
                    .executeOperation(new CheckCustomerLocationFrameworkOperation(geoPacket, loggedInToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(customerLocationResponse -> {
                        if (customerLocationResponse != null) {

                            if (customerLocationResponse.getErrorCode() == INVALID_TOKEN_ERROR_CODE) {
                                // The retry reuses the same packet, so a second rejection reaches
                                // the guard in renewLoginTokenAndTryAgain and ends in
                                // LOCATION_ERROR.
                                renewLoginTokenAndTryAgain(geoPacket);
                                return;
                            }

                            // Only the text "false", in any case, is a failure; any other status
                            // counts as success.
                            if (customerLocationResponse.getCustomerStatus().equalsIgnoreCase("false")) {
                                velveTecObservable.onNext(new VelveTecEvent(LOCATION_ERROR, customerLocationResponse.getRulesInformation()));
                            } else {
                                velveTecObservable.onNext(new VelveTecEvent(SUCCESS, null));
                                // SUCCESS is emitted first; a malformed expiry then throws
                                // ParseException, which the chain passes to doOnError, so
                                // LOCATION_ERROR follows the SUCCESS event.
                                startRecheckTimer(customerLocationResponse.getExpDate());
                            }

                        } else {
                            velveTecObservable.onNext(new VelveTecEvent(LOCATION_ERROR, null));
                        }
                    }).doOnError(throwable -> {
                        if (!(throwable instanceof GeolocationInProgressException)) {
                            velveTecObservable.onNext(new VelveTecEvent(LOCATION_ERROR, null));
                        }
                    }).subscribe();
        }
    }

    private void renewLoginTokenAndTryAgain(String geoPacket) {
        // One renewal per geoPacket: an empty token or a repeated -3 ends in LOCATION_ERROR.
        if (geoPacket.equals(renewedGeoPacket)) {
            velveTecObservable.onNext(new VelveTecEvent(LOCATION_ERROR, null));
            return;
        }
        // Recorded before the async fetch, so any repeat for this packet, even one caused by this
        // renewal, stops at the guard above.
        renewedGeoPacket = geoPacket;
        javaScriptRepository
                .getLoginToken()
                .onErrorReturnItem("")
                .doOnSuccess(s -> {
                    loggedInToken = s;
                    checkCustomerLocation(geoPacket);
                }).subscribe();
    }

    @Override
    public void onGeolocationFailed(Error error, String s) {
        // The client's message (the engine's error_message when the engine refused) is wrapped in
        // a one-item list so subscribers can read it like server rule failures.
        RulesInformation rulesInformation = new RulesInformation();
        rulesInformation.setEnglishMessage(s);

        ArrayList<RulesInformation> rulesInformations = new ArrayList<>();
        rulesInformations.add(rulesInformation);

        velveTecObservable.onNext(new VelveTecEvent(LOCATION_ERROR, rulesInformations));
    }

    private void startRecheckTimer(String expDate) throws ParseException {
        // The timer is reused, so each success adds another task and tasks scheduled earlier stay
        // queued.
        if (recheckTimer == null) {
            recheckTimer = new Timer();
        }

        Date expDateTime = dateFormat.parse(expDate);
        // Timer runs a task whose date is already past at once, so an expired date triggers an
        // immediate recheck.
        recheckTimer.schedule(new RecheckTask(), expDateTime);
    }

    private class RecheckTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread with no loading screen, using the context of the latest
            // start call.
            startGeoLocationSequence(context, false, "SessionIntervalGeo");
        }
    }

    public void setLoggedInToken(String loggedInToken) {
        // Read by the next checkCustomerLocation; a token renewal overwrites it.
        this.loggedInToken = loggedInToken;
    }

    public void setVelveTecLoadingEnabled(boolean velveTecLoadingEnabled) {
        isVelveTecLoadingEnabled = velveTecLoadingEnabled;
    }

    public void setUserId(String userId) {
        // Passed to requestGeolocation when the licence arrives, so it must be set before a
        // sequence starts.
        this.userId = userId;
    }
}
