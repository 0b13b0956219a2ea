// Stand-in for the network outside this machine: an HTTP proxy on 127.0.0.1 that the start command and the tests
// point the JVM at (http(s).proxyHost/proxyPort). Nothing it receives leaves the machine: it opens each CONNECT
// tunnel itself with its own certificate (servidor.p12) and answers every request through Servidores.trata.
// Plain requests made straight to it (the API server's address in the connection settings) are answered the same way.
package servidores;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class Proxy implements Runnable {

    public static class Requisicao {
        public String host, metodo, caminho;
        public Map<String, String> cabecalhos = new LinkedHashMap<>();
        public byte[] corpo = new byte[0];

        public String corpoTexto() {
            return new String(corpo, StandardCharsets.UTF_8);
        }
    }

    private final ServerSocket servidor;
    private final SSLContext tls;

    public Proxy(int porta) throws Exception {
        servidor = new ServerSocket(porta, 50, InetAddress.getByName("127.0.0.1"));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream("stubs/servidores/servidor.p12")) {
            ks.load(in, "servidor".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "servidor".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        Thread t = new Thread(this, "proxy-standin");
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void run() {
        while (!servidor.isClosed()) {
            try {
                final Socket s = servidor.accept();
                Thread t = new Thread(() -> atende(s));
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void atende(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            String[] linha = leLinha(in).split(" ");
            Map<String, String> cabecalhos = leCabecalhos(in);
            if (linha[0].equals("CONNECT")) {
                OutputStream out = socket.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                String host = linha[1].substring(0, linha[1].lastIndexOf(':'));
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                ssl.setUseClientMode(false);
                InputStream sin = ssl.getInputStream();
                String[] interna = leLinha(sin).split(" ");
                responde(ssl.getOutputStream(), requisicao(host, interna, leCabecalhos(sin), sin));
            } else {
                String alvo = linha[1];
                String host = cabecalhos.getOrDefault("host", "127.0.0.1");
                if (alvo.startsWith("http://")) {
                    String semEsquema = alvo.substring(7);
                    int barra = semEsquema.indexOf('/');
                    host = barra < 0 ? semEsquema : semEsquema.substring(0, barra);
                    linha[1] = barra < 0 ? "/" : semEsquema.substring(barra);
                }
                if (host.contains(":")) host = host.substring(0, host.indexOf(':'));
                responde(socket.getOutputStream(), requisicao(host, linha, cabecalhos, in));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Requisicao requisicao(String host, String[] linha, Map<String, String> cabecalhos, InputStream in) throws IOException {
        Requisicao r = new Requisicao();
        r.host = host;
        r.metodo = linha[0];
        r.caminho = linha[1];
        r.cabecalhos = cabecalhos;
        // Only Content-Length is read, so a body sent with chunked Transfer-Encoding, which
        // HTTP/1.1 allows, arrives here empty.
        int tamanho = Integer.parseInt(cabecalhos.getOrDefault("content-length", "0"));
        byte[] corpo = new byte[tamanho];
        for (int lido = 0; lido < tamanho; ) {
            int n = in.read(corpo, lido, tamanho - lido);
            if (n < 0) break;
            lido += n;
        }
        r.corpo = corpo;
        return r;
    }

    private void responde(OutputStream out, Requisicao r) throws Exception {
        String[] resposta = Servidores.trata(r);
        byte[] corpo = resposta[2].getBytes(StandardCharsets.UTF_8);
        // One request per connection, closed after the answer, also inside a CONNECT tunnel;
        // HTTP/1.1 keeps connections open for further requests unless a side asks to close.
        out.write(("HTTP/1.1 " + resposta[0] + "\r\nContent-Type: " + resposta[1] + "; charset=utf-8\r\nContent-Length: "
                + corpo.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(corpo);
        out.flush();
    }

    private static Map<String, String> leCabecalhos(InputStream in) throws IOException {
        Map<String, String> cabecalhos = new LinkedHashMap<>();
        for (String l = leLinha(in); !l.isEmpty(); l = leLinha(in)) {
            int i = l.indexOf(':');
            if (i > 0) cabecalhos.put(l.substring(0, i).trim().toLowerCase(Locale.ROOT), l.substring(i + 1).trim());
        }
        return cabecalhos;
    }

    private static String leLinha(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') b.write(c);
        }
        return b.toString("UTF-8");
    }
}
