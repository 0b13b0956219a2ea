package br.com.mellero.base.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Listeners reused by the forms.
 */
public class ListenersPadroes {

    /**
     * TextWatcher with empty before/on callbacks, so only afterTextChanged needs writing.
     */
    public abstract static class TextWatcherPadrao implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * On focus, moves the cursor after the last character.
     */
    public static class FocoUltimoCaracterListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && v instanceof EditText) {
                final EditText campo = (EditText) v;
                // Posted so it runs after the focus change finishes, and a cursor placed while
                // handling that change does not override this one.
                campo.post(new Runnable() {
                    @Override
                    public void run() {
                        campo.setSelection(campo.getText().length());
                    }
                });
            }
        }
    }

    /**
     * Percentage field: keeps at most casasDecimais decimals (2 by default), caps the value at 100
     * and hands each valid value to the callable. Comma or dot is accepted as separator.
     */
    public static class DescontoListener extends TextWatcherPadrao {

        private final EditText campo;
        private final Callable<Double> callable;
        private final int casasDecimais;

        /**
         * Without a callable, only the decimal limit and the cap apply.
         */
        public DescontoListener(EditText campo) {
            this(campo, null, 2);
        }

        public DescontoListener(EditText campo, Callable<Double> callable) {
            this(campo, callable, 2);
        }

        public DescontoListener(EditText campo, Callable<Double> callable, int casasDecimais) {
            this.campo = campo;
            this.callable = callable;
            this.casasDecimais = casasDecimais;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Dots become commas so both separators count the same. texto has the same length as
            // s, so offsets found in texto apply to s.
            String texto = s.toString().replace('.', ',');
            int separador = texto.indexOf(',');
            // Each edit below fires this listener again, which then handles the corrected text.
            if (separador >= 0 && texto.length() - separador - 1 > casasDecimais) {
                // Cuts the extra decimals from the end; e.g. "12,345" with 2 decimals loses one
                // character, giving "12,34".
                s.delete(s.length() - (texto.length() - separador - 1 - casasDecimais), s.length());
                return;
            }
            double valor;
            try {
                // An empty field or a lone separator counts as 0. Text that still cannot be
                // parsed, such as "-", returns without calling back.
                valor = texto.isEmpty() || texto.equals(",") ? 0d : Double.parseDouble(texto.replace(',', '.'));
            } catch (NumberFormatException e) {
                return;
            }
            if (valor > 100) {
                // The replacement fires this listener again, which then hands 100 on.
                s.replace(0, s.length(), "100");
                return;
            }
            if (callable != null) {
                callable.call(valor);
            }
        }
    }
}
