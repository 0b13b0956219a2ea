/*
 * Builds the NFC-e (model 65) object tree for a sale (Orcamento), and rebuilds the printable
 * NfceCompleta for a note already stored. getXmlOrcamento fills the ide, emit, dest, det, totals,
 * transport and payment groups, calling getProduto once per item in list order. getProduto writes
 * the product and tax groups for one item and adds its base and value into instance fields, which
 * getXmlOrcamento reads afterwards for ICMSTot. getXmlOrcamento stores the context and company
 * before the item loop, because getProduto reads both from fields. getNfceCompleta rebuilds the
 * tree from the stored NFCE, dados and processos records, then overwrites code, date, check digit,
 * environment and QR code with the stored values.
 */
package br.com.mellero.pontodevenda.servico;

import android.content.Context;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.nfe.parametro.UF;
import br.com.mellero.nfe.schema.EnderEmit;
import br.com.mellero.nfe.schema.EnviNFe;
import br.com.mellero.nfe.schema.InfRespTec;
import br.com.mellero.nfe.schema.NFe;
import br.com.mellero.nfe.schema.NFe.InfNFe;
import br.com.mellero.nfe.schema.NFe.InfNFeSupl;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.schema.Uf;
import br.com.mellero.nfe.schema.UfEmi;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.bean.Icms;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.NfceDados;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.DecimalFormat;

/**
 * Holds per-call state in fields, so one instance carries the context, company and running totals
 * between getXmlOrcamento and its getProduto calls.
 */
public class NfceServico {

    /**
     * Set by getXmlOrcamento and read by getProduto to open the database, so it is null until
     * getXmlOrcamento has run on this instance.
     */
    private Context contexto;
    /**
     * Company used by getProduto for the fuel consumption UF and the PIS/COFINS switch; assigned
     * at the start of getXmlOrcamento.
     */
    private Empresa empresa;

    /**
     * Running totals that getProduto adds to for each item and getXmlOrcamento reads into ICMSTot.
     * They start at zero when the instance is created, and neither method resets them, so every
     * getXmlOrcamento call on the same instance adds to what earlier calls left.
     */
    private BigDecimal vBC = BigDecimal.valueOf(0);
    private BigDecimal vICMS = BigDecimal.valueOf(0);
    private BigDecimal vProd = BigDecimal.valueOf(0);
    private BigDecimal vTotTrib = BigDecimal.valueOf(0);

    /**
     * Método para calcular o tributos aproximados
     */
    public static String getTributosAproximados(Orcamento o) {
        // Starts at zero, so an order with no items, or none with a tax load set, returns the
        // formatted zero value.
        BigDecimal totalTributos = new BigDecimal(0);
        for(ProdutoOrcamento po : o.getProdutosOrcamento()) {
            // Items whose product has no tax load percentage are skipped rather than counted as
            // zero.
            if(po.getProduto().getPCargaTributaria() != null) {
                // Item total times load over 100; for example, a total of 50.00 at 12.5 gives 50 ×
                // 0.125 = 6.25. Dividing a finite decimal by 100 always terminates, so divide
                // without a rounding mode cannot throw here.
                BigDecimal valorTributo = new BigDecimal(po.getTotalProduto()).multiply(
                        new BigDecimal(po.getProduto().getPCargaTributaria()).divide(new BigDecimal(100)));
                totalTributos = totalTributos.add(valorTributo);
            }
        }
        // The exact BigDecimal sum goes back through double before formatting, so any rounding
        // happens in Conversor.doubleToReal.
        return Conversor.doubleToReal(totalTributos.doubleValue(), false);
    }

