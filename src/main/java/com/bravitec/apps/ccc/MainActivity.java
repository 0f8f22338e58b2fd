/*
 * Sets up the activity layout and gives its pager an adapter whose page count and titles both come
 * from the page_titles string array, while getItem builds the fragment for each position.
 */
package com.bravitec.apps.ccc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.bravitec.apps.ccc.page.PageCMYK;
import com.bravitec.apps.ccc.page.PageHexCode;
import com.bravitec.apps.ccc.page.PageRGBDecimal;
import com.bravitec.apps.ccc.page.PageRGBPercent;

/**
 * Shows the four pages in a pager, titled from page_titles in the same order.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Declared final so the anonymous adapter can read it; its length alone sets the page
        // count, so a fifth title would produce a fifth position that falls into the default
        // branch below.
        final String[] titles = getResources().getStringArray(R.array.page_titles);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 map to their own pages; position 3 and any higher one get a
                // PageCMYK.
                switch (position) {
                    case 0: return new PageHexCode();
                    case 1: return new PageRGBDecimal();
                    case 2: return new PageRGBPercent();
                    default: return new PageCMYK();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes the same array that sets getCount, so every position the pager asks
                // about has a title.
                return titles[position];
            }
        });
    }
}
