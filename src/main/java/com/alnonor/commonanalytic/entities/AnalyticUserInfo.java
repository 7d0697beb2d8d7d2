/*
 * Carries a user's identity and balances to analytics providers. Values are set once in the
 * constructor and read through getters, with no setters. The sport and casino totals are computed
 * on each call rather than stored.
 */
package com.alnonor.commonanalytic.entities;

import java.math.BigDecimal;

public class AnalyticUserInfo {

    private String userId;
    private String firstName;
    private String email;

    private BigDecimal balance;
    private BigDecimal sportReal;
    private BigDecimal sportBonus;
    private BigDecimal casinoReal;
    private BigDecimal casinoBonus;
    private int freeBets;

    /**
     * No argument is checked, so null amounts are accepted here and only fail later in the total
     * getters.
     */
    public AnalyticUserInfo(String userId, String firstName, String email, BigDecimal balance,
                            BigDecimal sportReal, BigDecimal sportBonus, BigDecimal casinoReal,
                            BigDecimal casinoBonus, int freeBets) {
        this.userId = userId;
        this.firstName = firstName;
        this.email = email;
        this.balance = balance;
        this.sportReal = sportReal;
        this.sportBonus = sportBonus;
        this.casinoReal = casinoReal;
        this.casinoBonus = casinoBonus;
        this.freeBets = freeBets;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getSportReal() {
        return sportReal;
    }

    public BigDecimal getSportBonus() {
        return sportBonus;
    }

    public BigDecimal getCasinoReal() {
        return casinoReal;
    }

    public BigDecimal getCasinoBonus() {
        return casinoBonus;
    }

    /**
     * BigDecimal.add keeps the larger scale, so casinoReal 10.50 plus casinoBonus 2.5 gives 13.00,
     * and a null part throws NullPointerException.
     */
    public BigDecimal getCasinoTotal() {
        return casinoReal.add(casinoBonus);
    }

    public BigDecimal getSportTotal() {
        return sportReal.add(sportBonus);
    }

    public int getFreeBets() {
        return freeBets;
    }
}
