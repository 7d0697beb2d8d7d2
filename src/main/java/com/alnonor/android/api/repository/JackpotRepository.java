/*
 * Runs two jackpot service operations through the shared API, each built with the login token from
 * State. One marks a jackpot as received for a list of bet or roll-up ids and yields the raw
 * response body; the other fetches jackpot history configurations for an ids string.
 */
package com.alnonor.android.api.repository;

import android.util.Log;

import com.alnonor.android.entities.State;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.jackpot.model.JackpotHistory;
import com.alnonor.sbtechplatformutilities.jackpot.serviceoperation.GetHistoryJackpotsConfigurationsOperation;
import com.alnonor.sbtechplatformutilities.jackpot.serviceoperation.MarkJackpotReceivedOperation;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

public class JackpotRepository {
    private API api;
    private State state;

    public JackpotRepository(API api, State state) {
        this.api = api;
        this.state = state;
    }

    public Single<ResponseBody> markJackpotReceived(String jackpotId, List<String> betOrRollUpIds) {
        Log.d(getClass().getSimpleName(), "MarkJackpotReceivedOperation...");
        // The token is read when this method is called, not when the returned Single is
        // subscribed, so a token changed in between is not picked up.
        return api.executeOperation(new MarkJackpotReceivedOperation(state.getLoginToken(), jackpotId, betOrRollUpIds));
    }

    public Single<List<JackpotHistory>> getHistoryJackpotsConfigurations(String ids) {
        Log.d(getClass().getSimpleName(), "getHistoryJackpotsConfigurations...");
        return api.executeOperation(new GetHistoryJackpotsConfigurationsOperation(state.getLoginToken(), ids));
    }
}
