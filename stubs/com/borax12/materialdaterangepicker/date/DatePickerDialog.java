/*
 * Shows start and end date spinners in a framework dialog; OK passes both dates, months from zero,
 * to the newInstance listener, and cancelling reaches the cancel listener.
 */
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for borax12's MaterialDateRangePicker DatePickerDialog (no registry serves the library):
 * a framework DialogFragment with a start and an end date picker; OK passes both dates to the
 * listener, Cancel cancels the dialog.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {

        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener onDateSetListener;
    private DialogInterface.OnCancelListener onCancelListener;
    /**
     * Kept only in fields, not in the Bundle, so a recreated fragment has none; the library's
     * dialog saves its selected dates in its instance state.
     */
    private int[] datas;

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth,
                                               int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        DatePickerDialog dialogo = new DatePickerDialog();
        dialogo.onDateSetListener = callBack;
        dialogo.datas = new int[]{year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd};
        return dialogo;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Holo theme gives compact spinner pickers, so both fit in the dialog.
        ContextThemeWrapper tema = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        LinearLayout layout = new LinearLayout(tema);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker inicio = adicionaData(layout, tema, "De", datas[0], datas[1], datas[2]);
        final DatePicker fim = adicionaData(layout, tema, "Até", datas[3], datas[4], datas[5]);
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(this, inicio.getYear(), inicio.getMonth(), inicio.getDayOfMonth(),
                                fim.getYear(), fim.getMonth(), fim.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    private static DatePicker adicionaData(LinearLayout layout, ContextThemeWrapper tema, String rotulo, int ano, int mes, int dia) {
        TextView texto = new TextView(tema);
        texto.setText(rotulo);
        texto.setPadding(32, 16, 32, 0);
        DatePicker data = new DatePicker(tema);
        data.setCalendarViewShown(false);
        data.init(ano, mes, dia, null);
        layout.addView(texto);
        layout.addView(data);
        return data;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }
}
