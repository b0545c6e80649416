/*
 * Fetches the user's notifications from the server, lists them, filters them by symbol as the user
 * types, and opens the account and detail screens for a tapped row. The GET request is sent when
 * the view is created and on swipe-to-refresh, both times under the get_notifications key.
 * onSuccessWithKey parses the data array into NotificationItems, keeps the full set in
 * notifications, reports a count to the host through CountListener and gives the items to the
 * adapter. The search filter always starts from that full set, so each keystroke filters afresh
 * rather than narrowing the previous result. Failures hide the list and show the message in
 * tvInfo.
 */
package com.quanorix.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.quanorix.binding.SearchLayoutBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

public class NotificationsFragment extends Fragment implements JsonCallback, NotificationAdapter.ItemClickListener {
    private NotificationAdapter adapter;
    private String userName, loginName;
    private SearchLayoutBinding binding;
    /**
     * The full result of the last successful fetch. It is created before the first request because
     * parseNotifications and filterNotifications both read it.
     */
    ArrayList<NotificationItem> notifications;
    /**
     * Set in onAttach from the host activity.
     */
    private CountListener countListener;

    @Override
    public void onItemClick(NotificationItem item) {
        FormatUtils.hideKeyboard(getActivity());
        Intent intent = new Intent(getActivity(), AccountContainerActivity.class);
        intent.putExtra("login_name", loginName);
        intent.putExtra("user_name", userName);
        intent.putExtra("tab_position", 3);
        intent.putExtra("account", item.getAccountNumber());
        intent.putExtra("account_name", item.getClientName());
        startActivity(intent);
        // The notification's order detail opens above the account screen.
        Intent detail = new Intent(getActivity(), NotificationDetailActivity.class);
        // The whole item is passed, which works because NotificationItem is Serializable.
        detail.putExtra("notification_item", item);
        detail.putExtra("user_name", userName);
        startActivity(detail);
    }

    @Override
    public void onFailure(String message) {
        // Stops the spinner and swaps the list for the message text. This also runs when a
        // response's data fails to parse.
        binding.swipeRefresh.setRefreshing(false);
        binding.rvWatchlist.setVisibility(View.GONE);
        binding.tvInfo.setVisibility(View.VISIBLE);
        binding.tvInfo.setText(message);
    }

    @Override
    public void onSuccess(JSONObject o) {
        // Only the spinner is stopped here; notification data arrives through onSuccessWithKey.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccessWithKey(JSONObject o, String key) {
        binding.swipeRefresh.setRefreshing(false);
        // Only the notifications key is handled; any other key just stops the spinner.
        if (key.equals("get_notifications")) {
            try {
                parseNotifications(o.getJSONArray("data"));
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing data array or any bad entry ends here. The stored list stays
                // unchanged, but the list view is hidden behind the error text.
                onFailure(e.getMessage());
            }
        }
    }

