// Stand-in for the ad service's banner, which is not rebuilt here: a plain box that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain View here; the library's banner is a ViewGroup.
 */
public class AdView extends View
{
    private AdRequest m_Request;


    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }


    /**
     * Keeps the request and loads nothing.
     */
    public void loadAd(AdRequest request)
    {
        m_Request = request;
    }
}
