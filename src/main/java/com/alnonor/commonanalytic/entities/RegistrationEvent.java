/*
 * Exposes an event name and value through getters; no constructor or setter assigns them.
 */
package com.alnonor.commonanalytic.entities;

public class RegistrationEvent {

    private String eventName;
    private String eventValue;

    public String getEventName() {
        return eventName;
    }

    public String getEventValue() {
        return eventValue;
    }
}
