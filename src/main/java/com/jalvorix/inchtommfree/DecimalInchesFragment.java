/*
 * Converts a length between inches and millimetres using two text fields, at 25.4 mm to the inch.
 * When the user presses Done in either field, its text is stripped of whitespace and checked as a
 * float; if it parses, it is stored as the last good value and the other field is rewritten with
 * the converted figure. The field references and the shared listener are set up in onStart, which
 * also seeds both fields with 1 inch and its millimetre value, so no conversion can run before
 * onStart. The fragment also shows a toolbar and a banner advert, and keeps a data Bundle taken
 * from its arguments, its saved state or updateStateCalculatorFragment, writing it back when state
 * is saved.
 */
package com.jalvorix.inchtommfree;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Locale;

/**
 * Inches to milli-metres Calculator Fragment.
 */
public class DecimalInchesFragment extends Fragment implements MyPagerAdapter.CalculatorFragmentListener {
    //==========================================================================================
    // Global Data
    //==========================================================================================

    public static final String TAG = "CalcManualFragment";

    /**
     * Key under which m_DataBundle is written into, and read back from, the saved-instance-state
     * Bundle.
     */
    private static final String DATA_BUNDLE = "DATA_BUNDLE";

    public static final String REF_WIDTH_KEY = "REF_WIDTH_KEY";

    private Context m_Context;                      // Android context.
    private int m_toastTextSize;                    // Size of popup Toast text.
    private View m_RootView;                        // Fragment Root View.

    private boolean m_IsInUse;                      // Flag to indicate created and in-use.
    /**
     * Static, so it is shared by every instance; it is incremented in each onCreate and never
     * decremented, so it counts creations rather than live fragments.
     */
    private static int m_InstanceCount = 0;         // Maintain new id's and identify fragments.

    /**
     * Chosen in onCreateView only while still null, so a bundle the fragment already holds takes
     * precedence over arguments and saved state.
     */
    private Bundle m_DataBundle;                    // Bundle of internal data.

    private EditText m_inchesEditText;              // Inches EditText input field
    private EditText m_millisEditText;              // Millimetres EditText input field

    /**
     * Written only after a successful parse, so these keep the values behind the last conversion
     * even while a field shows text that does not parse.
     */
    private float    m_lastGoodInches;              // Last valid inches input.
    private float    m_lastGoodMillis;              // Last valid mm input.

    private String[] m_lastInchesArray;

    /**
     * One listener serves both fields and tells them apart by view id.
     */
    private MyEditorActionListener m_myEditorActionListener = new MyEditorActionListener();

    //==========================================================================================
    // Spinner Wheels Inner Data
    //==========================================================================================

    private final String[] m_powersOfTwoStringArray = new String[]{"2", "4", "8", "16", "32"};
    private String[] m_oddNumbersStringArray = new String[]{"0"};

    private enum Unit {INCHES, MM}                                  // Dimension units.
    HashMap<AbstractWheel, Unit> m_wheelMap = new HashMap<>();

    private boolean m_isScrolling = false;
    private float m_lastInches = 0f;
    private float m_lastMM = 0f;

    /**
     * Kept as a double so each conversion is done in double and only then narrowed to float, e.g.
     * 2 inches gives 50.8 mm.
     */
    private static final double INCHES_TO_MM = 25.4;       // Precisely 25.4mm to 1 inch

    //==========================================================================================
    // Lifecycle callbacks
    //==========================================================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        m_Context = getContext();

        // Reading the dimension needs resources, which are available once the fragment is
        // attached.
        m_toastTextSize = convertDimenTextSize(R.dimen.toast_text_size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_InstanceCount++;
        m_IsInUse = true;
        // A retained fragment keeps its fields, m_DataBundle included, across activity
        // re-creation, and onCreate is not run again for it, so the counter does not grow on a
        // configuration change.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        m_RootView = inflater.inflate(R.layout.decimal_inches, container, false);

        // Extract Arguments from calling activity and save state.
        if (m_DataBundle == null) {
            // Arguments win over saved state; savedInstanceState is consulted only when no
            // arguments were supplied.
            if (getArguments() != null) {
                m_DataBundle = getArguments();
            } else {
                if (savedInstanceState != null) {
                    if (savedInstanceState.getBundle(DATA_BUNDLE) != null) {
                        m_DataBundle = savedInstanceState.getBundle(DATA_BUNDLE);
                    }
                }
            }
        }

        Toolbar toolbar = (Toolbar) m_RootView.findViewById(R.id.toolbar);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        toolbar.setTitle(R.string.toolbar_spinners_title);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // Initialise the Admob banner advert view.
        AdView mAdView = (AdView) m_RootView.findViewById(R.id.adView);
        // A default request is built and loaded each time the view is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return m_RootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (m_DataBundle == null) {
        }
        // Refresh the UI.
        updateUI();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Views are looked up here because onStart runs after onCreateView has set m_RootView.
        m_inchesEditText = (EditText) m_RootView.findViewById(R.id.inches_edittext);
        m_millisEditText = (EditText) m_RootView.findViewById(R.id.millis_edittext);
        m_inchesEditText.setOnEditorActionListener(m_myEditorActionListener);
        m_millisEditText.setOnEditorActionListener(m_myEditorActionListener);

