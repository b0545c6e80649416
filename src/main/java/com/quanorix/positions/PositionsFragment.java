/*
 * Shows the user's holdings in a list with a security-type spinner, a filter sheet and
 * swipe-to-refresh, and acts as the view of a PositionsPresenter. Each load calls
 * presenter.onFundAdjusted with the current type code, symbol filter and account type. The
 * presenter then calls showLoading, and later showPositions, showMessage or showErrors. Results
 * are copied into one positions list shared with the PositionsAdapter, and the loaded symbols are
 * kept for the filter sheet. The first load runs when the page first becomes visible; later loads
 * follow a spinner choice, a filter result or a swipe.
 */
package com.quanorix.positions;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.binding.SummaryBinding2;
import com.quanorix.mobile.R;
import com.quanorix.notifications.Refreshable;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.Environment;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;

import java.util.ArrayList;

public class PositionsFragment extends Fragment implements PositionDetailView, PositionsAdapter.PositionClickListener, Refreshable
{


    private SummaryBinding2 binding;
    /**
     * Type code sent with every load; it stays 0 until a spinner entry other than the hint is
     * chosen.
     */
    private int positionType = 0;
    /**
     * An empty string means no symbol filter; applyFilter maps "all" to it.
     */
    private String symbolFilter = "";
    private String accountType = "ALL";
    /**
     * Created in onCreateView and handed to the adapter; it is cleared and refilled in place,
     * never replaced, so the adapter keeps seeing it.
     */
    private ArrayList<HoldingItem> positions;
    private String[] typeLabels = new String[11];
    private int[] typeCodes = new int[11];
    private int selectedTypeIndex;
    /**
     * Ensures setUserVisibleHint triggers only the first load.
     */
    private boolean hasLoaded;
    private ProgressDialog loadingDialog;
    private FragmentCallbacks host;
    private String  userName;
    private String account;
    private String loginName;
    /**
     * Built at field init with this fragment as its view, so each fragment owns one presenter.
     */
    private PositionsCallback presenter = new PositionsPresenter(this);
    private boolean hasAccountNumbers = false;
    /**
     * Symbols of the latest load. The filter sheet drops duplicates on API N and up.
     */
    private ArrayList<String> positionNames;

    public PositionsFragment()
    {
        super();
    }

    /**
     * When the launching intent has an account_numbers extra, the account argument is sent as All
     * instead of the stored account; the intent must carry extras, since getExtras() is read
     * without a null check.
     */
    void loadPositions()
    {

        if(!getActivity().getIntent().getExtras().containsKey("account_numbers"))
        {
            presenter.onFundAdjusted(positionType,
                    symbolFilter, accountType, userName, loginName, account, "All", "All");
        }
        else
        {
            presenter.onFundAdjusted(positionType,
                    symbolFilter, accountType, userName, loginName, "All", "All","All");
        }
    }

    /**
     * Spinner entries are shifted by one against the filter sheet's list because index 0 is a hint
     * mapped to -1; for example, spinner index 2, Equities, sends code 1, the same code Equities
     * has in PositionsFilterFragment.
     */
    void initTypeLabels()
    {
        typeLabels[0] = "Security Type";
        typeLabels[1] = "All Positions";
        typeLabels[2] = "Equities";
        typeLabels[3] = "Options";
        typeLabels[4] = "Mutual Funds";
        typeLabels[5] = "Fixed Income";
        typeLabels[6] = "Money Funds";
        typeLabels[7] = "Corporate Bonds";
        typeLabels[8] = "Municipal Bonds";
        typeLabels[9] = "Unit Investment Trust";
        typeLabels[10] = "Government Bonds";

        typeCodes[0] = -1;
        typeCodes[1] = 0;
        typeCodes[2] = 1;
        typeCodes[3] = 2;
        typeCodes[4] = 3;
        typeCodes[5] = 4;
        typeCodes[6] = 5;
        typeCodes[7] = 6;
        typeCodes[8] = 7;
        typeCodes[9] = 8;
        typeCodes[10] = 9;
    }

