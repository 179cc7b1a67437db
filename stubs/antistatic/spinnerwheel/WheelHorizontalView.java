// Stand-in for the spinner wheel library, which no registry here serves.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A wheel whose items stand side by side; dragging right turns it to the earlier items.
 */
public class WheelHorizontalView extends AbstractWheel
{
    /**
     * The library also has a Context-only constructor.
     */
    public WheelHorizontalView(Context context, AttributeSet attrs)
    {
        super(context, attrs, HORIZONTAL);
    }
}
