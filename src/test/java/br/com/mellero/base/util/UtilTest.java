/*
 * Checks Util and Conversor helpers in three areas. These are day arithmetic for licence warnings
 * under a daylight-saving zone, where form errors appear for fields inside or outside a
 * TextInputLayout, and CNPJ and CPF check-digit validation.
 */
package br.com.mellero.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import br.com.mellero.base.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void licenceWarningDaysCountWholeDaysFromMidnightAcrossDaylightSaving() throws Exception {
        TimeZone padrao = TimeZone.getDefault();
        // The default zone changes for the whole JVM; the finally block restores it so later tests
        // keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            // 2018-11-04 started daylight saving in Sao Paulo, so that day had 23 hours.
            assertEquals(fmt.parse("03/11/2018 00:00"), Util.zerarComponenteTempo(fmt.parse("03/11/2018 23:59")));
            // From midnight 01/11 to 08/11 is seven calendar days but only 167 hours, because of
            // the short day. Dividing the milliseconds by 24 hours would truncate to 6, so 7 shows
            // that whole days are counted.
            assertEquals(Long.valueOf(7), Util.calcularDiferencaEmDias(Util.zerarComponenteTempo(fmt.parse("01/11/2018 15:30")),
                    new SimpleDateFormat("dd/MM/yyyy").parse("08/11/2018")));
            // The result is the second date minus the first, negative when the second is earlier.
            assertEquals(Long.valueOf(-2), Util.calcularDiferencaEmDias(fmt.parse("10/11/2018 00:00"), fmt.parse("08/11/2018 00:00")));
        } finally {
            TimeZone.setDefault(padrao);
        }
    }

    @Test
    public void formErrorGoesToTheTextInputLayoutAndHidingHidesTheLayout() {
        // Material widgets read their styles from the theme, so they are built over the app theme
        // rather than over the bare application.
        ContextThemeWrapper contexto = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(contexto);
        TextInputEditText campo = new TextInputEditText(layout.getContext());
        layout.addView(campo);
        // With true, the error goes to the enclosing layout and the field's own error stays null.
        Util.adicionaErroFormulario(campo, "Inválido", true);
        assertEquals("Inválido", layout.getError());
        assertNull(campo.getError());

        EditText solto = new EditText(contexto);
        Util.adicionaErroFormulario(solto, "Inválido");
        assertEquals("Inválido", solto.getError().toString());

        // Hiding acts on the layout around the field; the field itself stays VISIBLE.
        Util.defineVisualizacaoInputTextLayout(campo, false);
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(View.VISIBLE, campo.getVisibility());
    }

    @Test
    public void cnpjAndCpfCheckDigits() {
        assertTrue(Conversor.validaCnpj("11.222.333/0001-81"));
        assertFalse(Conversor.validaCnpj("11.222.333/0001-82"));
        // Fourteen zeros pass the check-digit arithmetic (a sum of 0 gives digits 0), so false
        // here shows that repeated digits are rejected by a separate rule.
        assertFalse(Util.validaCNPJ("00000000000000"));
        // Appends the two check digits to twelve digits: 112223330001 gets 81, matching the valid
        // CNPJ above.
        assertEquals("11222333000181", Util.retornaDigitosVerificadorCNPJ("112223330001"));
        assertTrue(Util.validaCPF("529.982.247-25"));
        assertFalse(Util.validaCPF("52998224724"));
        // Same case for CPF: 11111111111 passes the arithmetic (both digits compute to 1) and is
        // still rejected.
        assertFalse(Util.validaCPF("11111111111"));
    }
}
