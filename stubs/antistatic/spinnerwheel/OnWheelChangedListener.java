// Stand-in for the spinner wheel library, which no registry here serves.
package antistatic.spinnerwheel;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener
{
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
