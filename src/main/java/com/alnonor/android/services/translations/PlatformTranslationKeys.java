/*
 * Holds string keys in the form TranslationService.getString looks up: first in the remote
 * translation map, then as Android string resource names. Every value must match those entries
 * exactly, case included. A key found in neither place is returned as is, so a misspelt key shows
 * its raw text on screen rather than failing.
 */
package com.alnonor.android.services.translations;

public class PlatformTranslationKeys {
    // Loading screen
    public final static String LOADING_SCREEN_TITLE_TEXT = "loadingScreen_titleText";
    /**
     * Loading screen keys use a loadingScreen_ prefix plus a camelCase field. The description key
     * capitalises its field as DescriptionText, and because lookups are case-sensitive, entries
     * must match that casing.
     */
    public final static String LOADING_SCREEN_SUB_HEADER_TEXT = "loadingScreen_subHeaderText";
    public final static String LOADING_SCREEN_DESCRIPTION_TEXT = "loadingScreen_DescriptionText";
    public final static String LOADING_SCREEN_SCORE_DIVIDER = "loadingScreen_scoreDivider";
    public final static String LOADING_SCREEN_LIVE_INDICATOR_TEXT = "loadingScreen_liveIndicatorText";

    /**
     * Geo-block screen keys. The settings button value spells goTo with a capital T while its
     * constant reads GOTO; only the string value matters to the lookup.
     */
    public final static String GEO_BLOCK_SCREEN_COMMON_ERROR_TITLE = "geoBlockScreen_commonErrorTitle";
    public final static String GEO_BLOCK_SCREEN_FALLBACK_ERROR = "geoBlockScreen_fallbackError";
    public final static String GEO_BLOCK_SCREEN_SUB_TITLE_LABEL_TEXT = "geoBlockScreen_subTitleLabelText";
    public final static String GEO_BLOCK_SCREEN_GOTO_SETTINGS_BUTTON_TEXT = "geoBlockScreen_goToSettingsButtonText";

    // Dialogs
    public final static String PROGRESS_DIALOG_LOADING = "progressDialog_loading";
    /**
     * Dialog keys share no common prefix: the update and exit dialogs use dialogUpdate_ and
     * dialogExit_, while the loading dialog above uses progressDialog_.
     */
    public final static String DIALOG_UPDATE_ERROR_TEXT = "dialogUpdate_errorText";
    public final static String DIALOG_EXIT_CONFIRMATION_MESSAGE_TEXT = "dialogExit_confirmationMessageText";

    /**
     * Main screen keys cover the entry buttons, the maintenance view and the update prompts. Each
     * remote entry or string resource must carry exactly these names.
     */
    public final static String MAIN_SCREEN_REGISTRATION_BUTTON = "mainScreen_registrationButton";
    public final static String MAIN_SCREEN_LOGIN_BUTTON = "mainScreen_loginButton";
    public final static String MAIN_SCREEN_BUTTON_OPEN_TEXT = "mainScreen_buttonOpenText";
    public final static String MAIN_SCREEN_UNDER_MAINTENANCE_VIEW_TITLE_TEXT = "mainScreen_underMaintenanceViewTitleText";
    public final static String MAIN_SCREEN_UNDER_MAINTENANCE_VIEW_RETRY_BUTTON_TEXT = "mainScreen_underMaintenanceViewRetryButtonText";
    /**
     * Force-update and soft-update prompts have separate keys. Only the soft update has a cancel
     * button key; the force update has a button and a title.
     */
    public final static String MAIN_SCREEN_FORCE_UPDATE_BUTTON = "mainScreen_forceUpdateButton";
    public final static String MAIN_SCREEN_FORCE_UPDATE_MESSAGE_TITLE = "mainScreen_forceUpdateMessageTitle";
    public final static String MAIN_SCREEN_NO_NETWORK_CONNECTION_MESSAGE = "mainScreen_noNetworkConnectionMessage";
    public final static String MAIN_SCREEN_SOFT_UPDATE_MESSAGE_TITLE = "mainScreen_softUpdateMessageTitle";
    public final static String MAIN_SCREEN_SOFT_UPDATE_CANCEL_BUTTON = "mainScreen_softUpdateCancelButton";

