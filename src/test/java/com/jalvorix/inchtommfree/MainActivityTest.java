/*
 * Checks the pager that MainActivity builds: four titled pages, a swipe to the last one, state
 * given to the adapter coming back as page 0's arguments, and start-up under a locale that writes
 * other digits.
 */
package com.jalvorix.inchtommfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void startShowsFourTitledPagesAndSwipesToTheLast()
    {
        MainActivity activity = Pages.start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();

        assertEquals(4, adapter.getCount());
        assertEquals("Fractional Inches", adapter.getPageTitle(0));
        assertEquals("Decimal Inches", adapter.getPageTitle(1));
        assertEquals("Nearest Millimeters", adapter.getPageTitle(2));
        assertEquals("Nearest Inches", adapter.getPageTitle(3));

        // Pages.show fails the test unless a NearestInchesFragment is among the fragments after
        // the swipe.
        assertNotNull(Pages.show(activity, 3, NearestInchesFragment.class));
        assertEquals(3, pager.getCurrentItem());
    }


    @Test
    public void stateHandedToTheAdapterBecomesTheArgumentsOfTheNextPage()
    {
        MainActivity activity = Pages.start();
        MyPagerAdapter adapter = (MyPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        Bundle state = new Bundle();
        state.putString(FractionalInchesFragment.REF_WIDTH_KEY, "1");

        adapter.updateStateSpinnersFragment(state);
        // A null state is ignored: the stored one stays.
        adapter.updateStateSpinnersFragment(null);

        // assertSame means the very Bundle is passed on, not a copy, and the later null call left
        // it in place.
        assertSame(state, adapter.getItem(0).getArguments());
    }


    @Test
    @Config(qualifiers = "ar-rEG")
    public void startsInALocaleWithOtherDigits()
    {
        // ar-rEG formats numbers with Arabic-Indic digits, and the fractional page must still
        // build under it.
        assertNotNull(Pages.show(Pages.start(), 0, FractionalInchesFragment.class));
    }
}
