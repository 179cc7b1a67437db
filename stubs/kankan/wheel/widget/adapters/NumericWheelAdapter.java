// Stand-in for the kankan wheel library, which no registry here serves.
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * The whole numbers from min to max, as a wheel's items.
 */
public class NumericWheelAdapter
{
    private final Context m_Context;
    private final int m_MinValue;
    private final int m_MaxValue;
    // The item layout and its text view, for the wheel that shows the items.
    private int m_ItemResource = 0;
    private int m_ItemTextResource = 0;


    /**
     * Unlike the library's adapter, this class extends no wheel text adapter, so it makes no item
     * views.
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue)
    {
        m_Context = context;
        m_MinValue = minValue;
        m_MaxValue = maxValue;
    }


    public void setItemResource(int itemResourceId)
    {
        m_ItemResource = itemResourceId;
    }


    public void setItemTextResource(int itemTextResourceId)
    {
        m_ItemTextResource = itemTextResourceId;
    }


    public int getItemsCount()
    {
        return m_MaxValue - m_MinValue + 1;
    }


    /**
     * Returns null for an index outside the items.
     */
    public CharSequence getItemText(int index)
    {
        if (index >= 0 && index < getItemsCount())
            return Integer.toString(m_MinValue + index);
        return null;
    }
}
