/*
 * Each test starts a fresh MainActivity under Robolectric, brings one page into view with page(),
 * types into that page's input fields and checks the four result texts and the preview circle's
 * colour. The orange FF8000 (255, 128, 0) is the shared example, so every page is expected to show
 * identical results for the same colour. The expected strings also fix the display formats: a
 * leading '#', comma-separated channels, one decimal place for RGB percent results and whole
 * numbers for CMYK.
 */
package com.bravitec.apps.ccc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitec.apps.ccc.page.PageCMYK;
import com.bravitec.apps.ccc.page.PageHexCode;
import com.bravitec.apps.ccc.page.PageRGBDecimal;
import com.bravitec.apps.ccc.page.PageRGBPercent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as Android would and works each page through the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both fields are reassigned by start() before every test, so no test sees another's typed
     * input.
     */
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        // setup() runs create, start and resume, so onCreate has already attached the adapter when
        // the pager is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    /** Shows the page at position and returns its fragment, as tagged by FragmentPagerAdapter. */
    private Fragment page(int position) {
        // Switching pages and committing the adapter's fragment transactions happen on the main
        // looper, so it is idled before the lookup; without that the fragment could still be
        // missing and the lookup would return null.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Reads the fill colour of the outerRectangle layer inside the preview image's layered
     * drawable.
     */
    private static int previewColor(View page) {
        LayerDrawable circle = (LayerDrawable) ((ImageView) page.findViewById(R.id.imagePreview)).getDrawable();
        return ((GradientDrawable) circle.findDrawableByLayerId(R.id.outerRectangle)).getColor().getDefaultColor();
    }

    /**
     * Arguments follow the order hex, RGB decimal, RGB percent, CMYK.
     */
    private static void assertResults(View page, String hex, String rgb, String percent, String cmyk) {
        assertEquals(hex, text(page, R.id.txtResHex));
        assertEquals(rgb, text(page, R.id.txtResRGBDecimal));
        assertEquals(percent, text(page, R.id.txtResRGBPercent));
        assertEquals(cmyk, text(page, R.id.txtResCMYK));
    }

    private void assertNotAvailable(View page) {
        assertResults(page, "N/A", "N/A", "N/A", "N/A");
        // When input is incomplete, the preview is expected to fall back to the card_background01
        // colour rather than keep the last colour shown.
        assertEquals(activity.getResources().getColor(R.color.card_background01), previewColor(page));
    }

    @Test
    public void showsTheFourPagesInOrderWithTheFirstShowing() {
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(4, adapter.getCount());
        assertEquals("Hex Code", adapter.getPageTitle(0));
        assertEquals("RGB Decimal", adapter.getPageTitle(1));
        assertEquals("RGB Percent", adapter.getPageTitle(2));
        assertEquals("CMYK", adapter.getPageTitle(3));
        // The title strip is the pager's first child in the layout, so the titles checked above
        // are also what the user sees.
        assertTrue(pager.getChildAt(0) instanceof PagerTitleStrip);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(0) instanceof PageHexCode);
        assertTrue(page(1) instanceof PageRGBDecimal);
        assertTrue(page(2) instanceof PageRGBPercent);
        assertTrue(page(3) instanceof PageCMYK);
    }

    @Test
    public void hexPageConvertsSixDigitsAndDropsOtherCharacters() {
        View page = page(0).getView();
        type(page, R.id.inputSource, "FF8000");
        // Green 128 of 255 is 0.502, giving 50.2 percent; the expected magenta of 50 is one minus
        // that ratio, 49.8, to the nearest whole number.
        assertResults(page, "#FF8000", "255, 128, 0", "100.0, 50.2, 0.0", "0, 50, 100, 0");
        assertEquals(Color.rgb(255, 128, 0), previewColor(page));

        ((EditText) page.findViewById(R.id.inputSource)).append("g");
        assertEquals("FF8000", text(page, R.id.inputSource));
        assertEquals("#FF8000", text(page, R.id.txtResHex));

        // The '#' is stripped from the field, but letter case is kept in both the field and the
        // result.
        type(page, R.id.inputSource, "#ff8000");
        assertEquals("ff8000", text(page, R.id.inputSource));
        assertEquals("#ff8000", text(page, R.id.txtResHex));

        type(page, R.id.inputSource, "");
        assertNotAvailable(page);
    }

    @Test
    public void rgbDecimalPageConvertsAndCapsAt255() {
        View page = page(1).getView();
        type(page, R.id.inputSourceR, "255");
        type(page, R.id.inputSourceG, "128");
        type(page, R.id.inputSourceB, "0");
        assertResults(page, "#FF8000", "255, 128, 0", "100.0, 50.2, 0.0", "0, 50, 100, 0");

        // Over-range input is rewritten in the field itself; with red and green both at 255 and
        // blue at 0, the hex becomes FFFF00.
        type(page, R.id.inputSourceG, "300");
        assertEquals("255", text(page, R.id.inputSourceG));
        assertEquals("#FFFF00", text(page, R.id.txtResHex));

        // Clearing any one channel is enough to make every result N/A, even though the other two
        // still hold values.
        type(page, R.id.inputSourceB, "");
        assertNotAvailable(page);
    }

    @Test
    public void rgbPercentPageConvertsAndCapsAt100() {
        View page = page(2).getView();
        type(page, R.id.inputSourceR, "100");
        type(page, R.id.inputSourceG, "50.2");
        type(page, R.id.inputSourceB, "0");
        // Unlike the other pages, this page's percent result echoes the numbers as typed, without
        // a forced decimal place; 50.2 percent of 255 is 128.01, giving green 128.
        assertResults(page, "#FF8000", "255, 128, 0", "100, 50.2, 0", "0, 50, 100, 0");

        type(page, R.id.inputSourceG, "150");
        // The capped value is written back as "100.0", while the decimal page writes "255" with no
        // decimal part.
        assertEquals("100.0", text(page, R.id.inputSourceG));
        assertEquals("#FFFF00", text(page, R.id.txtResHex));

        // A lone decimal point is not a number, so it counts as empty input.
        type(page, R.id.inputSourceB, ".");
        assertNotAvailable(page);
    }

    @Test
    public void cmykPageConvertsAndCapsAt100() {
        View page = page(3).getView();
        type(page, R.id.inputSourceC, "0");
        type(page, R.id.inputSourceM, "50");
        type(page, R.id.inputSourceY, "100");
        type(page, R.id.inputSourceK, "0");
        // Magenta 50 gives green 255 times 0.5, which is 127.5, and the expected 128 shows it
        // rounding up.
        assertResults(page, "#FF8000", "255, 128, 0", "100.0, 50.2, 0.0", "0, 50, 100, 0");

        type(page, R.id.inputSourceM, "0");
        type(page, R.id.inputSourceY, "0");
        // Black is capped to "100" in the field, and at full black every RGB channel is 0 whatever
        // the other inputs hold.
        type(page, R.id.inputSourceK, "150");
        assertEquals("100", text(page, R.id.inputSourceK));
        assertResults(page, "#000000", "0, 0, 0", "0.0, 0.0, 0.0", "0, 0, 0, 100");

        type(page, R.id.inputSourceC, "");
        assertNotAvailable(page);
    }
}