    public NfceCompleta getNfceCompleta(Context c, Orcamento orcamento) {
        // Follows the chain orçamento id → NFCE → dados and processos by id; each lookup result is
        // dereferenced with no null check, so all three records must exist.
        DatabaseRoom db = DatabaseRoom.getDatabase(c);
        NFCE nfce = db.nfceDAO().get(orcamento.getId());
        NfceDados nd = db.nfceDadosDAO().get(nfce.getId());
        NfceProcessos np = db.nfceProcessosDAO().get(nfce.getId());

        // Number, series, recipient and version come from the stored dados record, so the rebuilt
        // tree carries what was saved rather than anything newly drawn.
        Integer numero = nd.getIdeNnf();
        Integer serie = nd.getIdeSerie();
        String cpfDest = nd.getDestCPFCNPJ();
        String nomeDest = nd.getDestNome();
        Integer cnf = nd.getIdeCnf();
        // The stored date stands in for the emission date that getXmlOrcamento sets from the
        // current time.
        String dhCont = nd.getIdeDhCont();
        // Environment from the processos record; it replaces the session value in ide further
        // down.
        Integer tpAmb = np.getTpAmb();
        String versaoAplicativo = nd.getIdeVerProc();
        // Passes the stored cNF, so no new random code is drawn. The access-key check digit
        // is computed again below, once the stored date is in place.
        EnviNFe enviaNfe = getXmlOrcamento(c, numero, serie, orcamento, db.empresaDAO().get(), cpfDest, nomeDest, versaoAplicativo, nd.getIdeCnf().toString());
        // Only infNFe and infNFeSupl from the first NFe of the rebuilt batch are copied over; the
        // batch wrapper itself is dropped.
        NfceCompleta nfceCompleta = new NfceCompleta();
        nfceCompleta.setInfNFe(enviaNfe.getNFe().get(0).getInfNFe());
        nfceCompleta.setInfNFeSupl(enviaNfe.getNFe().get(0).getInfNFeSupl());
        // Written again from the stored integer even though the same code was passed into
        // getXmlOrcamento.
        nfceCompleta.getInfNFe().getIde().setCNF(cnf.toString());
        nfceCompleta.getInfNFe().getIde().setDhEmi(dhCont);
        nfceCompleta.getInfNFe().getIde().setCDV(XmlUtil.gerarCodigoVerificador(enviaNfe.getNFe().get(0)));
        // Set after the check digit is computed. The body was still built with
        // SessaoPdv.getAmbiente, so the test-environment texts in dest and the first item follow
        // the current session, not this stored value.
        nfceCompleta.getInfNFe().getIde().setTpAmb(tpAmb.toString());
        // The QR code is taken as stored and not generated again here.
        nfceCompleta.getInfNFeSupl().setQrCode(nd.getQrCode());
        nfceCompleta.setDataProtocolo(np.getDhRetorno());
        nfceCompleta.setNumeroProtocolo(np.getNProt());
        // Calls the static helper on the same order, so the displayed tax load reflects the
        // current items and product percentages.
        nfceCompleta.setTributosAproximados(NfceServico.getTributosAproximados(orcamento));
        return nfceCompleta;
    }

