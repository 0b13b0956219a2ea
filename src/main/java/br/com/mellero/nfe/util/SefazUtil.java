/*
 * Builds a consultation QR code URL and signs XML fragments for a document or an event. Both
 * signing methods follow the same steps. They cut the element to sign out of the text by string
 * search and add the portal namespace to it. They canonicalize it with XOM, hash it with SHA-1 and
 * put the Base64 digest in a SignedInfo block. They then canonicalize and hash SignedInfo, prefix
 * the DER DigestInfo, RSA-encrypt it with the private key and splice the Signature element in
 * before the closing tag. Every method is static and no state is shared between calls.
 */
package br.com.mellero.nfe.util;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

import javax.crypto.Cipher;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;
import nu.xom.canonical.Canonicalizer;

public class SefazUtil {

    /**
     * Metodo responsavel por montar o elemento de QRCode
     */

    public static String criaQrCode(String urlConsulta, String chaveAcesso, String versao, String idCsc, String csc, String tipoAmbiente) {
        // Joins key, version, environment and CSC id with pipes. For example key K, version 2,
        // environment 1 and id 7 give K|2|1|7.
        String codigoParcial = chaveAcesso + "|" + versao + "|" + tipoAmbiente + "|" + idCsc;
        // The CSC is appended only to the text that is hashed and never appears in the returned
        // URL.
        String baseHash = codigoParcial + csc;
        System.out.println("QRCode: " + codigoParcial);
        // Returns url?p= plus the partial code, a pipe and 40 lowercase hex characters of SHA-1.
        // getBytes uses the platform default charset.
        return urlConsulta + "?p=" + codigoParcial + "|" + byteArrayToHex(getSha1(baseHash.getBytes()));
    }

