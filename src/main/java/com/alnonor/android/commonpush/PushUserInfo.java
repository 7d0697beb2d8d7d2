/*
 * Carries one user's data as a value object. Every field is set once by the constructor and then
 * only read through getters, since the class has no setters. It is the type that the
 * sendStatistics method of PushProviderService takes.
 */
package com.alnonor.android.commonpush;

public class PushUserInfo {
    private String userId;
    private String firstName;
    private double balance;
    private double casinoTotal;
    private double sportTotal;
    private int freeBets;
    private boolean isSelfExcluded;
    private boolean isTimeouted;

    /**
     * Arguments are stored as given, with no checks. userId and firstName may therefore be null,
     * and the amounts may be negative.
     */
    public PushUserInfo(String userId, String firstName, double balance, double casinoTotal, double sportTotal, int freeBets, boolean isSelfExcluded, boolean isTimeouted) {
        this.userId = userId;
        this.firstName = firstName;
        this.balance = balance;
        this.casinoTotal = casinoTotal;
        this.sportTotal = sportTotal;
        this.freeBets = freeBets;
        this.isSelfExcluded = isSelfExcluded;
        this.isTimeouted = isTimeouted;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public double getBalance() {
        return balance;
    }

    public double getCasinoTotal() {
        return casinoTotal;
    }

    public double getSportTotal() {
        return sportTotal;
    }

    public int getFreeBets() {
        return freeBets;
    }

    public boolean isSelfExcluded() {
        return isSelfExcluded;
    }

    public boolean isTimeouted() {
        return isTimeouted;
    }
}