    public EnviNFe getXmlOrcamento(Context c, Integer numero, Integer serie, Orcamento o, Empresa empresa, String cpfDest, String nomeDest, String versaoAplicativo, String cnf) {
        // Must happen before the item loop below, since getProduto reads both fields.
        contexto = c;
        this.empresa = empresa;
        EnviNFe enviaNfe = new EnviNFe();
        // Fixed batch id and synchronous flag; each batch built here holds exactly one NFe.
        enviaNfe.setIdLote("1");
        enviaNfe.setIndSinc("1");
        NFe nfe = new NFe();
        nfe.setInfNFeSupl(new InfNFeSupl());
        InfNFe infNFe = new InfNFe();

        // Adiciona infRespTec
        if(empresa.getUf().equals("PR")) {
            InfRespTec infRespTec = new InfRespTec();
            infRespTec.setCNPJ("00000000000000");
            infRespTec.setEmail("contato@empresa.example");
            infRespTec.setFone("0000000000");
            infRespTec.setXContato("Teste");
            infNFe.setInfRespTec(infRespTec);
        }


        // Ide
        InfNFe.Ide ide = new InfNFe.Ide();
        // The numeric UF code is looked up from the company's two-letter UF.
        ide.setCUF(UF.getCodigo(empresa.getUf()));

        // A supplied cNF is reused as is, which getNfceCompleta relies on to reproduce the stored
        // key.
        if(cnf != null) {
            ide.setCNF(cnf);
        } else {
            // nextInt(90000000) yields 0 to 89999999, and adding 10000000 gives 10000000 to
            // 99999999, so a drawn code always has exactly 8 digits with no leading zero.
            ide.setCNF(String.valueOf(new SecureRandom().nextInt(90000000) + 10000000));
        }
        ide.setNatOp("VENDA");
        ide.setMod("65");
        ide.setSerie(serie.toString());
        ide.setNNF(numero.toString());
        // Current date-time from XmlUtil; getNfceCompleta later replaces it with the stored date.
        ide.setDhEmi(XmlUtil.getDataNfe());
        ide.setIdDest("1");
        ide.setCMunFG(empresa.getCodigoMunicipio().toString());
        ide.setTpImp("4"); // DANFE NFC-e
        ide.setTpNF("1"); // Saída
        ide.setTpEmis("1"); // Sem contingencia
        // Session environment; the value "2" is tested again below for the recipient name and the
        // first item description.
        ide.setTpAmb(SessaoPdv.getAmbiente(c));
        ide.setFinNFe("1");
        ide.setIndFinal("1"); // Consumidor final
        ide.setIndPres("1"); // Presença do comprador: 1 - Operação presencial
        ide.setProcEmi("0"); // Emissão de NF-e com aplicativo do contribuinte
        ide.setVerProc("Logidoc"); // Versão do processo
        infNFe.setIde(ide);

        // Emit
        InfNFe.Emit emit = new InfNFe.Emit();
        // Only the digits of the stored CNPJ are kept, so a formatted value is accepted.
        emit.setCNPJ(Conversor.getSomenteNumeros(empresa.getCnpj()));
        emit.setXNome(empresa.getRazaoSocial());

        // The trade name is omitted when null or empty, so the element is left out rather than
        // sent blank.
        if(empresa.getNomeFantasia() != null && !empresa.getNomeFantasia().isEmpty()) {
            emit.setXFant(empresa.getNomeFantasia());
        }

        // EnderEmit
        EnderEmit ee = new EnderEmit();
        ee.setXLgr(empresa.getEndereco());
        ee.setNro(empresa.getNumeroEndereco());
        // Only null is filtered here, so an empty complement string is still set.
        if(empresa.getComplementoEndereco() != null) {
            ee.setXCpl(empresa.getComplementoEndereco());
        }
        ee.setXBairro(empresa.getBairro());
        ee.setCMun(empresa.getCodigoMunicipio().toString());
        ee.setXMun(empresa.getNomeCidade());
        ee.setUF(UfEmi.fromValue(empresa.getUf()));
        // The CEP is reduced to digits like the CNPJ; the phone below is passed through as stored.
        ee.setCEP(Conversor.getSomenteNumeros(empresa.getCep()));
        ee.setCPais("1058");
        ee.setXPais("BRASIL");
        ee.setFone(empresa.getTelefone());
        emit.setEnderEmit(ee);
        emit.setIE(empresa.getIe());
        // CRT null, 0 or 1 gives "1"; any value above 1 gives "3". For example, a stored 2 is sent
        // as "3".
        emit.setCRT((empresa.getCrt() != null && empresa.getCrt() > 1) ? "3" : "1");
        infNFe.setEmit(emit);

        // Dest (Opcional)
        if(cpfDest != null && !cpfDest.isEmpty()) {
            InfNFe.Dest dest = new InfNFe.Dest();
            // The length is tested on the string as passed, with no digit stripping, so the caller
            // must supply digits only. Exactly 11 characters is read as a CPF, and any other
            // length as a CNPJ.
            if (cpfDest.length() == 11) {
                dest.setCPF(cpfDest);
            } else {
                dest.setCNPJ(cpfDest);
            }

            // With no name, xNome is left unset. In environment "2" a given name is replaced by
            // the fixed test text.
            if (nomeDest != null) {
                if (SessaoPdv.getAmbiente(c).equals("2")) {
                    dest.setXNome("NF-E EMITIDA EM AMBIENTE DE HOMOLOGACAO - SEM VALOR FISCAL");
                } else {
                    dest.setXNome(nomeDest);
                }
            }
            // Fixed at 9, so the recipient is always declared a non-contributor even when a CNPJ
            // is given.
            dest.setIndIEDest("9"); // Não contribuinte
            infNFe.setDest(dest);
        }

        // Det
        for(int i = 0; i < o.getProdutosOrcamento().size(); i++) {
            InfNFe.Det det = getProduto(o.getProdutosOrcamento().get(i));
            // In environment "2" only the first item's description is replaced with the fixed test
            // text; the others keep theirs.
            if(i == 0 && SessaoPdv.getAmbiente(c).equals("2")) {
                det.getProd().setXProd("NOTA FISCAL EMITIDA EM AMBIENTE DE HOMOLOGACAO - SEM VALOR FISCAL");
            }
            infNFe.getDet().add(det);
        }

        // Total
        InfNFe.Total total = new InfNFe.Total();
        InfNFe.Total.ICMSTot icmst = new InfNFe.Total.ICMSTot();
        // Read after the loop, so these reflect every item added so far on this instance, rounded
        // to 2 places by XmlUtil.round.
        icmst.setVBC(XmlUtil.round(vBC.doubleValue(), 2));
        icmst.setVICMS(XmlUtil.round(vICMS.doubleValue(), 2));
        icmst.setVProd(XmlUtil.round(vProd.doubleValue(), 2));
        // The note total equals the products total, because discount, freight, insurance, other
        // charges and the other additions below are all fixed at zero.
        icmst.setVNF(XmlUtil.round(vProd.doubleValue(), 2));
        icmst.setVTotTrib(XmlUtil.round(vTotTrib.doubleValue(), 2));

        // These totals are written as fixed zero strings and are never derived from the items.
        icmst.setVICMSDeson("0.00");
        icmst.setVFCP("0.00");
        icmst.setVBCST("0.00");
        icmst.setVST("0.00");
        icmst.setVFCPST("0.00");
        icmst.setVFCPSTRet("0.00");
        icmst.setVFrete("0.00");
        icmst.setVSeg("0.00");
        icmst.setVDesc("0.00");
        icmst.setVII("0.00");
        icmst.setVIPI("0.00");
        icmst.setVIPIDevol("0.00");
        icmst.setVPIS("0.00");
        icmst.setVCOFINS("0.00");
        icmst.setVOutro("0.00");
        total.setICMSTot(icmst);
        infNFe.setTotal(total);

        // Transp
        InfNFe.Transp transp = new InfNFe.Transp();
        // Fixed "9", so no transport group data beyond the mode is sent.
        transp.setModFrete("9"); // Sem frete
        infNFe.setTransp(transp);

        // Pag
        InfNFe.Pag pag = new InfNFe.Pag();
        // One detPag is written per stored payment in list order; an order with no payments leaves
        // detPag empty.
        for(Pagamento p : o.getPagamentos()) {
            InfNFe.Pag.DetPag detPag = new InfNFe.Pag.DetPag();
            String tipoPagamento = p.getCodigoFormaPagamento().toString();
            // Payment codes are padded to two digits: a stored 3 becomes "03", while 10 stays
            // "10".
            if(tipoPagamento.length() == 1) {
                tipoPagamento = "0" + tipoPagamento;
            }
            detPag.setTPag(tipoPagamento);
            detPag.setVPag(XmlUtil.round(p.getValor(), 2));

            // Code "99" also gets the fixed description "OUTROS".
            if (tipoPagamento.equals("99")) {
                detPag.setXPag("OUTROS");
            }

            // The card group is added only when an authorisation code is present. Flag CNPJ and
            // brand are each included only when non-empty.
            if(p.getAutorizacao() != null && p.getAutorizacao().length() > 0) {
                InfNFe.Pag.DetPag.Card card = new InfNFe.Pag.DetPag.Card();
                card.setTpIntegra("1");
                card.setCAut(p.getAutorizacao());

                if(p.getBandCnpj() != null && p.getBandCnpj().length() > 0) {
                    card.setCNPJ(p.getBandCnpj());
                }

                if(p.getBandeira() != null && p.getBandeira().length() > 0) {
                    card.setTBand(p.getBandeira());
                }

                detPag.setCard(card);
            }

            pag.getDetPag().add(detPag);
        }

        // Troco
        if(o.getSaldo() != null && o.getSaldo() < -0.001) {
            // The balance is negated and formatted, and the comma is swapped for a dot. For
            // example, a balance of -5.5 becomes the positive change value, written with a dot.
            pag.setVTroco(Conversor.doubleToReal(-1 * o.getSaldo(), false).replaceAll(",", "."));
        }

        infNFe.setPag(pag);
        nfe.setInfNFe(infNFe);
        enviaNfe.getNFe().add(nfe);
        // The check digit is computed last, from the NFe after it has been fully assembled and
        // added to the batch.
        enviaNfe.getNFe().get(0).getInfNFe().getIde().setCDV(XmlUtil.gerarCodigoVerificador(enviaNfe.getNFe().get(0)));
        return enviaNfe;
    }

