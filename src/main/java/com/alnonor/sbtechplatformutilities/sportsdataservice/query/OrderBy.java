/*
 * Sort orders for sports data queries; the one defined sorts by total bets, highest first.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.query;

public enum OrderBy {
    TOTAL_BETS_DESC("totalBets desc");

    /**
     * Text sent as the $orderby parameter.
     */
    private String value;

    OrderBy(String orderBy) {
        this.value = orderBy;
    }

    public String getValue() {
        return value;
    }
}
