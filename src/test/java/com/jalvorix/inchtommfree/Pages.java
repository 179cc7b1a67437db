/*
 * Test helper. start runs MainActivity through its whole start-up lifecycle. show swipes the pager
 * to a position and runs the main looper so the pager attaches its fragments. It then returns the
 * view of the first fragment of the given class, or fails the test if there is none.
 */
package com.jalvorix.inchtommfree;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.robolectric.Robolectric;

/**
 * Starts MainActivity as a user would, and swipes its pager to a page.
 */
final class Pages
{
    static MainActivity start()
    {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }


    /**
     * Swipes to the page and returns the view of its fragment.
     */
    static View show(MainActivity activity, int position, Class<? extends Fragment> pageClass)
    {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        // Until the looper runs, the pager has not added the page's fragment.
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
        {
            // The fragment is found by class, not position, because the list also holds the
            // neighbouring pages that the pager keeps.
            if (pageClass.isInstance(fragment))
                return fragment.getView();
        }
        throw new AssertionError("no page " + pageClass.getSimpleName());
    }
}