    private InfNFe.Det getProduto(ProdutoOrcamento po) {
        // Uses the contexto field, so this only works after getXmlOrcamento has stored it.
        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);
        InfNFe.Det det = new InfNFe.Det();

        // Prod
        InfNFe.Det.Prod prod = new InfNFe.Det.Prod();
        prod.setCProd(po.getCodigoProduto());
        // Both barcode fields are always sent as "SEM GTIN"; no product barcode is read.
        prod.setCEAN("SEM GTIN");
        prod.setCEANTrib("SEM GTIN");
        // EXTIPI is set only when non-empty, while CEST below is set whenever it is non-null, even
        // if empty.
        if(po.getProduto().getExTipi() != null && !po.getProduto().getExTipi().isEmpty()) {
            prod.setEXTIPI(po.getProduto().getExTipi());
        }

        if(po.getProduto().getCest() != null) {
            prod.setCEST(po.getProduto().getCest());
        }
        prod.setXProd(po.getProduto().getDescricao());
        prod.setNCM(po.getProduto().getNcm());
        // The CFOP becomes a string here, and the fuel test below compares that same string with
        // "5656".
        prod.setCFOP(po.getProduto().getCfop().toString());
        prod.setUCom(po.getProduto().getUnidade());
        // Quantity and unit value are written with the wrapper's toString, unrounded; only vProd
        // is rounded to 2 places.
        prod.setQCom(po.getQuantidade().toString());
        prod.setVUnCom(po.getValorLiquido().toString());
        prod.setVProd(XmlUtil.round(po.getTotalProduto(), 2));