    /**
     * This key belongs to the landingScreen_ namespace although it sits among the main screen
     * keys. Its static final modifier order has no effect compared with final static.
     */
    public static final String LANDING_SCREEN_SKIP_LOGIN_BUTTON_TEXT = "landingScreen_skipLoginButtonText";

    // Login screen
    public final static String LOGIN_SCREEN_TITLE = "loginScreen_title";
    public final static String LOGIN_SCREEN_REMEMBER_ME_LABEL_TEXT = "loginScreen_rememberMeLabelText";
    /**
     * The value spells username as one word while the constant splits USER_NAME; remote and
     * resource entries must follow the value.
     */
    public final static String LOGIN_SCREEN_USER_NAME_PLACEHOLDER_TEXT = "loginScreen_usernamePlaceholderText";
    public final static String LOGIN_SCREEN_PASSWORD_PLACEHOLDER_TEXT = "loginScreen_passwordPlaceholderText";
    public final static String LOGIN_SCREEN_DATE_OF_BIRTH_PLACEHOLDER_TEXT = "loginScreen_dateOfBirthPlaceholderText";
    public final static String LOGIN_SCREEN_ZIP_PLACEHOLDER_TEXT = "loginScreen_zipPlaceholderText";
    public final static String LOGIN_SCREEN_LAST_4_SSN_PLACEHOLDER_TEXT = "loginScreen_last4ssnPlaceholderText";
    public final static String LOGIN_SCREEN_TERMS_AND_CONDITIONS_DECLINED = "loginScreen_termsAndConditionsDeclined";
    /**
     * Login failure texts shown on the login screen live under loginScreen_, while account-state
     * errors further down use a loginError_ prefix.
     */
    public static final String LOGIN_SCREEN_TOO_MANY_LOGIN_ATTEMPTS_ERROR = "loginScreen_tooManyLoginAttemptsError";
    public static final String LOGIN_SCREEN_RESTRICTED_COUNTRY_LOGIN_ERROR = "loginScreen_restrictedCountryLoginError";
    public static final String LOGIN_SCREEN_CONNECTION_TIMEOUT_ERROR = "loginScreen_connectionTimeOutError";
    public static final String LOGIN_SCREEN_UNEXPECTED_LOGIN_ERROR = "loginScreen_unexpectedLoginError";
    public static final String LOGIN_SCREEN_BIOMETRIC_ALERT_FALLBACK_BUTTON = "loginScreen_biometricAlertFallbackButton";
    public static final String LOGIN_SCREEN_LOGIN_BUTTON_TEXT = "loginScreen_loginButtonText";
    public static final String LOGIN_SCREEN_CREATE_ACCOUNT_BUTTON_TEXT = "loginScreen_createAccountButtonText";
    /**
     * The key is spelt forgetPassword, so a resource named with forgotPassword would not be found
     * and the raw key would be shown.
     */
    public static final String LOGIN_SCREEN_FORGET_PASSWORD_BUTTON_TEXT = "loginScreen_forgetPasswordButtonText";
    public static final String LOGIN_SCREEN_WRONG_USER_NAME_LOGIN_ERROR = "loginScreen_wrongUsernameLoginError";

    /**
     * Captcha keys cover the prompt title, the input placeholder, and two error texts: one for a
     * wrong answer and one for a required answer.
     */
    public static final String LOGIN_SCREEN_CAPTCHA_TITLE_TEXT = "loginScreen_captchaTitleText";
    public static final String LOGIN_SCREEN_CAPTCHA_PLACEHOLDER_TEXT = "loginScreen_captchaPlaceholderText";
    public static final String LOGIN_SCREEN_CAPTCHA_IS_WRONG_ERROR_TEXT = "loginScreen_captchaIsWrongErrorText";
    public static final String LOGIN_SCREEN_CAPTCHA_IS_REQUIRED_ERROR_TEXT = "loginScreen_captchaIsRequiredErrorText";

