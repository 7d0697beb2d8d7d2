/*
 * Checks Swedish personal numbers typed as digits with at most one '+' or '-' separator.
 * validateFormat throws a ValidateSwedishIdException carrying a translated message for the first
 * rule broken. isIdComplete applies the same separator rules but returns false instead, and then
 * accepts only the three complete lengths. Patterns are compiled again on every call.
 */
package com.alnonor.android.view.authorization.utils;

import com.alnonor.android.services.translations.TranslationService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SwedishIdValidator {

    private static String SWEDISH_ID_FORMAT_REGEX = "^(\\d{6}[-+]?|\\d{8})\\d{4}$"; //A regular expression that checks that the input is of the format YYMMDD(+|-)?NNNN, YYYYMMDDNNNN.
    private static String SWEDISH_ID_WHILE_TYPE_REGEX = "^(\\d{0,6}[-+]*|\\d{0,8})\\d{0,4}$"; //A regular expression that checks that partially typed input can still become YYMMDD(+|-)?NNNN or YYYYMMDDNNNN
    private static String PATTERN_ALLOWED_SYMBOLS = "[0-9+-]+";


    private static boolean validateIdFormatRegax(String swedishId) {
        Pattern pattern = Pattern.compile(SWEDISH_ID_FORMAT_REGEX);
        Matcher matcher = pattern.matcher(swedishId);

        return matcher.matches();
    }

    private static boolean validateSwedishIdWhileTypeRegax(String swedishId) {
        Pattern pattern = Pattern.compile(SWEDISH_ID_WHILE_TYPE_REGEX);
        Matcher matcher = pattern.matcher(swedishId);

        return matcher.matches();
    }

    /**
     * Uses matches(), so the whole value must consist of digits, '+' and '-'; an empty value
     * returns false because the pattern needs at least one character.
     */
    public static boolean validateAllowedSymbols(CharSequence value) {
        Pattern pattern = Pattern.compile(PATTERN_ALLOWED_SYMBOLS);
        Matcher matcher = pattern.matcher(value);

        return matcher.matches();
    }

    public static void validateFormat(TranslationService translationService, String swedishId) throws ValidateSwedishIdException {

        // Both messages are looked up before any check runs, even when the input turns out valid.
        String enterValidPNumberText = translationService.getString("loginError_swedishBankIdEnterValidPNumberText");
        String maxOneSpecialCharacterText = translationService.getString("loginError_swedishBankIdOnlyOneSpecialCharacterText");

        char[] chars = swedishId.toCharArray();
        int specialCharCount = 0;

        // The loop stops at the second separator, so "85+0101-1234" throws the single-separator
        // message before the position checks run.
        for (char c : chars) {

            if (c == '+' || c == '-') {
                ++specialCharCount;
            }

            if (specialCharCount > 1) {
                throw new ValidateSwedishIdException(maxOneSpecialCharacterText);
            }
        }

        // The separator may only follow the six-digit YYMMDD part; indexOf finds the only
        // occurrence, since a second one was rejected above.
        if (swedishId.contains("+") && !(swedishId.indexOf("+") == 6)) {
            throw new ValidateSwedishIdException(enterValidPNumberText);

        }
        if (swedishId.contains("-") && !(swedishId.indexOf("-") == 6)) {
            throw new ValidateSwedishIdException(enterValidPNumberText);
        }

        // The while-typing pattern is applied only at lengths 10, 11 and 12; "850101-1234" passes
        // as six digits, a '-' and four digits.
        if (swedishId.length() == 10) {
            if (!validateSwedishIdWhileTypeRegax(swedishId)) {
                throw new ValidateSwedishIdException(enterValidPNumberText);
            }
        }

        if (swedishId.length() == 11) {
            if (!validateSwedishIdWhileTypeRegax(swedishId)) {
                throw new ValidateSwedishIdException(enterValidPNumberText);
            }
        }

        if (swedishId.length() == 12) {
            if (!validateSwedishIdWhileTypeRegax(swedishId)) {
                throw new ValidateSwedishIdException(enterValidPNumberText);
            }
        }
    }

    /**
     * Complete means 10 or 12 characters without a separator, or 11 with one at index 6, for
     * example "850101+1234".
     */
    public static boolean isIdComplete(String id) {
        char[] chars = id.toCharArray();
        int specialCharCount = 0;

        for (char c : chars) {

            if (c == '+' || c == '-') {
                ++specialCharCount;
            }

            if (specialCharCount > 1) {
                return false;
            }
        }

        if (id.contains("+") && !(id.indexOf("+") == 6)) {
            return false;
        }
        if (id.contains("-") && !(id.indexOf("-") == 6)) {
            return false;
        }

        // && binds tighter than ||, so each line is one alternative.
        return id.length() == 10 && !id.contains("+") && !id.contains("-") ||
                id.length() == 11 && (id.contains("+") || id.contains("-")) ||
                id.length() == 12 && !id.contains("+") && !id.contains("-");
    }

    public static class ValidateSwedishIdException extends Exception {

        public ValidateSwedishIdException(String message) {
            super(message);
        }
    }
}
