/*
 * setaSessoes must run before a paste can be split: until then sessoes is empty, the length check
 * fails and paste works as usual. Once set, pasted text loses its whitespace and hyphens, is cut
 * into 4-character slices for the four fields, and focus ends in the field holding the last
 * character.
 */
package br.com.mellero.pontodevenda.componentes;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Primeiro campo da chave de licença. Ao colar uma chave inteira (ex.: "ABCD-EFGH-IJKL-MNOP"), as
 * quatro partes são distribuídas entre este campo e as três sessões seguintes.
 */
public class PrimeiraSessaoChaveAcesso extends TextInputEditText {

    private EditText[] sessoes = new EditText[0];

    public PrimeiraSessaoChaveAcesso(Context context) {
        super(context);
    }

    public PrimeiraSessaoChaveAcesso(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrimeiraSessaoChaveAcesso(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setaSessoes(EditText sessao2, EditText sessao3, EditText sessao4) {
        sessoes = new EditText[]{this, sessao2, sessao3, sessao4};
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste && sessoes.length == 4) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence copiado = clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0 ?
                    clipboard.getPrimaryClip().getItemAt(0).coerceToText(getContext()) : null;
            // E.g. "ABCD-EFGH IJ" becomes "ABCDEFGHIJ"; an absent clip gives "".
            String chave = copiado == null ? "" : copiado.toString().replaceAll("[\\s-]", "");
            // Só uma chave com mais de uma sessão é distribuída; o restante é colado normalmente.
            if (chave.length() > 4) {
                for (int i = 0; i < sessoes.length; i++) {
                    // The Math.min calls keep substring in range: with 10 characters the fields
                    // get 0-4, 4-8, 8-10 and an empty 10-10, and characters past 16 are dropped.
                    int inicio = Math.min(i * 4, chave.length());
                    sessoes[i].setText(chave.substring(inicio, Math.min(inicio + 4, chave.length())));
                }
                // (10 - 1) / 4 = 2 picks the third field; the cap of 3 covers keys longer than 16.
                EditText ultima = sessoes[Math.min((chave.length() - 1) / 4, 3)];
                ultima.requestFocus();
                ultima.setSelection(ultima.getText().length());
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
