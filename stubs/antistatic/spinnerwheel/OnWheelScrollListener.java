// Stand-in for the spinner wheel library, which no registry here serves.
package antistatic.spinnerwheel;

/**
 * Told when a user starts and stops turning a wheel.
 */
public interface OnWheelScrollListener
{
    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
