package com.alnonor.android.services.velvetec;

import android.support.annotation.Nullable;

import com.alnonor.sbtechplatformutilities.geoverifierservice.model.RulesInformation;

import java.util.ArrayList;

/**
 * Result of one geolocation check, published by VelveTecService. Only LOCATION_ERROR events ever
 * carry rulesInformations, and the list may be null even there.
 */
public class VelveTecEvent {

    private Status status;
    private ArrayList<RulesInformation> rulesInformations;

    public VelveTecEvent(Status status, @Nullable ArrayList<RulesInformation> rulesInformations) {
        this.status = status;
        this.rulesInformations = rulesInformations;
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<RulesInformation> getRulesInformations() {
        return rulesInformations;
    }

    public enum Status {
        SUCCESS,
        NO_PERMISSIONS,
        LOCATION_ERROR,
        LOCATION_DISABLED
    }
}
