/*
 * Builds an inches-to-millimetres lookup table and shows it in a ListView through
 * CommonListAdapter, under a toolbar and above a banner ad. Its 32 rows run from 1/32 to 32/32
 * inch; each holds the reduced fraction and the millimetre values, in half-millimetre steps, just
 * below and just above it. The pager reaches the fragment through updateStateSpeedRatingFragment,
 * whose bundle is kept in m_DataBundle, written out in onSaveInstanceState and picked up again in
 * onCreateView, with a bundle already held by the retained instance taking priority.
 */
package com.jalvorix.inchtommfree;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class NearestMillimeterFragment extends Fragment implements MyPagerAdapter.SpeedRatingFragmentListener {

	public static final String TAG = "NearestMillimeter";
	public static final String BETA_KEY = "BETA_KEY";
	private static int m_InstanceCount = 0;
	private Context m_Context;
	private final String DATA_BUNDLE = "DATA_BUNDLE";
	private View m_RootView = null;
	private boolean m_IsInUse = false;
    private Bundle m_DataBundle = null;

	
	public NearestMillimeterFragment() {
		// Required empty public constructor
	}
	
	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		m_Context = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_InstanceCount++;
		m_IsInUse = true;
		
		// Do not let the OS delete the Fragment instance
		setRetainInstance(true);		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
        m_RootView = inflater.inflate(R.layout.nearest_mm, container, false);

        // Setup the Toolbar
        Toolbar toolbar = (Toolbar) m_RootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.nearest_millimeters);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        // Order matters: the retained bundle, then arguments, then saved state; the table below is
        // built whichever branch runs.
        if(m_DataBundle != null){
        	// Restore state
        	setGUI();
        }
        else if(this.getArguments() != null){
         	// Get Bundle argument
            m_DataBundle = this.getArguments();
        	// Load GUI
        	setGUI();
	    }
        else if(savedInstanceState != null){
	      	// Get Bundle Key
	     	m_DataBundle = savedInstanceState.getBundle(DATA_BUNDLE);
	     	// Load GUI
	     	setGUI();
        }
        
        // Initialize
        List<String[]> m_List = new ArrayList<String[]>();
        
        final int MAX=32;
        int numer = 0;
        int denom = 0;
        double [] inchesArray = new double[MAX];
        String [] inchesStringArray = new String[MAX];
        // Build the inch fractions in 32nds
        for(int i = 0; i < MAX; i++){
        	// Calculate fraction
        	numer = i + 1;
        	denom = MAX;
        	// Reduce the fraction
        	while(isEven(numer)){
        		// Halving both parts keeps the value; e.g. i = 11 gives 12/32 → 6/16 → 3/8, stored
        		// as 0.375 and "3/8", and the last row becomes "1/1".
        		numer = numer / 2;
        		denom = denom / 2;
        	}
        	// Save reduced fraction
            String numerStr = String.format("%d", numer);
            String denomStr = String.format("%d", denom);
        	inchesArray[i] = (double)numer / (double)denom;
        	inchesStringArray[i] = numerStr + "/" + denomStr;
        }
        
        // Build
        for (int i = 0; i < MAX; i++){
        	// Columns are lower millimetres, fraction, upper millimetres.
        	String[] strArray = {
        			getNearestMillisLowerStr(inchesArray[i]),
        			inchesStringArray[i],
        			getNearestMillisUpperStr(inchesArray[i]),
        	};
        	m_List.add(strArray);
        }
        
        // Link to GUI
        ListView m_ListView = (ListView)m_RootView.findViewById(R.id.mainListView);
        CommonListAdapter m_MyListAdapter;
        m_MyListAdapter = new CommonListAdapter(m_Context, m_List);
        m_ListView.setAdapter(m_MyListAdapter);
        
        // Ad Initialization
        AdView mAdView = (AdView) m_RootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        
		return m_RootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop(){
		super.onStop();
	}

	@Override
    public void onDestroyView() {
    	super.onDestroyView();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		m_IsInUse = false;
	}

	@Override
	public void onDetach(){
		super.onDetach();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Save data
		outState.putBundle(DATA_BUNDLE, m_DataBundle);
	}
    
    private void setGUI(){
    	if(m_DataBundle != null){
    		String aspectRatioStr = m_DataBundle.getString(BETA_KEY);
    	}
    }

	
	public int getInstanceCount(){
		return m_InstanceCount;
	}

    /**
     * True from onCreate until onDestroy.
     */
    public boolean isInUse(){
    	return m_IsInUse;
    }
    
	/**
	 * Called through the pager's listener; the new bundle replaces the stored one, so it is what
	 * gets saved and reused when the view is rebuilt.
	 */
	@Override
	public void updateStateSpeedRatingFragment(Bundle bundle) {

		// Save Bundle
		m_DataBundle = bundle;
		
		// Update Nearest Millimeter Fragment GUI
		setGUI();
	}
	
    private boolean isEven(int n){
    	// Integer division truncates, so n/2*2 equals n only when n is even.
    	return n == (n / 2) * 2;
    }
    
    private String getNearestMillisLowerStr(double inches){
    	final double INCREMENT = 0.5;
        // Counts whole half-millimetres; the cast truncates, so the result is the largest multiple
        // of 0.5 mm not above the value.
        int mod = (int) (Constants.INCHES_TO_MM * inches / INCREMENT);

        // Multiplying back and dropping a trailing .0 turns 9 into 4.5 and 10 into 5.
        return  String.format("%.1f",mod * INCREMENT).replace(".0", "");
    }

    
    private String getNearestMillisUpperStr(double inches){
    	final double INCREMENT = 0.5;
        int mod = (int) (Constants.INCHES_TO_MM * inches / INCREMENT);
        // Pre-increment adds one step first, so the upper value is always half a millimetre above
        // the lower one, even on an exact multiple.
        return String.format("%.1f",++mod * INCREMENT).replace(".0", "");
    }
}