    public static final String LOGIN_SCREEN_SWEDISH_BANK_ID_TITLE = "loginScreen_swedishBankIdTitle";
    public static final String LOGIN_SCREEN_SWEDISH_BANK_ID_HEADER_LABEL_TEXT = "loginScreen_swedishBankIdHeaderLabelText";
    /**
     * The constant omits the PNumber part that its value carries, so searching resources by the
     * constant name alone will miss this entry.
     */
    public static final String LOGIN_SCREEN_SWEDISH_BANK_ID_PLACEHOLDER_TEXT = "loginScreen_swedishBankIdPNumberPlaceholderText";
    public static final String LOGIN_SCREEN_SWEDISH_BANK_ID_AUTHORISING_TITLE_TEXT = "loginScreen_swedishBankIdTitleAuthorisingLoginText";
    public static final String LOGIN_SCREEN_SWEDISH_BANK_ID_BUTTON_PROCEED_WITH_BANK_ID_TEXT = "loginScreen_swedishBankIdButtonProceedWithBankIdText";
    /**
     * This value sits in the loginError_ namespace although its constant starts with LOGIN_SCREEN;
     * the lookup uses only the value.
     */
    public static final String LOGIN_SCREEN_SWEDISH_BANK_ID_DIALOG_BUTTON_OK_TEXT = "loginError_swedishBankIdDialogButtonOkText";
    public static final String LOGIN_SCREEN_SWEDISH_BANK_ID_HEADER_LABEL_AUTHORISING_LOGIN_TEXT = "loginScreen_swedishBankIdHeaderLabelAuthorisingLoginText";

    /**
     * A single disclaimer key with no screen prefix, so its resource name is simply
     * gamblingDisclaimer_message.
     */
    public final static String GAMBLING_DISCLAIMER_MESSAGE = "gamblingDisclaimer_message";

    public final static String FINGERPRINT_DIALOG_DESCRIPTION = "fingerprintDialog_description";
    /**
     * Short joining-word key. As with every key here, a missing translation displays the raw text
     * fingerprintDialog_or.
     */
    public final static String FINGERPRINT_DIALOG_OR = "fingerprintDialog_or";

    /**
     * Shortcut label keys use the shortcut_ prefix. liveSports and allSports are camelCase, so
     * resource names must keep the capital S.
     */
    public final static String SHORTCUT_BASKETBALL = "shortcut_basketball";
    public final static String SHORTCUT_FOOTBALL = "shortcut_football";
    public final static String SHORTCUT_LIVE_SPORTS = "shortcut_liveSports";
    public final static String SHORTCUT_ALL_SPORTS = "shortcut_allSports";
    public final static String SHORTCUT_CASINO = "shortcut_casino";

    // User (User Menu) screen
    public final static String USER_SCREEN_TITLE = "userScreen_title";
    /**
     * User menu keys. The deposit key ends in Title while its neighbours end in Text, and each
     * suffix is part of the name that must match.
     */
    public static final String USER_SCREEN_INBOX_BUTTON_TEXT = "userScreen_inboxButtonText";
    public static final String USER_SCREEN_BALANCE_BUTTON_TEXT = "userScreen_balanceButtonText";
    public static final String USER_SCREEN_DEPOSIT_BUTTON_TITLE = "userScreen_depositButtonTitle";
    public static final String USER_SCREEN_FREE_BETS_BUTTON_TEXT = "userScreen_freeBetsButtonText";
    public static final String USER_SCREEN_OPEN_BETS_BUTTON_TEXT = "userScreen_openBetsButtonText";

