package com.blackcat.currencyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Stand-in for com.blackcat:currencyedittext (no registry serves it): the typed digits are cents,
 * shown as money in the locale set ("1250" shows "R$ 12,50" in pt-BR); getRawValue gives the cents.
 */
public class CurrencyEditText extends EditText {

    private Locale locale = Locale.getDefault();
    private boolean formatando;

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatando) {
                    formata();
                }
            }
        });
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        formata();
    }

    public void setValue(long valor) {
        setText(formata(valor));
    }

    /** Cents typed so far; 0 for an empty field. */
    public long getRawValue() {
        String digitos = getText().toString().replaceAll("\\D", "");
        // At most 15 digits, so the value always fits in a long.
        return digitos.isEmpty() ? 0 : Long.parseLong(digitos.substring(0, Math.min(15, digitos.length())));
    }

    private String formata(long valor) {
        // The non-breaking space of some locales becomes a plain space, as Conversor.realToDouble expects.
        return NumberFormat.getCurrencyInstance(locale).format(BigDecimal.valueOf(valor, 2)).replace('\u00A0', ' ');
    }

    private void formata() {
        if (getText().length() == 0) {
            return;
        }
        String texto = formata(getRawValue());
        if (!texto.equals(getText().toString())) {
            formatando = true;
            setText(texto);
            setSelection(texto.length());
            formatando = false;
        }
    }
}
