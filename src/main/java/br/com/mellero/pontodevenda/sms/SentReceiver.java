/*
 * Shows a centered toast reporting the outcome of an SMS send, read from the broadcast's result
 * code.
 */
package br.com.mellero.pontodevenda.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.widget.Toast;

public class SentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast toast;

        // Result codes other than the five handled here produce no toast.
        switch (getResultCode()) {

            // Success uses the short duration, while every failure case below uses the long one.
            case Activity.RESULT_OK:
                toast = Toast.makeText(context, "SMS enviado", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;

            // Generic failure, null PDU and radio off all show the same failure text; only missing
            // service has its own message.
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                toast = Toast.makeText(context, "Falha ao enviar SMS", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;

            case SmsManager.RESULT_ERROR_NO_SERVICE:
                toast = Toast.makeText(context, "Sem serviço", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;

            case SmsManager.RESULT_ERROR_NULL_PDU:
                toast = Toast.makeText(context, "Falha ao enviar SMS", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;

            case SmsManager.RESULT_ERROR_RADIO_OFF:
                toast = Toast.makeText(context, "Falha ao enviar SMS", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
        }

    }
}