    /**
     * Preference keys for the fingerprint login switch and the version row share the
     * userScreen_appPreference prefix.
     */
    public static final String USER_SCREEN_APP_PREFERENCE_TITLE = "userScreen_appPreferenceTitle";
    public static final String USER_SCREEN_APP_PREFERENCE_FINGERPRINT_LOGIN_TITLE = "userScreen_appPreferenceFingerprintLoginTitle";
    public static final String USER_SCREEN_APP_PREFERENCE_VERSION_TITLE = "userScreen_appPreferenceVersionTitle";
    public static final String USER_SCREEN_LOGOUT_BUTTON_TEXT = "userScreen_logoutButtonText";
    public static final String USER_SCREEN_SEND_FEEDBACK_BUTTON_TEXT = "userScreen_sendFeedbackButtonText";
    /**
     * userScreen_freeSpinsTitle is distinct from balanceBreakdownScreen_freeSpinsTitle further
     * down; the two are looked up separately and can hold different text.
     */
    public static final String USER_SCREEN_FREE_SPINS_TITLE = "userScreen_freeSpinsTitle";

    // Scanner screen
    public final static String SCANNER_SCREEN_TITLE_TEXT = "scannerScreen_titleText";
    /**
     * Scanner key whose field is a lowercase qr followed by camelCase words, giving
     * scannerScreen_qrNoUrl.
     */
    public final static String SCANNER_SCREEN_QR_NO_URL = "scannerScreen_qrNoUrl";

    // Photo upload screen
    public final static String PHOTO_UPLOAD_SCREEN_BUTTON_CAMERA_TEXT = "photoUploadScreen_buttonCameraText";
    /**
     * The button keys belong to photoUploadScreen_, while the title and message belong to
     * photoUploadDialog_, a separate namespace.
     */
    public final static String PHOTO_UPLOAD_SCREEN_BUTTON_GALLERY_TEXT = "photoUploadScreen_buttonGalleryText";
    public final static String PHOTO_UPLOAD_DIALOG_TITLE_TEXT = "photoUploadDialog_titleText";
    public final static String PHOTO_UPLOAD_DIALOG_MESSAGE_TEXT = "photoUploadDialog_messageText";

    //Settings screen
    public final static String SETTINGS_SCREEN_TITLE_TEXT = "settingsScreen_titleText";

    // T&C screen
    public final static String TERMS_AND_CONDITIONS_SCREEN_NAVIGATION_ITEM_TITLE = "termsAndConditionsScreen_navigationItemTitle";
    /**
     * Terms screen keys. The alert description and alert OK button repeat termsAndConditions
     * inside their field names, and the full value must be matched.
     */
    public final static String TERMS_AND_CONDITIONS_SCREEN_ACCEPT_BUTTON = "termsAndConditionsScreen_acceptButton";
    public final static String TERMS_AND_CONDITIONS_SCREEN_TERMS_AND_CONDITIONS_ALERT_DESCRIPTION = "termsAndConditionsScreen_termsAndConditionsAlertDescription";
    public final static String TERMS_AND_CONDITIONS_SCREEN_TERMS_AND_CONDITIONS_ALERT_OK_BUTTON = "termsAndConditionsScreen_termsAndConditionsAlertOkButton";

    // Finding your location screen
    public static final String FINDING_YOUR_LOCATION_SCREEN_TITLE_TEXT = "findingYourLocationScreen_titleText";
    public static final String FINDING_YOUR_LOCATION_SCREEN_DESCRIPTION_TEXT = "findingYourLocationScreen_descriptionText";