        // UTrib
        prod.setUTrib(po.getProduto().getUnidade());
        prod.setQTrib(po.getQuantidade().toString());
        prod.setVUnTrib(po.getValorLiquido().toString());

        // Defaults to an empty string, so the equals test on the next check cannot throw when the
        // product has no CST.
        String icmsCst = "";
        if(po.getProduto().getIcmsCst() != null) {
            icmsCst = po.getProduto().getIcmsCst();
        }

        // The benefit code is sent only when the CST is not "00" and the code has at least 2
        // characters.
        if(!icmsCst.equals("00") && po.getProduto().getCbenef() != null && po.getProduto().getCbenef().length() > 1) {
            prod.setCBenef(po.getProduto().getCbenef());
        }
        prod.setIndTot("1");

        // (Combustível) CFOP 5656 - Venda de combustível ou lubrificante a consumidor ou usuário final
        if(prod.getCFOP().equals("5656") && po.getProduto().getPesoPro() != null) {
            prod.setUTrib(po.getProduto().getUnidadeQtd());
            BigDecimal novaQTrib = new BigDecimal(0);
            DecimalFormat df = new DecimalFormat("0.##########");

            // Taxable quantity is quantity × factor. For example, 2 at a factor of 20 gives 40.0.
            novaQTrib = BigDecimal.valueOf(po.getQuantidade() * po.getProduto().getPesoPro());
            prod.setQTrib(novaQTrib.toString());

            // Taxable unit value is unit value ÷ factor; 100 at a factor of 20 gives 5. The
            // pattern keeps up to 10 decimals, and the comma swap covers locales whose separator
            // is a comma.
            Double novoVUnCom = po.getValorLiquido() / po.getProduto().getPesoPro();
            String valorFormatado = df.format(novoVUnCom).replace(",", ".");
            prod.setVUnTrib(valorFormatado);

            InfNFe.Det.Prod.Comb comb = new InfNFe.Det.Prod.Comb();
            comb.setCProdANP(po.getProduto().getCombustANP());
            comb.setDescANP(po.getProduto().getCombustDescANP());
            // The consumption UF is taken from the company, not the recipient.
            comb.setUFCons(br.com.mellero.nfe.schema.Uf.fromValue(empresa.getUf()));
            prod.setComb(comb);
        }

        det.setProd(prod);

        // Imposto
        InfNFe.Det.Imposto imposto = new InfNFe.Det.Imposto();

        // vTotTrib
        BigDecimal vTotTribProduto = new BigDecimal(0);

