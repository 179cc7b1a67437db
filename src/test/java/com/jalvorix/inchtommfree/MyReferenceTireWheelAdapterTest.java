/*
 * Checks MyReferenceTireWheelAdapter from 10 to 27 in steps of 5. That gives four items, 10, 15,
 * 20 and 25, because 30 would pass 27. Each item's text is its number.
 */
package com.jalvorix.inchtommfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReferenceTireWheelAdapterTest
{
    @Test
    public void stepsFromMinToMaxAndMarksOtherIndices()
    {
        MyReferenceTireWheelAdapter adapter = new MyReferenceTireWheelAdapter(RuntimeEnvironment.getApplication(), 10, 27, 5);

        assertEquals(4, adapter.getItemsCount());
        int[] values = {10, 15, 20, 25};
        for (int i = 0; i < values.length; i++)
        {
            assertEquals(values[i], adapter.getItemUserValue(i));
            assertEquals(Integer.toString(values[i]), adapter.getItemUserText(i));
        }
        // An index off either end gives Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, adapter.getItemUserValue(-1));
        assertEquals(Integer.MIN_VALUE, adapter.getItemUserValue(4));
    }
}
