/*
 * Converts server and web-view responses into app objects and checked errors. User info arrives as
 * a positional JSON array whose field indices come from the UserInfoMapper in AppConfig. That raw
 * text is first normalised by filling empty slots with null, then parsed by Gson into a list of
 * Double, String, list and map values. Balances arrive as JSON mapped to UserBalanceResponse and
 * are split into sports, casino and credit amounts. Login failures become LoginException messages
 * from TranslationService, and CMS config and translations are cut out of an HTML script tag.
 */
package com.alnonor.android.api.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.alnonor.android.api.entities.Language;
import com.alnonor.android.api.entities.NemidParameters;
import com.alnonor.android.api.entities.response.UserBalanceResponse;
import com.alnonor.android.api.errors.CmsConfigParserException;
import com.alnonor.android.api.errors.TranslationsParserException;
import com.alnonor.android.api.errors.UserLogoutException;
import com.alnonor.android.api.errors.UserParserException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.api.errors.login.RestrictedLegalException;
import com.alnonor.android.entities.UserBalance;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.local.AppConfig;
import com.alnonor.android.entities.config.local.UserInfoMapper;
import com.alnonor.android.services.translations.TranslationService;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ResponseParser {

    /**
     * Keys and substrings searched for in login error responses.
     */
    private static final String ERROR_AJAX_GENERAL = "Error";
    private static final String ERROR_AJAX_LEGAL = "restrictedLegalText";
    private static final String ERROR_AJAX_COUNTRY = "restrictedByCountryIP";
    private static final String ERROR_AJAX_ACCOUNT_FROZEN = "restrictedAccount:frozen";
    private static final String ERROR_AJAX_TOO_MANY_ATTEMPTS = "tooManyLoginAttempts";
    private static final String ERROR_AJAX_ACCOUNT_LOCKED = "lockedUserAccount";
    private static final String ERROR_AJAX_EMAIL_NOT_VERIFIED = "restrictedEmailIsVerified";

    /**
     * Id of the script tag whose content is extracted from responses of
     * endpoints which return JavaScript code.
     */
    private static final String UNIQUE_APP_SETTINGS_SCRIPT_ID = "CF3B8F08-DC7A-45BC-8A10-EA78DE5055E8";
    /**
     * Formatted with the script id to form the exact opening tag that is searched for.
     */
    private static final String BEGIN_FREE_HTML_SCRIPT_TAG = "<script id=\"%s\">";
    private static final String END_FREE_HTML_SCRIPT_TAG = "</script>";

    /**
     * Fields are read by index, so the array must reach every required index; only free_spins is
     * bounds-checked. Gson has parsed numbers as Double, so the id is cast to double and rounded:
     * 12345.0 gives 12345.
     */
    public static UserInfo parseUserInfo(Object jsonObject,
                                         AppConfig appConfig) throws UserParserException {
        if (!(jsonObject instanceof ArrayList)) {
            throw new UserParserException();
        }
        UserInfo userInfo = new UserInfo();
        UserInfoMapper userInfoMapper = appConfig.getUserInfoMapper();
        ArrayList userInfoData = (ArrayList) jsonObject;

        userInfo.setRawUserInfo(jsonObject);
        userInfo.setUserId(String.valueOf(Math.round((double) userInfoData.get(userInfoMapper.id))));
        userInfo.setUserName(userInfoData.get(userInfoMapper.first_name) + " " + userInfoData.get(userInfoMapper.last_name).toString());
        userInfo.setFirstName(userInfoData.get(userInfoMapper.first_name).toString());
        // open_bets is stringified and then truncated, so 3.0 gives 3 and an unparseable value
        // gives 0.
        userInfo.setOpenBetsCount(tryConvertStringToInt(userInfoData.get(userInfoMapper.open_bets).toString()));
        userInfo.setCurrencyCode(userInfoData.get(userInfoMapper.currency_code).toString());
        userInfo.setCurrencyFormat(userInfoData.get(userInfoMapper.currency_format).toString());
        userInfo.setLoginName(userInfoData.get(userInfoMapper.login_name).toString());
        userInfo.setEmail(userInfoData.get(userInfoMapper.email).toString());

        // The free_spins field may be missing from the response
        if (userInfoMapper.free_spins < userInfoData.size()) {
            userInfo.setFreeSpinsCount(tryConvertStringToIntOrNull(userInfoData.get(userInfoMapper.free_spins).toString()));
        }
        // The session token may be null
        if (userInfoData.get(userInfoMapper.session_token) != null) {
            userInfo.setSessionToken(userInfoData.get(userInfoMapper.session_token).toString());
        }
        // free_bets must be a nested array; only its length is kept.
        userInfo.setFreeBetsCount(((ArrayList) userInfoData.get(userInfoMapper.free_bets)).size());

        if (userInfoData.get(userInfoMapper.jwt_token) != null) {
            userInfo.setJwtToken(userInfoData.get(userInfoMapper.jwt_token).toString());
        }
        return userInfo;
    }

    /**
     * The first bonus entry is the total bonus, so the list must not be empty. When the balance is
     * below it, the whole balance counts as sports bonus and sports real is zero. Otherwise, with
     * balance 100, bonus 30, locked bonus 5 and locked real 10, sports bonus is 30 - 5 = 25 and
     * sports real is 100 - 25 - 10 - 5 = 60.
     */
    public static UserBalance parseUserBalance(String jsonString) {
        Gson gson = new Gson();
        UserBalanceResponse balanceResponse = gson.fromJson(jsonString, UserBalanceResponse.class);
        UserBalance balance = new UserBalance();
        double totalBalance = balanceResponse.getBalance();
        double totalBonus = balanceResponse.getBonuses().get(0);
        if (totalBalance < totalBonus) {
            balance.setSportsBonus(BigDecimal.valueOf(totalBalance));
            balance.setSportsReal(BigDecimal.ZERO);
        } else {
            balance.setSportsBonus(BigDecimal.valueOf(totalBonus)
                    .subtract(BigDecimal.valueOf(balanceResponse.getLockedBonusBalanceCustomerCurrency())));
            balance.setSportsReal(BigDecimal.valueOf(totalBalance)
                    .subtract(balance.getSportsBonus())
                    .subtract(BigDecimal.valueOf(balanceResponse.getLockedRealBalanceCustomerCurrency()))
                    .subtract(BigDecimal.valueOf(balanceResponse.getLockedBonusBalanceCustomerCurrency())));
        }
        // Locked amounts are added to the casino figures, whereas they were subtracted from the
        // sports ones.
        balance.setCasinoReal(BigDecimal.valueOf(balanceResponse.getCasinoRealBalance())
                .add(BigDecimal.valueOf(balanceResponse.getLockedRealBalanceCustomerCurrency())));
        balance.setCasinoBonus(BigDecimal.valueOf(balanceResponse.getCasinoBonusBalance())
                .add(BigDecimal.valueOf(balanceResponse.getLockedBonusBalanceCustomerCurrency())));
        balance.setCreditLimit(BigDecimal.valueOf(balanceResponse.getCreditLimitCustomerCurrency()));
        balance.setCreditUsed(BigDecimal.valueOf(balanceResponse.getUsedCreditsCustomerCurrency()));
        return balance;
    }

    /**
     * If ajax login success - it will return array with user personal data,
     * if error - return object, which contains Error otherwise returns custom error
     *
     * @return userObject or throws errorString from LinkedTreeMap
     */
    public static UserInfo parseAjaxLoginResponse(TranslationService translationService,
                                                  Object jsonObject,
                                                  AppConfig appConfig) throws LoginException, UserParserException {
        // An empty array is treated as wrong credentials and a non-empty one as user data.
        if (jsonObject instanceof ArrayList) {
            if (((ArrayList) jsonObject).isEmpty()) {
                throw new LoginException(translationService.getString("loginScreen_wrongUsernameLoginError"));
            } else {
                return ResponseParser.parseUserInfo(jsonObject, appConfig);
            }
        } else if (jsonObject instanceof LinkedTreeMap) {
            // Gson maps a JSON object to LinkedTreeMap when the target is Object. Under the Error
            // key, the first substring that matches, in the order written, decides the exception.
            LinkedTreeMap errorTreeMap = (LinkedTreeMap) jsonObject;
            if (errorTreeMap.containsKey(ERROR_AJAX_GENERAL)) {
                String error = errorTreeMap.get(ERROR_AJAX_GENERAL).toString();
                if (error.contains(ERROR_AJAX_LEGAL)) {
                    // The text after the first colon becomes the message: restrictedLegalText:abc
                    // gives abc.
                    String[] splitError = error.split(":");
                    throw new RestrictedLegalException(splitError[1]);
                } else if (error.contains(ERROR_AJAX_COUNTRY)) {
                    // The country is whatever follows the last colon, such as DK from
                    // restrictedByCountryIP:DK, and is passed into the translated message.
                    String country = error.substring(error.lastIndexOf(':') + 1);
                    throw new LoginException(translationService.getString("loginScreen_restrictedCountryLoginError", country));
                } else if (error.contains(ERROR_AJAX_ACCOUNT_FROZEN)) {
                    throw new LoginException(translationService.getString("loginError_frozen"));
                } else if (error.contains(ERROR_AJAX_TOO_MANY_ATTEMPTS)) {
                    throw new LoginException(translationService.getString("loginScreen_tooManyLoginAttemptsError"));
                } else {
                    throw new LoginException(translationService.getString("loginScreen_unexpectedLoginError"));
                }
            } else if (errorTreeMap.containsKey(ERROR_AJAX_EMAIL_NOT_VERIFIED)) {
                // The server's own text is used as the message here, without translation.
                String error = errorTreeMap.get(ERROR_AJAX_EMAIL_NOT_VERIFIED).toString();
                throw new LoginException(error);
            } else if (errorTreeMap.containsKey(ERROR_AJAX_ACCOUNT_LOCKED)) {
                throw new LoginException(translationService.getString("loginError_accountLocked"));
            }
        }
        // Reached by any other type and by maps holding none of the known keys.
        throw new LoginException(translationService.getString("loginScreen_unexpectedLoginError"));
    }

    /**
     * The TypeToken makes Gson build Language elements; malformed JSON is reported as
     * UserParserException.
     */
    public static List<Language> parseLanguages(String jsonString) throws UserParserException {

        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Language>>(){}.getType();
            return gson.fromJson(jsonString, listType);
        } catch (JsonParseException e) {
            throw new UserParserException();
        }
    }

    /**
     * Response came not normalized. Example: ...,1000,,3,"text",....
     * And then there is ",null,"...
     *
     * @param rawResponse not normalised response which imitates array.toString()
     */
    public static Object normaliseUserInfoResponse(String rawResponse) throws UserParserException {
        // Empty slots must become null before Gson parses the text, or the array would not be
        // valid JSON.
        rawResponse = replaceEmptyWithNulls(rawResponse);
        try {
            // Parsed into a List of Object, so numbers become Double, nested objects LinkedTreeMap
            // and arrays ArrayList, which parseUserInfo and parseAjaxLoginResponse rely on.
            return new Gson().fromJson(rawResponse, new TypeToken<List<Object>>(){}.getType());
        } catch (JsonParseException e) {
            throw new UserParserException();
        }
    }

    /**
     * @param response is "OK" response if success
     * @throws UserLogoutException if not success
     */
    public static Object parseLogoutResponse(String response) throws UserLogoutException {
        // Only the exact, case-sensitive text OK counts as success; null or anything else throws.
        if (response == null) {
            throw new UserLogoutException("Failed to logout");
        }
        if (!response.equals("OK")) {
            throw new UserLogoutException("Failed to logout");
        }
        return new Object();
    }

    /**
     * Returns the text between the opening script tag with the fixed id and the next closing tag
     * after it. A null or empty response throws before the search, and a missing tag or empty
     * content between the tags throws CmsConfigParserException.
     */
    public static String parseCmsConfigResponse(final String response) throws CmsConfigParserException {

        if (response == null || response.isEmpty()) {
            throw new CmsConfigParserException("Empty response");
        }

        final String patternSymbol = String.format(BEGIN_FREE_HTML_SCRIPT_TAG,
                UNIQUE_APP_SETTINGS_SCRIPT_ID);
        int stringIndex = response.indexOf(patternSymbol);
        if (stringIndex != -1) {
            stringIndex += patternSymbol.length();
        }

        // When the opening tag is missing, stringIndex is -1, which indexOf treats as 0; the check
        // below throws in that case anyway.
        int endIndex = response.indexOf(END_FREE_HTML_SCRIPT_TAG, stringIndex);

        if (stringIndex == -1 || endIndex == -1) {
            throw new CmsConfigParserException("Not valid response");
        }

        String configData = response.substring(stringIndex, endIndex);
        if (configData.isEmpty()) {
            throw new CmsConfigParserException("Not valid response");
        }
        return configData;
    }

    /**
     * Maps the JSON straight onto NemidParameters with Gson.
     */
    public static NemidParameters parseNemidParameters(String jsonString) {
        Gson gson = new Gson();
        NemidParameters parameters = gson.fromJson(jsonString,
                NemidParameters.class);
        return parameters;
    }

    /**
     * String.replace does not overlap matches, so ,,, becomes ,null,, on the first pass; recursion
     * repeats until nothing changes, giving ,null,null,. An input of 1000,,3 becomes 1000,null,3.
     */
    private static String replaceEmptyWithNulls(String startString) {
        String newString = startString.replace(",,", ",null,");
        if (!newString.equals(startString)) {
            return replaceEmptyWithNulls(newString);
        }
        return newString;
    }

    private static double tryConvertStringToDoubleAndRoundToLower(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Parses as double and truncates toward zero because stringified Gson numbers look like 3.0;
     * 2.9 gives 2, and any parse failure gives 0.
     */
    private static int tryConvertStringToInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parse, but returns null instead of 0 on failure, so an unreadable count stays
     * distinguishable from zero.
     */
    private static Integer tryConvertStringToIntOrNull(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (Exception e) {
            return null;
        }
    }

    private static Boolean tryConvertDoubleToBoolean(Double value) {
        try {
            return (value == 1);
        } catch (Exception e) {
            return false;
        }
    }

    private static String extractDate(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy,MM,dd,kk,mm,ss");
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(inputFormat.parse(dateString));
            calendar.add(Calendar.MONTH, 1);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        DateFormat sdf = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT);
        sdf.setTimeZone(calendar.getTimeZone());
        return sdf.format(calendar.getTime());
    }

    /**
     * Uses the same script-tag extraction as parseCmsConfigResponse, including the same id, but
     * signals failures with TranslationsParserException.
     */
    public static String parseTranslationsResponse(final String response) throws TranslationsParserException {

        if (response == null || response.isEmpty()) {
            throw new TranslationsParserException("Empty response");
        }

        final String patternSymbol = String.format(BEGIN_FREE_HTML_SCRIPT_TAG,
                UNIQUE_APP_SETTINGS_SCRIPT_ID);
        int stringIndex = response.indexOf(patternSymbol);
        if (stringIndex != -1) {
            stringIndex += patternSymbol.length();
        }

        int endIndex = response.indexOf(END_FREE_HTML_SCRIPT_TAG, stringIndex);

        if (stringIndex == -1 || endIndex == -1) {
            throw new TranslationsParserException("Not valid response");
        }

        String configData = response.substring(stringIndex, endIndex);
        if (configData.isEmpty()) {
            throw new TranslationsParserException("Not valid response");
        }
        return configData;
    }
}
