/*
 * Shows a symbol search field with autocomplete suggestions and hands the typed text to its host
 * when the user submits. onAttach casts the host context to both FragmentCallbacks and
 * FragmentCallbacks.ErrorCallback, so the host must implement both. Submitting calls
 * ErrorCallback.onError with the text and then onFragmentHidden. Suggestions come from the
 * "symbol_list" argument or from loadSymbols, and the "state" argument serves as the account for
 * the first autocomplete setup. onCreateView must run before loadSymbols, because
 * setupAutocomplete writes to the binding that onCreateView creates.
 */
package com.quanorix.gainandlosses;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quanorix.activity.ActivityFilterOption;
import com.quanorix.binding.AutoCompleteFormBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.AppMessages;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;
import com.quanorix.util.JsonCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GainLossFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, JsonCallback {

    private String startDate;
    private String endDate;
    /**
     * Chooses which of startDate and endDate the next onDateSet writes.
     */
    private boolean selectingStartDate;
    private FragmentCallbacks.ErrorCallback searchListener;
    private FragmentCallbacks filterHost;
    private AutoCompleteFormBinding binding;
    ArrayAdapter<String> symbolAdapter;
    /**
     * Replaced, not copied, by the "symbol_list" argument or by loadSymbols.
     */
    ArrayList<String> symbolList = new ArrayList<>();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd-yyyy");
    /**
     * Holds the "state" argument, which onCreateView passes to setupAutocomplete as the account
     * number.
     */
    String initialState = "";

    /**
     * Hides the keyboard, passes the typed text to the host's onError, then asks the host to hide
     * this fragment.
     */
    private void submitSearch() {
        FormatUtils.hideKeyboard(getActivity());
        final String searchText = binding.searchInput.getText().toString();
        searchListener.onError(searchText);
        filterHost.onFragmentHidden(this);
    }

    void setupListeners() {
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only empties the field; it neither submits nor hides the fragment.
                binding.searchInput.setText("");
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSearch();
            }
        });

        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear icon hides the fragment without sending any text.
                FormatUtils.hideKeyboard(getActivity());
                filterHost.onFragmentHidden(GainLossFilterFragment.this);
            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware Enter arrives with a KeyEvent, while Done and Next can arrive with a
                // null event, hence the null check before getKeyCode.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)){
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow( v.getApplicationWindowToken(), 0);
                    submitSearch();
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });
    }

    @Override
    public void onFailure(String message) {

    }

    public void loadSymbols(ArrayList<String> list, String accountNumber) {
        // The caller's list becomes the fragment's list, so later changes to it show up the next
        // time setupAutocomplete runs.
        this.symbolList = list;
        setupAutocomplete(accountNumber);
    }

    @Override
    public void onSuccess(JSONObject object) {

    }

    @Override
    public void onSuccessWithKey(JSONObject object, String key) {
        // Only "GET_FILTERS" is handled and other keys are ignored; a null key throws.
        if (key.equals("GET_FILTERS")){
            try {
                String status = object.getString("status");
                // Status is compared case-insensitively. A missing "status" or "activityTypes"
                // throws JSONException, which is printed and dropped.
                if (status.equalsIgnoreCase("success")){
                    // A detached fragment has no context, so the response is dropped before any
                    // view is touched.
                    if (getContext() == null) {
                        return;
                    }

                    binding.submitButton.setEnabled(true);

                    final List<ActivityFilterOption> optList = new ArrayList<>();

                    JSONArray activityTypes = object.getJSONArray("activityTypes");
                    for (int i = 0; i < activityTypes.length(); i++){
                        // Each activity type becomes an option that starts out selected.
                        final ActivityFilterOption opt = new ActivityFilterOption();
                        opt.setLabel(activityTypes.getString(i));
                        opt.setSelected(true);
                        optList.add(opt);
                    }

                }
            } catch (JSONException ex){
                ex.printStackTrace();
            }
        }
    }

    void setupAutocomplete(String accountNumber){
        // A null or empty list changes nothing: no new adapter, no clearing of the text and no
        // update to AppMessages.lastFilterAccount.
        if(symbolList != null && symbolList.size() > 0) {
            List<String> distinctSymbols = new ArrayList<>();
            // Duplicates are removed on API 24 and up, where streams exist. Below that,
            // distinctSymbols stays empty, so no suggestions appear.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                distinctSymbols = symbolList.stream().distinct().collect(Collectors.toList());
            }

            symbolAdapter = new ArrayAdapter<String>(getActivity(),  R.layout.item_textview_autosearch, distinctSymbols);
            // Threshold 1 shows suggestions after the first typed character.
            binding.searchInput.setThreshold(1);
            binding.searchInput.setAdapter(symbolAdapter);
            binding.searchInput.setTextColor(getResources().getColor(R.color.edit_bg));
            // AppMessages.lastFilterAccount holds the account last shown here. Switching to a
            // different account clears the typed symbol, and then the new account is recorded.
            if (!AppMessages.lastFilterAccount.isEmpty()){
                if (!AppMessages.lastFilterAccount.equalsIgnoreCase(accountNumber)){
                    binding.searchInput.setText("");
                }
            }
            AppMessages.lastFilterAccount = accountNumber;
            binding.searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a suggestion only hides the keyboard; nothing is sent until the user
                    // submits.
                    InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement these interfaces.
        searchListener = (FragmentCallbacks.ErrorCallback) context;
        filterHost = (FragmentCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // Without arguments, symbolList and initialState keep their field defaults.
        if (b != null) {
            b.getString("user_name");
            symbolList = b.getStringArrayList("symbol_list");
            initialState = b.getString("state");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        System.out.println("======onCreateView=====");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gain_loss_filter, container, false);
        // The binding must exist first, since both calls write to its views.
        setupAutocomplete(initialState);
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if(selectingStartDate) {
            // DatePicker months are zero-based, hence the +1, so month index 2 becomes 3. Only the
            // day is zero-padded in startDate: day 5 gives a string ending in "-3-05", with the
            // month left unpadded.
            month += 1;
            startDate = year + "-" + month + "-" + day;
            String inputPattern = month + "-" + day + "-" + year;
            String sdd = day < 10 ? "" + day : "" + day;
            String smm = (month + 1) < 10 ? "" + month : "" + month;
            if (month < 10) {
                smm = "0" + month ;
            }

            if (day < 10) {
                sdd = "0" + day;
                startDate = year + "-" + month + "-" + "0" + day;
            }

            String rt = smm+"-"+sdd+"-"+year;
            Timber.d(startDate);
        } else {
            // Same construction as the start branch, written to endDate.
            month += 1;
            endDate = year + "-" + month + "-" + day;

            String inputPattern = month + "-" + day + "-" + year;

            String sdd = day < 10 ? "" + day : "" + day;
            String smm = (month + 1) < 10 ? "" + month : "" + month;
            if (month < 10) {
                smm = "0" + month ;
            }

            if (day < 10) {
                sdd = "0" + day;
                endDate = year + "-" + month + "-" + "0" + day;
            }

            String rt = smm+"-"+sdd+"-"+year;
            Timber.d(endDate);
        }
    }
}
