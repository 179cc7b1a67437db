// Stand-in for the spinner wheel library, which no registry here serves. A small working
// replacement: it holds and shows its current item, and a user turns it by dragging.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * Shows its current item with the visible items around it, each made by its adapter. A drag of n
 * items moves the current item by n, down or right towards the earlier items.
 */
public abstract class AbstractWheel extends LinearLayout
{
    private AbstractWheelTextAdapter m_ViewAdapter;
    private int m_CurrentItem = 0;
    private boolean m_IsCyclic = false;
    private int m_VisibleItems = 3;

    private final List<OnWheelChangedListener> m_ChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> m_ScrollingListeners = new ArrayList<>();

    // Where the drag began, and the item that was current then.
    private float m_DragStart;
    private int m_DragStartItem;


    protected AbstractWheel(Context context, AttributeSet attrs, int orientation)
    {
        super(context, attrs);
        setOrientation(orientation);
    }


    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter)
    {
        m_ViewAdapter = viewAdapter;
        showItems();
    }


    public AbstractWheelTextAdapter getViewAdapter()
    {
        return m_ViewAdapter;
    }


    public void addChangingListener(OnWheelChangedListener listener)
    {
        m_ChangingListeners.add(listener);
    }


    public void addScrollingListener(OnWheelScrollListener listener)
    {
        m_ScrollingListeners.add(listener);
    }


    public void setCyclic(boolean isCyclic)
    {
        m_IsCyclic = isCyclic;
        showItems();
    }


    public void setVisibleItems(int count)
    {
        m_VisibleItems = count;
        showItems();
    }


    /**
     * Turning here is not animated, so the interpolator is not used.
     */
    public void setInterpolator(Interpolator interpolator)
    {
    }


    public int getCurrentItem()
    {
        return m_CurrentItem;
    }


    /**
     * An index past either end wraps round on a cyclic wheel and is refused on another.
     */
    public void setCurrentItem(int index)
    {
        int count = m_ViewAdapter == null ? 0 : m_ViewAdapter.getItemsCount();
        if (count == 0)
            return;

        if (m_IsCyclic)
            index = ((index % count) + count) % count;
        else if (index < 0 || index >= count)
            return;

        if (index != m_CurrentItem)
        {
            int oldItem = m_CurrentItem;
            m_CurrentItem = index;
            showItems();
            for (OnWheelChangedListener listener : m_ChangingListeners)
                listener.onChanged(this, oldItem, index);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float position = getOrientation() == VERTICAL ? event.getY() : event.getX();

        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                // Keep a pager or a scroll view from taking the drag.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                m_DragStart = position;
                m_DragStartItem = m_CurrentItem;
                for (OnWheelScrollListener listener : m_ScrollingListeners)
                    listener.onScrollingStarted(this);
                break;
            case MotionEvent.ACTION_MOVE:
                turnBy(position - m_DragStart);
                break;
            // On release the wheel only settles on the nearest item. The library's wheel also
            // flings and reports taps on items.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                turnBy(position - m_DragStart);
                for (OnWheelScrollListener listener : m_ScrollingListeners)
                    listener.onScrollingFinished(this);
                break;
            default:
                break;
        }
        return true;
    }


    private void turnBy(float distance)
    {
        int length = getOrientation() == VERTICAL ? getHeight() : getWidth();
        float itemSize = (float) length / m_VisibleItems;
        setCurrentItem(m_DragStartItem - Math.round(distance / itemSize));
    }


    /**
     * Rebuilds the children: the current item in the middle, the visible items around it.
     */
    private void showItems()
    {
        removeAllViews();
        if (m_ViewAdapter == null)
            return;

        int count = m_ViewAdapter.getItemsCount();
        int first = m_CurrentItem - m_VisibleItems / 2;
        for (int i = first; i < first + m_VisibleItems; i++)
        {
            int index = (m_IsCyclic && count > 0) ? ((i % count) + count) % count : i;
            View item = m_ViewAdapter.getItem(index, null, this);
            if (item == null)
                item = new View(getContext());

            LayoutParams params = getOrientation() == VERTICAL
                    ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            addView(item, params);
        }
    }
}
