/*
 * Groups the navigation targets that the app opens for account, money, content and messaging
 * screens, each read from a capitalized JSON key into an Endpoint. Every target starts as an empty
 * endpoint, so a key that is missing from the JSON still gives a non-null value with empty href
 * and jsAction.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class GlobalEndPointsConfiguration {
    {
        // This block runs before Gson fills fields and gives all 14 endpoints a default. Any field
        // without a line here would stay null when its key is absent.
        this.registration = new Endpoint();
        this.transferMoney = new Endpoint();
        this.openBetsPagePath = new Endpoint();
        this.forgotPassword = new Endpoint();
        this.deposit = new Endpoint();
        this.documentUpload = new Endpoint();
        this.help = new Endpoint();
        this.casino = new Endpoint();
        this.sports = new Endpoint();
        this.live = new Endpoint();
        this.search = new Endpoint();
        this.inbox = new Endpoint();
        this.bonus = new Endpoint();
        this.freeSpins = new Endpoint();
    }

    @SerializedName("Registration")
    private Endpoint registration;

    public Endpoint getRegistration() {
        return registration;
    }

    @SerializedName("TransferMoney")
    private Endpoint transferMoney;

    public Endpoint getTransferMoney() {
        return transferMoney;
    }

    /**
     * The JSON key is OpenBetsPagePath, not OpenBets, so a server document must use that exact
     * spelling.
     */
    @SerializedName("OpenBetsPagePath")
    private Endpoint openBetsPagePath;

    public Endpoint getOpenBetsPagePath() {
        return openBetsPagePath;
    }

    @SerializedName("ForgotPassword")
    private Endpoint forgotPassword;

    public Endpoint getForgotPassword() {
        return forgotPassword;
    }

    @SerializedName("Deposit")
    private Endpoint deposit;

    /**
     * Each getter returns the stored Endpoint itself rather than a copy.
     */
    public Endpoint getDeposit() {
        return deposit;
    }

    @SerializedName("DocumentUpload")
    private Endpoint documentUpload;

    public Endpoint getDocumentUpload() {
        return documentUpload;
    }

    @SerializedName("Help")
    private Endpoint help;

    public Endpoint getHelp() {
        return help;
    }

    @SerializedName("Casino")
    private Endpoint casino;

    public Endpoint getCasino() {
        return casino;
    }

    @SerializedName("Sports")
    private Endpoint sports;

    public Endpoint getSports() {
        return sports;
    }

    @SerializedName("Live")
    private Endpoint live;

    public Endpoint getLive() {
        return live;
    }

    @SerializedName("Search")
    private Endpoint search;

    public Endpoint getSearch() {
        return search;
    }

    @SerializedName("Inbox")
    private Endpoint inbox;

    public Endpoint getInbox() {
        return inbox;
    }

    @SerializedName("Bonus")
    private Endpoint bonus;

    public Endpoint getBonus() {
        return bonus;
    }

    @SerializedName("FreeSpins")
    private Endpoint freeSpins;

    public Endpoint getFreeSpins() {
        return freeSpins;
    }
}
