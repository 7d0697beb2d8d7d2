/*
 * Checks BalanceFormatter.getCompactBalance under a US English locale. The amount and currency are
 * filled into a message pattern, kept to two decimals below ten thousand and shown without cents
 * from there up. A missing pattern gives a placeholder.
 */
package com.alnonor.android.services;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS", application = android.app.Application.class)
public class BalanceFormatterTest {

    @Test
    public void compactBalanceKeepsCentsOnlyBelowTenThousand() {
        // 12.345 becomes 12.35, so here a trailing 5 rounds up.
        assertEquals("12.35 EUR", BalanceFormatter.getCompactBalance(new BigDecimal("12.345"), "{0} {1}", "EUR", true));
        // 12345.99 shows as 12345, so the cents are dropped rather than rounded up to 12346.
        assertEquals("12345 EUR", BalanceFormatter.getCompactBalance(new BigDecimal("12345.99"), "{0} {1}", "EUR", true));
        // A null pattern gives the placeholder whatever the amount.
        assertEquals("--.--", BalanceFormatter.getCompactBalance(BigDecimal.ONE, null, "EUR", true));
    }
}