    /**
     * Rebuilds the list from the response. The stored list, the count and the adapter are updated
     * only after every entry parses.
     */
    private void parseNotifications(JSONArray notificationsArray) throws JSONException {
        List<NotificationItem> items = new ArrayList<>();
        for (int i = 0; i < notificationsArray.length(); i++) {
            JSONObject data = notificationsArray.getJSONObject(i);
            JSONObject message = data.getJSONObject("message");

            NotificationItem notification = new NotificationItem();
            notification.sourceId = message.getString("sourceId");
            // The result is discarded, but getString still throws when the key is missing, so a
            // message without source fails the whole parse. The same holds for expirationDate and
            // messageDate below.
            message.getString("source");
            notification.accountNumber = message.getString("accountNumber");
            // Every 'T' becomes a space before formatting, so the date-time separator reaches the
            // formatter as a space.
            notification.creationTime = FormatUtils.formatTimeOnly(message.getString("creationTime").replace("T", " "));
            notification.details = message.getString("details");
            message.getString("expirationDate");
            message.getString("messageDate");
            notification.type = message.getString("type");

            // Map the FIX engine message type to a display status
            if (notification.type.equals("FIXENGINE_EXECUTIONS")) {
                notification.status = "Executed";
            } else if (notification.type.equals("FIXENGINE_UROUTS")) {
                notification.status = "Cancelled";
            } else if (notification.type.equals("FIXENGINE_REJECTIONS")) {
                notification.status = "Rejected";
            }

            // Only the first account entry supplies the client name. An empty accountInformations
            // array throws and aborts the parse.
            JSONObject jsonObject = message.getJSONArray("accountInformations").getJSONObject(0);
            notification.clientName = jsonObject.getString("clientName");
            items.add(notification);
        }
        // Cleared and refilled in place rather than replaced, so this stays the same list object
        // that filterNotifications iterates.
        notifications.clear();
        // The count reported is the number of entries received.
        countListener.updateCount(notificationsArray.length());
        notifications.addAll(items);
        // The info text shows when the response had no entries; the list view is made visible
        // either way.
        if (items.size() > 0) {
            binding.tvInfo.setVisibility(View.GONE);
        } else {
            binding.tvInfo.setVisibility(View.VISIBLE);
        }
        binding.rvWatchlist.setVisibility(View.VISIBLE);
        // The adapter copies the items into its own list, so later changes to notifications do not
        // change the rows directly.
        adapter.setItems(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        // Both values come from the host activity's launch Intent extras, which must be present.
        userName = this.getActivity().getIntent().getExtras().getString("user_name");
        loginName = this.getActivity().getIntent().getExtras().getString("login_name");


        Map<String, String> headers = new HashMap<>();
        // The idp-auth-token header carries the user_name extra, and the refresh listener reuses
        // this same map.
        headers.put("idp-auth-token", userName);


        notifications = new ArrayList<>();
        // The reply comes back through this fragment's JsonCallback methods under the
        // get_notifications key.
        ApiClient2.getInstance().postRequest(BaseContext.serverUrl() + "wsengine/notification/", Request.Method.GET, null, headers, this, "get_notifications");

        adapter = new NotificationAdapter();
        adapter.setItemClickListener(this);
        binding.rvWatchlist.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvWatchlist.setAdapter(adapter);


        // Touching the background or the list hides the keyboard. Returning false leaves the touch
        // for normal handling such as scrolling.
        binding.layoutRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    FormatUtils.hideKeyboard(getActivity());
                }
                return false;
            }
        });

        binding.rvWatchlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    FormatUtils.hideKeyboard(getActivity());
                }
                return false;
            }
        });


        // adding event listener to refresh layout
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the search text fires afterTextChanged, which re-filters the current
                // list with an empty query before the request is sent.
                binding.etSearch.setText("");
                if (getActivity() != null) {
                    FormatUtils.hideKeyboard(getActivity());
                }
                ApiClient2.getInstance().postRequest(BaseContext.serverUrl() + "wsengine/notification/", Request.Method.GET, null, headers, NotificationsFragment.this, "get_notifications");
            }
        });

        setupSearch();

        return binding.getRoot();
    }

    void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic ones such as the refresh clearing
                // the field.
                filterNotifications(s.toString());
            }
        });
    }

    /**
     * Keeps only notifications whose symbol contains the search text, ignoring case. The symbol is
     * the second space-separated token after "Symbol" in the details, e.g. "... Symbol: ABC Qty"
     * gives ": ABC Qty" and then "ABC". Details that lack "Symbol" or a token after it are left out. Entries
     * with "null" after "Symbol" are left out.
     */
    public void filterNotifications(String data) {
        ArrayList<NotificationItem> filterNotifications = new ArrayList<>();
        // An empty query matches every entry that has a symbol token, because contains("") is true
        // for any string.
        for (NotificationItem notification : notifications) {
            String[] parts = notification.getDetails().split("Symbol");
            if (parts.length < 2 || parts[1].split(" ").length < 2) {
                continue;
            }
            if (!notification.getDetails().split("Symbol")[1].contains("null")) {
                if (notification.getDetails().split("Symbol")[1].split(" ")[1].toLowerCase().contains(data.toLowerCase())) {
                    filterNotifications.add(notification);
                }
            }
        }

        // Both branches give the adapter the filtered list; only the info text's visibility
        // differs.
        if (filterNotifications.size() > 0) {
            adapter.setItems(filterNotifications);
            binding.tvInfo.setVisibility(View.GONE);
        } else {
            adapter.setItems(filterNotifications);
            binding.tvInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivityTab, or this cast throws ClassCastException. The
        // assignment compiles because MainActivityTab is a CountListener.
        countListener = (MainActivityTab) context;
    }

    /**
     * Receives the number of notification entries after each successful parse.
     */
    public interface CountListener {
        void updateCount(int count);
    }
}
