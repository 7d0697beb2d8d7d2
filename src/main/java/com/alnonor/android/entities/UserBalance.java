/*
 * Observable, data-bound balance holding sports and casino real and bonus amounts, a credit limit
 * and credit used, each starting at zero. Setters store raw values, while every getter and derived
 * total passes each amount through BalanceFormatter.roundBalanceToDown, so rounding happens on
 * read. updateUserBalance copies another balance through its getters and then notifies bound
 * views; the individual setters don't notify.
 */
package com.alnonor.android.entities;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.alnonor.android.services.BalanceFormatter;

import java.math.BigDecimal;

public class UserBalance extends BaseObservable {

    private BigDecimal sportsReal = new BigDecimal(0);
    private BigDecimal sportsBonus = new BigDecimal(0);
    private BigDecimal casinoReal = new BigDecimal(0);
    private BigDecimal casinoBonus = new BigDecimal(0);
    private BigDecimal creditLimit = new BigDecimal(0);
    private BigDecimal creditUsed = new BigDecimal(0);

    /**
     * Values come through the source's getters, so what is stored here is already rounded; a null
     * source throws a NullPointerException before any field changes.
     */
    public void updateUserBalance(UserBalance userBalance) {
        this.sportsReal = userBalance.getSportsReal();
        this.sportsBonus = userBalance.getSportsBonus();
        this.casinoReal = userBalance.getCasinoReal();
        this.casinoBonus = userBalance.getCasinoBonus();
        this.creditLimit = userBalance.getCreditLimit();
        this.creditUsed = userBalance.getCreditUsed();
        // One notification after all six fields are set, so views never see a partly updated
        // balance.
        notifyChange();
    }

    @Bindable
    public BigDecimal getTotal() {

        // Credit headroom counts toward the total: sportsReal 10, casinoReal 5, creditLimit 100
        // and creditUsed 30 give 10 + 5 + 100 − 30 = 85, with each term rounded down before it is
        // added.
        return BalanceFormatter.roundBalanceToDown(sportsReal)
                .add(BalanceFormatter.roundBalanceToDown(sportsBonus))
                .add(BalanceFormatter.roundBalanceToDown(casinoReal))
                .add(BalanceFormatter.roundBalanceToDown(casinoBonus))
                .add(BalanceFormatter.roundBalanceToDown(creditLimit))
                .subtract(BalanceFormatter.roundBalanceToDown(creditUsed));
    }

    @Bindable
    public BigDecimal getSportsTotal() {
        // Sums the two sports amounts after rounding each separately, leaving out the casino and
        // credit fields.
        return BalanceFormatter.roundBalanceToDown(sportsReal).add(BalanceFormatter.roundBalanceToDown(sportsBonus));
    }

    @Bindable
    public BigDecimal getCasinoTotal() {
        // Sums the two casino amounts the same way, rounding each before adding.
        return BalanceFormatter.roundBalanceToDown(casinoReal).add(BalanceFormatter.roundBalanceToDown(casinoBonus));
    }

    /**
     * Returns the rounded value rather than the raw field, so a read after a set can differ from
     * what was stored.
     */
    public BigDecimal getSportsReal() {
        return BalanceFormatter.roundBalanceToDown(sportsReal);
    }

    /**
     * A null passed here is kept as-is and only fails later, when a getter or total rounds it.
     */
    public void setSportsReal(BigDecimal sportsReal) {
        this.sportsReal = sportsReal;
    }

    public BigDecimal getSportsBonus() {
        return BalanceFormatter.roundBalanceToDown(sportsBonus);

    }

    public void setSportsBonus(BigDecimal sportsBonus) {
        this.sportsBonus = sportsBonus;
    }

    public BigDecimal getCasinoReal() {
        return BalanceFormatter.roundBalanceToDown(casinoReal);
    }

    public void setCasinoReal(BigDecimal casinoReal) {
        this.casinoReal = casinoReal;
    }

    public BigDecimal getCasinoBonus() {
        return BalanceFormatter.roundBalanceToDown(casinoBonus);
    }

    public void setCasinoBonus(BigDecimal casinoBonus) {
        this.casinoBonus = casinoBonus;
    }

    public BigDecimal getCreditLimit() {
        return BalanceFormatter.roundBalanceToDown(creditLimit);
    }

    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
    }

    public BigDecimal getCreditUsed() {
        return BalanceFormatter.roundBalanceToDown(creditUsed);
    }

    public void setCreditUsed(BigDecimal creditUsed) {
        this.creditUsed = creditUsed;
    }
}
