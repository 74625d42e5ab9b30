/*
 * Checks how PrayerUtils.getCalculationMethodForCountry maps a country code to a method number.
 * Case, a three-letter form and stray spaces are all accepted, and an unmatched, empty or null
 * code gives 3.
 */
package com.zenvonor.prayer_times.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CountryMethodTest {

    @Test
    public void countryCodeSuggestsItsMethodAndOthersFallBackToMuslimWorldLeague() {
        assertEquals(4, PrayerUtils.getCalculationMethodForCountry("SA"));
        assertEquals(8, PrayerUtils.getCalculationMethodForCountry("MA"));
        assertEquals(102, PrayerUtils.getCalculationMethodForCountry("FR"));
        // Lower case still matches.
        assertEquals(13, PrayerUtils.getCalculationMethodForCountry("ae"));
        // A three-letter code can match as well.
        assertEquals(7, PrayerUtils.getCalculationMethodForCountry("qat"));
        // Spaces before and inside the code do not stop it from matching.
        assertEquals(2, PrayerUtils.getCalculationMethodForCountry(" U S"));
        assertEquals(3, PrayerUtils.getCalculationMethodForCountry("GBR"));
        assertEquals(3, PrayerUtils.getCalculationMethodForCountry("ID"));
        // Neither empty nor null input throws; both give the fallback.
        assertEquals(3, PrayerUtils.getCalculationMethodForCountry(""));
        assertEquals(3, PrayerUtils.getCalculationMethodForCountry(null));
    }
}
