package br.com.mellero.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;

@RunWith(RobolectricTestRunner.class)
public class CriptografiaUtilTest {

    @Test
    public void licenceDataSurvivesARoundTripAndEqualTextsEncryptDifferently() throws Exception {
        String licenca = "{\"CNPJ\":\"11222333000181\",\"DATA_VALIDADE\":\"31/12/2030\",\"SERIE_NFCE\":\"1\",\"UNIQUE_ID\":\"ÁBC\"}";
        String chave = CriptografiaUtil.encrypt(licenca);
        assertEquals(licenca, CriptografiaUtil.decrypt(chave));
        assertNotEquals(chave, CriptografiaUtil.encrypt(licenca));
        assertEquals("", CriptografiaUtil.decrypt(CriptografiaUtil.encrypt("")));
    }

    @Test
    public void alteredOrForeignTextIsRefused() throws Exception {
        byte[] dados = Base64.decode(CriptografiaUtil.encrypt("chave de licença com texto longo"), Base64.NO_WRAP);
        // Flipping the last byte of the next-to-last block flips the padding byte, so it can never pass.
        dados[dados.length - 17] ^= 1;
        for (String cifrado : new String[]{Base64.encodeToString(dados, Base64.NO_WRAP), "AAAA-BBBB-CCCC-DDDD", "não é base64!"}) {
            try {
                CriptografiaUtil.decrypt(cifrado);
                fail(cifrado);
            } catch (GeneralSecurityException esperado) {
            }
        }
    }

    @Test
    public void deviceCodeIsStableUpperCaseHex() {
        String codigo = CriptografiaUtil.getCodigoDispositivo(RuntimeEnvironment.getApplication());
        assertTrue(codigo, codigo.matches("[0-9A-F]{16}"));
        assertEquals(codigo, CriptografiaUtil.getCodigoDispositivo(RuntimeEnvironment.getApplication()));
    }
}
