/*
 * Supplies the string that createQuery sends as the timeRange parameter.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

public enum TimeRange {
    ONE_DAY("OneDay");

    private String value;

    TimeRange(String timeRange) {
        this.value = timeRange;
    }

    public String getValue() {
        return value;
    }
}
