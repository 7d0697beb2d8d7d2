/*
 * Holds platform feature switches and the wallet type, read by Gson from lowercase keys that keep
 * the is prefix. An instance initializer sets defaults for missing keys. getWalletType adds a
 * second fallback for a null wallet.
 */
package com.alnonor.android.entities.config.cms;

import com.google.gson.annotations.SerializedName;

public class PlatformFeaturesConfiguration {

    {
        // Defaults: remember-me, biometric login and VelveTec loading are on. Location, date of
        // birth, the VelveTec check and jackpot are off. The wallet type is dual.
        this.isRememberMeEnabled = true;
        this.isBiometricLoginEnabled = true;
        this.isLocationServicesRequired = false;
        this.isDateOfBirthOnLoginEnabled = false;
        this.isVelveTecCheckEnabled = false;
        this.walletType = WalletType.dual;
        this.isVelveTecLoadingEnabled = true;
        this.isJackpotEnabled = false;
    }

    /**
     * Unlike the capitalized section keys in CmsConfig, these JSON keys start with a lowercase is,
     * matching the field names.
     */
    @SerializedName("isRememberMeEnabled")
    private boolean isRememberMeEnabled;

    public boolean isRememberMeEnabled() {
        return (isRememberMeEnabled);
    }

    @SerializedName("isBiometricLoginEnabled")
    private boolean isBiometricLoginEnabled;

    public boolean isBiometricLoginEnabled() {
        return (isBiometricLoginEnabled);
    }

    @SerializedName("isDateOfBirthOnLoginEnabled")
    private boolean isDateOfBirthOnLoginEnabled;

    public boolean isDateOfBirthOnLoginEnabled() {
        return isDateOfBirthOnLoginEnabled;
    }

    @SerializedName("isLocationServicesRequired")
    private boolean isLocationServicesRequired;

    public boolean isLocationServicesRequired() {
        return isLocationServicesRequired;
    }

    @SerializedName("walletType")
    private WalletType walletType;

    /**
     * Returns dual when the field is null, which happens after an explicit JSON null or a value
     * that matches no WalletType constant. For example, "walletType":"triple" yields dual.
     */
    public WalletType getWalletType() {
        return walletType == null ? WalletType.dual : walletType;
    }

    @SerializedName("isVelveTecLoadingEnabled")
    private boolean isVelveTecLoadingEnabled;

    public boolean isVelveTecLoadingEnabled() {
        return isVelveTecLoadingEnabled;
    }

    @SerializedName("isVelveTecCheckEnabled")
    private boolean isVelveTecCheckEnabled;

    public boolean isVelveTecCheckEnabled() {
        return isVelveTecCheckEnabled;
    }

    @SerializedName("isJackpotEnabled")
    private boolean isJackpotEnabled;

    public boolean isJackpotEnabled() {
        return isJackpotEnabled;
    }
}