    /**
     * Metodo responsavel por assinar o XML
     */
    public static String assinaXml(Context contexto, String xml, PrivateKey privateKey, String certificadoString) {
        try {
            // Reads the value after Id="NFe, which is reused below in the Reference URI.
            String ID_NFE = getChaveNfe(xml);

            System.out.println("ID NFE: " + ID_NFE);

            // Any missing marker makes indexOf return -1 and substring throw, which the catch
            // below turns into a null result.
            String corpoXml = xml.substring(xml.indexOf("<NFe "));
            // Drops the NFe opening tag and keeps everything up to the end of </infNFe>, whose 9
            // characters the +9 includes.
            corpoXml = corpoXml.substring(corpoXml.indexOf(">") + 1, corpoXml.indexOf("</infNFe>") + 9);
            // Expects the fragment to start with "<infNFe " and replaces that text with "<infNFe
            // xmlns=... ": indexOf+6 ends the tag name and substring(8) skips the tag name and its
            // space. The namespace is written out because the detached fragment no longer inherits
            // it from NFe, and inclusive canonicalization must emit it for the digest to match the
            // one computed on the full document.
            corpoXml = corpoXml.substring(0, corpoXml.indexOf("infNFe") + 6) + " xmlns=\"http://www.portalfiscal.inf.br/nfe\" "
                    + corpoXml.substring(8);

            System.out.println("XML a assinar:" + corpoXml);

            byte[] xmlCanonicalizado = canonizaXml(corpoXml);
            byte[] xmlSha1 = getSha1(xmlCanonicalizado);

            // NO_WRAP keeps the Base64 digest free of line breaks inside DigestValue.
            String xmlBase64 = new String(getBase64(xmlSha1, true));

            String nameSpace = " xmlns=\"http://www.w3.org/2000/09/xmldsig#\"";
            // SignedInfo carries its own xmldsig namespace so that its canonical form, which is
            // what gets signed, matches SignedInfo as it sits inside Signature, where it inherits
            // that namespace. The Reference URI points at the infNFe Id.
            String signedInfo = ""
                    + "<SignedInfo"
                    + nameSpace
                    + ">"
                    + "<CanonicalizationMethod Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/>"
                    + "<SignatureMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#rsa-sha1\"/>"
                    + "<Reference URI=\"#NFe" + ID_NFE + "\">" + "<Transforms>"
                    + "<Transform Algorithm=\"http://www.w3.org/2000/09/xmldsig#enveloped-signature\"/>"
                    + "<Transform Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/>"
                    + "</Transforms>"
                    + "<DigestMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#sha1\"/>"
                    + "<DigestValue>" + xmlBase64 + "</DigestValue>"
                    + "</Reference>"
                    + "</SignedInfo>";

            byte[] signedInfoBytes = canonizaXml(signedInfo);
            byte[] signedInfoSha1Digest = getSha1(signedInfoBytes);
            // 15 prefix bytes plus the 20-byte SHA-1 digest give the 35-byte DigestInfo that RSA
            // signing expects.
            byte[] signedInfoDerSha1Digest = mergeArrays(DER_SHA1_DIGEST_IDENTIFIER, signedInfoSha1Digest);

            // RSA with PKCS#1 padding in encrypt mode over the DigestInfo, using a private key,
            // produces the same bytes as an RSA-SHA1 signature.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            byte[] assinaturaBytes = cipher.doFinal(signedInfoDerSha1Digest);

            String assinatura64 = new String(getBase64(assinaturaBytes, true));

            // The xmldsig declaration moves from SignedInfo to Signature, and SignedInfo inherits
            // it there.
            String assinatura = "<Signature"
                    + nameSpace
                    + ">"
                    + signedInfo.replace(nameSpace, "")
                    + "<SignatureValue>"
                    + assinatura64
                    + "</SignatureValue>"
                    + "<KeyInfo><X509Data><X509Certificate>"
                    + certificadoString
                    + "</X509Certificate></X509Data></KeyInfo>"
                    + "</Signature>";

            // replace inserts the Signature before every </NFe>, so with a single NFe the
            // Signature becomes its last child.
            xml = xml.replace("</NFe>", assinatura + "</NFe>");
            System.out.println("XML Assinado: " + xml);

            return xml;
        } catch (Exception e) {
            // Any failure, whether string search, parsing or crypto, is printed and null is
            // returned, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Signs an event with the same steps as assinaXml, but on infEvento, whose Id is built from
     * idNfe rather than read from the XML.
     */
    public static String assina(String idNfe, String xml, PrivateKey privateKey, String certificadoString) {
        try {
            String corpoXml = xml.substring(xml.indexOf("<evento "));
            // Keeps the text up to the end of </infEvento>, which is 12 characters long.
            corpoXml = corpoXml.substring(corpoXml.indexOf(">") + 1, corpoXml.indexOf("</infEvento>") + 12);
            // indexOf+9 ends the name infEvento, and substring(11) skips "<infEvento " so the
            // namespace takes the place of that space.
            corpoXml = corpoXml.substring(0, corpoXml.indexOf("infEvento") + 9) + " xmlns=\"http://www.portalfiscal.inf.br/nfe\" "
                    + corpoXml.substring(11);

            System.out.println("XML a assinar:" + corpoXml);

            byte[] xmlCanonicalizado = canonizaXml(corpoXml);
            byte[] xmlSha1 = getSha1(xmlCanonicalizado);

            String xmlBase64 = new String(getBase64(xmlSha1, true));

            String nameSpace = " xmlns=\"http://www.w3.org/2000/09/xmldsig#\"";
            String signedInfo = ""
                    + "<SignedInfo"
                    + nameSpace
                    + ">"
                    + "<CanonicalizationMethod Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/>"
                    + "<SignatureMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#rsa-sha1\"/>"
                    + "<Reference URI=\"#ID110111" + idNfe + "01"
                    + "\">" + "<Transforms>"
                    + "<Transform Algorithm=\"http://www.w3.org/2000/09/xmldsig#enveloped-signature\"/>"
                    + "<Transform Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/>"
                    + "</Transforms>"
                    + "<DigestMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#sha1\"/>"
                    + "<DigestValue>" + xmlBase64 + "</DigestValue>"
                    + "</Reference>"
                    + "</SignedInfo>";

            byte[] signedInfoBytes = canonizaXml(signedInfo);
            byte[] signedInfoSha1Digest = getSha1(signedInfoBytes);
            byte[] signedInfoDerSha1Digest = mergeArrays(DER_SHA1_DIGEST_IDENTIFIER, signedInfoSha1Digest);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            byte[] assinaturaBytes = cipher.doFinal(signedInfoDerSha1Digest);

            String assinatura64 = new String(getBase64(assinaturaBytes, true));

            String assinatura = "<Signature"
                    + nameSpace
                    + ">"
                    + signedInfo.replace(nameSpace, "")
                    + "<SignatureValue>"
                    + assinatura64
                    + "</SignatureValue>"
                    + "<KeyInfo><X509Data><X509Certificate>"
                    + certificadoString
                    + "</X509Certificate></X509Data></KeyInfo>"
                    + "</Signature>";

            // Places the Signature before every </evento>.
            xml = xml.replace("</evento>", assinatura + "</evento>");
            System.out.println("XML Assinado: " + xml);

            return xml;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Metodo responsavel por trazer a chave da NFe
     */
    public static String getChaveNfe(String xml) {
        // +7 skips the seven characters of Id="NFe, so Id="NFe123" yields 123 after the cut at the
        // next quote.
        String ID_NFE = xml.substring(xml.indexOf("Id=\"NFe") + 7);
        ID_NFE = ID_NFE.substring(0, ID_NFE.indexOf("\""));
        return ID_NFE;
    }

    public static byte[] mergeArrays(byte[] array1, byte[] array2) {
        // Returns array1 followed by array2 in a new array of the combined length.
        byte[] temp = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, temp, 0, array1.length);
        System.arraycopy(array2, 0, temp, array1.length, array2.length);
        return temp;
    }

    public static byte[] canonizaXml(String conteudoOriginalXml) throws IOException, ParsingException {
        // Parses the string with a null base URI and writes it as inclusive Canonical XML without
        // comments, returning the UTF-8 bytes.
        nu.xom.Builder builder = new nu.xom.Builder();
        ByteArrayOutputStream canonicalOs = new ByteArrayOutputStream();
        Canonicalizer canonicalizer = new Canonicalizer(canonicalOs, Canonicalizer.CANONICAL_XML);
        // Malformed XML throws ParsingException here, which the signing methods catch.
        Document input = builder.build(conteudoOriginalXml, null);
        canonicalizer.write(input);
        return canonicalOs.toByteArray();
    }

    /**
     * Returns the 20-byte SHA-1 digest, or null if the algorithm is not available.
     */
    public static byte[] getSha1(byte[] xmlCanonicalizado) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            return md.digest(xmlCanonicalizado);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] getBase64(byte[] sha1, Boolean semQuebras) {
        // NO_WRAP emits one line, while DEFAULT inserts line breaks. A null flag fails on
        // unboxing.
        return Base64.encode(sha1, semQuebras ? Base64.NO_WRAP : Base64.DEFAULT);
    }

    public static String byteArrayToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // %02x on a Byte formats it unsigned, so 10 gives 0a and -1 gives ff, always two
            // characters per byte.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // Prefixo DER (DigestInfo) que identifica um resumo SHA-1 na assinatura RSA
    private static final byte[] DER_SHA1_DIGEST_IDENTIFIER = {0x30, 0x21, 0x30,
            0x09, 0x06, 0x05, 0x2B, 0x0E, 0x03, 0x02, 0x1A, 0x05, 0x00, 0x04,
            0x14};
}
