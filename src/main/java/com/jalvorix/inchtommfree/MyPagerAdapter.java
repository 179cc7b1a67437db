/*
 * Supplies the calculator pages of a view pager: their titles, a new fragment for each position,
 * and the page count. Saved state bundles are held in static fields so they outlive the adapter,
 * and getItem hands each new fragment its bundle as arguments. Each updateState method stores a
 * non-null bundle and pushes it at once to the matching fragment if that fragment reports isInUse.
 * The nested interfaces declare the callbacks that receive these pushes.
 */
package com.jalvorix.inchtommfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;

class MyPagerAdapter extends FragmentStatePagerAdapter
{
    private static final String TAG = "MyPageAdapter: ";
    AppCompatActivity mActivity;
    /**
     * Static, so each new adapter replaces the manager held here.
     */
    private static FragmentManager mFragmentManager;

    // Saved instance states.
    // Initialised to null, with a null, the fragments just start up normally.
    private static Bundle mStateFractionalInchesFragment = null;
    /**
     * Static, so a bundle stored by an update method outlives this adapter and reaches fragments
     * created by a later one.
     */
    private static Bundle mStateNearestMillimeterFragment = null;
    private static Bundle mStateFormulaFragment = null;
    private static Bundle mStateDecimalInchesFragment = null;
    private static Bundle mStateNearestInchesFragment = null;


    // Fragments
    // Store the fragments so that their state can be updated later.
    private FractionalInchesFragment mFractionalInchesFragment;
    /**
     * These hold the latest fragment that getItem created for each page, so the update methods can
     * reach a live fragment.
     */
    private DecimalInchesFragment mDecimalInchesFragment;
    private NearestMillimeterFragment mNearestMillimeterFragment;
    private NearestInchesFragment mNearestInchesFragment;


    public MyPagerAdapter(AppCompatActivity activity, FragmentManager fm)
    {
        // FragmentStatePagerAdapter saves and destroys pages the pager drops, and calls getItem
        // again to recreate them.
        super(fm);

        mActivity = activity;
        mFragmentManager = fm;
    }


    @Override
    public CharSequence getPageTitle(int position)
    {
        switch (position)
        {
            case (0):
                return "Fractional Inches";
            case (1):
                return "Decimal Inches";
            case (2):
                return "Nearest Millimeters";
            case (3):
                return "Nearest Inches";
            case (4):
                return "Aspect";
            default:
                return "?";
        }
    }


    @Override
    public Fragment getItem(int position)
    {
        Fragment f = null;

        switch (position)
        {
            case (0):
                mFractionalInchesFragment = new FractionalInchesFragment();
                // A null bundle leaves the fragment without arguments, so it starts fresh.
                // Otherwise FractionalInchesFragment.onCreateView takes the bundle as its state.
                mFractionalInchesFragment.setArguments(mStateFractionalInchesFragment);
                f = mFractionalInchesFragment;
                break;
            case (1):
                mDecimalInchesFragment = new DecimalInchesFragment();
                mDecimalInchesFragment.setArguments(mStateDecimalInchesFragment);
                f = mDecimalInchesFragment;
                break;
            case (2):
                mNearestMillimeterFragment = new NearestMillimeterFragment();
                mNearestMillimeterFragment.setArguments(mStateNearestMillimeterFragment);
                f = mNearestMillimeterFragment;
                break;
            case (3):
                mNearestInchesFragment = new NearestInchesFragment();
                mNearestInchesFragment.setArguments(mStateNearestInchesFragment);
                f = mNearestInchesFragment;
                break;
            // Any position other than 0 to 3 leaves f as null.
            default:
                break;
        }

        return f;
    }


    @Override
    public int getCount()
    {
        // The pager asks getItem and getPageTitle only for positions below this count.
        return Constants.NUM_PAGES;
    }


    public void updateStateSpinnersFragment(Bundle newState)
    {
        // A null bundle is ignored, so a stored bundle can be replaced here but never cleared.
        if(newState != null)
        {
            mStateFractionalInchesFragment = newState;

            // A fragment outside onCreate to onDestroy is skipped. It gets the stored bundle as
            // arguments the next time getItem creates it.
            if (mFractionalInchesFragment != null && mFractionalInchesFragment.isInUse())
            {
                mFractionalInchesFragment.updateStateCalculatorFragment(newState);
            }
        }
    }


    public void updateStateSpeedRatingFragment(Bundle newState)
    {
        if(newState != null)
        {
            // Same pattern as above, but this method serves the NearestMillimeter page.
            mStateNearestMillimeterFragment = newState;

            if (mNearestMillimeterFragment != null && mNearestMillimeterFragment.isInUse())
            {
                mNearestMillimeterFragment.updateStateSpeedRatingFragment(newState);
            }

        }
    }


    public void updateStateSidewallFragment(Bundle newState)
    {
        if(newState != null)
        {
            // Same pattern as above, but this method serves the DecimalInches page.
            mStateDecimalInchesFragment = newState;

            if (mDecimalInchesFragment != null && mDecimalInchesFragment.isInUse())
            {
                mDecimalInchesFragment.updateStateCalculatorFragment(newState);
            }
        }
    }


    public void updateStateLoadIndexFragment(Bundle newState)
    {
        if(newState != null)
        {
            // Same pattern as above, but this method serves the NearestInches page.
            mStateNearestInchesFragment = newState;

            if (mNearestInchesFragment != null && mNearestInchesFragment.isInUse())
            {
                mNearestInchesFragment.updateStateLoadIndexFragment(newState);
            }
        }
    }


    /**
     * FractionalInchesFragment implements this interface to receive bundles pushed by
     * updateStateSpinnersFragment.
     */
    interface CalculatorFragmentListener
    {
        public void updateStateCalculatorFragment(Bundle newState);
    }
    interface SpeedRatingFragmentListener
    {
        public void updateStateSpeedRatingFragment(Bundle newState);
    }
    interface FormulaFragmentListener
    {
        public void updateStateFormulaFragment(Bundle newState);
    }
    interface SidewallFragmentListener
    {
        public void updateStateSidewallFragment(Bundle newState);
    }
    interface LoadIndexFragmentListener
    {
        public void updateStateLoadIndexFragment(Bundle newState);
    }
}
