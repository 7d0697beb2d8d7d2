/*
 * Drives a loading screen that shows either one live sports event or a default message.
 * onScreenReady starts a chain of three requests through API.getInstance(): anonymous
 * authentication, then a query for live, non-outright events in the given sports ordered by total
 * bets, then a single-event lookup by id. Each request runs on the io scheduler and returns to the
 * main thread. Any error, null result or disabled flag ends the chain in showDefaultMessage.
 * Results reach the view through two LiveData fields, isLiveGameShown records which outcome
 * happened, and the remaining fields are plain display settings the screen sets.
 */
package com.alnonor.android.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.alnonor.android.entities.config.cms.Gradient;
import com.alnonor.sbtechplatformutilities.authservice.model.AuthenticationResponse;
import com.alnonor.sbtechplatformutilities.authservice.serviceoperations.AnonymousAuthenticationOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.UpdatesItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Filter;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.OrderBy;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.QueryType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Sport;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;
import com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations.GetEventsOperation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NativeLoadingViewModel extends ViewModel {

    private static final String TAG = "NativeLoadingViewModel";

    /**
     * Three states: null until the chain ends, then true if an event was posted to updateData, or
     * false if the default message was shown.
     */
    private Boolean isLiveGameShown = null;

    /**
     * Set to true on every fallback and to false by onNewDataUpdated.
     */
    private MutableLiveData<Boolean> shouldShowDefaultMessage = new MutableLiveData<>();

    private MutableLiveData<EventsItem> updateData = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    private String nativeLoadingTitle;
    private String nativeLoadingSubHeader;
    private String nativeLoadingDescription;
    /**
     * Checked again at each step of the chain, so turning it off while requests are in flight
     * makes the next callback fall back to the default message.
     */
    private boolean areLiveEventsEnabled = true;
    private Gradient gradient;
    private String topImageUrl;
    private String backgroundUrl;

    /**
     * When live events are disabled, this only shows the default message. liveSports sets which
     * sports the query matches and, in getLiveSportId, which sport wins when several have events.
     * Every call adds a new subscription, so repeated calls run chains side by side.
     */
    public void onScreenReady(Sport[] liveSports) {
        if (areLiveEventsEnabled) {
            // observeOn puts both handlers on the main thread, which the LiveData setValue calls
            // further down the chain require.
            disposables.add(API.getInstance()
                    .executeOperation(new AnonymousAuthenticationOperation())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> showDefaultMessage())
                    .doOnSuccess(authenticationResponse -> findAppropriateLiveEvent(authenticationResponse, liveSports))
                    .subscribe());
        } else {
            showDefaultMessage();
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. Every call inside the request chain comes
     * after observeOn(mainThread).
     */
    private void showDefaultMessage() {
        isLiveGameShown = false;
        shouldShowDefaultMessage.setValue(true);
    }

    private void findAppropriateLiveEvent(AuthenticationResponse authenticationResponse, Sport[] liveSports) {
        if (areLiveEventsEnabled) {
            // Builds isLive == true AND type != Outright AND (sportId == a OR sportId == b ...).
            // Example: for sport ids 1 and 2 the loop emits equal 1, or, equal 2, and the index
            // check skips or after the last entry. An empty array leaves nothing between the
            // brackets.
            Filter.Builder builder = new Filter.Builder();
            builder.equal("isLive", true);
            builder.and();
            builder.notEqual("type", "Outright");
            builder.and();
            builder.openBrackets();
            for (int i = 0; i < liveSports.length; i++) {
                builder.equal("sportId", liveSports[i].getId());
                if (i < liveSports.length - 1) {
                    builder.or();
                }
            }
            builder.closeBrackets();

            Filter filter = builder.build();
            // With events sorted by total bets descending, and if the response keeps that order,
            // the first match getLiveSportId finds for a sport is that sport's most-bet live
            // event.
            SportsDataQuery query = new SportsDataQuery.Builder(QueryType.TYPE_EVENTS)
                    .addFilter(filter)
                    .setOrder(OrderBy.TOTAL_BETS_DESC)
                    .build();

            disposables.add(API.getInstance()
                    .executeOperation(new GetEventsOperation(authenticationResponse.getJwt(), query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(eventsResponse -> onSportsLoaded(getLiveSportId(eventsResponse, liveSports), authenticationResponse.getJwt()))
                    .doOnError(e -> showDefaultMessage())
                    .subscribe());
        } else {
            showDefaultMessage();
        }
    }

    /**
     * liveSportId is null when no returned event belongs to any requested sport, and the default
     * message is shown. Otherwise the event is fetched again by id, limited to the top 1 result.
     */
    private void onSportsLoaded(String liveSportId, String jwt) {
        if (areLiveEventsEnabled) {
            if (liveSportId != null) {
                Filter.Builder builder = new Filter.Builder();
                builder.equal("id", liveSportId);
                Filter filter = builder.build();
                SportsDataQuery query = new SportsDataQuery.Builder(QueryType.TYPE_EVENTS)
                        .setTop(1)
                        .addFilter(filter)
                        .build();

                disposables.add(API.getInstance()
                        .executeOperation(new GetEventsOperation(jwt, query))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(eventsResponse -> onLiveSportsLoaded(eventsResponse, jwt))
                        .doOnError(e -> showDefaultMessage())
                        .subscribe());
            } else {
                showDefaultMessage();
            }
        } else {
            showDefaultMessage();
        }
    }

    /**
     * A null response falls back to the default message. A non-null response may still contain no
     * event, which postNewData checks.
     */
    private void onLiveSportsLoaded(EventsResponse eventsResponse, String jwt) {
        if (areLiveEventsEnabled) {
            if (eventsResponse != null) {
                postNewData(eventsResponse);
            } else {
                showDefaultMessage();
            }
        } else {
            showDefaultMessage();
        }
    }

    /**
     * isLiveGameShown is set before updateData is posted, so an observer reacting to the new event
     * already reads true.
     */
    private void postNewData(EventsResponse eventsResponse) {
        if (areLiveEventsEnabled) {
            EventsItem eventsItem = getEvent(eventsResponse);
            if (eventsItem != null) {
                this.isLiveGameShown = true;
                updateData.setValue(eventsItem);
            } else {
                showDefaultMessage();
            }
        } else {
            showDefaultMessage();
        }
    }

    /**
     * Takes only the first added event of the first update. It returns null when the updates are
     * null or empty, or when that update's event list is null or empty. The cast and the
     * getPayload().getAdd() chain require each update to carry a payload with an add section.
     */
    private EventsItem getEvent(EventsResponse eventsResponse) {
        if (eventsResponse.getUpdates() != null && !eventsResponse.getUpdates().isEmpty()) {
            List<EventsItem> events = ((UpdatesItem) eventsResponse.getUpdates().get(0)).getPayload().getAdd().getEvents();
            if (events != null && !events.isEmpty()) {
                return events.get(0);
            }
        }

        return null;
    }

    /**
     * Sport order in liveSports takes priority: for sports A then B, an event of B that comes
     * earlier in the response still loses to any event of A. Ids are compared as strings, so sport
     * id 5 matches getSportId() equal to "5". Returns the event id, not the sport id.
     */
    private String getLiveSportId(EventsResponse eventsResponse, Sport[] liveSports) {
        if (eventsResponse != null) {
            List<UpdatesItem> updatesItemList = eventsResponse.getUpdates();
            if (updatesItemList != null && !updatesItemList.isEmpty()) {
                for (Sport sport : liveSports) {
                    for (UpdatesItem updatesItem : updatesItemList) {
                        List<EventsItem> eventsItemList = updatesItem.getPayload().getAdd().getEvents();
                        if (eventsItemList != null && !eventsItemList.isEmpty()) {
                            for (EventsItem eventsItem : eventsItemList) {
                                if (String.valueOf(sport.getId()).equals(eventsItem.getSportId())) {
                                    return eventsItem.getId();
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void onNewDataUpdated() {
        shouldShowDefaultMessage.setValue(false);
    }

    public MutableLiveData<Boolean> getShouldShowDefaultMessage() {
        return shouldShowDefaultMessage;
    }

    public MutableLiveData<EventsItem> getUpdateData() {
        return updateData;
    }

    public Boolean getIsLiveGameShown() {
        return isLiveGameShown;
    }

    public void setNativeLoadingTitle(String title) {
        this.nativeLoadingTitle = title;
    }

    public String getNativeLoadingTitle() {
        return nativeLoadingTitle;
    }

    public void setNativeLoadingSubHeader(String subHeader) {
        this.nativeLoadingSubHeader = subHeader;
    }

    public String getNativeLoadingSubHeader() {
        return nativeLoadingSubHeader;
    }

    public void setNativeLoadingDescription(String description) {
        this.nativeLoadingDescription = description;
    }

    public String getNativeLoadingDescription() {
        return nativeLoadingDescription;
    }

    public void setAreLiveEventsEnabled(boolean areLiveEventsEnabled) {
        this.areLiveEventsEnabled = areLiveEventsEnabled;
    }

    public boolean areLiveEventsEnabled() {
        return areLiveEventsEnabled;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    public Gradient getGradientType() {
        return gradient;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    /**
     * Only null counts as missing here, while hasBackgroundImage also treats an empty string as
     * missing.
     */
    public boolean hasTopImageUrl() {
        return topImageUrl != null;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public boolean hasBackgroundImage() {
        return backgroundUrl != null && !backgroundUrl.isEmpty();
    }

    /**
     * Pending requests are disposed before the superclass clean-up, so no chain callback writes
     * LiveData after the view model is cleared.
     */
    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

}
