/*
 * Maps a state code to its NFC-e query URL or its SEFAZ certificate file name: only "PR" and "RS"
 * are known, other codes give null, and a null code throws from the string switch.
 */
package br.com.mellero.base.util;

public class UfUtil {
    public static String getUrlConsultaNfce(String uf) {
        switch (uf) {
            case "PR":
                return "http://www.fazenda.pr.gov.br/nfce/consulta";
            case "RS":
                return "https://www.sefaz.rs.gov.br/NFCE/NFCE-COM";
            default:
                return null;
        }
    }

    public static String getNomeArquivoCertificadoSEFAZ(String uf) {
        switch (uf) {
            case "PR":
                return "SEFAZ_PR.cer";
            case "RS":
                return "SEFAZ_RS.cer";
            default:
                return null;
        }
    }
}
