// Stand-in for the spinner wheel library, which no registry here serves.
package antistatic.spinnerwheel.adapters;

import android.content.Context;

/**
 * The whole numbers from min to max.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter
{
    private final int m_MinValue;
    private final int m_MaxValue;


    public NumericWheelAdapter(Context context, int minValue, int maxValue)
    {
        super(context);
        m_MinValue = minValue;
        m_MaxValue = maxValue;
    }


    @Override
    public int getItemsCount()
    {
        return m_MaxValue - m_MinValue + 1;
    }


    @Override
    protected String getItemText(int index)
    {
        return Integer.toString(m_MinValue + index);
    }
}
