/*
 * Receives SMS Retriever broadcasts and passes the outcome to listener. On SUCCESS it hands over
 * the consent intent taken from the extras, and on TIMEOUT it calls onTimeout. Any other status
 * code is ignored.
 */
package com.quanorix.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsRetrieverReceiver  extends BroadcastReceiver {

    /**
     * Must be set before a broadcast arrives. Both switch branches call it without a null check.
     */
    public SmsListener listener;

    public interface SmsListener {
        public void onConsentIntent(Intent intent);
        public void onTimeout();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, but a null action would throw here.
        if(intent.getAction().equals(SmsRetriever.SMS_RETRIEVED_ACTION))
        {
            Bundle extras = intent.getExtras();
            // Assumes the extras bundle and its status are present. Either being null throws
            // before the switch.
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode())
            {
                case CommonStatusCodes.SUCCESS:{
                    Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    listener.onConsentIntent(consentIntent);
                    break;
                }

                case CommonStatusCodes.TIMEOUT:{
                    listener.onTimeout();
                    break;
                }
            }
        }
    }


}
