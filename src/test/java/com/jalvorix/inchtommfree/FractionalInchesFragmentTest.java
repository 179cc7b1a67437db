/*
 * Drives the fractional-inches page at pager position 0 by dragging its wheels with synthetic
 * touch events, then reads what the wheels show. The upper wheels hold inches as hundreds, tens,
 * ones, numerator and denominator. The lower wheels hold millimetres from thousands down to
 * tenths. The result text shows the decimal inches. Every test starts at 3 5/8 in, and a turn's
 * item count runs positive towards later items.
 */
package com.jalvorix.inchtommfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FractionalInchesFragmentTest
{
    /**
     * The view of the fractional page, set afresh before each test.
     */
    private View m_Page;


    @Before
    public void startOnThePage()
    {
        m_Page = Pages.show(Pages.start(), 0, FractionalInchesFragment.class);
        // 3 5/8 in = 3.625 × 25.4 = 92.075 mm, shown rounded as 0092.1.
        assertEquals("003 5/8", inches());
        assertEquals("0092.1", millimetres());
        assertEquals("3.62500 \"", result());
    }


    @Test
    public void inchWheelRecomputesTheMillimetres()
    {
        // Turning the inch ones wheel back one item takes 3 to 2.
        turn(R.id.upper_ones, -1);

        assertEquals("002 5/8", inches());
        // 2.625 × 25.4 = 66.675, shown as 0066.7.
        assertEquals("0066.7", millimetres());
        assertEquals("2.62500 \"", result());
    }


    @Test
    public void millimetreWheelSnapsTheInchesToTheNearest32nd()
    {
        // Turning the millimetre tens wheel back four items takes 92.1 to 52.1.
        turn(R.id.lower_tens, -4);

        assertEquals("0052.1", millimetres());
        // 52.1 / 25.4 = 2.05118 in. Its fraction is 0.05118 × 32 = 1.64, which rounds to 2/32,
        // shown reduced as 1/16. The result text keeps the unsnapped 2.05118.
        assertEquals("002 1/16", inches());
        assertEquals("2.05118 \"", result());
    }


    @Test
    public void denominatorRebuildsAndClampsTheNumerator()
    {
        turn(R.id.denominator, -2);

        // With the new denominator the numerator wheel has two items, so 5 no longer fits and
        // becomes 1: 3 1/2 × 25.4 = 88.9 mm.
        AbstractWheel numerator = (AbstractWheel) m_Page.findViewById(R.id.numerator);
        assertEquals(2, numerator.getViewAdapter().getItemsCount());
        assertEquals("003 1/2", inches());
        assertEquals("0088.9", millimetres());
    }


    @Test
    public void inchesOverTheMillimetreWheelsAreClamped()
    {
        // Four items on the hundreds wheel give 403 5/8 in, over 10000 mm. The page toasts, sets
        // the millimetres to the wheels' top of 9999.9, and sets the inches to 393 11/16 (393.6875
        // × 25.4 = 9999.66 mm).
        turn(R.id.upper_hundreds, 4);

        assertEquals(m_Page.getResources().getString(R.string.inches_too_big), ShadowToast.getTextOfLatestToast());
        assertEquals("393 11/16", inches());
        assertEquals("9999.9", millimetres());
    }


    @Test
    public void denominatorOverTheMillimetreWheelsIsClamped()
    {
        turn(R.id.upper_hundreds, 3);
        turn(R.id.upper_tens, -1);
        turn(R.id.denominator, 2);
        turn(R.id.numerator, 5);
        assertEquals("393 15/32", inches());
        // 393 15/32 = 393.46875 × 25.4 = 9994.1 mm, just below the wheels' top.
        assertEquals("9994.1", millimetres());

        // Moving only the denominator can also push the inches past 9999.9 mm, and the page then
        // clamps them the same way.
        turn(R.id.denominator, -1);

        assertEquals(m_Page.getResources().getString(R.string.inches_too_big), ShadowToast.getTextOfLatestToast());
        assertEquals("393 11/16", inches());
        assertEquals("9999.9", millimetres());
    }


    @Test
    public void inchesBackToTheirValueBeforeAMillimetreTurnRecomputeTheMillimetres()
    {
        // Six items on the millimetre ones wheel give 98.1 mm = 3.862 in. Its fraction is 0.862 ×
        // 32 = 27.6, which rounds to 28/32 = 7/8.
        turn(R.id.lower_ones, 6);
        assertEquals("003 7/8", inches());

        // This brings the inches back to 3 5/8, their value before the millimetre turn. The
        // millimetres must still be recomputed from them, so the page shows 92.1 again, not 98.1.
        turn(R.id.numerator, -1);

        assertEquals("003 5/8", inches());
        assertEquals("0092.1", millimetres());
    }


    /**
     * Drags the wheel by whole items as a user would: a positive count drags up or left, towards
     * the later items.
     */
    private void turn(int wheelId, int items)
    {
        AbstractWheel wheel = (AbstractWheel) m_Page.findViewById(wheelId);
        boolean vertical = wheel.getOrientation() == LinearLayout.VERTICAL;
        // The same item size the stub wheel's turnBy uses: its length split among its children,
        // one per visible item.
        float itemSize = (float) (vertical ? wheel.getHeight() : wheel.getWidth()) / wheel.getChildCount();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // The offset is negative because dragging up or left turns the wheel towards later items.
        float dx = vertical ? 0 : -items * itemSize;
        float dy = vertical ? -items * itemSize : 0;

        touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        // The move goes halfway and the release goes the full way. The wheel measures both from
        // the press, so it lands on the full count.
        touch(wheel, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(wheel, MotionEvent.ACTION_UP, x + dx, y + dy);
        // Runs the work posted on the main looper before the test asserts.
        shadowOf(getMainLooper()).idle();
    }


    private void touch(View view, int action, float x, float y)
    {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }


    /**
     * The item that a wheel shows in its middle.
     */
    private String shown(int wheelId)
    {
        AbstractWheel wheel = (AbstractWheel) m_Page.findViewById(wheelId);
        // The middle child is the current item, because the stub wheel centres it among its
        // visible neighbours. This needs an odd number of visible items.
        return ((TextView) wheel.getChildAt(wheel.getChildCount() / 2)).getText().toString();
    }


    private String inches()
    {
        return shown(R.id.upper_hundreds) + shown(R.id.upper_tens) + shown(R.id.upper_ones) + " "
                + shown(R.id.numerator) + "/" + shown(R.id.denominator);
    }


    private String millimetres()
    {
        return shown(R.id.lower_thousands) + shown(R.id.lower_hundreds) + shown(R.id.lower_tens)
                + shown(R.id.lower_ones) + "." + shown(R.id.lower_tenths);
    }


    private String result()
    {
        return ((TextView) m_Page.findViewById(R.id.inches_result_text)).getText().toString();
    }
}
