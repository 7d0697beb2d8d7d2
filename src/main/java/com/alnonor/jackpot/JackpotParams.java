/*
 * Serializable value holding the title, subtitle, button text, amount and currency shown on the
 * jackpot screen, sent as an intent extra. The five-argument constructor takes the three texts
 * first and amount and currency last; the no-argument constructor leaves every field null.
 */
package com.alnonor.jackpot;

import java.io.Serializable;
import java.math.BigDecimal;

public class JackpotParams implements Serializable {

    private String title;
    private String subTitle;
    /**
     * BigDecimal keeps the jackpot value exact until the screen scales and formats it.
     */
    private BigDecimal amount;
    private String currency;
    private String continuePlayingButtonText;

    public JackpotParams() {
    }

    public JackpotParams(String title, String subTitle, String continuePlayingButtonText, BigDecimal amount, String currency) {
        this.currency = currency;
        this.title = title;
        this.subTitle = subTitle;
        this.continuePlayingButtonText = continuePlayingButtonText;
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getContinuePlayingButtonText() {
        return continuePlayingButtonText;
    }
}
