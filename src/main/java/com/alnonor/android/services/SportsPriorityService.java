/*
 * Holds a Sport array that is null until set. The getter returns the stored array itself, not a
 * copy.
 */
package com.alnonor.android.services;

import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Sport;

public class SportsPriorityService {

    private Sport[] sportsPriority;

    public Sport[] getSportsPriority() {
        return sportsPriority;
    }

    public void setSportsPriority(Sport[] sportsPriority) {
        this.sportsPriority = sportsPriority;
    }
}