    /**
     * Called by the presenter after a request is sent, and disables the spinner, filter icon and
     * list. showPositions re-enables the spinner and filter icon, while only showMessage also
     * re-enables the list.
     */
    @Override
    public void showLoading()
    {
        // The dialog comes from FormatUtils and is dismissed in showPositions or showMessage if it
        // is still showing.
        loadingDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");

        binding.refreshLayout.setRefreshing(true);

        binding.statusSpinner.setEnabled(false);
        binding.filterIcon.setEnabled(false);
        binding.detailsRecyclerView.setEnabled(false);
    }

    @Override
    public void onPositionClick(HoldingItem position)
    {
        // The tapped holding travels to PositionDetailActivity as the positions extra, along with
        // the user name and whether account numbers were supplied.
        Intent intent=new Intent(getContext(), PositionDetailActivity.class);
        intent.putExtra("positions",position);
        intent.putExtra("user_name",userName);
        intent.putExtra("accountNum",hasAccountNumbers);
        startActivity(intent);
    }

    /**
     * Receives the filter sheet's result: the symbol and account code replace the stored filters,
     * while the type code sent stays positionType from the spinner.
     */
    public void applyFilter(String symbol, int type, String account)
    {

        // "all" in any case clears the symbol filter; for example, "ALL" becomes "".
        symbolFilter = symbol.equalsIgnoreCase("all") ? "" : symbol;
        accountType = account;

        if(!getActivity().getIntent().getExtras().containsKey("account_numbers"))
        {
            presenter.onFundAdjusted(positionType,
                    symbolFilter, accountType, userName, loginName, this.account, "All", "All");
        }
        else
        {
            presenter.onFundAdjusted(positionType,
                    symbolFilter, accountType, userName, loginName, "All", "All","All");
        }
    }

    @Override
    public void showPositions(ArrayList<HoldingItem> list)
    {
        // Clearing and refilling the same list keeps the adapter's reference valid before
        // notifyDataSetChanged.
        positions.clear();
        positionNames.clear();

        positions.addAll(list);
        if(list.size()>0)
        {
            for(int i=0;i<list.size();i++)
            {
                // Symbols are collected in list order for the filter sheet.
                positionNames.add(list.get(i).getSymbol());
            }
        }

        binding.detailsRecyclerView.getAdapter().notifyDataSetChanged();

        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }

