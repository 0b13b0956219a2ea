package br.com.mellero.base.enumerador;

// tipos de envio FTP
public class TipoEnvioFTP {
    /**
     * Remote folder names per FTP upload type. These fields are not final, so they can be
     * reassigned.
     */
    public static String BACKUP = "banco_de_dados";
    public static String LOG_ERRO = "logs";
}
