/*
 * Reads rows of the two nearest-value tables, on pages 2 and 3, through their list adapters. The
 * millimetre table has one row per 32nd of an inch, between the nearest half millimetres. The inch
 * table has one row per half millimetre up to 18 mm, between the nearest 32nds.
 */
package com.jalvorix.inchtommfree;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearestTablesTest
{
    @Test
    public void millimetreTableBracketsEach32ndOfAnInch()
    {
        ListView list = (ListView) Pages.show(Pages.start(), 2, NearestMillimeterFragment.class).findViewById(R.id.mainListView);

        assertEquals(32, list.getAdapter().getCount());
        // Row 11 is 12/32 = 3/8 in = 9.525 mm, which lies between 9.5 and 10.
        assertEquals("9.5 | 3/8 | 10", row(list, 11));
        // The last row is a whole inch, written 1/1: 25.4 mm, between 25 and 25.5.
        assertEquals("25 | 1/1 | 25.5", row(list, 31));
    }


    @Test
    public void inchTableBracketsEachMillimetreStep()
    {
        ListView list = (ListView) Pages.show(Pages.start(), 3, NearestInchesFragment.class).findViewById(R.id.mainListView);

        assertEquals(36, list.getAdapter().getCount());
        // 0.5 mm = 0.0197 in, which lies between 0 and 1/32 (0.03125).
        assertEquals("0 | 0.5 | 1/32", row(list, 0));
        // Row 9 is 5 mm = 0.197 in, between 3/16 (0.1875) and 7/32 (0.21875).
        assertEquals("3/16 | 5 | 7/32", row(list, 9));
    }


    /**
     * The row's three cells as the list shows them.
     */
    private String row(ListView list, int position)
    {
        // A null convertView makes the adapter build a fresh row.
        View row = list.getAdapter().getView(position, null, list);
        return text(row, R.id.lower_text) + " | " + text(row, R.id.value_text) + " | " + text(row, R.id.upper_text);
    }


    private String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
