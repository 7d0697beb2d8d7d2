/*
 * Gson model of one landing card, filled field by field through @SerializedName. Only the card
 * image URL can be changed after parsing; everything else is read-only through getters.
 */
package com.alnonor.android.entities.config.cms.landing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One landing card: texts, card image, buttons and the backgrounds to pick from.
 */
public class Page {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("cardContentImageUrl")
    private String cardContentImageUrl;

    /**
     * A primitive, so an absent key reads as false, whereas the object fields read as null.
     */
    @SerializedName("showCardLogo")
    private boolean showCardLogo;

    /**
     * Null when the key is absent; an empty JSON array stays an empty list.
     */
    @SerializedName("backgrounds")
    private List<String> backgrounds;

    @SerializedName("backgroundConfiguration")
    private CardBackgroundConfiguration backgroundConfiguration;

    @SerializedName("substantiationConfiguration")
    private SubstantiationConfiguration substantiationConfiguration;

    /**
     * Both button configurations are null when their keys are absent, so a card may carry none,
     * one or two of them.
     */
    @SerializedName("primaryButtonConfiguration")
    private PrimaryButtonConfiguration primaryButtonConfiguration;

    @SerializedName("secondaryButtonConfiguration")
    private SecondaryButtonConfiguration secondaryButtonConfiguration;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCardContentImageUrl() {
        return cardContentImageUrl;
    }

    /**
     * The only setter; it overwrites the parsed URL for every later getCardContentImageUrl call.
     */
    public void setCardContentImageUrl(String cardContentImageUrl) {
        this.cardContentImageUrl = cardContentImageUrl;
    }

    public boolean getShowCardLogo() {
        return showCardLogo;
    }

    public List<String> getBackgrounds() {
        return backgrounds;
    }

    public CardBackgroundConfiguration getBackgroundConfiguration() {
        return backgroundConfiguration;
    }

    public SubstantiationConfiguration getSubstantiationConfiguration() {
        return substantiationConfiguration;
    }

    public PrimaryButtonConfiguration getPrimaryButtonConfiguration() {
        return primaryButtonConfiguration;
    }

    public SecondaryButtonConfiguration getSecondaryButtonConfiguration() {
        return secondaryButtonConfiguration;
    }
}