        // The message text shows only when the load returned no rows.
        binding.valueText.setVisibility(list.size()>0?View.GONE:View.VISIBLE);
        binding.refreshLayout.setRefreshing(false);
        binding.statusSpinner.setEnabled(true);
        binding.filterIcon.setEnabled(true);
    }

    @Override
    public void showMessage(String message)
    {
        // Rows from earlier loads stay in the list; the message is visible only when there are
        // none.
        binding.valueText.setVisibility(positions.size() > 0 ? View.GONE : View.VISIBLE);

        binding.valueText.setText(message);
        binding.refreshLayout.setRefreshing(false);

        binding.statusSpinner.setEnabled(true);
        binding.filterIcon.setEnabled(true);
        // Re-enables the list that showLoading disabled.
        binding.detailsRecyclerView.setEnabled(true);

        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();

            binding.refreshLayout.setRefreshing(false);

            binding.statusSpinner.setEnabled(true);
        }
    }

    @Override
    public void showErrors(String[] messages)
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Both casts throw ClassCastException unless the host activity implements both interfaces.
        FragmentCallbacks.StringIntStringCallback filterListener = (FragmentCallbacks.StringIntStringCallback) context;
        host = (FragmentCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_positions, container, false);

        positions = new ArrayList<>();
        positionNames = new ArrayList<>();
        binding.headerText.setVisibility(View.GONE);
        binding.noDataText.setVisibility(View.GONE);

        // The filter icon is tinted green only in the environment named momentumprod.
        if (Environment.fisDemo.name().equals("momentumprod"))
        {
            ImageViewCompat.setImageTintList(binding.filterIcon, ColorStateList.valueOf(getResources().getColor(R.color.green)));
        }



        // One filter sheet instance is reused for every tap on the filter icon.
        final PositionsFilterFragment filterFragment = new PositionsFilterFragment();

        binding.filterIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Taps are ignored while a load is running; otherwise the host gets the sheet and
                // the symbols of the latest load.
                if (!binding.refreshLayout.isRefreshing())
                {
                    host.onFragmentResult(filterFragment, positionNames, "");
                }
            }
        });


        PositionsAdapter adapter = new PositionsAdapter(positions);
        adapter.setClickListener(this);

        // getArguments() must be non-null; the user name, account and login name are read once
        // here.
        userName=getArguments().getString("user_name");
        account=getArguments().getString("account");
        loginName=getArguments().getString("login_name");
        hasAccountNumbers = getActivity().getIntent().getExtras().containsKey("account_numbers");


        initTypeLabels();

        // Index 0 is the Security Type hint: it is drawn in header_bg and disabled in the
        // drop-down, while other entries are white on a dark theme and black otherwise.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_textview_spinner, typeLabels)
        {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                View view = super.getDropDownView(position, convertView, parent);


                ((TextView) view).setTextColor(position == 0 ? getResources().getColor(R.color.header_bg) :
                        FormatUtils.isDarkTheme(getActivity()) ? Color.WHITE : Color.BLACK);

                return view;
            }

            @Override
            public boolean isEnabled(int position)
            {
                return position != 0;
            }
        };

        binding.statusSpinner.setAdapter(typeAdapter);

        binding.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                selectedTypeIndex = position;

                // Selecting the hint only recolors the shown text and loads nothing; any exception
                // while recoloring is swallowed.
                if (position == 0)
                {
                    try
                    {
                        TextView selected = (TextView) adapterView.getChildAt(0);
                        selected.setTextColor(getResources().getColor(R.color.header_bg));
                    }
                    catch (Exception e)
                    {

                    }
                }

                if (position != 0)
                {
                    // Maps the index to its code (index 1, All Positions, gives 0), then reloads
                    // with the current symbol and account filters.
                    positionType = typeCodes[position];
                    loadPositions();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        binding.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.detailsRecyclerView.setAdapter(adapter);
        binding.detailsRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
                                                           {
                                                               @Override
                                                               public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev)
                                                               {
                                                                   // While refreshing, the list intercepts every touch
                                                                   // and its own onTouchEvent does nothing, so rows
                                                                   // cannot be tapped or scrolled mid-load.
                                                                   boolean shouldIntercept = false;

                                                                   if (binding.refreshLayout.isRefreshing())
                                                                   {
                                                                       shouldIntercept = true;
                                                                   }

                                                                   return shouldIntercept;
                                                               }

                                                               @Override
                                                               public void onTouchEvent(RecyclerView rv, MotionEvent e)
                                                               {

                                                               }

                                                               @Override
                                                               public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
                                                               {

                                                               }
                                                           }
                );

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Sends the same request as loadPositions, with the filters currently stored.
                if(!getActivity().getIntent().getExtras().containsKey("account_numbers"))
                {

                    presenter.onFundAdjusted(positionType,
                            symbolFilter, accountType, userName, loginName, account, "All", "All");
                }
                else
                {
                    presenter.onFundAdjusted(positionType,
                            symbolFilter, accountType, userName, loginName, "All", "All","All");
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Cancels pending ApiClient2 requests under the Get_Holdings tag.
        ApiClient2.getInstance().cancelRequests("Get_Holdings");
    }

    @Override
    public void refresh()
    {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only the first time the page becomes visible; later visibility changes leave the
        // list as it is.
        if (isVisibleToUser && !hasLoaded)
        {

            loadPositions();
            hasLoaded = true;
        }
    }
}
