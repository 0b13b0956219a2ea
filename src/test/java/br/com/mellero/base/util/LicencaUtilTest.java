package br.com.mellero.base.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicencaUtilTest {

    private final Context contexto = RuntimeEnvironment.getApplication();

    @Test
    public void noOfflineKeyIsAccepted() throws Exception {
        String cnpj = "11.222.333/0001-81";
        assertNull(LicencaUtil.getValidadeLicenca(contexto, null, cnpj));
        assertNull(LicencaUtil.getValidadeLicenca(contexto, "", cnpj));
        assertNull(LicencaUtil.getValidadeLicenca(contexto, "AAAA-BBBB-CCCC-DDDD", cnpj));
        assertNull(LicencaUtil.getValidadeLicenca(contexto, CriptografiaUtil.encrypt(
                "{\"CNPJ\":\"11222333000181\",\"DATA_VALIDADE\":\"31/12/2099\"}"), cnpj));
    }

    @Test
    public void onlineCheckGivesNoApprovalWithoutTheServerSayingSo() {
        JSONObject resposta = LicencaUtil.getValidaLicenca(contexto, "AAAA-BBBB-CCCC-DDDD", "11.222.333/0001-81", 1);
        assertTrue(String.valueOf(resposta), resposta == null || resposta.optInt("retorno") != 1);
    }
}