        // Reset to 1 inch on every start, so figures typed before the fragment stopped are
        // replaced when it returns; 1 × 25.4 gives 25.4 mm.
        m_lastGoodInches = 1f;
        m_lastGoodMillis = (float)(m_lastGoodInches * INCHES_TO_MM);

        setNumberInches(m_lastGoodInches);
        setNumberMillis(m_lastGoodMillis);
    }

    private void setNumberInches(float number) {
        // %f always prints six decimal places, so 25.4 appears as "25.400000". It is given the
        // float's own decimal, as a float widened to double would print 50.8 as "50.799999".
        // Locale.ROOT keeps the point that Float.parseFloat reads back, whatever the device locale.
        String text = String.format(Locale.ROOT, "%f", Double.valueOf(Float.toString(number)));
        m_inchesEditText.setText(text);
    }

    private void setNumberMillis(float number) {
        // Same formatting as setNumberInches, applied to the millimetre field.
        String text = String.format(Locale.ROOT, "%f", Double.valueOf(Float.toString(number)));
        m_millisEditText.setText(text);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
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
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the data bundle is saved; the numbers in the fields are not, and onStart reseeds
        // them anyway.
        outState.putBundle(DATA_BUNDLE, m_DataBundle);
    }


    //==========================================================================================
    // Accessors.
    //==========================================================================================

    public int getInstanceCount() {
        return m_InstanceCount;
    }

    public boolean isInUse() {
        return m_IsInUse;
    }

    //==========================================================================================
    // Updates from / to Activity
    //==========================================================================================

    @Override
    public void updateStateCalculatorFragment(Bundle extras) {

        // Run time. Re-initialise state.
        m_DataBundle = extras;
    }

    public void updateUI() {

    }

    private void updateDataBundle() {

    }

    private void updateStatus() {

    }

    private void updateResult(Unit excitedSpinner) {
    }

    //==========================================================================================
    // Internal Utilities
    //==========================================================================================

    /**
     * Converts a dimension resource from pixels to density-independent size.
     */
    private int convertDimenTextSize(int rDimen) {
        // getDimension gives pixels for the current density; the cast drops any fraction.
        int textSizePx = (int) getResources().getDimension(rDimen);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Integer arithmetic that truncates, e.g. 48 px at 320 dpi gives 48 × 160 / 320 = 24.
        return (textSizePx * DisplayMetrics.DENSITY_DEFAULT)
                / metrics.densityDpi;
    }

    //==========================================================================================
    // Input processing
    //==========================================================================================

    /**
     * Handle processing of the inches input and update the millimetres field.
     */
    private void processInchesEntry() {
        // A null result means the text did not parse; the fields and stored values are left as
        // they were.
        String inchesString = validateEditTextInput(m_inchesEditText);
        if (inchesString == null) {
            return;
        }
        float inches = Float.parseFloat(inchesString);
        m_lastGoodInches = inches;
        // Example: typing 2 stores 2.0 inches and writes 50.8 into the millimetre field.
        m_lastGoodMillis = (float)(m_lastGoodInches * INCHES_TO_MM);
        setNumberMillis(m_lastGoodMillis);
    }

    /**
     * Handle processing of the millimetres input and update the inches field.
     */
    private void processMillisEntry() {
        String millisString = validateEditTextInput(m_millisEditText);
        if (millisString == null) {
            return;
        }
        float millis = Float.parseFloat(millisString);
        m_lastGoodMillis = millis;
        // Example: typing 25.4 stores 25.4 mm and writes 1.0 into the inches field.
        m_lastGoodInches = (float)(m_lastGoodMillis / INCHES_TO_MM);
        setNumberInches(m_lastGoodInches);
    }

    /**
     * validateEditTextInput.
     * @return Validated string, or null if the input is not a number.
     */
    private String validateEditTextInput(EditText input) {
        String valid = null;

        // An empty field becomes an empty string, which makes Float.parseFloat throw, so the
        // method returns null.
        String data = input.getText().toString();

        // Remove all whitespace.
        valid = data.replaceAll("\\s", "");

        // Validate the input
        try {
            // Only checks that the text parses, discarding the value; callers parse the returned
            // string again. Float.parseFloat also accepts forms such as "1e2" or a trailing "f".
            Float.parseFloat(valid);


        } catch (NumberFormatException e) {
            valid = null;
        }

        return valid;
    }

    //==========================================================================================
    // Internal Classes
    //==========================================================================================

    class MyEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(final TextView pTextView,
                                      final int pActionID, final KeyEvent pKeyEvent) {
            // Only the Done action triggers a conversion; any other action id is ignored.
            if (pActionID == EditorInfo.IME_ACTION_DONE) {
                // The view id decides which field was edited and so which direction to convert.
                switch (pTextView.getId()) {
                    case R.id.inches_edittext:
                        processInchesEntry();

                    break;

                    case R.id.millis_edittext:
                        processMillisEntry();
                        break;

                    default:
                        break;
                } // switch.
            } // if DONE.
            // Returning false leaves the action to the framework's default handling, such as
            // closing the keyboard on Done.
            return false;
        }

    }

}
