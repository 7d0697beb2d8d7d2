/*
 * Drives a loading screen that tries to show one live sports event and otherwise falls back to a
 * default message. onScreenReady fetches an access token. findAppropriateLiveEvent then queries
 * live, non-outright events of the given sports, ordered by total bets. getLiveEvent picks one,
 * and postNewData publishes it through updateData; errors, a disabled flag or no match go to
 * showDefaultMessage instead. isLiveGameShown records which outcome happened, and
 * areLiveEventsEnabled is checked again before each stage. The remaining fields are plain screen
 * settings (texts, gradient, image URLs) that are stored and read back.
 */
package com.alnonor.android.viewmodel.loading;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.alnonor.android.entities.config.cms.Gradient;
import com.alnonor.sbtechplatformutilities.authservice.serviceoperations.SportsDataAuthOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.Data;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Filter;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.OrderBy;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.QueryType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Sport;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;
import com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations.GetEventsOperation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NativeLoadingViewModel extends ViewModel {

    private static final String TAG = "NativeLoadingViewModel";

    /**
     * Stays null until an outcome is reached; it becomes true when an event is published and false
     * when the default message is shown.
     */
    private Boolean isLiveGameShown = null;

    /**
     * Set to true by showDefaultMessage and back to false only through onNewDataUpdated.
     */
    private MutableLiveData<Boolean> shouldShowDefaultMessage = new MutableLiveData<>();
    private MutableLiveData<EventsItem> updateData = new MutableLiveData<>();

    /**
     * Defaults to true, so setAreLiveEventsEnabled(false) must be called before onScreenReady to
     * skip the network calls entirely.
     */
    private boolean areLiveEventsEnabled = true;

    /**
     * Method which gets called when screen is loaded and ready to show.
     * The method gets an ApiAccessToken and looks for a live event of the given sports.
     */
    public void onScreenReady(Sport[] supportedSports) {
        if (areLiveEventsEnabled) {
            // Both requests run on the io scheduler and deliver on the main thread, which is what
            // allows the LiveData setValue calls further down the chain.
            API.getInstance().executeOperation(new SportsDataAuthOperation())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(error -> showDefaultMessage())
                    .doOnSuccess(response -> findAppropriateLiveEvent(response.getApiAccessToken(), supportedSports))
                    .subscribe();
        } else {
            showDefaultMessage();
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; the Rx callbacks reach it there through
     * observeOn.
     */
    private void showDefaultMessage() {
        isLiveGameShown = false;
        shouldShowDefaultMessage.setValue(true);
    }

    private void findAppropriateLiveEvent(String apiAccessToken, Sport[] supportedSports) {
        if (areLiveEventsEnabled) {
            Filter.Builder builder = new Filter.Builder();

            // For sports with ids 1 and 2 the builder yields: isLive == true AND type != Outright
            // AND (sportId == 1 OR sportId == 2); with an empty array the brackets enclose
            // nothing.
            builder.equal("isLive", true);
            builder.and();
            builder.notEqual("type", "Outright");
            builder.and();

            builder.openBrackets();

            for (int i = 0; i < supportedSports.length; i++) {
                builder.equal("sportId", supportedSports[i].getId());
                // Places or only between terms, so no operator is left dangling after the last
                // sport.
                if (i < supportedSports.length - 1) {
                    builder.or();
                }
            }

            builder.closeBrackets();

            Filter filter = builder.build();

            SportsDataQuery sportsDataQuery = new SportsDataQuery.Builder(QueryType.TYPE_EVENTS)
                    .addFilter(filter)
                    .setOrder(OrderBy.TOTAL_BETS_DESC)
                    .build();

            API.getInstance().executeOperation(new GetEventsOperation(apiAccessToken, sportsDataQuery))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(response -> onLiveSportsLoaded(getLiveEvent(response, supportedSports)))
                    .doOnError(error -> showDefaultMessage())
                    .subscribe();
        } else {
            showDefaultMessage();
        }

    }

    /**
     * If live events were disabled while the request was in flight, nothing is published and
     * neither LiveData changes.
     */
    private void onLiveSportsLoaded(EventsItem eventItem) {
        if (areLiveEventsEnabled) {
            if (eventItem != null) {
                postNewData(eventItem);
            } else {
                showDefaultMessage();
            }
        }
    }

    private void postNewData(EventsItem eventItem) {
        if (areLiveEventsEnabled) {
            if (eventItem != null) {
                isLiveGameShown = true;
                updateData.setValue(eventItem);
            } else {
                showDefaultMessage();
            }
        } else {
            showDefaultMessage();
        }
    }

    /**
     * Returns the first event in response order, or null when the response, its data or its event
     * list is null or empty.
     */
    private EventsItem getEvent(EventsResponse eventsResponse) {
        EventsItem eventItem = null;

        if (eventsResponse != null) {

            Data data = eventsResponse.getData();

            if (data != null) {

                List<EventsItem> eventsItems = data.getEvents();

                if (eventsItems != null && !eventsItems.isEmpty()) {

                    eventItem = eventsItems.get(0);
                }
            }
        }

        return eventItem;
    }

    /**
     * Sport order wins over response order: sports are checked in array order, and for each one
     * the events are scanned in the order returned. Example: with sports [id 1, id 2] and events
     * [sport 2 event, sport 1 event], the sport 1 event is returned even though the other ranks
     * first by bets. Ids are compared as strings because event.getSportId() is a String. Returns
     * null when nothing matches.
     */
    private EventsItem getLiveEvent(EventsResponse eventsResponse, Sport[] supportedSports) {
        EventsItem eventItem = null;

        if (eventsResponse != null) {

            Data data = eventsResponse.getData();

            if (data != null) {
                List<EventsItem> events = data.getEvents();

                if (events != null && !events.isEmpty()) {
                    for (Sport sport : supportedSports) {
                        for (EventsItem event : events) {
                            if (String.valueOf(sport.getId()).equals(event.getSportId())) {
                                return event;
                            }
                        }
                    }
                }
            }
        }

        return eventItem;
    }

    /**
     * Clears the default-message flag once the view has shown the published event.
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

    private String nativeLoadingTitle;

    public void setNativeLoadingTitle(String nativeLoadingTitle) {
        this.nativeLoadingTitle = nativeLoadingTitle;
    }

    public String getNativeLoadingTitle() {
        return nativeLoadingTitle;
    }

    private String nativeLoadingSubHeader;

    public void setNativeLoadingSubHeader(String subHeader) {
        this.nativeLoadingSubHeader = subHeader;
    }

    public String getNativeLoadingSubHeader() {
        return nativeLoadingSubHeader;
    }

    private String nativeLoadingDescription;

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

    private Gradient gradient;

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    public Gradient getGradientType() {
        return this.gradient;
    }

    private String topImageUrl;

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    /**
     * Only null counts as missing here, so an empty string is reported as a top image.
     */
    public boolean hasTopImageUrl() {
        return topImageUrl != null;
    }

    private String backgroundUrl;

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    /**
     * Unlike hasTopImageUrl, an empty string also counts as no background.
     */
    public boolean hasBackgroundImage() {
        return backgroundUrl != null && !backgroundUrl.isEmpty();
    }
}
