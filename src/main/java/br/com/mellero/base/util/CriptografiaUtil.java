package br.com.mellero.base.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the stored licence data and the device code sent to the API.
 */
public class CriptografiaUtil {

    private static final String ALGORITMO = "AES/CBC/PKCS5Padding";
    private static final String FRASE_CHAVE = "pontodevenda.base.criptografia";

    private static SecretKeySpec getChave() throws GeneralSecurityException {
        // SHA-256 of the phrase gives the 32 bytes of an AES-256 key, the same on every run, so
        // stored data stays readable.
        byte[] chave = MessageDigest.getInstance("SHA-256").digest(FRASE_CHAVE.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(chave, "AES");
    }

    /**
     * Base64 of a random 16-byte IV followed by the AES-256-CBC cipher text, so equal texts give
     * different results.
     */
    public static String encrypt(String texto) throws GeneralSecurityException {
        // A fresh random IV on each call.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cifra = Cipher.getInstance(ALGORITMO);
        cifra.init(Cipher.ENCRYPT_MODE, getChave(), new IvParameterSpec(iv));
        byte[] cifrado = cifra.doFinal(texto.getBytes(StandardCharsets.UTF_8));
        // Layout: 16 bytes of IV, then the cipher text; decrypt reads them at the same offsets.
        byte[] saida = Arrays.copyOf(iv, iv.length + cifrado.length);
        System.arraycopy(cifrado, 0, saida, iv.length, cifrado.length);
        return Base64.encodeToString(saida, Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt; text that is not valid Base64 or was not made by encrypt throws.
     */
    public static String decrypt(String cifrado) throws GeneralSecurityException {
        byte[] dados;
        try {
            // Base64 errors are rethrown as GeneralSecurityException, so callers handle a single
            // type.
            dados = Base64.decode(cifrado, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
        // The shortest valid input is the 16-byte IV plus one 16-byte block, since PKCS5 padding
        // always adds at least one byte.
        if (dados.length < 32) {
            throw new GeneralSecurityException("Texto cifrado inválido");
        }
        Cipher cifra = Cipher.getInstance(ALGORITMO);
        cifra.init(Cipher.DECRYPT_MODE, getChave(), new IvParameterSpec(dados, 0, 16));
        return new String(cifra.doFinal(dados, 16, dados.length - 16), StandardCharsets.UTF_8);
    }

    /**
     * 16 upper-case hex characters from the SHA-256 of the device id; stable per device.
     */
    public static String getCodigoDispositivo(Context contexto) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(LicencaUtil.getUniqueID(contexto).getBytes(StandardCharsets.UTF_8));
            StringBuilder codigo = new StringBuilder();
            // Only the first 8 hash bytes are used; two hex digits each give 16 characters.
            for (int i = 0; i < 8; i++) {
                codigo.append(String.format("%02X", hash[i]));
            }
            return codigo.toString();
        } catch (GeneralSecurityException e) {
            // Every Java platform must provide SHA-256, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
