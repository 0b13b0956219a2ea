package br.com.mellero.pontodevenda.util;

import android.content.Context;
import android.util.Log;

import br.com.mellero.base.log.LogUtil;
import br.com.mellero.nfe.api.Endpoint;
import br.com.mellero.nfe.schema.Uf;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * NFC-e helpers: product checks before a sale and the SOAP requests to SEFAZ.
 */
public class NfceUtil {

    /**
     * Whether the product has what the NFC-e needs; always true while NFC-e is disabled. Follows
     * the NFC-e checks of the product form, plus the fields NfceServico reads without null checks.
     */
    public static boolean isProdutoDisponivel(Context contexto, Produto produto) {
        // A null setting counts as disabled, so every product passes.
        if (!Boolean.TRUE.equals(SessaoPdv.getNfceHabilitada(contexto))) {
            return true;
        }
        // Either CST or CSOSN is enough; only both missing fails.
        if (produto.getDescricao() == null || produto.getUnidade() == null || produto.getCfop() == null
                || produto.getIcmsOrigem() == null || (produto.getIcmsCst() == null && produto.getIcmsCsosn() == null)) {
            return false;
        }
        // The NCM must exist in the local ncm table, not just be filled.
        if (produto.getNcm() == null || DatabaseRoom.getDatabase(contexto).ncmDAO().get(produto.getNcm()) == null) {
            return false;
        }
        // CEST is optional here, but when present it must have exactly 7 characters.
        if (produto.getCest() != null && produto.getCest().length() != 7) {
            return false;
        }
        // Substitution (CST 60 or CSOSN 500) makes CEST required.
        boolean substituicao = "60".equals(produto.getIcmsCst()) || "500".equals(produto.getIcmsCsosn());
        // For example, CSOSN 500 without CEST fails, while CST 00 without CEST passes.
        return !substituicao || produto.getCest() != null;
    }

    /**
     * Sends the signed XML in a SOAP 1.2 envelope to the endpoint's URL for the UF and environment
     * ("1" production, otherwise homologation). Returns null when nothing could be read back.
     * AUTORIZACAO gives {retEnviNFe, nProt, dhRecbto, chNFe, protNFe}, the last four only when a
     * protocol came back; CANCELAMENTO gives {retEnvEvento, retEvento}.
     */
    public static String[] requestSefaz(Context contexto, Uf uf, String ambiente, Endpoint endpoint, String xml,
                                        SSLContext sslContext) {
        // Any value other than "1", including null, goes to homologation.
        String url = "1".equals(ambiente) ? endpoint.getUrlProducao(uf) : endpoint.getUrlHomologacao(uf);
        // The anchored regex removes only a leading XML declaration, which cannot appear inside
        // the SOAP body.
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
                + "<soap12:Body><nfeDadosMsg xmlns=\"" + endpoint.getWsdl() + "\">"
                + xml.replaceFirst("^<\\?xml[^>]*\\?>", "")
                + "</nfeDadosMsg></soap12:Body></soap12:Envelope>";
        String corpo;
        try {
            HttpURLConnection conexao = (HttpURLConnection) new URL(url).openConnection();
            // The sslContext is applied only to HTTPS connections; an http URL ignores it.
            if (conexao instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conexao).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            // Connecting waits up to 30 s and reading up to 60 s. A timeout is an IOException, so
            // the method returns null.
            conexao.setConnectTimeout(30000);
            conexao.setReadTimeout(60000);
            conexao.setRequestMethod("POST");
            conexao.setDoOutput(true);
            conexao.setRequestProperty("Content-Type",
                    "application/soap+xml; charset=utf-8; action=\"" + endpoint.getSoapAction() + "\"");
            OutputStream saida = conexao.getOutputStream();
            // The bytes use UTF-8 to match the charset declared in Content-Type.
            saida.write(envelope.getBytes("UTF-8"));
            saida.close();
            // A SOAP fault comes with an error status; its body is still the answer.
            InputStream entrada = conexao.getResponseCode() >= 400 ? conexao.getErrorStream() : conexao.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // getErrorStream can return null. The loop then reads nothing and the body is empty.
            for (int lidos; entrada != null && (lidos = entrada.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, lidos);
            }
            conexao.disconnect();
            corpo = bytes.toString("UTF-8");
        } catch (IOException e) {
            LogUtil.logaErro(Log.getStackTraceString(e), "2.3.1");
            e.printStackTrace();
            return null;
        }

        if (endpoint == Endpoint.CANCELAMENTO) {
            // retEvento is null when the answer has no such tag.
            return new String[]{XmlUtil.getConteudoTag(corpo, "retEnvEvento", true),
                    corpo.contains("<retEvento") ? XmlUtil.getConteudoTag(corpo, "retEvento", true) : null};
        }
        String[] resposta = new String[5];
        resposta[0] = XmlUtil.getConteudoTag(corpo, "retEnviNFe", true);
        if (corpo.contains("<protNFe")) {
            String protocolo = XmlUtil.getConteudoTag(corpo, "protNFe", true);
            // A protNFe without nProt leaves positions 1 to 4 null; only retEnviNFe is filled.
            if (protocolo.contains("<nProt>")) {
                resposta[1] = XmlUtil.getConteudoTag(protocolo, "nProt");
                resposta[2] = XmlUtil.getConteudoTag(protocolo, "dhRecbto");
                resposta[3] = XmlUtil.getConteudoTag(protocolo, "chNFe");
                resposta[4] = protocolo;
            }
        }
        return resposta;
    }
}
