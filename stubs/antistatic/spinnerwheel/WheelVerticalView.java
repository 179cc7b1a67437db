// Stand-in for the spinner wheel library, which no registry here serves.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A wheel whose items stand one above another; dragging down turns it to the earlier items.
 */
public class WheelVerticalView extends AbstractWheel
{
    /**
     * The library also has a Context-only constructor.
     */
    public WheelVerticalView(Context context, AttributeSet attrs)
    {
        super(context, attrs, VERTICAL);
    }
}
