/*
 * Robolectric tests for the decimal-inches page at pager position 1. Done on either field fills
 * the other with the conversion at six decimals. A field that is not a number leaves the other
 * alone. Under the de locale, a value the page wrote is read back by Done.
 */
package com.jalvorix.inchtommfree;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DecimalInchesFragmentTest
{
    @Test
    public void doneOnAFieldFillsTheOtherUnlessItIsNotANumber()
    {
        View page = Pages.show(Pages.start(), 1, DecimalInchesFragment.class);
        EditText inches = (EditText) page.findViewById(R.id.inches_edittext);
        EditText millis = (EditText) page.findViewById(R.id.millis_edittext);
        // The page opens at 1 inch, which is 25.4 mm, both shown with six decimals.
        assertEquals("1.000000", inches.getText().toString());
        assertEquals("25.400000", millis.getText().toString());

        inches.setText("2");
        inches.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 2 × 25.4 = 50.8.
        assertEquals("50.800000", millis.getText().toString());

        millis.setText("127");
        millis.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 127 / 25.4 = 5.
        assertEquals("5.000000", inches.getText().toString());

        inches.setText("");
        inches.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An empty inches field is not a number, so millimetres keeps the unformatted 127 typed
        // above.
        assertEquals("127", millis.getText().toString());
    }


    @Test
    @Config(qualifiers = "de")
    public void aCommaLocaleShowsNumbersThatDoneReads()
    {
        View page = Pages.show(Pages.start(), 1, DecimalInchesFragment.class);
        EditText inches = (EditText) page.findViewById(R.id.inches_edittext);
        EditText millis = (EditText) page.findViewById(R.id.millis_edittext);

        millis.setText("127");
        millis.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("5.000000", inches.getText().toString());

        // Done here re-reads the 5.000000 that the page itself wrote, and 5 × 25.4 gives back 127.
        inches.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("127.000000", millis.getText().toString());
    }
}
