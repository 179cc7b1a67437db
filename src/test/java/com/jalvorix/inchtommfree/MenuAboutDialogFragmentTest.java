/*
 * Opens the About box through the menu of a MainActivity subclass and checks the dialog's title,
 * message and icon. It then clicks OK and checks that the click reached onDialogPositiveClick and
 * that the dialog closed.
 */
package com.jalvorix.inchtommfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuAboutDialogFragmentTest
{
    /**
     * MainActivity, noting which dialog reported its OK button.
     */
    public static class ListeningActivity extends MainActivity
    {
        /**
         * The dialog last passed to onDialogPositiveClick; it stays null until OK is clicked.
         */
        DialogFragment m_PositiveClicked;

        @Override
        public void onDialogPositiveClick(DialogFragment dialog)
        {
            m_PositiveClicked = dialog;
            // Calls through so that MainActivity still dismisses the dialog, which the test checks
            // afterwards.
            super.onDialogPositiveClick(dialog);
        }
    }


    @Test
    public void aboutItemShowsTheDialogAndOkClosesIt()
    {
        ListeningActivity activity = Robolectric.buildActivity(ListeningActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.action_about);
        // The fragment transaction that shows the dialog runs on the main looper, so it must run
        // before the dialog can be found.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.about_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click and the dismissal also go through the main looper.
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.m_PositiveClicked);
        assertFalse(dialog.isShowing());
    }
}
