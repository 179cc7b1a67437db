// Stand-in for the spinner wheel library, which no registry here serves.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Makes a wheel's item views: the item layout and text view that setItemResource and
 * setItemTextResource name, else a plain centred TextView in this adapter's text colour and size.
 * The text is the item's String.
 */
public abstract class AbstractWheelTextAdapter
{
    protected final Context m_Context;
    private int m_ItemResource = 0;
    private int m_ItemTextResource = 0;
    private int m_TextColor = Color.BLACK;
    private int m_TextSize = 24;


    protected AbstractWheelTextAdapter(Context context)
    {
        m_Context = context;
    }


    public abstract int getItemsCount();


    protected abstract String getItemText(int index);


    public void setItemResource(int itemResourceId)
    {
        m_ItemResource = itemResourceId;
    }


    public void setItemTextResource(int itemTextResourceId)
    {
        m_ItemTextResource = itemTextResourceId;
    }


    public void setTextColor(int textColor)
    {
        m_TextColor = textColor;
    }


    /**
     * The size in scaled pixels.
     */
    public void setTextSize(int textSize)
    {
        m_TextSize = textSize;
    }


    /**
     * Returns null for an index outside the items.
     */
    public View getItem(int index, View convertView, ViewGroup parent)
    {
        if (index < 0 || index >= getItemsCount())
            return null;

        TextView textView;
        if (m_ItemResource != 0)
        {
            if (convertView == null)
                convertView = LayoutInflater.from(m_Context).inflate(m_ItemResource, parent, false);
            textView = (TextView) (m_ItemTextResource != 0 ? convertView.findViewById(m_ItemTextResource) : convertView);
        }
        else
        {
            textView = convertView == null ? new TextView(m_Context) : (TextView) convertView;
            textView.setTextColor(m_TextColor);
            textView.setTextSize(m_TextSize);
            textView.setGravity(Gravity.CENTER);
            convertView = textView;
        }
        textView.setText(getItemText(index));
        return convertView;
    }
}
