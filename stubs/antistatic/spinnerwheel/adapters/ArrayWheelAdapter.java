// Stand-in for the spinner wheel library, which no registry here serves.
package antistatic.spinnerwheel.adapters;

import android.content.Context;

/**
 * The items of an array, shown as their strings.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter
{
    private final T[] m_Items;


    public ArrayWheelAdapter(Context context, T[] items)
    {
        super(context);
        m_Items = items;
    }


    @Override
    public int getItemsCount()
    {
        return m_Items.length;
    }


    @Override
    protected String getItemText(int index)
    {
        return m_Items[index].toString();
    }
}