    // Balance Break Down screen
    public static final String BALANCE_BREAK_DOWN_SCREEN_BONUS_BALANCE_TITLE = "balanceBreakdownScreen_bonusBalanceTitle";
    /**
     * Balance breakdown values all share balanceBreakdownScreen_ with a lowercase d, even though
     * most constants split the words as BREAK_DOWN.
     */
    public static final String BALANCE_BREAK_DOWN_SCREEN_CASINO_BONUS_BALANCE_TITLE = "balanceBreakdownScreen_casinoBonusBalanceTitle";
    public static final String BALANCE_BREAK_DOWN_SCREEN_BALANCE_TITLE = "balanceBreakdownScreen_balanceTitle";
    public static final String BALANCE_BREAK_DOWN_SCREEN_TOTAL_BALANCE = "balanceBreakdownScreen_totalBalance";
    public static final String BALANCE_BREAK_DOWN_SCREEN_CASINO_REAL_BALANCE_TITLE = "balanceBreakdownScreen_casinoRealBalanceTitle";
    public static final String BALANCE_BREAK_DOWN_SCREEN_CASINO_REAL_BALANCE_RINGFENCE_TITLE = "balanceBreakdownScreen_casinoRealBalanceRingFenceTitle";
    /**
     * This is the only constant in the group spelled BALANCE_BREAKDOWN; its value still follows
     * the shared prefix.
     */
    public static final String BALANCE_BREAKDOWN_SCREEN_CASINO_BONUS_BALANCE_RING_FENCE_TITLE = "balanceBreakdownScreen_casinoBonusBalanceRingFenceTitle";
    public static final String BALANCE_BREAK_DOWN_SCREEN_SPORT_REAL_BALANCE_TITLE = "balanceBreakdownScreen_sportRealBalanceTitle";
    /**
     * Every ring-fence value here writes RingFence with a capital F, while the constants vary
     * between RINGFENCE and RING_FENCE.
     */
    public static final String BALANCE_BREAK_DOWN_SCREEN_SPORT_REAL_BALANCE_RINGFENCE_TITLE = "balanceBreakdownScreen_sportRealBalanceRingFenceTitle";
    public static final String BALANCE_BREAK_DOWN_SCREEN_SPORT_BONUS_BALANCE_RINGFENCE_TITLE = "balanceBreakdownScreen_sportBonusBalanceRingFenceTitle";
    public static final String BALANCE_BREAK_DOWN_SCREEN_FREE_SPINS_TITLE = "balanceBreakdownScreen_freeSpinsTitle";
    public static final String BALANCE_BREAK_DOWN_SCREEN_SPORT_BONUS_BALANCE_TITLE = "balanceBreakdownScreen_sportBonusBalanceTitle";
    public static final String BALANCE_BREAK_DOWN_SCREEN_FREE_BETS_TITLE = "balanceBreakdownScreen_freeBetsTitle";
    /**
     * Transfer action label, the one button key in this group; the rest are balance titles plus
     * the total.
     */
    public static final String BALANCE_BREAK_DOWN_SCREEN_TRANSFER_MONEY_BUTTON_TITLE = "balanceBreakdownScreen_transferMoneyButtonTitle";

    //HTTP exceptions
    public static final String LOGIN_ERROR_ACCOUNT_LOCKED = "loginError_accountLocked";
    /**
     * Account-state login errors, together with loginError_accountLocked above, use the
     * loginError_ prefix with camelCase fields.
     */
    public static final String LOGIN_ERROR_SESSION_OCCUPIED = "loginError_sessionOccupied";
    public static final String LOGIN_ERROR_FROZEN = "loginError_frozen";
    public static final String LOGIN_ERROR_ENTER_ADDITIONAL_INFO = "loginError_enterAdditionalInfo";
    /**
     * This value uses login_Error_, with an extra underscore and a capital E, unlike the other
     * loginError_ keys, and must be matched exactly as written.
     */
    public static final String LOGIN_ERROR_WRONG_ADDITIONAL_INFO = "login_Error_wrongAdditionalInfo";

