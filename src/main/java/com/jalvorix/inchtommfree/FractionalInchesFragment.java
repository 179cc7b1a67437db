/*
 * Converts a length between inches, given as a whole number plus a fraction with a power-of-two
 * denominator of 2 to 32, and millimetres with one decimal place, using spinner wheels. Three
 * digit wheels plus a denominator wheel and a numerator wheel form the inch side, and five digit
 * wheels form the millimetre side. When any wheel stops, onScrollingFinished reads the side that
 * moved, converts it, and writes the other side through setUpperDials or setLowerDials. It then
 * shows the decimal inch value. m_wheelMap tags each wheel with its side, m_lastMM skips needless
 * millimetre writes, and the numerator list is rebuilt whenever the denominator moves. The wheels
 * must exist from onCreateView before onStart sets them.
 */
package com.jalvorix.inchtommfree;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.OnWheelClickedListener;
import antistatic.spinnerwheel.OnWheelScrollListener;
import antistatic.spinnerwheel.WheelHorizontalView;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;
import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Locale;

public class FractionalInchesFragment extends Fragment implements OnWheelChangedListener, OnWheelClickedListener, OnWheelScrollListener, MyPagerAdapter.CalculatorFragmentListener
{

    public static final String TAG = "InchToMmFragment";

    public static final String FILTER_DIAM_KEY = "FILTER_DIAM_KEY";
    public static final String FILTER_DIFF_KEY = "FILTER_DIFF_KEY";

    public static final String REF_WIDTH_KEY = "REF_WIDTH_KEY";
    public static final String REF_ASPECT_KEY = "REF_ASPECT_KEY";
    public static final String REF_DIAM_KEY = "REF_DIAM_KEY";
    
    /**
     * Static, so it counts onCreate calls for every instance in the process, and getInstanceCount
     * reports that total.
     */
    private static int m_InstanceCount = 0;
    
    private final String DATA_BUNDLE = "DATA_BUNDLE";
    /**
     * The largest inch value whose millimetre value still fits the five millimetre wheels.
     */
    private final double MAX_SAFE_UPPER_NUMBER = 9999.9 / Constants.INCHES_TO_MM;

    private Context m_Context;

    /**
     * A denominator wheel index k stands for 2^(k+1), which setNumeratorStringArray and log2 both
     * rely on. The last entry, 32, sets the finest step that setUpperDials rounds to.
     */
    private final String[] m_powersOfTwoStringArray = new String[]{"2", "4", "8", "16", "32"};
    /**
     * Holds "0" and then the odd numerators below the current denominator. It holds only "0" until
     * setNumeratorStringArray first runs from setUpperDials in onStart.
     */
    private String[] m_oddNumbersStringArray = new String[]{"0"};
    private ArrayWheelAdapter<String> m_numeratorAdapter;

    private WheelVerticalView m_upperOnesWheel;
    private WheelVerticalView m_upperTensWheel;
    private WheelVerticalView m_upperHundredsWheel;

    private WheelHorizontalView m_denominatorWheel;
    private WheelHorizontalView m_numeratorWheel;

    private WheelVerticalView m_lowerThousandsWheel;
    private WheelVerticalView m_lowerHundredsWheel;
    private WheelVerticalView m_lowerTensWheel;
    private WheelVerticalView m_lowerOnesWheel;
    private WheelVerticalView m_lowerTenthsWheel;

    private boolean m_isScrolling = false;
    /**
     * Starts at 0, so the first setLowerDials call with any non-zero value writes the wheels.
     */
    private double m_lastMM = 0;
    private double m_lastInches = 0;
    private String[] m_lastInchesArray;

    private enum Unit{INCHES, MM}

    /**
     * Lets onScrollingFinished tell which side a stopped wheel belongs to. It is filled by
     * initVerticalWheel and onCreateView.
     */
    HashMap<AbstractWheel, Unit> m_wheelMap = new HashMap<>();

