/*
 * Round-trips a minimal NFC-e through XmlUtil. criaEnviNFe builds the schema objects for a
 * two-item note, and objectToXml serialises them. The first test parses the result with a
 * namespace-aware DOM and checks element order, attributes, escaping and that empty groups are
 * left out. The second test adds a supplement and an authorization protocol through
 * criaXmlSalvamento and reads them back with nfeFromXml. filho and nomesFilhos are the DOM helpers
 * both tests depend on.
 */
package br.com.mellero.nfe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.mellero.nfe.api.Endpoint;
import br.com.mellero.nfe.schema.EnderEmit;
import br.com.mellero.nfe.schema.EnviNFe;
import br.com.mellero.nfe.schema.NFe;
import br.com.mellero.nfe.schema.NFe.InfNFe;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.schema.UfEmi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class XmlUtilTest {

    /**
     * nomesFilhos requires every child element it checks to be in this namespace.
     */
    private static final String NS = "http://www.portalfiscal.inf.br/nfe";

    private static EnviNFe criaEnviNFe() {
        InfNFe inf = new InfNFe();
        InfNFe.Ide ide = new InfNFe.Ide();
        ide.setCUF("41");
        ide.setCNF("12345678");
        ide.setNatOp("VENDA");
        ide.setMod("65");
        ide.setSerie("1");
        ide.setNNF("15");
        // A fixed instant, so the test can recompute the key's date digits.
        ide.setDhEmi(XmlUtil.FORMATO_DATA_NFCE.format(new Date(1709644830000L)));
        ide.setTpNF("1");
        ide.setTpEmis("1");
        ide.setTpAmb("2");
        inf.setIde(ide);
        InfNFe.Emit emit = new InfNFe.Emit();
        emit.setCNPJ("12345678000195");
        // Angle brackets check that the serialiser escapes text and that parsing restores it.
        emit.setXNome("Padaria <Central>");
        EnderEmit ee = new EnderEmit();
        ee.setXLgr("Rua A");
        ee.setUF(UfEmi.PR);
        ee.setCEP("80000000");
        emit.setEnderEmit(ee);
        emit.setIE("1234567890");
        emit.setCRT("1");
        inf.setEmit(emit);
        // Two identical items of 5.00 each, which add up to the 10.00 set in ICMSTot and in the
        // payment.
        for (int i = 1; i <= 2; i++) {
            InfNFe.Det det = new InfNFe.Det();
            InfNFe.Det.Prod prod = new InfNFe.Det.Prod();
            prod.setCProd("P" + i);
            prod.setXProd("Produto " + i);
            prod.setNCM("19052090");
            prod.setCFOP("5102");
            prod.setUCom("UN");
            prod.setQCom("1.0");
            prod.setVUnCom("5.0");
            prod.setVProd("5.00");
            prod.setIndTot("1");
            det.setProd(prod);
            InfNFe.Det.Imposto imposto = new InfNFe.Det.Imposto();
            InfNFe.Det.Imposto.ICMS icms = new InfNFe.Det.Imposto.ICMS();
            // As NfceServico does for a product with CST and CSOSN: the CSOSN group replaces the CST one.
            InfNFe.Det.Imposto.ICMS.ICMS00 icms00 = new InfNFe.Det.Imposto.ICMS.ICMS00();
            icms00.setCST("00");
            icms.setICMS00(icms00);
            InfNFe.Det.Imposto.ICMS.ICMSSN102 sn102 = new InfNFe.Det.Imposto.ICMS.ICMSSN102();
            sn102.setOrig("0");
            sn102.setCSOSN("102");
            icms.setICMSSN102(sn102);
            imposto.setIcms(icms);
            det.setImposto(imposto);
            inf.getDet().add(det);
        }
        InfNFe.Total total = new InfNFe.Total();
        InfNFe.Total.ICMSTot icmsTot = new InfNFe.Total.ICMSTot();
        icmsTot.setVBC("0.00");
        icmsTot.setVProd("10.00");
        icmsTot.setVNF("10.00");
        total.setICMSTot(icmsTot);
        inf.setTotal(total);
        InfNFe.Transp transp = new InfNFe.Transp();
        transp.setModFrete("9");
        inf.setTransp(transp);
        InfNFe.Pag pag = new InfNFe.Pag();
        InfNFe.Pag.DetPag detPag = new InfNFe.Pag.DetPag();
        detPag.setTPag("01");
        detPag.setVPag("10.00");
        pag.getDetPag().add(detPag);
        inf.setPag(pag);
        NFe nfe = new NFe();
        nfe.setInfNFe(inf);
        // An empty supplement; the first test shows it is left out of the output.
        nfe.setInfNFeSupl(new NFe.InfNFeSupl());
        EnviNFe enviNFe = new EnviNFe();
        enviNFe.getNFe().add(nfe);
        // The check digit is computed from the assembled note, so it is set last; ide is the same
        // object already inside nfe, so the note gets the value.
        ide.setCDV(XmlUtil.gerarCodigoVerificador(nfe));
        return enviNFe;
    }

    private static Document parse(String xml) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getLocalName returns null and getElementsByTagNameNS finds
        // nothing.
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    private static Element filho(Element pai, String nome) {
        // Searches all descendants, not only direct children, and takes the first in document
        // order; filho(emit, "UF") relies on this to reach inside enderEmit.
        return (Element) pai.getElementsByTagNameNS(NS, nome).item(0);
    }

    private static List<String> nomesFilhos(Element e) {
        List<String> nomes = new ArrayList<>();
        // Walks direct children only; a whitespace text node has no namespace and fails the
        // assert, so this also checks that the XML has no indentation between elements.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            assertEquals(NS, n.getNamespaceURI());
            nomes.add(n.getLocalName());
        }
        return nomes;
    }

    @Test
    public void objectToXmlWritesNfe400InPropOrder() throws Exception {
        EnviNFe enviNFe = criaEnviNFe();
        String xml = XmlUtil.objectToXml(enviNFe);
        String chave = XmlUtil.getNumeroNfce(enviNFe.getNFe().get(0));

        assertEquals(44, chave.length());
        // The key starts with cUF 41, then characters 2 and 3 of the formatted emission date.
        assertTrue(chave.startsWith("41" + XmlUtil.FORMATO_DATA_NFCE.format(new Date(1709644830000L)).substring(2, 4)));
        Element infNFe = filho(parse(xml).getDocumentElement(), "infNFe");
        // The Id is "NFe" followed by the 44-character key.
        assertEquals("NFe" + chave, infNFe.getAttribute("Id"));
        assertEquals("4.00", infNFe.getAttribute("versao"));
        // Empty groups (dest, infAdic, infRespTec, infNFeSupl) are left out.
        assertEquals(Arrays.asList("ide", "emit", "det", "det", "total", "transp", "pag"), nomesFilhos(infNFe));
        assertEquals(Arrays.asList("cUF", "cNF", "natOp", "mod", "serie", "nNF", "dhEmi", "tpNF", "tpEmis", "cDV", "tpAmb"),
                nomesFilhos(filho(infNFe, "ide")));
        Element emit = filho(infNFe, "emit");
        assertEquals(Arrays.asList("CNPJ", "xNome", "enderEmit", "IE", "CRT"), nomesFilhos(emit));
        assertEquals("Padaria <Central>", filho(emit, "xNome").getTextContent());
        assertEquals(Arrays.asList("xLgr", "UF", "CEP"), nomesFilhos(filho(emit, "enderEmit")));
        assertEquals("PR", filho(emit, "UF").getTextContent());
        Element det2 = (Element) infNFe.getElementsByTagNameNS(NS, "det").item(1);
        // Item order is kept and nItem counts from 1, so the second det is "2".
        assertEquals("2", det2.getAttribute("nItem"));
        assertEquals(Arrays.asList("cProd", "xProd", "NCM", "CFOP", "uCom", "qCom", "vUnCom", "vProd", "indTot"),
                nomesFilhos(filho(det2, "prod")));
        Element icms = filho(filho(det2, "imposto"), "ICMS");
        assertEquals(Arrays.asList("ICMSSN102"), nomesFilhos(icms));
        assertEquals(Arrays.asList("orig", "CSOSN"), nomesFilhos(filho(icms, "ICMSSN102")));
        assertEquals(Arrays.asList("vBC", "vProd", "vNF"), nomesFilhos(filho(filho(infNFe, "total"), "ICMSTot")));
        assertEquals(Arrays.asList("detPag"), nomesFilhos(filho(infNFe, "pag")));
        // filho reaches detPag straight from infNFe because its search goes through all
        // descendants.
        assertEquals(Arrays.asList("tPag", "vPag"), nomesFilhos(filho(infNFe, "detPag")));
    }

    @Test
    public void nfeFromXmlReadsStoredNoteWithProtocol() throws Exception {
        EnviNFe enviNFe = criaEnviNFe();
        String chave = XmlUtil.getNumeroNfce(enviNFe.getNFe().get(0));
        // Splices an infNFeSupl after infNFe, which the serialiser left out, with the QR code
        // wrapped in CDATA.
        String xml = XmlUtil.objectToXml(enviNFe).replace("</infNFe>",
                "</infNFe><infNFeSupl><qrCode><![CDATA[http://qr.example/?p=" + chave + "|2|2|1|ab]]></qrCode>"
                        + "<urlChave>http://url.example</urlChave></infNFeSupl>");
        // A minimal authorization protocol for the same key, with status 100.
        String protNFe = "<protNFe versao=\"4.00\"><infProt><tpAmb>2</tpAmb><chNFe>" + chave + "</chNFe>"
                + "<dhRecbto>2024-03-05T10:20:31-03:00</dhRecbto><nProt>141240000012345</nProt>"
                + "<cStat>100</cStat><xMotivo>Autorizado o uso da NF-e</xMotivo></infProt></protNFe>";

        // criaXmlSalvamento joins the note and the protocol for the authorization endpoint;
        // nfeFromXml reads the result into one NfceCompleta that carries both.
        NfceCompleta nota = XmlUtil.nfeFromXml(XmlUtil.criaXmlSalvamento(xml, protNFe, Endpoint.AUTORIZACAO));

        assertEquals("141240000012345", nota.getNumeroProtocolo());
        // The protocol time comes back as the exact text written, offset included.
        assertEquals("2024-03-05T10:20:31-03:00", nota.getDataProtocolo());
        assertEquals(chave, XmlUtil.getNumeroNfce(nota));
        assertEquals("Padaria <Central>", nota.getInfNFe().getEmit().getXNome());
        assertEquals(UfEmi.PR, nota.getInfNFe().getEmit().getEnderEmit().getUF());
        // tpNF was written as "1" and comes back as "1-Saída": reading maps the code to its
        // labelled form.
        assertEquals("1-Saída", nota.getInfNFe().getIde().getTpNF());
        assertEquals(2, nota.getInfNFe().getDet().size());
        assertEquals("Produto 2", nota.getInfNFe().getDet().get(1).getProd().getXProd());
        // Amounts stay strings and keep their two decimals.
        assertEquals("5.00", nota.getInfNFe().getDet().get(1).getProd().getVProd());
        assertEquals("10.00", nota.getInfNFe().getTotal().getICMSTot().getVProd());
        assertEquals("01", nota.getInfNFe().getPag().getDetPag().get(0).getTPag());
        // The CDATA wrapper is gone, and the URL text comes back unchanged.
        assertEquals("http://qr.example/?p=" + chave + "|2|2|1|ab", nota.getInfNFeSupl().getQrCode());
    }
}