    //Two factor verification screen
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_BUTTON_FROM_CLIPBOARD_TEXT = "twoFactorVerificationScreen_buttonFromClipboardText";
    /**
     * Two-factor keys fall into the code-expired state, the too-many-attempts state, the main
     * labels, and the resend buttons.
     */
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_CODE_EXPIRED_DESCRIPTION_LABEL_TEXT = "twoFactorVerificationScreen_codeExpiredDescriptionLabelText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_CODE_EXPIRED_PRIMARY_BUTTON_TEXT = "twoFactorVerificationScreen_codeExpiredPrimaryButtonText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_CODE_EXPIRED_SECONDARY_BUTTON_TEXT = "twoFactorVerificationScreen_codeExpiredSecondaryButtonText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_CODE_EXPIRED_TITLE_LABEL_TEXT = "twoFactorVerificationScreen_codeExpiredTitleLabelText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_DESCRIPTION_LABEL_TEXT = "twoFactorVerificationScreen_descriptionLabelText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_TITLE_LABEL_TEXT = "twoFactorVerificationScreen_titleLabelText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_RESEND_BUTTON_TEXT = "twoFactorVerificationScreen_resendButtonText";
    /**
     * resentButtonText is a separate key from resendButtonText one line above, differing by a
     * single letter.
     */
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_RESENT_BUTTON_TEXT = "twoFactorVerificationScreen_resentButtonText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_TOO_MANY_ATTEMPTS_DESCRIPTION_LABEL_TEXT = "twoFactorVerificationScreen_tooManyAttemptsDescriptionLabelText";
    /**
     * The too-many-attempts state defines only a secondary button key, while the code-expired
     * state defines both primary and secondary.
     */
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_TOO_MANY_ATTEMPTS_SECONDARY_BUTTON_TEXT = "twoFactorVerificationScreen_tooManyAttemptsSecondaryButtonText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_TOO_MANY_ATTEMPTS_TITLE_LABEL_TEXT = "twoFactorVerificationScreen_tooManyAttemptsTitleLabelText";
    public final static String TWO_FACTOR_VERIFICATION_SCREEN_WRONG_CODE_ERROR_TEXT = "twoFactorVerificationScreen_wrongCodeErrorText";

    //Google auth two factor verification screen
    public static final String GOOGLE_AUTH_VERIFICATION_SCREEN_DESCRIPTION_LABEL_TEXT = "googleAuthVerificationScreen_descriptionLabelText";

    //Swedish bankId
    public static final String LOGIN_ERROR_SWEDISH_BANK_ID_ONLY_ONE_SPECIAL_CHARACTER_TEXT = "loginError_swedishBankIdOnlyOneSpecialCharacterText";
    /**
     * Swedish BankID error keys capitalise the P in PNumber in each value. The dialog OK key for
     * this flow is declared above among the login screen keys.
     */
    public static final String LOGIN_ERROR_SWEDISH_BANK_ID_ENTER_VALID_P_NUMBER_TEXT = "loginError_swedishBankIdEnterValidPNumberText";
    public static final String LOGIN_ERROR_SWEDISH_BANK_ID_ALREADY_IN_PROGRESS_TEXT = "loginError_swedishBankIdAlreadyInProgressText";
    public static final String LOGIN_ERROR_SWEDISH_BANK_ID_NO_PLAYER_TEXT = "loginError_swedishBankIdNoPlayerText";
    public static final String LOGIN_ERROR_SWEDISH_BANK_ID_INVALID_P_NUMBER_TEXT = "loginError_swedishBankIdInvalidPNumberText";
    public static final String LOGIN_ERROR_SWEDISH_BANK_ID_INVALID_CREDENTIALS_TEXT = "loginError_swedishBankIdInvalidCredentialsText";

    /**
     * Titles for the credentials and NemID login options, both in the loginScreen_ namespace.
     */
    public static final String LOGIN_SCREEN_CREDENTIALS_LOGIN_TITLE = "loginScreen_credentialsLoginTitle";
    public static final String LOGIN_SCREEN_NEM_ID_LOGIN_TITLE = "loginScreen_nemIdLoginTitle";

    //Jackpot
    public final static String JACKPOT_SCREEN_WINNING_LABEL = "jackpot_screen_winning_label";
    /**
     * Jackpot values are snake_case throughout, unlike the camelCase fields elsewhere, so entries
     * must put underscores between every word.
     */
    public final static String JACKPOT_SCREEN_CONTINUE_PLAYING_BUTTON = "jackpot_screen_continue_playing_button";

    /**
     * The value's field is loginTime while the constant reads LOG_IN_TIME; only
     * sessionTimer_loginTime is looked up.
     */
    public static final String SESSION_TIMER_LOG_IN_TIME = "sessionTimer_loginTime";
}
