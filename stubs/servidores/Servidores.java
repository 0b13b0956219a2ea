// Stand-ins for the servers the app talks to, all on this machine: the proxy that takes every outside call
// (Proxy), the licence server behind it (always refuses), the vendor's API server (ApiServidor), the tax
// authority's NFC-e web service (SefazServidor) and, through Apache FtpServer, the FTP server for backups and updates.
package servidores;

import java.io.File;
import java.net.BindException;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.util.Collections;

public class Servidores {

    public static final int PORTA_PROXY = 18080;
    public static final File PASTA_FTP = new File(System.getProperty("servidores.ftp", "target/ftp"));

    private static boolean iniciados;
    private static FtpServer ftp;

    /** Starts the stand-ins once per JVM; a port already taken means another class loader started them. */
    public static synchronized void inicia() throws Exception {
        if (iniciados) return;
        iniciados = true;
        try {
            new Proxy(PORTA_PROXY);
        } catch (BindException jaIniciado) {
            return;
        }
        PASTA_FTP.mkdirs();
        FtpServerFactory fabrica = new FtpServerFactory();
        ListenerFactory ouvinte = new ListenerFactory();
        ouvinte.setServerAddress("127.0.0.1");
        ouvinte.setPort(Integer.getInteger("servidores.ftp.porta", 21));
        fabrica.addListener("default", ouvinte.createListener());
        BaseUser usuario = new BaseUser();
        usuario.setName(System.getProperty("ftp.user", "anonymous"));
        usuario.setPassword(System.getProperty("ftp.password", ""));
        usuario.setHomeDirectory(PASTA_FTP.getAbsolutePath());
        usuario.setAuthorities(Collections.singletonList(new WritePermission()));
        fabrica.getUserManager().save(usuario);
        ftp = fabrica.createServer();
        ftp.start();
    }

    /** Answers one request: {status line, content type, body}. */
    static String[] trata(Proxy.Requisicao r) throws Exception {
        if (r.host.startsWith("servidor-licenca") || r.caminho.startsWith("/licenca_pdv") || r.caminho.startsWith("/valida_licenca")) {
            String motivo = "Licença recusada pelo servidor de licenças";
            return new String[]{"200 OK", "application/json",
                    "{\"STATUS\":\"0\",\"DESCRICAO\":\"" + motivo + "\",\"retorno\":0,\"msg\":\"" + motivo + "\"}"};
        }
        if (r.host.endsWith(".gov.br")) {
            return SefazServidor.trata(r);
        }
        return ApiServidor.trata(r);
    }
}
