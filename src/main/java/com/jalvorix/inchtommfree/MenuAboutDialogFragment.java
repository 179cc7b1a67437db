package com.jalvorix.inchtommfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Simple About box. Its OK button reports back to the hosting activity.
 */
public class MenuAboutDialogFragment extends DialogFragment
{
    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface MenuAboutDialogListener
    {
        public void onDialogPositiveClick(DialogFragment dialog);
    }

    String mMessage = "";
    MenuAboutDialogListener mListener;


    public void setMessage(String message){mMessage = message;}


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("About");
        // A message that the host set takes the place of the standard one.
        builder.setMessage(mMessage.isEmpty() ? getString(R.string.about_message) : mMessage)
                .setIcon(R.mipmap.kanatasoftlogo)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Send the positive button event back to the host activity
                        mListener.onDialogPositiveClick(MenuAboutDialogFragment.this);
                    }
                });

        // Create the AlertDialog object and return it
        Dialog myDialog = builder.create();

        // Show the left icon in the title bar.
        myDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        // requestWindowFeature must come before the dialog's content is set, and show() sets it.
        // The message view can only be found after that.
        myDialog.show();

        // This sets the font size.
        TextView textView = (TextView) myDialog.findViewById(android.R.id.message);
        // Setting the text size here overrides the default dialog message size.
        textView.setTextSize(16);

        // Return the dialog.
        return myDialog;
    }


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Verify that the host activity implements the callback interface
        try
        {
            // Instantiate the MenuAboutDialogListener so we can send events to the host
            mListener = (MenuAboutDialogListener) activity;
        }
        catch (ClassCastException e)
        {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement MenuAboutDialogListener");
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The left icon feature was requested in onCreateDialog, so the drawable can be set here.
        getDialog().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.ic_launcher);
    }
}
