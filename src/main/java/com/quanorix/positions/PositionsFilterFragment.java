/*
 * Drives a filter sheet for positions: a symbol box with autocomplete, a radio group that picks
 * the account type, and buttons to submit, close or reset. On submit it passes the typed symbol, a
 * fixed type code of 0 and the chosen account code to the host through StringIntStringCallback. It
 * then asks the host, through FragmentCallbacks, to hide it. The symbol list comes either from the
 * arguments before the view exists or from setSymbols later, and in both cases setupAutocomplete
 * builds the suggestion adapter from it.
 */
package com.quanorix.positions;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quanorix.binding.OrderFormBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PositionsFilterFragment extends Fragment
{

    /**
     * Filled in onCreateView with codes equal to their index, 0 through 10, in the same order as
     * positionTypeLabels.
     */
    final int[] positionTypeCodes = new int[11];
    ArrayAdapter<String> symbolAdapter;
    ArrayList<String> symbols = new ArrayList<>();
    private FragmentCallbacks.StringIntStringCallback filterListener;
    private FragmentCallbacks hostListener;
    private OrderFormBinding binding;
    /**
     * Parallel to accountTypeCodes: submitSearch maps the checked button's child index in
     * sideGroup to the code at that index, so the second child gives AT.
     */
    private String[] accountTypeLabels = {"All","Held At Firm","Held Away"};
    private String[] accountTypeCodes = {"ALL","AT","AW"};
    private String[] positionTypeLabels = new String[11];

    public PositionsFilterFragment()
    {
        super();
    }

    private void submitSearch()
    {
        FormatUtils.hideKeyboard(getActivity());

        // The checked button is looked up in the activity, then located by its index among
        // sideGroup's children.
        int selectedId = binding.sideGroup.getCheckedRadioButtonId();
        RadioButton selected = (RadioButton) getActivity().findViewById(selectedId);

        int accTypeIndex = binding.sideGroup.indexOfChild(selected);
        // The type argument is always 0 here, so only the symbol text and the account code vary.
        filterListener.onResult(binding.symbolInput.getText().toString(), 0, accountTypeCodes[accTypeIndex]);

        hostListener.onFragmentHidden(PositionsFilterFragment.this);
    }

    private void setupAutocomplete()
    {
        // Does nothing when the list is null or empty, so in that case neither the suggestion
        // adapter nor the submit-on-enter listener is attached.
        if (symbols != null)
        {
            if (symbols.size() > 0)
            {
                List<String> list = new ArrayList<>();

                    // Below API N the list stays empty and the adapter offers no suggestions; from
                    // N on, duplicates are removed and first-seen order is kept.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                    {
                        list = symbols.stream().distinct().collect(Collectors.toList());
                    }

                symbolAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_textview_autosearch, list);

                // Suggestions appear after one typed character.
                binding.symbolInput.setThreshold(1);

                binding.symbolInput.setAdapter(symbolAdapter);

                binding.symbolInput.setTextColor(getResources().getColor(R.color.edit_bg));
                binding.symbolInput.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    }
                });

                binding.symbolInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
                {
                    @Override
                    public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent)
                    {
                        // Enter from a hardware key, or the Done or Next action, submits; && binds
                        // tighter than ||, so the null check guards only the key-code test.
                        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                                id == EditorInfo.IME_ACTION_DONE ||
                                id == EditorInfo.IME_ACTION_NEXT)
                        {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                            submitSearch();
                        }

                        // Returning false leaves the event unconsumed, so the default editor
                        // action still runs after a submit.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Calls setupAutocomplete at once, and that method reads binding, so with a non-empty list
     * this needs the view to exist already.
     */
    public void setSymbols(ArrayList<String> symb)
    {
        symbols = symb;

        setupAutocomplete();
    }

    @Override
    public void onAttach(Context c)
    {
        super.onAttach(c);

        // Both casts throw ClassCastException unless the host activity implements both callback
        // interfaces.
        filterListener = (FragmentCallbacks.StringIntStringCallback) c;
        hostListener = (FragmentCallbacks) c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null)
        {
            // This is null if the key is absent, and setupAutocomplete then skips its setup.
            symbols = args.getStringArrayList("symbol_list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates with the container's context, so container must be non-null.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_positions_filter, container, false);

        positionTypeLabels[0] = "All Positions";
        positionTypeLabels[1] = "Equities";
        positionTypeLabels[2] = "Options";
        positionTypeLabels[3] = "Mutual Funds";
        positionTypeLabels[4] = "Fixed Income";
        positionTypeLabels[5] = "Money Funds";
        positionTypeLabels[6] = "Corporate Bonds";
        positionTypeLabels[7] = "Municipal Bonds";
        positionTypeLabels[8] = "Unit Investment Trust";
        positionTypeLabels[9] = "Government Bonds";
        positionTypeLabels[10] = "Cash";

        positionTypeCodes[0] = 0;
        positionTypeCodes[1] = 1;
        positionTypeCodes[2] = 2;
        positionTypeCodes[3] = 3;
        positionTypeCodes[4] = 4;
        positionTypeCodes[5] = 5;
        positionTypeCodes[6] = 6;
        positionTypeCodes[7] = 7;
        positionTypeCodes[8] = 8;
        positionTypeCodes[9] = 9;
        positionTypeCodes[10] = 10;

        setupAutocomplete();

        binding.submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitSearch();
            }
        });

        // Closes the sheet without reporting a filter.
        binding.searchIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FormatUtils.hideKeyboard(getActivity());

                hostListener.onFragmentHidden(PositionsFilterFragment.this);
            }
        });

        // Resets the inputs but leaves the sheet open.
        binding.cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.symbolInput.setText("");
                binding.buyRadio.setChecked(true);
            }
        });

        return binding.getRoot();
    }
}
