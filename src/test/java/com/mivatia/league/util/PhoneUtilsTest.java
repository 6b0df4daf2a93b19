/*
 * Pins isValidPhone: 11-digit numbers starting 13 or 18 pass. Prefixes 12 and 19, 10 or 12 digits,
 * a letter, the empty string and null all fail.
 */
package com.mivatia.league.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneUtilsTest {

    @Test
    public void acceptsOnlyElevenDigitMobilesFrom13To18() {
        assertTrue(PhoneUtils.isValidPhone("13800000001"));
        assertTrue(PhoneUtils.isValidPhone("18912345678"));
        assertFalse(PhoneUtils.isValidPhone("12812345678"));
        assertFalse(PhoneUtils.isValidPhone("19912345678"));
        assertFalse(PhoneUtils.isValidPhone("1381234567"));
        assertFalse(PhoneUtils.isValidPhone("138123456789"));
        assertFalse(PhoneUtils.isValidPhone("1381234567a"));
        assertFalse(PhoneUtils.isValidPhone(""));
        // Null yields false rather than an exception.
        assertFalse(PhoneUtils.isValidPhone(null));
    }
}
