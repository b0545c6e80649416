/*
 * Shows one contract's details in a full-width dialog that cannot be cancelled. The host passes an
 * auth token and a contract id to the constructor. onSaveInstanceState stores them and onCreate
 * restores them after recreation. onCreateView inflates the layout into the binding field, and
 * onViewCreated then starts a GET for the contract, so the binding exists before any reply
 * arrives. The JsonCallback methods hide the progress bar and then show a toast, bind the first
 * ContractDataItem, or show the note text.
 */
package com.quanorix.positions;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.google.gson.GsonBuilder;
import com.quanorix.binding.PositionDetailBinding2;
import com.quanorix.mobile.R;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.quanorix.util.BaseContext;

public class ContractDetailFragment extends DialogFragment implements JsonCallback {

    String authToken = "";
    String contractId = "";

    /**
     * For the framework, which recreates the dialog; onCreate restores both values.
     */
    public ContractDetailFragment() {
    }

    public ContractDetailFragment(String authToken, String contractId) {
        this.authToken = authToken;
        this.contractId = contractId;
    }

    /**
     * Sends the token in the idp-auth-token header and appends contractId to the path without
     * encoding; for contractId "C7" the URL ends in wsengine/position/contractDetails/C7. The
     * method is GET with no body, even though it goes through postRequest.
     */
    void loadContractDetails() {

        Map<String, String> headers = new HashMap<>();
        headers.put("idp-auth-token", authToken);
        String url = BaseContext.serverUrl() + "wsengine/position/contractDetails/" + contractId;
        ApiClient2.getInstance().postRequest(url, Request.Method.GET, null, headers, this, "ContractDetailActivity");
    }

    /**
     * The toast is skipped when the fragment is no longer attached, because getContext() then
     * returns null.
     */
    @Override
    public void onFailure(String message) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only hides the progress bar; onSuccessWithKey is what shows the details.
     */
    @Override
    public void onSuccess(JSONObject object) {
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the first element of data is used. A present contract number shows the details;
     * otherwise, or with no item, the note text replaces the scroll view.
     */
    @Override
    public void onSuccessWithKey(JSONObject object, String key) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        if (object != null) {
            // Gson maps the whole reply text into ContractResponse, whose data list holds
            // ContractDataItem objects.
            ContractResponse contractResponse = new GsonBuilder().create().fromJson(object.toString(), ContractResponse.class);
            if (!contractResponse.getData().isEmpty() && FormatUtils.isPresent(contractResponse.getData().get(0).getContractNumber())) {
                binding.noteText.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                ContractDataItem contractDataItem = contractResponse.getData().get(0);
                binding.setPosition(contractDataItem);
            }  else {
                binding.scrollView.setVisibility(View.GONE);
                binding.noteText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null on first creation, so the constructor's values stay in place.
        if (savedInstanceState != null) {
            authToken = savedInstanceState.getString("authToken");
            contractId = savedInstanceState.getString("contractId");
        }
        // Back presses and outside touches do not close the dialog; the action button's dismiss()
        // closes it.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("authToken", authToken);
        outState.putString("contractId", contractId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent and not attached, because the dialog window hosts the returned
        // root view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.activity_contract_details, null, false);

        Window window = getDialog().getWindow();
        if (window != null) {

            // These set a grey background and a dim of 0.5. onStart runs later and sets the dim to
            // 0.70, so 0.70 is the value that takes effect.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent_grey_color)));
            getDialog().getWindow().setDimAmount(0.5f);
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.progressBar.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Applied again on every resume: full width, with the height sized to the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.70f;
        // |= adds dim-behind to the existing flags instead of replacing them.
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    /**
     * Assigned in onCreateView and read by every callback, so no callback may run before the view
     * is created.
     */
    PositionDetailBinding2 binding;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view creation, including one after recreation, sends a fresh request.
        loadContractDetails();
    }
}
