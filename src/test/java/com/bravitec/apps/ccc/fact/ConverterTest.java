/*
 * Tests Converter on its own, with no Android classes: each test sets inputs through setters,
 * calls one convert method and reads the results back through getters. Percent values are compared
 * with a tolerance of zero, so the getters must return numbers already rounded to exactly one
 * decimal place.
 */
package com.bravitec.apps.ccc.fact;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * The conversion rules the pages rest on.
 */
public class ConverterTest {

    private static void assertRGB(Converter converter, int red, int green, int blue) {
        assertEquals(red, converter.getRed());
        assertEquals(green, converter.getGreen());
        assertEquals(blue, converter.getBlue());
    }

    private static void assertCMYK(Converter converter, int cyan, int magenta, int yellow, int black) {
        assertEquals(cyan, converter.getCyan());
        assertEquals(magenta, converter.getMagenta());
        assertEquals(yellow, converter.getYellow());
        assertEquals(black, converter.getBlack());
    }

    @Test
    public void hexGivesRGBAndPercentInEitherCase() {
        // Upper and lower case hex must give the same channels and percents.
        for (String hexCode : new String[] {"FF8000", "ff8000"}) {
            Converter converter = new Converter();
            converter.setHexCode(hexCode);
            converter.convertHexToRGB();
            assertRGB(converter, 255, 128, 0);
            // 128/255 times 100 is 50.196..., so the exact 50.2 expected for green requires
            // rounding before storage.
            assertEquals(100.0, converter.getRedPercent(), 0);
            assertEquals(50.2, converter.getGreenPercent(), 0);
            assertEquals(0.0, converter.getBluePercent(), 0);
        }
    }

    @Test
    public void rgbToCMYKAndBack() {
        Converter converter = new Converter();
        converter.setRed(255);
        converter.setGreen(128);
        converter.setBlue(0);
        converter.convertRGBToCMYK();
        assertCMYK(converter, 0, 50, 100, 0);

        // Green comes back as 127.5, rounded up.
        converter.convertCMYKToRGB();
        assertRGB(converter, 255, 128, 0);

        // Blue is still 0 from above; all-zero RGB must give black 100 and plain zeros for C, M
        // and Y even though one minus black is then zero.
        converter.setRed(0);
        converter.setGreen(0);
        converter.convertRGBToCMYK();
        assertCMYK(converter, 0, 0, 0, 100);
    }

    @Test
    public void convertsWhereTheDecimalSeparatorIsAComma() {
        // Saves the default locale because the German locale below writes 50.2 as "50,2"; the
        // finally block restores it so later tests in the same JVM keep their own locale.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Converter converter = new Converter();
            converter.setHexCode("FF8000");
            // This single call is expected to fill in both the percents and CMYK.
            converter.convertHexToCMYK();
            assertEquals(50.2, converter.getGreenPercent(), 0);
            assertCMYK(converter, 0, 50, 100, 0);

            // A second pass re-derives both from the RGB already held, checking the locale again
            // through the separate conversion methods.
            converter.convertRGBToRGBPercent();
            converter.convertRGBToCMYK();
            assertEquals(50.2, converter.getGreenPercent(), 0);
            assertCMYK(converter, 0, 50, 100, 0);
        } finally {
            Locale.setDefault(before);
        }
    }
}