    private int m_verticalWheelTextSize;
    private int m_toastTextSize;
    private View m_RootView = null;
    /**
     * True from onCreate until onDestroy. MyPagerAdapter pushes a new state bundle only while this
     * is true.
     */
    private boolean m_IsInUse = false;


    // Saved Data.
    private Bundle m_DataBundle = null;


    // Constructor.
    public FractionalInchesFragment(){}


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        m_Context = getContext();

        // getResources needs the fragment to be attached, so both sizes are read here after
        // super.onAttach. Both come back in dp, see convertDimenTextSize.
        m_verticalWheelTextSize = convertDimenTextSize(R.dimen.spinners_text_size_large);
        m_toastTextSize = convertDimenTextSize(R.dimen.toast_text_size);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        m_InstanceCount++;
        m_IsInUse = true;

        // With a retained instance, a configuration change keeps this object, so onCreate and the
        // counter do not run again. Fields such as m_DataBundle keep their values and only the
        // views are rebuilt.
        setRetainInstance(true);
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        m_RootView = inflater.inflate(R.layout.fractional_inches, container, false);

        // Restore previous state.
        if(m_DataBundle == null)
        {
            // Arguments come from MyPagerAdapter.getItem and are taken before saved state. A
            // bundle already held from a retained instance, or pushed by the adapter, is taken
            // before both.
            if (getArguments() != null)
                m_DataBundle = getArguments();

            else if (savedInstanceState != null)
                if (savedInstanceState.getBundle(DATA_BUNDLE) != null)
                    m_DataBundle = savedInstanceState.getBundle(DATA_BUNDLE);
        }

