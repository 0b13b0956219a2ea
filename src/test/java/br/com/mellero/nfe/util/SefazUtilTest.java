/*
 * Rebuilds the NFC-e QR code URL by hand and compares it with SefazUtil.criaQrCode. The p
 * parameter holds the access key and three fields joined by '|', then the hex SHA-1 of that text
 * with the CSC appended.
 */
package br.com.mellero.nfe.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class SefazUtilTest {

    @Test
    public void qrCodeUrlCarriesPartialCodeAndSha1OfItWithTheCsc() throws Exception {
        String chave = "41201212345678000195650010000000011000000015";
        String url = SefazUtil.criaQrCode("http://consulta.exemplo/nfce", chave, "2", "000001", "SEGREDO", "2");

        String parcial = chave + "|2|2|000001";
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((parcial + "SEGREDO").getBytes(StandardCharsets.UTF_8));
        // %040x keeps leading zeros, so the hash is always 40 hex characters; the exact match also
        // shows that the CSC text itself is not in the URL.
        String hex = String.format("%040x", new BigInteger(1, sha1));
        assertEquals("http://consulta.exemplo/nfce?p=" + parcial + "|" + hex, url);
    }
}
