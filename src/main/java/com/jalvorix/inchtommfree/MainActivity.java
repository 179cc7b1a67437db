/*
 * Builds the start screen. onCreate fills the pager with a MyPagerAdapter on the support fragment
 * manager. The options menu's About item shows a MenuAboutDialogFragment, and its OK button calls
 * back onDialogPositiveClick, which dismisses it.
 */
package com.jalvorix.inchtommfree;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Start activity: a pager of the four converter pages, and an options menu with the About box.
 */
public class MainActivity extends AppCompatActivity implements MenuAboutDialogFragment.MenuAboutDialogListener
{
    /**
     * The tag under which the About dialog is added to the fragment manager.
     */
    private static final String ABOUT_TAG = "ABOUT_TAG";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new MyPagerAdapter(this, getSupportFragmentManager()));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_about)
        {
            // The About box is a framework DialogFragment, so it goes to the framework fragment
            // manager, not the support one that holds the pages.
            new MenuAboutDialogFragment().show(getFragmentManager(), ABOUT_TAG);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDialogPositiveClick(DialogFragment dialog)
    {
        dialog.dismiss();
    }
}
