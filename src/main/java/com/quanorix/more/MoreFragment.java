/*
 * Builds the More settings screen from its layout. It has a biometric entry that opens
 * MoreActivityBiometricLogin, a logout button that shows a confirmation dialog, and a dark theme
 * switch that asks before changing the theme of the host MainActivityTab. The switch shows the
 * current theme when the view is created, and the dialog's buttons either restore that state or
 * apply the new theme.
 */
package com.quanorix.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricManager;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quanorix.binding.SettingsButtonsBinding;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;
import com.quanorix.util.AppMessages;
import com.quanorix.util.FormatUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class MoreFragment extends Fragment {

    private SettingsButtonsBinding binding;
    /**
     * These lifecycle overrides only delegate to Fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);

        // The host activity's intent must carry extras, because getExtras() is dereferenced
        // without a check.
        String userName = getActivity().getIntent().getExtras().getString("user_name");

        BiometricManager biometricManager = BiometricManager.from(getActivity());
        // Only missing hardware hides the biometric entry; other statuses, such as no enrolled
        // fingerprint, leave it visible.
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            binding.primaryButton.setVisibility(View.GONE);
        }


        binding.toggleSwitch.setChecked(FormatUtils.isDarkTheme(getActivity()));


        binding.secondaryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FormatUtils.showLogoutDialog(getActivity(),"Please Confirm","Do you really want to logout?","Log Out");
                    }
                }
        );

        binding.primaryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MoreActivityBiometricLogin.class);
                        startActivity(intent);
                    }
                }
        );

        binding.toggleSwitch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The theme is read before any change, so this is the value Cancel
                        // restores. Example: in light theme a click shows the switch as on; Cancel
                        // sets it back to false, while Ok sets it to true and calls
                        // setDarkTheme(true).
                        boolean darkTheme = FormatUtils.isDarkTheme(getActivity());
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(),
                                R.style.MyDialogStyle);
                        // The dialog can't be dismissed without a button, so one of the two
                        // buttons decides the switch state.
                        builder.setCancelable(false);
                        builder.setTitle("Message");
                        builder.setMessage(AppMessages.darkModeMessage);
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                binding.toggleSwitch.setChecked(darkTheme);
                            }
                        });
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                binding.toggleSwitch.setChecked(!darkTheme);
                                // themeApplied is reset to 0 before the host applies the theme;
                                // the cast requires the host activity to be a MainActivityTab.
                                MainActivityTab.themeApplied = 0;
                               ((MainActivityTab)getActivity()).setDarkTheme(!darkTheme);
                                dialog.dismiss();
                            }
                        });

                        builder.show();


                    }
                }
        );

        return binding.getRoot();
    }


}