        // ICMS (Normal)
        InfNFe.Det.Imposto.ICMS icms = new InfNFe.Det.Imposto.ICMS();
        // Only CST 00 and 20 assign a base, so every other case adds zero to the note's vBC.
        BigDecimal valorBase = BigDecimal.valueOf(0);
        if(po.getProduto().getIcmsCst() != null) {
            int icmsCstNumero = -1;
            // Maps the supported CST strings to branch indexes; any other value stays -1, and no
            // group is written by this block.
            switch (po.getProduto().getIcmsCst()){
                case "00":
                    icmsCstNumero = 0;
                    break;
                case "20":
                    icmsCstNumero = 1;
                    break;
                case "40":
                    icmsCstNumero = 2;
                    break;
                case "41":
                    icmsCstNumero = 3;
                    break;
                case "60":
                    icmsCstNumero = 4;
                    break;
            }


            if(icmsCstNumero != -1) {
                switch (icmsCstNumero) {
                    case 0: // Tributada Integralmente
                        InfNFe.Det.Imposto.ICMS.ICMS00 icmsTI = new InfNFe.Det.Imposto.ICMS.ICMS00();
                        icmsTI.setOrig(po.getProduto().getIcmsOrigem().toString());
                        icmsTI.setCST(po.getProduto().getIcmsCst());
                        icmsTI.setOrig(po.getProduto().getIcmsOrigem().toString());
                        icmsTI.setModBC("3"); // Valor da Operação

                        // Full taxation: the base is the whole item total.
                        icmsTI.setVBC(Conversor.doubleToReal(po.getTotalProduto(), false).replace(",", "."));
                        valorBase = BigDecimal.valueOf(po.getTotalProduto());
                        icmsTI.setPICMS(Conversor.doubleToReal(po.getProduto().getIcmsAliquota(), false).replace(",", "."));

                        // Total ÷ 100 × rate; for example, 80.00 at 18 gives 0.80 × 18 = 14.40.
                        // Only this case and case 1 add into the vICMS total.
                        BigDecimal vlrIcms = BigDecimal.valueOf(po.getTotalProduto()).divide(BigDecimal.valueOf(100)).multiply(BigDecimal.valueOf(po.getProduto().getIcmsAliquota()));
                        vICMS = vICMS.add(vlrIcms);
                        icmsTI.setVICMS(Conversor.doubleToReal(vlrIcms.doubleValue(), false).replace(",", "."));

                        icms.setICMS00(icmsTI);
                        imposto.setIcms(icms);
                        break;

                    case 1: // Tributada e com Redução da Base de Cálculo
                        InfNFe.Det.Imposto.ICMS.ICMS20 icmsCBC = new InfNFe.Det.Imposto.ICMS.ICMS20();
                        icmsCBC.setCST(po.getProduto().getIcmsCst());
                        icmsCBC.setModBC("3");
                        icmsCBC.setOrig(po.getProduto().getIcmsOrigem().toString());

                        // icmsBase is the percentage of the total kept as base, so pRedBC is its
                        // complement: a base of 60 gives a reduction of 40.
                        icmsCBC.setPRedBC(Conversor.doubleToReal(100 - po.getProduto().getIcmsBase(), false).replace(",", "."));
                        // Reduced base = icmsBase ÷ 100 × total; 60 on 100.00 gives 60.00, and at
                        // 18 the tax computed below is 10.80.
                        valorBase = BigDecimal.valueOf(po.getProduto().getIcmsBase()).divide(BigDecimal.valueOf(100)).multiply(BigDecimal.valueOf(po.getTotalProduto()));
                        icmsCBC.setVBC(Conversor.doubleToReal(valorBase.doubleValue(), false).replace(",", "."));

                        icmsCBC.setPICMS(Conversor.doubleToReal(po.getProduto().getIcmsAliquota(), false).replace(",", "."));

                        BigDecimal vIcms = valorBase.multiply(BigDecimal.valueOf(po.getProduto().getIcmsAliquota())).divide(BigDecimal.valueOf(100));
                        icmsCBC.setVICMS(Conversor.doubleToReal(vIcms.doubleValue(), false).replace(",", "."));
                        vICMS = vICMS.add(vIcms);

                        icms.setICMS20(icmsCBC);
                        imposto.setIcms(icms);
                        break;

                    case 2: // Não Tributada
                    case 3: // Isenta
                        InfNFe.Det.Imposto.ICMS.ICMS40 icmsNT = new InfNFe.Det.Imposto.ICMS.ICMS40();
                        icmsNT.setCST(po.getProduto().getIcmsCst());
                        icmsNT.setOrig(po.getProduto().getIcmsOrigem().toString());

                        icms.setICMS40(icmsNT);
                        imposto.setIcms(icms);
                        break;

                    case 4: // ICMS Cobrado Anteriormente por Substituição Tributária
                        InfNFe.Det.Imposto.ICMS.ICMS60 icms60 = new InfNFe.Det.Imposto.ICMS.ICMS60();
                        icms60.setCST(po.getProduto().getIcmsCst());
                        icms60.setOrig(po.getProduto().getIcmsOrigem().toString());
                        // The ICMS record is looked up by the product's ICMS id, with record 1 as
                        // the fallback when none is found. Nothing here adds to vBC or vICMS.
                        Icms icmsProduto = db.icmsDAO().get(po.getProduto().getIcms());
                        if(icmsProduto == null) {
                            icmsProduto = db.icmsDAO().get(1);
                        }

                        BigDecimal pRedBCEfet = new BigDecimal(icmsProduto.getPercentualReducaoBase());
                        BigDecimal pICMSEfet = new BigDecimal(icmsProduto.getAliquota());
                        // Effective base = (100 − reduction) ÷ 100 × total; a reduction of 20 on
                        // 100.00 gives 80.00. new BigDecimal(double) keeps the exact binary value,
                        // and it is formatted through double below.
                        BigDecimal vBCEfet = new BigDecimal(100).subtract(pRedBCEfet).divide(new BigDecimal(100)).multiply(new BigDecimal(po.getTotalProduto()));
                        // The rate is applied as a percentage of the effective base. For example,
                        // 18 on 80.00 gives 14.40, and 17.5 on 80.00 gives 14.00.
                        BigDecimal vICMSEfet = pICMSEfet.multiply(vBCEfet).divide(new BigDecimal(100));

                        icms60.setPRedBCEfet(Conversor.doubleToReal(pRedBCEfet.doubleValue(), false).replaceAll(",", "."));
                        icms60.setVBCEfet(Conversor.doubleToReal(vBCEfet.doubleValue(), false).replaceAll(",", "."));
                        icms60.setPICMSEfet(Conversor.doubleToReal(pICMSEfet.doubleValue(), false).replaceAll(",", "."));
                        icms60.setVICMSEfet(Conversor.doubleToReal(vICMSEfet.doubleValue(), false).replaceAll(",", "."));

                        icms.setICMS60(icms60);
                        imposto.setIcms(icms);
                        break;
                }
            }
        }

