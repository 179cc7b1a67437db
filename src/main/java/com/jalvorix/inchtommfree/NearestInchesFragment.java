/*
 * Builds a millimetre-to-inches lookup table and shows it in a ListView through CommonListAdapter,
 * under a toolbar and above a banner ad. Each row pairs a millimetre value (0.5 mm steps up to 10,
 * then whole millimetres up to 25) with the 32nd-of-an-inch fractions just below and just above
 * it. The pager reaches the fragment through updateStateLoadIndexFragment, whose bundle is kept in
 * m_DataBundle, written out in onSaveInstanceState and picked up again in onCreateView. Because
 * the instance is retained, a bundle already held takes priority over arguments and saved state.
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

public class NearestInchesFragment extends Fragment implements MyPagerAdapter.LoadIndexFragmentListener {

	public static final String TAG = "NearestMillimeter";
	public static final String BETA_KEY = "BETA_KEY";
	/**
	 * Static, so it counts onCreate calls across every instance of this class in the process, not
	 * per fragment.
	 */
	private static int m_InstanceCount = 0;
	private Context m_Context;
	private final String DATA_BUNDLE = "DATA_BUNDLE";
	private View m_RootView = null;
	private boolean m_IsInUse = false;
    private Bundle m_DataBundle = null;

	
	public NearestInchesFragment() {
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
		
        m_RootView = inflater.inflate(R.layout.nearest_in, container, false);

        // Setup the Toolbar
        Toolbar toolbar = (Toolbar) m_RootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.nearest_inches);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        // A bundle still held by the retained instance wins; fragment arguments come next and
        // saved state last, and none of them is needed to build the table below.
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
        
        ArrayList<Double> m_wipList = new ArrayList<Double>();
        for(double d = 0.5; d < 10.1; d += 0.5){
        	m_wipList.add(d);
        }

        for(double d = 10; d < 25.5; d += 1.0){
        	m_wipList.add(d);
        }
        
        // Convert
        int N = m_wipList.size();
        final Double[] millisArray = m_wipList.toArray(new Double[m_wipList.size()]);

        // Build
        for (int i = 0; i < N; i++){
        	// Columns are lower fraction, millimetres, upper fraction; the millimetre text drops a
        	// trailing .0, so 3.0 shows as 3 and 2.5 stays 2.5.
        	String [] strArray = { getNearestInchesLowerStr(millisArray[i]), String.format("%.1f", millisArray[i]).replace(".0", ""), getNearestInchesUpperStr(millisArray[i]) };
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
	public void updateStateLoadIndexFragment(Bundle bundle) {

		// Save Bundle
		m_DataBundle = bundle;
		
		// Update GUI
		setGUI();
	}
	
    private boolean isEven(int n){
    	// Zero counts as not even so the reduction loops below stop at a zero numerator instead of
    	// halving forever.
    	if(n == 0){
    		return false;
    	}
    	else if(n == (n / 2) * 2){
    		return true;
    	}
    	else{
    		return false;
    	}
    }
    
    private String getNearestInchesLowerStr(double millis){
    	int numer = 32;
    	int denom = 32;
    	String retStr;
    	// Calculate fraction in 32nds of an inch
    	numer = (int) (denom * millis / Constants.INCHES_TO_MM);
    	// Reduce the fraction
    	while(isEven(numer)){
    		numer = numer / 2;
    		denom = denom / 2;
    	}
    	// Format the fraction
    	if(numer == 0){
    		retStr = "0";
    	}
    	else if(denom == 1){
    		retStr = "1";
    	}
    	else{
    		retStr = String.format("%d", numer) + "/" + String.format("%d", denom);
    	}
    	
    	return retStr;
    }

    
    private String getNearestInchesUpperStr(double millis){
    	int numer = 32;
    	int denom = 32;
    	String retStr;
    	
    	// Calculate fraction in 32nds of an inch, rounded up
    	numer = (int) (denom * millis / Constants.INCHES_TO_MM);
    	// Always one 32nd more than the lower value, even when the millimetre value falls exactly
    	// on a 32nd.
    	numer++;
    	// Reduce the fraction
    	while(isEven(numer)){
    		numer = numer / 2;
    		denom = denom / 2;
    	}
    	// Format the fraction
    	if(numer == 0){
    		retStr = "0";
    	}
    	else if(denom == 1){
    		retStr = "1";
    	}
    	else{
    		retStr = String.format("%d", numer) + "/" + String.format("%d", denom);
    	}
    	
    	return retStr;
    }
}
