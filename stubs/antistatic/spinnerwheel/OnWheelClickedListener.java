// Stand-in for the spinner wheel library, which no registry here serves.
package antistatic.spinnerwheel;

/**
 * Told when an item of a wheel is clicked.
 */
public interface OnWheelClickedListener
{
    /**
     * No wheel here calls it, unlike the library's.
     */
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