        // Simples Nacional
        String codigoImposto;
        // CSOSN takes precedence and CST is the fallback. This block runs after the CST block and
        // writes into the same ICMS object, so a product matching both ends up with both groups
        // set.
        if(po.getProduto().getIcmsCsosn() != null) {
            codigoImposto = po.getProduto().getIcmsCsosn();
        } else {
            codigoImposto = po.getProduto().getIcmsCst();
        }

        // A null code becomes an empty string, which matches no case, so no Simples Nacional group
        // is added.
        switch (codigoImposto != null ? codigoImposto : "") {
            case "102":
            case "103":
            case "300":
            case "400":
                // These four CSOSN values share one group, which carries only the origin and the
                // code itself.
                InfNFe.Det.Imposto.ICMS.ICMSSN102 icmssn102 = new InfNFe.Det.Imposto.ICMS.ICMSSN102();
                icmssn102.setCSOSN(codigoImposto);
                icmssn102.setOrig(po.getProduto().getIcmsOrigem().toString());

                icms.setICMSSN102(icmssn102);
                imposto.setIcms(icms);
                break;
            case "500":
                InfNFe.Det.Imposto.ICMS.ICMSSN500 icmssn500 = new InfNFe.Det.Imposto.ICMS.ICMSSN500();
                icmssn500.setCSOSN(codigoImposto);
                icmssn500.setOrig(po.getProduto().getIcmsOrigem().toString());
                // Same lookup, fallback and effective-value formulas as the CST 60 case, applied
                // to CSOSN 500.
                Icms icmsProduto = db.icmsDAO().get(po.getProduto().getIcms());
                if(icmsProduto == null) {
                    icmsProduto = db.icmsDAO().get(1);
                }
                BigDecimal pRedBCEfet = new BigDecimal(icmsProduto.getPercentualReducaoBase());
                BigDecimal pICMSEfet = new BigDecimal(icmsProduto.getAliquota());
                BigDecimal vBCEfet = new BigDecimal(100).subtract(pRedBCEfet).divide(new BigDecimal(100)).multiply(new BigDecimal(po.getTotalProduto()));
                BigDecimal vICMSEfet = pICMSEfet.multiply(vBCEfet).divide(new BigDecimal(100));
                icmssn500.setPRedBCEfet(Conversor.doubleToReal(pRedBCEfet.doubleValue(), false).replaceAll(",", "."));
                icmssn500.setVBCEfet(Conversor.doubleToReal(vBCEfet.doubleValue(), false).replaceAll(",", "."));
                icmssn500.setPICMSEfet(Conversor.doubleToReal(pICMSEfet.doubleValue(), false).replaceAll(",", "."));
                icmssn500.setVICMSEfet(Conversor.doubleToReal(vICMSEfet.doubleValue(), false).replaceAll(",", "."));
                icms.setICMSSN500(icmssn500);
                imposto.setIcms(icms);
                break;
        }

