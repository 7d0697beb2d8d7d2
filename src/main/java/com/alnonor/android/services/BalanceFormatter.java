/*
 * Formats BigDecimal balances into a caller's MessageFormat pattern, where {0} receives the number
 * and {1} the currency. The digits and decimal separator follow the first system locale, and a
 * null pattern or currency yields the placeholder --.--.
 */
package com.alnonor.android.services;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.support.v4.os.ConfigurationCompat;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Locale;

public class BalanceFormatter {

    @SuppressLint("DefaultLocale")
    public static String getFullBalance(BigDecimal balance, String pattern, String currency) {
        if (currency != null && pattern != null) {
            // %.2f rounds half up, so 2.345 gives 2.35, and a German system locale prints it as
            // 2,35.
            return MessageFormat.format(pattern, String.format(ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0), "%.2f", balance), currency);
        } else {
            return "--.--";
        }
    }

    @SuppressLint("DefaultLocale")
    public static String getCompactBalance(BigDecimal balance, String pattern, String currency, boolean shouldShowCents) {
        if (currency != null && pattern != null) {
            Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            // Two decimals are shown only below 10000 and when cents are requested; otherwise the
            // amount is truncated, so 12345.67 becomes 12345, and 9999.99 without cents becomes
            // 9999.
            if ((balance.doubleValue() < 10000) && shouldShowCents) {
                return MessageFormat.format(pattern, String.format(locale, "%.2f", balance), currency);
            } else {
                return MessageFormat.format(pattern, String.format(locale, "%.0f", balance.setScale(0, BigDecimal.ROUND_DOWN)), currency);
            }
        } else {
            return "--.--";
        }
    }

    /**
     * Truncates toward zero at two decimals: 1.239 gives 1.23 and -1.239 gives -1.23.
     */
    public static BigDecimal roundBalanceToDown(BigDecimal balance) {
        return balance.setScale(2, BigDecimal.ROUND_DOWN);
    }
}
