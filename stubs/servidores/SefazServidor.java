// Stand-in for the tax authority's NFC-e web service (authorisation and cancel event, SOAP 1.2). It checks the XML
// signature, the access key and, for an issuer whose CSC is registered, the QR code hash of what it receives and
// answers with a protocol computed from the request, or with a rejection and its reason. Authorised keys are kept in
// memory for the cancel event.
package servidores;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SefazServidor {

    private static final String NFE = "http://www.portalfiscal.inf.br/nfe";
    /** Authorised access key -> protocol number. */
    public static final Map<String, String> autorizadas = new HashMap<>();
    /** CSC each issuer registered at the tax authority, "id|token" by CNPJ. */
    public static final Map<String, String> cscs = new HashMap<>();
    private static long ultimoProtocolo = 141000000000000L;

    static synchronized String[] trata(Proxy.Requisicao r) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document envelope = f.newDocumentBuilder().parse(new ByteArrayInputStream(r.corpo));
        // The message out of the SOAP envelope, whose namespaces the signed elements do not inherit.
        Node mensagem = envelope.getElementsByTagNameNS("*", "nfeDadosMsg").item(0).getFirstChild();
        while (!(mensagem instanceof Element)) mensagem = mensagem.getNextSibling();
        Document doc = f.newDocumentBuilder().newDocument();
        doc.appendChild(doc.importNode(mensagem, true));
        // The offset as the app's pattern (ZZZZZ) writes and reads it on this JVM: -0300 (Android's ZZZZZ gives -03:00).
        String dhRecbto = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
        String corpo;
        // Every request to a .gov.br host that is not a cancel event takes the authorisation path
        // below, whatever its path, while the real service answers each operation (authorisation,
        // event, status) at its own address.
        if (doc.getElementsByTagNameNS(NFE, "envEvento").getLength() > 0) {
            Element inf = (Element) doc.getElementsByTagNameNS(NFE, "infEvento").item(0);
            String chave = texto(inf, "chNFe");
            // Only the signature, the key's presence and its protocol number are checked before an
            // event is registered. The real service also checks the event type and the deadline
            // for it.
            String[] situacao = !assinaturaValida(doc, inf) ? new String[]{"297", "Rejeição: Assinatura difere do calculado"}
                    : !autorizadas.containsKey(chave) ? new String[]{"217", "Rejeição: NF-e não consta na base de dados da SEFAZ"}
                    : !autorizadas.get(chave).equals(texto(inf, "nProt")) ? new String[]{"222", "Rejeição: Protocolo de Autorização de Uso difere do cadastrado"}
                    : new String[]{"135", "Evento registrado e vinculado a NF-e"};
            String protocolo = situacao[0].equals("135") ? "<nProt>" + (++ultimoProtocolo) + "</nProt>" : "";
            corpo = "<retEnvEvento versao=\"1.00\" xmlns=\"" + NFE + "\"><idLote>" + texto(doc.getDocumentElement(), "idLote")
                    + "</idLote><tpAmb>" + texto(inf, "tpAmb") + "</tpAmb><cStat>128</cStat><xMotivo>Lote de Evento Processado</xMotivo>"
                    + "<retEvento versao=\"1.00\"><infEvento><tpAmb>" + texto(inf, "tpAmb") + "</tpAmb><cStat>" + situacao[0]
                    + "</cStat><xMotivo>" + situacao[1] + "</xMotivo><chNFe>" + chave + "</chNFe><tpEvento>" + texto(inf, "tpEvento")
                    + "</tpEvento><dhRegEvento>" + dhRecbto + "</dhRegEvento>" + protocolo + "</infEvento></retEvento></retEnvEvento>";
        } else {
            Element inf = (Element) doc.getElementsByTagNameNS(NFE, "infNFe").item(0);
            String chave = inf.getAttribute("Id").replaceFirst("^NFe", "");
            String[] situacao = !assinaturaValida(doc, inf) ? new String[]{"297", "Rejeição: Assinatura difere do calculado"}
                    : !chaveValida(chave, inf) ? new String[]{"502", "Rejeição: Erro na Chave de Acesso - Campo Id não corresponde à concatenação dos campos correspondentes"}
                    : !qrCodeValido(doc, inf) ? new String[]{"464", "Rejeição: Código de Hash no QR-Code difere do calculado"}
                    : autorizadas.containsKey(chave) ? new String[]{"204", "Rejeição: Duplicidade de NF-e"}
                    : new String[]{"100", "Autorizado o uso da NF-e"};
            String protocolo = "";
            if (situacao[0].equals("100")) {
                // The protocol is a plain counter held in memory, so it starts again from the same
                // number after each restart. This differs from the real service's protocol
                // numbers.
                autorizadas.put(chave, String.valueOf(++ultimoProtocolo));
                protocolo = "<nProt>" + ultimoProtocolo + "</nProt><digVal>" + texto(doc.getDocumentElement(), "DigestValue") + "</digVal>";
            }
            String tpAmb = texto(inf, "tpAmb");
            corpo = "<retEnviNFe versao=\"4.00\" xmlns=\"" + NFE + "\"><tpAmb>" + tpAmb + "</tpAmb><cStat>104</cStat>"
                    + "<xMotivo>Lote processado</xMotivo><dhRecbto>" + dhRecbto + "</dhRecbto><protNFe versao=\"4.00\"><infProt>"
                    + "<tpAmb>" + tpAmb + "</tpAmb><chNFe>" + chave + "</chNFe><dhRecbto>" + dhRecbto + "</dhRecbto>" + protocolo
                    + "<cStat>" + situacao[0] + "</cStat><xMotivo>" + situacao[1] + "</xMotivo></infProt></protNFe></retEnviNFe>";
        }
        return new String[]{"200 OK", "application/soap+xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope "
                + "xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><nfeResultMsg>" + corpo
                + "</nfeResultMsg></soap:Body></soap:Envelope>"};
    }

    /** The enveloped signature that follows the signed element verifies with the certificate it carries. */
    private static boolean assinaturaValida(Document doc, Element assinado) {
        try {
            assinado.setIdAttribute("Id", true);
            Element assinatura = (Element) ((Element) assinado.getParentNode()).getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").item(0);
            DOMValidateContext contexto = new DOMValidateContext(new KeySelector() {
                @Override
                public KeySelectorResult select(KeyInfo info, Purpose p, AlgorithmMethod m, XMLCryptoContext c) throws KeySelectorException {
                    for (Object dado : info.getContent()) {
                        if (dado instanceof X509Data) {
                            for (Object certificado : ((X509Data) dado).getContent()) {
                                if (certificado instanceof X509Certificate) {
                                    final Key chave = ((X509Certificate) certificado).getPublicKey();
                                    return () -> chave;
                                }
                            }
                        }
                    }
                    throw new KeySelectorException("Sem certificado");
                }
            }, assinatura);
            contexto.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
            XMLSignature xml = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(contexto);
            return xml.validate(contexto);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 44 digits: cUF, AAMM, CNPJ, mod, serie, nNF, tpEmis, cNF as the ide and emit give them, and the mod-11 check digit. */
    static boolean chaveValida(String chave, Element inf) {
        if (!chave.matches("\\d{44}")) return false;
        String esperado = texto(inf, "cUF") + texto(inf, "dhEmi").substring(2, 4) + texto(inf, "dhEmi").substring(5, 7)
                + String.format("%14s", texto(inf, "CNPJ")).replace(' ', '0') + texto(inf, "mod")
                + String.format("%03d", Integer.parseInt(texto(inf, "serie"))) + String.format("%09d", Long.parseLong(texto(inf, "nNF")))
                + texto(inf, "tpEmis") + texto(inf, "cNF") + texto(inf, "cDV");
        int soma = 0;
        for (int i = 42, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) soma += (chave.charAt(i) - '0') * peso;
        int dv = 11 - soma % 11;
        return esperado.equals(chave) && chave.charAt(43) - '0' == (dv >= 10 ? 0 : dv);
    }

    /** QR code "url?p=chave|versão|tpAmb|idCsc|hash": the hash is the SHA-1 of the rest followed by the issuer's CSC. */
    static boolean qrCodeValido(Document doc, Element inf) throws Exception {
        String csc = cscs.get(texto(inf, "CNPJ"));
        // An issuer whose CSC is not registered here passes the QR code check, unlike the real
        // service, which checks the QR code hash of every NFC-e it receives.
        if (csc == null) return true;
        String[] p = texto(doc.getDocumentElement(), "qrCode").replaceFirst("^.*\\?p=", "").split("\\|");
        if (p.length != 5 || !csc.startsWith(p[3] + "|")) return false;
        byte[] hash = MessageDigest.getInstance("SHA-1").digest((String.join("|", p[0], p[1], p[2], p[3])
                + csc.substring(csc.indexOf('|') + 1)).getBytes(StandardCharsets.UTF_8));
        return String.format("%040x", new BigInteger(1, hash)).equalsIgnoreCase(p[4]);
    }

    private static String texto(Element e, String nome) {
        org.w3c.dom.NodeList l = e.getElementsByTagNameNS("*", nome);
        return l.getLength() > 0 ? l.item(0).getTextContent().trim() : "";
    }
}