        // PIS/COFINS
        if (empresa.getUtilizarPisCofins() != null) {
            if(empresa.getUtilizarPisCofins().equals(1)) {
                InfNFe.Det.Imposto.PIS pis = new InfNFe.Det.Imposto.PIS();
                InfNFe.Det.Imposto.COFINS cofins = new InfNFe.Det.Imposto.COFINS();

                if(po.getProduto().getCodigoPisCofins() != null) {
                    String pc = po.getProduto().getCodigoPisCofins();

                    int pisCofinsCodigo = -1;
                    // Groups the codes into four shapes. A code not listed stays -1, and the
                    // switch below then matches nothing, so empty PIS and COFINS objects are still
                    // attached.
                    switch (pc) {
                        case "01":
                        case "02":
                            pisCofinsCodigo = 1;
                            break;
                        case "03":
                            pisCofinsCodigo = 2;
                            break;
                        case "04":
                        case "05":
                        case "06":
                        case "07":
                        case "08":
                        case "09":
                            pisCofinsCodigo = 3;
                            break;
                        case "49":
                        case "50":
                        case "51":
                        case "52":
                        case "53":
                        case "54":
                        case "55":
                        case "56":
                        case "60":
                        case "61":
                        case "62":
                            pisCofinsCodigo = 4;
                            break;
                    }

                    switch (pisCofinsCodigo) {
                        case 4: // Outras operacoes cod: "49", "50", "51", "52", "53", "54", "55", "56", "60", "61", "62"
                            // All rates, bases and values are fixed at zero; only the CST code
                            // carries information.
                            InfNFe.Det.Imposto.PIS.PISOutr pisOutr = new InfNFe.Det.Imposto.PIS.PISOutr();
                            pisOutr.setCST(pc);
                            pisOutr.setPPIS("0.00");
                            pisOutr.setVBC("0.00");
                            pisOutr.setVPIS("0.00");
                            pis.setPISOutr(pisOutr);

                            InfNFe.Det.Imposto.COFINS.COFINSOutr cofinsOutro = new InfNFe.Det.Imposto.COFINS.COFINSOutr();
                            cofinsOutro.setCST(pc);
                            cofinsOutro.setPCOFINS("0.00");
                            cofinsOutro.setVBC("0.00");
                            cofinsOutro.setVCOFINS("0.00");
                            cofins.setCOFINSOutr(cofinsOutro);
                            break;

                        case 3: // PIS/COFINS não tributada cod: "04", "05", "06", "07", "08", "09"
                            InfNFe.Det.Imposto.PIS.PISNT pisNT = new InfNFe.Det.Imposto.PIS.PISNT();
                            pisNT.setCST(pc);
                            pis.setPISNT(pisNT);

                            InfNFe.Det.Imposto.COFINS.COFINSNT cofinsNT = new InfNFe.Det.Imposto.COFINS.COFINSNT();
                            cofinsNT.setCST(pc);
                            cofins.setCOFINSNT(cofinsNT);
                            break;

                        case 2: // Operações por Quantidade Vendida cod: "03"
                            // Only the quantity base comes from the item; the rate and value are
                            // zero.
                            InfNFe.Det.Imposto.PIS.PISQtde pisQtde = new InfNFe.Det.Imposto.PIS.PISQtde();
                            pisQtde.setCST(pc);
                            pisQtde.setVPIS("0.00");
                            pisQtde.setVAliqProd("0.00");
                            pisQtde.setQBCProd(po.getQuantidade().toString());
                            pis.setPISQtde(pisQtde);

                            InfNFe.Det.Imposto.COFINS.COFINSQtde cofinsQtde = new InfNFe.Det.Imposto.COFINS.COFINSQtde();
                            cofinsQtde.setCST(pc);
                            cofinsQtde.setVCOFINS("0.00");
                            cofinsQtde.setVAliqProd("0.00");
                            cofinsQtde.setQBCProd(po.getQuantidade().toString());
                            cofins.setCOFINSQtde(cofinsQtde);
                            break;

                        case 1: // Operação Tributável cod: "01", "02"
                            InfNFe.Det.Imposto.PIS.PISAliq pisAliq = new InfNFe.Det.Imposto.PIS.PISAliq();
                            pisAliq.setCST(pc);
                            pisAliq.setPPIS("0.00");
                            pisAliq.setVBC("0.00");
                            pisAliq.setVPIS("0.00");
                            pis.setPISAliq(pisAliq);

                            InfNFe.Det.Imposto.COFINS.COFINSAliq cofinsAliq = new InfNFe.Det.Imposto.COFINS.COFINSAliq();
                            cofinsAliq.setCST(pc);
                            cofinsAliq.setVCOFINS("0.00");
                            cofinsAliq.setVBC("0.00");
                            cofinsAliq.setPCOFINS("0.00");
                            cofins.setCOFINSAliq(cofinsAliq);
                            break;
                    }
                    imposto.setPis(pis);
                    imposto.setCofins(cofins);
                }
            }
        }
        // The base adds zero unless the item was CST 00 or 20, while the product total is added
        // for every item regardless of tax code.
        vBC = vBC.add(valorBase);
        vProd = vProd.add(BigDecimal.valueOf(po.getTotalProduto()));
        vTotTrib = vTotTrib.add(vTotTribProduto);
        det.setImposto(imposto);
        return det;
    }
}
