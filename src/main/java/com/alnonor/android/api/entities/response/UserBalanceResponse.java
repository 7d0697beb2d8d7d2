/*
 * Maps a user's profile and balance JSON onto private fields through Gson @SerializedName keys,
 * and exposes each field through a getter with no setters. Most amounts come in pairs, one in GBP
 * and one in the customer's currency, next to casino balances split into bonus and real parts.
 * Several yes/no values are kept as ints, and a key missing from the JSON leaves its field at 0 or
 * null.
 */
package com.alnonor.android.api.entities.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserBalanceResponse {

    @SerializedName("ID")
    private String id;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Email")
    private String email;

    /**
     * hasCommunicationChannels, personalizationConsent and creditIsEnabled are ints, so their
     * getters return numbers rather than booleans.
     */
    @SerializedName("HasCommunicationChannels")
    private int hasCommunicationChannels;

    @SerializedName("PersonalizationConsent")
    private int personalizationConsent;

    @SerializedName("CreditIsEnabled")
    private int creditIsEnabled;

    /**
     * CreditBalanceGBP alone among the amounts is a String, so it is returned unparsed while its
     * customer-currency counterpart is a double.
     */
    @SerializedName("CreditBalanceGBP")
    private String creditBalanceGBP;

    @SerializedName("CreditBalanceCustomerCurrency")
    private double creditBalanceCustomerCurrency;

    @SerializedName("CreditLimitGBP")
    private double creditLimitGBP;

    @SerializedName("CreditLimitCustomerCurrency")
    private double creditLimitCustomerCurrency;

    @SerializedName("UsedCreditsGBP")
    private double usedCreditsGBP;

    @SerializedName("UsedCreditsCustomerCurrency")
    private double usedCreditsCustomerCurrency;

    /**
     * Balance, CasinoBalance and its bonus and real parts are separate keys; nothing here adds
     * them up or checks them against each other.
     */
    @SerializedName("Balance")
    private double balance;

    @SerializedName("CasinoBalance")
    private double casinoBalance;

    @SerializedName("CasinoBonusBalance")
    private double casinoBonusBalance;

    @SerializedName("CasinoRealBalance")
    private double casinoRealBalance;

    @SerializedName("CurrencyName")
    private String currencyName;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("CurrencyId")
    private int currencyId;

    /**
     * Stays null, not empty, when the "Bonuses" key is absent.
     */
    @SerializedName("Bonuses")
    private ArrayList<Double> bonuses;

    @SerializedName("AvailableFundsGBP")
    private double availableFundsGBP;

    @SerializedName("AvailableFundsCustomerCurrency")
    private double availableFundsCustomerCurrency;

    @SerializedName("LockedBonusBalanceCustomerCurrency")
    private double lockedBonusBalanceCustomerCurrency;

    @SerializedName("LockedBonusBalanceGBP")
    private double lockedBonusBalanceGBP;

    @SerializedName("LockedRealBalanceCustomerCurrency")
    private double lockedRealBalanceCustomerCurrency;

    @SerializedName("LockedRealBalanceGBP")
    private double lockedRealBalanceGBP;



    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getID() {
        return id;
    }

    public int getHasCommunicationChannels() {
        return hasCommunicationChannels;
    }

    public int getPersonalizationConsent() {
        return personalizationConsent;
    }

    /**
     * The int field is widened to a double here, so a stored 1 comes back as 1.0.
     */
    public double getCreditIsEnabled() {
        return creditIsEnabled;
    }

    public double getCreditBalanceCustomerCurrency() {
        return creditBalanceCustomerCurrency;
    }

    /**
     * Returns the string as received; a caller needing arithmetic has to parse it.
     */
    public String getCreditBalanceGBP() {
        return creditBalanceGBP;
    }

    public double getCreditLimitCustomerCurrency() {
        return creditLimitCustomerCurrency;
    }

    public double getCreditLimitGBP() {
        return creditLimitGBP;
    }

    public double getUsedCreditsCustomerCurrency() {
        return usedCreditsCustomerCurrency;
    }

    public double getUsedCreditsGBP() {
        return usedCreditsGBP;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCurrencyId() {
        return currencyId;
    }


    public double getBalance() {
        return balance;
    }

    public double getCasinoBalance() {
        return casinoBalance;
    }

    public double getCasinoBonusBalance() {
        return casinoBonusBalance;
    }

    public double getCasinoRealBalance() {
        return casinoRealBalance;
    }


    /**
     * Returns the list itself, so changes a caller makes to it are seen by this object too.
     */
    public ArrayList<Double> getBonuses() {
        return bonuses;
    }


    public double getAvailableFundsGBP() {
        return availableFundsGBP;
    }

    public double getAvailableFundsCustomerCurrency() {
        return availableFundsCustomerCurrency;
    }



    public double getLockedBonusBalanceCustomerCurrency() {
        return lockedBonusBalanceCustomerCurrency;
    }

    public double getLockedBonusBalanceGBP() {
        return lockedBonusBalanceGBP;
    }

    public double getLockedRealBalanceCustomerCurrency() {
        return lockedRealBalanceCustomerCurrency;
    }

    public double getLockedRealBalanceGBP() {
        return lockedRealBalanceGBP;
    }


}
