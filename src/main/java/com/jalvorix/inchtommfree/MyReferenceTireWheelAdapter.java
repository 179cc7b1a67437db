/*
 * Wheel adapter for evenly spaced integers: the numeric base adapter only sees positions 0..n, and
 * each position is turned back into minUserValue + position × userStep, both for the shown text
 * and for the value the caller reads.
 */
package com.jalvorix.inchtommfree;

import android.content.Context;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class MyReferenceTireWheelAdapter extends NumericWheelAdapter {

	private int m_MinUserValue;
	private int m_UserStep;
	
	public MyReferenceTireWheelAdapter(Context context, int minUserValue, int maxUserValue, int userStep){
		// The base adapter gets positions, not values; integer division drops any remainder, so
		// min 10, max 21, step 2 gives positions 0 to 5, values 10 to 20.
		super(context, 0,(maxUserValue - minUserValue)/userStep);
		m_MinUserValue = minUserValue;
		m_UserStep = userStep;
        // Initializes resource references for getting item views
        setItemResource(R.layout.reference_size_wheel_text_item);
        setItemTextResource(R.id.text);
	}
	
    public void setUnits(String units){
    }

	@Override 
    public CharSequence getItemText(int index) {
		String s = null; 
        if (index >= 0 && index < getItemsCount()) {
            int value = m_MinUserValue + ((index) * m_UserStep);
            s = Integer.toString(value);
        }
        return s;
    }

    public String getItemUserText(int index) {
        return getItemText(index).toString();
    }

    public int getItemUserValue(int index) { 
		int iRet = Integer.MIN_VALUE;
        if (index >= 0 && index < getItemsCount()) {
            iRet = m_MinUserValue + index * m_UserStep;
        }
    	return iRet;
    }

}
