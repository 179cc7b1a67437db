package com.jalvorix.inchtommfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;

/**
 * Builds the four converter pages. Each page's last reported state is kept and handed back when
 * the page is recreated.
 */
class MyPagerAdapter extends FragmentStatePagerAdapter
{
    private static final String TAG = "MyPageAdapter: ";
    AppCompatActivity mActivity;
    private static FragmentManager mFragmentManager;

    // Saved instance states.
    // Initialised to null, with a null, the fragments just start up normally.
    private static Bundle mStateCalculatorFragment = null;
    private static Bundle mStateSpeedRatingFragment = null;
    private static Bundle mStateFormulaFragment = null;
    private static Bundle mStateSidewallFragment = null;
    private static Bundle mStateLoadIndexFragment = null;


    // Fragments
    // Store the fragments so that their state can be updated later.
    private FractionalInchesFragment mCalculatorFragment;
    private DecimalInchesFragment mSidewallFragment;
    private NearestMillimeterFragment mSpeedRatingFragment;
    private NearestInchesFragment mLoadIndexFragment;


    public MyPagerAdapter(AppCompatActivity activity, FragmentManager fm)
    {
        super(fm);

        mActivity = activity;
        mFragmentManager = fm;
    }


    @Override
    public CharSequence getPageTitle(int position)
    {
        switch (position)
        {
            // Position 4 is never requested while getCount returns 4.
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
        // Positions outside 0 to 3 return null.
        Fragment f = null;

        switch (position)
        {
            case (0):
                // A new fragment is created on every call. The stored bundle is its arguments,
                // which FractionalInchesFragment reads in onCreateView.
                mCalculatorFragment = new FractionalInchesFragment();
                mCalculatorFragment.setArguments(mStateCalculatorFragment);
                f = mCalculatorFragment;
                break;
            case (1):
                mSidewallFragment = new DecimalInchesFragment();
                mSidewallFragment.setArguments(mStateSidewallFragment);
                f = mSidewallFragment;
                break;
            case (2):
                mSpeedRatingFragment = new NearestMillimeterFragment();
                mSpeedRatingFragment.setArguments(mStateSpeedRatingFragment);
                f = mSpeedRatingFragment;
                break;
            case (3):
                mLoadIndexFragment = new NearestInchesFragment();
                mLoadIndexFragment.setArguments(mStateLoadIndexFragment);
                f = mLoadIndexFragment;
                break;
            default:
                break;
        }

        return f;
    }


    @Override
    public int getCount()
    {
        return 4;
    }


    public void updateStateSpinnersFragment(Bundle newState)
    {
        // A null state is ignored, so stored state can be replaced but never cleared.
        if(newState != null)
        {
            mStateCalculatorFragment = newState;

            // Only a fragment between onCreate and onDestroy receives the new state directly.
            if (mCalculatorFragment != null && mCalculatorFragment.isInUse())
            {
                mCalculatorFragment.updateStateCalculatorFragment(newState);
            }
        }
    }


    public void updateStateSpeedRatingFragment(Bundle newState)
    {
        if(newState != null)
        {
            newState.getString("BETA_KEY");

            mStateSpeedRatingFragment = newState;

            if (mSpeedRatingFragment != null && mSpeedRatingFragment.isInUse())
            {
                mSpeedRatingFragment.updateStateSpeedRatingFragment(newState);
            }

        }
    }


    public void updateStateSidewallFragment(Bundle newState)
    {
        if(newState != null)
        {
            mStateSidewallFragment = newState;

            if (mSidewallFragment != null && mSidewallFragment.isInUse())
            {
                mSidewallFragment.updateStateCalculatorFragment(newState);
            }
        }
    }


    public void updateStateLoadIndexFragment(Bundle newState)
    {
        if(newState != null)
        {
            mStateLoadIndexFragment = newState;

            if (mLoadIndexFragment != null && mLoadIndexFragment.isInUse())
            {
                mLoadIndexFragment.updateStateLoadIndexFragment(newState);
            }
        }
    }


    /**
     * Implemented by FractionalInchesFragment to take state pushed from the adapter.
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