        // Set up the tool bar.
        Toolbar toolbar = (Toolbar) m_RootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.toolbar_spinners_title);

        AppCompatActivity mainActivity = (AppCompatActivity)getActivity();
        // The cast requires the host to be an AppCompatActivity. The toolbar then serves as its
        // action bar.
        mainActivity.setSupportActionBar(toolbar);

        // Create an ad.
        AdView mAdView = (AdView) m_RootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Link all the wheels to their lists and adapters.
        m_upperOnesWheel = initVerticalWheel(R.id.upper_ones, Unit.INCHES);
        // The three upper digit wheels give whole inches from 0 to 999, read in
        // getUpperWholeNumber.
        m_upperTensWheel = initVerticalWheel(R.id.upper_tens, Unit.INCHES);
        m_upperHundredsWheel = initVerticalWheel(R.id.upper_hundreds, Unit.INCHES);

        // The lower wheels run from tenths to thousands, so together they read 0.0 to 9999.9 mm.
        m_lowerTenthsWheel = initVerticalWheel(R.id.lower_tenths, Unit.MM);
        m_lowerOnesWheel = initVerticalWheel(R.id.lower_ones, Unit.MM);
        m_lowerTensWheel = initVerticalWheel(R.id.lower_tens, Unit.MM);
        m_lowerHundredsWheel = initVerticalWheel(R.id.lower_hundreds, Unit.MM);
        m_lowerThousandsWheel = initVerticalWheel(R.id.lower_thousands, Unit.MM);

        // The following are the more complex horizontal type wheels.

        // Initialise the Fractional Denominator wheel.
        m_denominatorWheel = (WheelHorizontalView) m_RootView.findViewById(R.id.denominator);
        // Indexes 0 to 4 of this wheel show 2, 4, 8, 16 and 32.
        ArrayWheelAdapter<String> denominatorAdapter = new ArrayWheelAdapter<>(m_Context, m_powersOfTwoStringArray);
        denominatorAdapter.setItemResource(R.layout.wheel_text_centered);
        denominatorAdapter.setItemTextResource(R.id.text);
        m_denominatorWheel.setViewAdapter(denominatorAdapter);
        m_denominatorWheel.addChangingListener(this);
        m_denominatorWheel.addScrollingListener(this);
        // Cyclic, so scrolling past 32 wraps round to 2.
        m_denominatorWheel.setCyclic(true);
        m_wheelMap.put(m_denominatorWheel, Unit.INCHES);

        // Initialise the Fractional Numerator.
        m_numeratorWheel = (WheelHorizontalView) m_RootView.findViewById(R.id.numerator);
        // Starts with the one-item list. setNumeratorStringArray later swaps in a new adapter each
        // time it runs.
        m_numeratorAdapter = new ArrayWheelAdapter<>(m_Context, m_oddNumbersStringArray);
        m_numeratorAdapter.setItemResource(R.layout.wheel_text_centered);
        m_numeratorAdapter.setItemTextResource(R.id.text);
        m_numeratorWheel.setViewAdapter(m_numeratorAdapter);
        m_numeratorWheel.addChangingListener(this);
        m_numeratorWheel.addScrollingListener(this);
        m_numeratorWheel.setCyclic(true);
        m_wheelMap.put(m_numeratorWheel, Unit.INCHES);


        return m_RootView;
    }

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if(m_DataBundle == null)
        {

        }

        updateUI();
    }


    @Override
    public void onStart()
    {
        super.onStart();

        // Every start resets the wheels and ends on 3.625 in, shown as 3 5/8. The millimetre
        // wheels are set from 3.625 times INCHES_TO_MM, and the result text reads from the inch
        // side.
        setUpperDials(1.0);
        setLowerDials(Constants.INCHES_TO_MM);
        setUpperDials(3.625);
        setLowerDials(3.625 * Constants.INCHES_TO_MM);
        updateResult(Unit.INCHES);
    }

    
    @Override
    public void onResume()
    {
        super.onResume();

    }

    
    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public void onStop()
    {
        super.onStop();

    }

    
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // The retained fragment keeps its fields, so let go of this view's wheels; onCreateView
        // puts the new ones in.
        m_wheelMap.clear();

    }

    
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Cleared so that MyPagerAdapter stops pushing state into this instance.
        m_IsInUse = false;
    }


    @Override
    public void onDetach()
    {
        super.onDetach();

    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // m_DataBundle may be null here. onCreateView then finds nothing under DATA_BUNDLE.
        outState.putBundle(DATA_BUNDLE, m_DataBundle);
    }


    public int getInstanceCount(){return m_InstanceCount;}


    public boolean isInUse(){return m_IsInUse;}


    @Override
    public void updateStateCalculatorFragment(Bundle newState)
    {
        // The bundle is only stored, and no wheel moves. Because the field is now non-null,
        // onCreateView keeps it rather than the arguments or saved state.
        m_DataBundle = newState;
    }


    public void updateUI()
    {

    }


    @Override
    public void onScrollingStarted(AbstractWheel wheel)
    {
        // Reset to false at the end of onScrollingFinished, so it is true only while a wheel is
        // moving.
        m_isScrolling = true;
    }


    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue)
    {
    }


    @Override
    public void onItemClicked(AbstractWheel wheel, int itemIndex)
    {
    }


    private void setAllWheelPositions(String sWidth, String sAspect, String rimDia, String filterDia, String hRimError)
    {
    }


    private void updateDataBundle()
    {
    }


    private WheelVerticalView initVerticalWheel(int id, Unit unit)
    {
        // Initialise the wheel layout.
        WheelVerticalView wheel = (WheelVerticalView) getWheel(id);

        // Digits 0 to 9 make a wheel's item index equal to its digit, which getLowerNumber relies
        // on.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(m_Context, 0, 9);
        numericWheelAdapter.setTextColor(ContextCompat.getColor(m_Context,R.color.highlightColorBright));
        numericWheelAdapter.setTextSize(m_verticalWheelTextSize);
        wheel.setViewAdapter(numericWheelAdapter);
        wheel.setCurrentItem(0);
        wheel.addChangingListener(this);
        wheel.addScrollingListener(this);
        wheel.setCyclic(true);
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
        wheel.setVisibleItems(3);

        // The unit given here decides which branch of onScrollingFinished this wheel triggers.
        m_wheelMap.put(wheel, unit);

        return wheel;
    }


    private AbstractWheel getWheel(int id) {
        // Valid only after onCreateView has set m_RootView.
        return (AbstractWheel) m_RootView.findViewById(id);
    }


    private void updateStatus() {
    }


    @Override
    public void onScrollingFinished(AbstractWheel wheel)
    {
        // For the millimetre side, setUpperDials snaps the inch wheels to the nearest 1/32, while
        // updateResult(MM) shows the unrounded quotient. For example, 92.1 mm gives about 3.62598
        // in the text but 3 5/8 on the wheels.
        if (m_wheelMap.get(wheel) == Unit.MM)
        {
            setUpperDials(getLowerNumber() / Constants.INCHES_TO_MM);
            updateResult(Unit.MM);
            // The millimetre wheels now show this hand-set value, so the next setLowerDials
            // compares against it.
            m_lastMM = getLowerNumber();
        }
        else
        {
            // When the denominator changes, the numerator list must be rebuilt and the selection
            // clamped before getUpperNumber reads the array.
            if (wheel == getWheel(R.id.denominator))
            {
                setNumeratorStringArray();
                adjustNumeratorCurrentItem();
            }

            // Clamp the inch wheels to the largest value the millimetre wheels can show. A kept
            // numerator can go over it when the denominator turns, e.g. 393 15/32 to 393 15/16.
            if(getUpperNumber() > MAX_SAFE_UPPER_NUMBER)
            {
                Toast inchesTooBigToast = Toast.makeText(getContext(), getResources().getString(R.string.inches_too_big), Toast.LENGTH_SHORT);
                inchesTooBigToast.setGravity(Gravity.CENTER, 0, 0);
                LinearLayout toastLayout = (LinearLayout) inchesTooBigToast.getView();
                // A text toast may come without a view (Robolectric, targetSdk 30 and up);
                // its text still shows, only at the default size.
                if (toastLayout != null)
                {
                    TextView toastTV = (TextView) toastLayout.getChildAt(0);
                    toastTV.setTextSize(m_toastTextSize);
                }
                inchesTooBigToast.show();

                // Both sides are written directly rather than converted, so the millimetre wheels
                // show exactly 9999.9.
                setUpperDials(MAX_SAFE_UPPER_NUMBER);
                setLowerDials(9999.9);
            }
            else
            {
                // For example, 3 5/8 in at 25.4 mm per inch gives 92.075, which setLowerDials
                // shows as 92.1 mm.
                setLowerDials(getUpperNumber() * Constants.INCHES_TO_MM);
            }

            // The result comes from the inch wheels, read after any clamp.
            updateResult(Unit.INCHES);
        }

        m_isScrolling = false;
    }


    private void setNumeratorStringArray()
    {
        int index = m_denominatorWheel.getCurrentItem();
        int denominator = 2;

        // The loop gives denominator = 2^(index+1); for example, index 2 gives 8.
        for (int i = 0; i < index; i++)
            denominator *= 2;

        // One slot holds "0" and denominator/2 slots hold the odd numerators. For 8 that gives
        // "0", "1", "3", "5", "7", and for 32 it gives 17 entries.
        m_oddNumbersStringArray = new String[(denominator / 2) + 1];
        m_oddNumbersStringArray[0] = "0";

        for(int j = 1; j < m_oddNumbersStringArray.length; j++)
        {
            // Locale.ROOT keeps the ASCII digits that getUpperFractionValue parses.
            m_oddNumbersStringArray[j] = String.format(Locale.ROOT, "%d",(2*j-1));
        }
        // The wheel's current position is left as it was, so callers set or clamp it afterwards.
        ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(m_Context, m_oddNumbersStringArray);
        wheelAdapter.setItemResource(R.layout.wheel_text_centered);
        wheelAdapter.setItemTextResource(R.id.text);
        m_numeratorWheel.setViewAdapter(wheelAdapter);
    }


    private void updateResult(Unit unit)
    {
        double dResult;

        // The INCHES branch reads the inch wheels, which are snapped to a fraction. The MM branch
        // divides the millimetre reading, so its result is not rounded to 1/32.
        if(unit == Unit.INCHES)
            dResult = getUpperNumber();
        else
            dResult = getLowerNumber()/Constants.INCHES_TO_MM;


        TextView tv = (TextView) m_RootView.findViewById(R.id.inches_result_text);
        // For example, 3.625 shows as "3.62500 \"", with five decimals in the default locale.
        tv.setText(String.format("%.5f",dResult) + " \"");

    }


    private double getUpperFractionValue()
    {
        // For example, numerator index 3 of {"0","1","3","5","7"} with denominator index 2 gives
        // 5/8 = 0.625. Numerator index 0 always gives 0.
        double dNumerator = Double.parseDouble(m_oddNumbersStringArray[m_numeratorWheel.getCurrentItem()]);
        double dDenominator = Double.parseDouble(m_powersOfTwoStringArray[m_denominatorWheel.getCurrentItem()]);
        double dFraction = dNumerator/dDenominator;
        return dFraction;
    }


    private double getUpperWholeNumber()
    {
        // Add all the values together.
        double dWholeNumber = getWheelCurrentItemValue(m_upperOnesWheel);
        // Example: the wheels 3, 1, 2 for hundreds, tens and ones give 312.
        dWholeNumber += 10*getWheelCurrentItemValue(m_upperTensWheel);
        dWholeNumber += 100*getWheelCurrentItemValue(m_upperHundredsWheel);

        return dWholeNumber;
    }


    private double getUpperNumber()
    {
        double dUpperNumber = getUpperWholeNumber();
        dUpperNumber += getUpperFractionValue();

        return dUpperNumber;
    }


    private double getLowerNumber()
    {
        double dLowerNumber = 0.0;

        // Add all the values together.
        dLowerNumber += 0.1*m_lowerTenthsWheel.getCurrentItem();
        // For example, the wheels 0, 0, 9, 2, 1 from thousands to tenths give 92.1.
        dLowerNumber += m_lowerOnesWheel.getCurrentItem();
        dLowerNumber += 10*m_lowerTensWheel.getCurrentItem();
        dLowerNumber += 100*m_lowerHundredsWheel.getCurrentItem();
        dLowerNumber += 1000*m_lowerThousandsWheel.getCurrentItem();

        return dLowerNumber;
    }


    private void adjustNumeratorCurrentItem()
    {
        int itemSelected = m_numeratorWheel.getCurrentItem();
        // Selections below the new length stay as they are. For example, "15" at index 8 of the
        // 32nds list remains index 8 in the 16ths list and reads 15/16. Moving from 32nds at index
        // 10 to the five-item 8ths list gives index 4, which reads "7".
        int maxIndex = m_oddNumbersStringArray.length;

        // Keep the numerator selection within the new, possibly shorter, list.
        if(itemSelected >= maxIndex)
            m_numeratorWheel.setCurrentItem(maxIndex-1);
    }


    private double getWheelCurrentItemValue(AbstractWheel wheel)
    {
        // Builds the item view for the current index and parses its text, so the adapter must
        // supply a TextView holding a plain number.
        TextView tv = (TextView) wheel.getViewAdapter().getItem(wheel.getCurrentItem(), null, null);
        double dValue = Double.parseDouble((String) tv.getText());

        return dValue;
    }


    private void setLowerDials(double mm)
    {
        // m_lastMM holds the value the millimetre wheels last showed, whether written here or
        // set by hand. Writing the same value again is skipped.
        if (mm != m_lastMM)
        {
            // Pads to six characters with one decimal. For example, 25.4 gives "0025.4", split
            // into 0, 0, 2, 5, ".", 4. Index 4 is the point, so tenths come from index 5.
            String padded = String.format("%06.1f", mm);

            String[] digits = explodeString(padded);

            m_lowerThousandsWheel.setCurrentItem(Integer.parseInt(digits[0]));
            m_lowerHundredsWheel.setCurrentItem(Integer.parseInt(digits[1]));
            m_lowerTensWheel.setCurrentItem(Integer.parseInt(digits[2]));
            m_lowerOnesWheel.setCurrentItem(Integer.parseInt(digits[3]));
            m_lowerTenthsWheel.setCurrentItem(Integer.parseInt(digits[5]));
            m_lastMM = mm;
        }
    }


    private void setUpperDials(double inches)
    {
        // The cast truncates, keeping only the whole inches.
        int wholeNumber = (int)inches;
        double remaining = inches - wholeNumber;
        int denominator = Integer.parseInt(m_powersOfTwoStringArray[m_powersOfTwoStringArray.length-1]);
        // Rounds the remainder to the nearest 1/32; for example, 0.625 × 32 = 20.
        int numerator = (int)Math.round(denominator*remaining);

        // No fraction left, so the denominator wheel shows 2 and the numerator shows 0.
        if(numerator == 0)
        {
            m_denominatorWheel.setCurrentItem(0);
            setNumeratorStringArray();
            m_numeratorWheel.setCurrentItem(0);
        }
        else if(numerator == denominator)
        {
            // A remainder that rounds to 32/32 carries into the whole number. For example, 2.99
            // gives 31.68, which rounds to 32, so the wheels show 3 and 0/2.
            wholeNumber++;
            m_denominatorWheel.setCurrentItem(0);
            setNumeratorStringArray();
            m_numeratorWheel.setCurrentItem(0);
        }
        else
        {
            // Reduce the fraction to its lowest terms.
            while(isEven(numerator))
            {
                // Halves both parts until the numerator is odd, for example 20/32 to 10/16 to 5/8.
                // The numerator lies between 1 and 31, so the denominator never drops below 2.
                numerator = numerator/2;
                denominator = denominator/2;
            }
            // The denominator wheel is set first because setNumeratorStringArray reads its
            // position. For 8, log2 gives 3, so the wheel index is 2.
            m_denominatorWheel.setCurrentItem(log2(denominator)-1);
            setNumeratorStringArray();
            // An odd n sits at index (n+1)/2, which integer division gives as n/2+1; for example,
            // 5 goes to index 3.
            m_numeratorWheel.setCurrentItem((numerator/2)+1);
        }

        // For example, 3 becomes "003", giving hundreds 0, tens 0 and ones 3.
        String padded = String.format("%03d", wholeNumber);
        String[] digits = explodeString(padded);
        m_upperHundredsWheel.setCurrentItem(Integer.parseInt(digits[0]));
        m_upperTensWheel.setCurrentItem(Integer.parseInt(digits[1]));
        m_upperOnesWheel.setCurrentItem(Integer.parseInt(digits[2]));


        m_lastInches = inches;
    }


    private String[] explodeString(String input)
    {
        // The zero-width split falls before every character except the first, giving one string
        // per character, so "003" becomes {"0","0","3"}.
        return input.split("(?!^)");
    }


    private boolean isEven(int i)
    {
        // Integer division drops the remainder, so i equals 2*(i/2) only when i is even. This also
        // holds for negative values.
        int j = i/2;
        if(i == j*2) return true;
        else return false;
    }


    private int log2(int i)
    {
        // For a power of two of 2 or more it returns the exponent: 2 gives 1, 8 gives 3 and 32
        // gives 5.
        int result = 1;
        int j = i/2;
        while(j != 1)
        {
            j = j/2;
            result ++;
        }
        return result;
    }



    private void reLayoutChildren (View viewLayout)
    {
        // Re-measures the view at its current measured size with EXACTLY and lays it out at its
        // current bounds. This makes its children lay out again without the view changing size.
        viewLayout.measure(View.MeasureSpec.makeMeasureSpec(viewLayout.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(viewLayout.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        viewLayout.layout(viewLayout.getLeft(), viewLayout.getTop(), viewLayout.getRight(), viewLayout.getBottom());
    }


    private int convertDimenTextSize(int dimID)
    {
        // convert from pixels to dips
        int textSize = (int) getResources().getDimension(dimID);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // getDimension returns pixels, and scaling by 160/densityDpi turns them into dp, truncated
        // by integer arithmetic. For example, 48 px at 480 dpi gives 16.
        return (textSize*DisplayMetrics.DENSITY_DEFAULT)/metrics.densityDpi;
    }
}
