/*
 * Shows the details of one ActivityItem passed in the launch intent, bound into a data-binding
 * layout, with a back button that closes the screen.
 */
package com.quanorix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quanorix.binding.ActivityDetailsBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.BaseActivity;

public class ActivityDetailsActivity extends BaseActivity {

    private ActivityDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.actvity_activity_details);

        // The intent extras must hold a Serializable ActivityItem under the key activity; missing
        // extras or an object of another type throw here.
        ActivityItem activity = (ActivityItem) getIntent().getExtras().getSerializable("activity");
        binding.setActivity(activity);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
