/*
 * Robolectric tests run NFC-e issuing end to end against SefazServidor, whose CSC table @Before
 * fills for the test CNPJ and @After clears. Each test starts logged in with one cash payment
 * method, an NCM and one product created through the product form. configura then sets CSC, a
 * keytool-made certificate, series and number on the company screens, and vende sells the product
 * by barcode. The checks read the sale, the NFC-e rows, XML files under external storage and
 * SessaoPdv, or call NfceServico.getXmlOrcamento directly for the access key and ICMS groups.
 */
package br.com.mellero.pontodevenda.servico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.List;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.nfe.schema.NFe;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Icms;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.Ncm;
import br.com.mellero.pontodevenda.bean.NfceDados;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.EmpresaFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaOrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.ProdutoFragmento;
import br.com.mellero.pontodevenda.fragmento.VisualizacaoNfceFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import servidores.SefazServidor;

/**
 * NFC-e emitida ao concluir a venda (certificado e CSC informados nas telas da empresa), vista,
 * cancelada e recusada pelo stand-in da SEFAZ.
 */
@RunWith(RobolectricTestRunner.class)
public class NfceTest {

    private static final String CNPJ = "11222333000181";
    /**
     * The CSC typed in configura; the rejection test turns its zeros into nines so the QR-code
     * hash no longer matches the registered one.
     */
    private static final String CSC = "0123456789ABCDEF0123456789ABCDEF0123";
    /**
     * Keystore and key password of the generated certificate, typed again in the password dialog
     * of configura.
     */
    private static final String SENHA = "certificado";
    /**
     * Static, so keytool runs once per JVM and every test shares the same file.
     */
    private static File certificado;

    private DrawerActivity activity;
    private DatabaseRoom db;

    @Before
    public void inicia() throws Exception {
        // The "1|" prefix pairs the CSC with id 1, the id_token that configura types.
        SefazServidor.cscs.put(CNPJ, "1|" + CSC);
        activity = Aplicativo.entra();
        db = DatabaseRoom.getDatabase(activity);
        // With no printer the NFC-e is shown on screen, and only sharing is offered in its menu.
        SessaoPdv.setTipoImpressora(activity, TipoImpressora.NENHUMA);
        FormaPagamento dinheiro = new FormaPagamento();
        dinheiro.setCodigo(1);
        dinheiro.setDescricao("Dinheiro");
        dinheiro.setStatus(1);
        dinheiro.setNumeroParcelas(1);
        dinheiro.setTaxaAcres(0d);
        // The only payment method, so vende picks it as item 0 of the payment list.
        db.formaPagamentoDao().insert(dinheiro);
        Ncm ncm = new Ncm();
        ncm.setNcm("22021000");
        // The NCM that the product form enters below.
        db.ncmDAO().insert(ncm);
        // O produto pelo cadastro, com os dados tributários das tabelas que o banco novo traz.
        Aplicativo.abre(activity, R.id.nav_produtos);
        activity.findViewById(R.id.fab).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof ProdutoFragmento);
        ((EditText) activity.findViewById(R.id.descricao)).setText("Refrigerante");
        ((EditText) activity.findViewById(R.id.ncm)).setText("22021000");
        ((EditText) activity.findViewById(R.id.preco)).setText("500");
        ((EditText) activity.findViewById(R.id.quantidade)).setText("10");
        // The stock of 10 is what cancelaNfce expects back after cancelling; vende finds this
        // product by typing barcode 1.
        Aplicativo.menu(activity, R.id.confirmar);
    }

    @After
    public void termina() {
        // cscs is static, so the entry is removed to keep later tests from seeing it.
        SefazServidor.cscs.remove(CNPJ);
    }

    @Test
    public void emiteNfceAoConcluirVenda() throws Exception {
        configura(CSC, 2, 10);
        vende("529.982.247-25");
        esperaNfceNaTela();

        Orcamento venda = db.orcamentoDao().getAll().get(0);
        assertEquals(Integer.valueOf(1), venda.getStatus());
        NFCE nfce = db.nfceDAO().get(venda.getId());
        NfceDados dados = db.nfceDadosDAO().get(nfce.getId());
        NfceProcessos processos = db.nfceProcessosDAO().get(nfce.getId());
        // The note took the configured number 10 and series 2, and the session's next number moved
        // on to 11.
        assertEquals(Integer.valueOf(10), dados.getIdeNnf());
        assertEquals(Integer.valueOf(2), dados.getIdeSerie());
        assertEquals(Integer.valueOf(11), SessaoPdv.getNumeroNfce(activity));
        // The QR code starts with the fixed consultation address followed by the authorized access
        // key.
        assertTrue(dados.getQrCode().startsWith("http://www.fazenda.pr.gov.br/nfce/qrcode?p=" + processos.getChNfe() + "|2|2|1|"));
        // O XML guardado (nfeProc com o protNFe) e o arquivo com o nome da chave.
        String xml = processos.getArqXmlNota();
        // The stored XML and the file named after the access key must hold the same text.
        assertEquals(xml, new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                "logidoc/xml/" + processos.getChNfe() + ".xml").toPath()), StandardCharsets.UTF_8));
        // In homologation the item description is replaced by the fixed notice.
        assertTrue(xml.contains("<xProd>NOTA FISCAL EMITIDA EM AMBIENTE DE HOMOLOGACAO - SEM VALOR FISCAL</xProd>"));
        // The razão social typed in configura comes out upper-cased, with & escaped as &amp;.
        assertTrue(xml.contains("<xNome>EMPRESA TESTE &amp; CIA LTDA</xNome>"));
        // The protocol number saved in NfceProcessos appears in the XML together with the
        // authorization status.
        assertTrue(xml.contains("<nProt>" + processos.getNProt() + "</nProt>") && xml.contains("<cStat>100</cStat>"));
        // Relido do XML, o emitente é o da empresa e a chave é a autorizada.
        NfceCompleta relida = XmlUtil.nfeFromXml(xml);
        assertEquals(CNPJ, relida.getInfNFe().getEmit().getCNPJ());
        assertEquals(processos.getChNfe(), XmlUtil.getNumeroNfce(relida));

        // A NFC-e na tela, relida do XML com o CPF do consumidor, com as duas partes (a segunda com o QR Code);
        // sem impressora, só o compartilhamento.
        VisualizacaoNfceFragmento tela = (VisualizacaoNfceFragmento) Aplicativo.atual(activity);
        // nfceCompleta is private, hence the reflection; the CPF typed with its mask is kept as
        // the 11 digits only.
        assertEquals("52998224725", ((NfceCompleta) ReflectionHelpers.getField(tela, "nfceCompleta")).getInfNFe().getDest().getCPF());
        assertNotNull(((ImageView) tela.getView().findViewById(R.id.parte_1)).getDrawable());
        // The second part carries the QR code, so its image must be taller than 250 pixels.
        assertTrue(((ImageView) tela.getView().findViewById(R.id.parte_2)).getDrawable().getIntrinsicHeight() > 250);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Hidden because inicia sets the printer type to NENHUMA.
        assertFalse(menu.findItem(R.id.menu_imprimir).isVisible());
        assertTrue(menu.findItem(R.id.menu_compartilhar).isVisible());
    }

    @Test
    public void cancelaNfce() throws Exception {
        // Series 1 and number 20; the list row below must show 20.
        configura(CSC, 1, 20);
        vende(null);
        esperaNfceNaTela();
        ListaOrcamentoFragmento lista = (ListaOrcamentoFragmento) Aplicativo.abre(activity, R.id.nav_vendas);
        // Row 0 is the only sale in the fresh base.
        View linha = linha(lista.getView().findViewById(R.id.list), 0);
        assertEquals("20", ((TextView) linha.findViewById(R.id.txt_codigo_orcamento)).getText().toString());
        assertEquals(View.VISIBLE, linha.findViewById(R.id.txt_indicador_nfce).getVisibility());
        assertEquals(View.GONE, linha.findViewById(R.id.txt_cancelada).getVisibility());

        // A venda gravada: imprimir, sem impressora, mostra a NFC-e relida do XML guardado.
        linha.findViewById(R.id.card_orcamento).performClick();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof OrcamentoFragmento);
        Aplicativo.menu(activity, R.id.imprimir);
        esperaNfceNaTela();
        // Back returns to the sale, where the cancel menu item is used.
        activity.onBackPressed();
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof OrcamentoFragmento);
        Aplicativo.menu(activity, R.id.cancelar);
        ((AlertDialog) Aplicativo.dialogo()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Cancelling finishes in the background; the wait polls the database until the sale is
        // flagged 1.
        Aplicativo.espera(() -> db.orcamentoDao().getAll().get(0).getCancelada().equals(1));
        assertEquals("Venda cancelada", activity.getSupportActionBar().getTitle().toString());
        // nfceDAO().get takes the sale id, as in emiteNfceAoConcluirVenda; the only sale here has
        // id 1.
        NfceProcessos processos = db.nfceProcessosDAO().get(db.nfceDAO().get(1).getId());
        // The cancellation request saved in NfceProcessos names the authorized key.
        assertTrue(processos.getArqXmlPedCancel().contains("<chNFe>" + processos.getChNfe() + "</chNFe>"));
        // The event file is the key plus -cancelamento, next to the note's own XML.
        String evento = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                "logidoc/xml/" + processos.getChNfe() + "-cancelamento.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(evento.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><procEventoNFe"));
        assertTrue(evento.contains("<cStat>135</cStat>"));
        // The sale lowered the stock; cancelling brings it back to the 10 entered in inicia.
        assertEquals("estoque devolvido", Double.valueOf(10d), db.produtoDao().buscaPorId(1).getQuantidade());
        assertEquals("o produto lido pelo código de barras no item do estorno", Integer.valueOf(1),
                db.movimentoEstoqueItemDAO().getItensMovimento(2).get(0).getIdProduto());

        // The list is opened again so its rows reflect the cancellation.
        lista = (ListaOrcamentoFragmento) Aplicativo.abre(activity, R.id.nav_vendas);
        linha = linha(lista.getView().findViewById(R.id.list), 0);
        assertEquals("CANCELADA", ((TextView) linha.findViewById(R.id.txt_cancelada)).getText().toString());
    }

    /** Chave de acesso: cUF, AAMM, CNPJ, modelo, série, número, tipo de emissão, cNF e o dígito do módulo 11. */
    @Test
    public void chaveDeAcessoEDigitoVerificador() {
        Orcamento venda = new Orcamento();
        // Number 123 and series 7 must appear zero-padded as 000000123 and 007, and the last
        // argument becomes the cNF 12345678.
        NFe nfe = new NfceServico().getXmlOrcamento(activity, 123, 7, venda, db.empresaDAO().get(), null, null, "1", "12345678")
                .getNFe().get(0);
        // The year's last two digits and the month are cut from the formatted current date and the
        // dash between them dropped, giving AAMM.
        String aamm = XmlUtil.FORMATO_DATA_NFCE.format(new Date()).substring(2, 7).replace("-", "");
        String semDigito = "41" + aamm + CNPJ + "65" + "007" + "000000123" + "1" + "12345678";
        // The expected digit comes from the same routine, so this line checks the layout of the 43
        // digits and the lines below check the digit itself.
        assertEquals(semDigito + XmlUtil.gerarCodigoVerificador(semDigito), XmlUtil.getNumeroNfce(nfe));
        // Módulo 11: exemplo do manual do contribuinte; resto 0 ou 1 dá dígito 0; chave sem 43 dígitos é recusada.
        assertEquals("5", XmlUtil.gerarCodigoVerificador("5206043300991100250655012000000780026730161"));
        // Weights 2 to 9 from the right give 2·2 + 1·3 + 4·4 = 23, remainder 1, hence digit 0.
        assertEquals("0", XmlUtil.gerarCodigoVerificador("4100000000000000000000000000000000000000002"));
        try {
            // A six-digit key must throw InputMismatchException; reaching the next line means it
            // was accepted.
            XmlUtil.gerarCodigoVerificador("412001");
            throw new AssertionError("chave curta aceita");
        } catch (InputMismatchException esperada) {
        }
    }

    /** Grupos de ICMS do item: CST 20 que mantém 60% da base, CST 60 com alíquota fracionada, CST do grupo 102 sem CSOSN e item sem CST nem CSOSN. */
    @Test
    public void gruposDeIcmsDoItem() {
        Icms icms = new Icms();
        icms.setId(2);
        icms.setAliquota(17.5);
        icms.setPercentualReducaoBase(20d);
        icms.setUf("PR");
        icms.setStatus(1);
        // The ICMS row with id 2 that every product below points to; its 20% reduction and 17.5%
        // rate feed the CST 60 values.
        db.icmsDAO().insert(icms);
        Orcamento venda = new Orcamento();
        for (String cst : new String[]{"20", "60", "102", null}) {
            // Product 1 is read again on each pass so every item gets its own object and keeps its
            // own CST.
            Produto produto = db.produtoDao().buscaPorId(1);
            produto.setIcmsCst(cst);
            produto.setIcmsCsosn(null);
            // Base 60 and rate 18 are the product's own values, used for CST 20.
            produto.setIcmsBase(60d);
            produto.setIcmsAliquota(18d);
            produto.setIcms(2);
            ProdutoOrcamento item = new ProdutoOrcamento();
            item.setProduto(produto);
            item.setCodigoProduto(produto.getCodigo());
            item.setValorLiquido(100d);
            item.setQuantidade(1d);
            venda.getProdutosOrcamento().add(item);
        }
        // One Det per item, in the order the items were added.
        List<NFe.InfNFe.Det> itens = new NfceServico().getXmlOrcamento(activity, 1, 1, venda, db.empresaDAO().get(), null, null, "1", "12345678")
                .getNFe().get(0).getInfNFe().getDet();
        NFe.InfNFe.Det.Imposto.ICMS.ICMS20 reduzida = itens.get(0).getImposto().getIcms().getICMS20();
        // CST 20 on 100.00: keeping 60% gives reduction 40.00, base 60.00 and ICMS 60.00 × 18% =
        // 10.80.
        assertEquals("40.00 60.00 10.80", reduzida.getPRedBC() + " " + reduzida.getVBC() + " " + reduzida.getVICMS());
        NFe.InfNFe.Det.Imposto.ICMS.ICMS60 efetivo = itens.get(1).getImposto().getIcms().getICMS60();
        // CST 60 uses the ICMS row: 100.00 less 20% is 80.00, and 80.00 × 17.5% = 14.00.
        assertEquals("80.00 14.00", efetivo.getVBCEfet() + " " + efetivo.getVICMSEfet());
        // With CST 102 and no CSOSN, the item goes to the ICMSSN102 group with CSOSN 102.
        assertEquals("102", itens.get(2).getImposto().getIcms().getICMSSN102().getCSOSN());
        // With neither code set, no ICMS group is written at all.
        assertNull(itens.get(3).getImposto().getIcms());
    }

    /** Recusada (CSC errado): o motivo aparece, a venda não é gravada e o número fica; autorizada, ele avança. */
    @Test
    public void recusaMostraMotivoENumeracaoSoAvancaNaAutorizacao() throws Exception {
        // With the altered CSC the QR-code hash differs from the one computed with the registered
        // CSC, so authorization is refused.
        configura(CSC.replace('0', '9'), 1, 30);
        vende(null);
        // The failure is first signalled by a "Falha" toast, then by the dialog read below.
        Aplicativo.espera(() -> ShadowToast.showedToast("Falha"));
        AlertDialog erro = (AlertDialog) Aplicativo.dialogo();
        assertEquals("Não foi possível solicitar autorização à Secretaria da Fazenda. "
                + "Rejeição: Código de Hash no QR-Code difere do calculado",
                ((TextView) erro.findViewById(android.R.id.message)).getText().toString());
        erro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A refused note leaves no sale, no NFC-e row and the next number still at 30.
        assertTrue(db.orcamentoDao().getAll().isEmpty());
        assertNull(db.nfceDAO().get(1));
        assertEquals(Integer.valueOf(30), SessaoPdv.getNumeroNfce(activity));

        // The certificate is already set, so this configura only rewrites CSC, series and number.
        configura(CSC, 1, 30);
        vende(null);
        esperaNfceNaTela();
        // The NFC-e row gets id 1 because the refused attempt stored none, and it uses number 30
        // before the session moves to 31.
        assertEquals(Integer.valueOf(30), db.nfceDadosDAO().get(1).getIdeNnf());
        assertEquals(Integer.valueOf(31), SessaoPdv.getNumeroNfce(activity));
    }

    /** Certificado A1 (e-CNPJ da empresa da base) gerado com o keytool do JDK. */
    private static File certificado() throws Exception {
        // Created only on the first call; later calls return the same file in its temporary
        // directory.
        if (certificado == null) {
            File arquivo = new File(Files.createTempDirectory("nfce").toFile(), "certificado.p12");
            // The JDK's keytool runs as a separate process and writes an RSA 2048 key pair valid
            // for 30 days, whose CN ends with the test CNPJ after a colon as in an e-CNPJ.
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-storetype", "PKCS12", "-keystore", arquivo.getPath(), "-storepass", SENHA, "-keypass", SENHA,
                    "-alias", "nfce", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=EMPRESA TESTE LTDA:" + CNPJ + ", C=BR").inheritIO().start();
            // A non-zero exit code means the keystore was not written, and the test stops here.
            assertEquals(0, keytool.waitFor());
            certificado = arquivo;
        }
        return certificado;
    }

    /** Nas telas da empresa: razão social, CSC, certificado e, na aba NFC-e, a emissão em homologação. */
    private void configura(String csc, int serie, int numero) throws Exception {
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_empresa);
        Aplicativo.senhaDoDia();
        EmpresaFragmento empresa = (EmpresaFragmento) Aplicativo.atual(activity);
        Aplicativo.menu(activity, R.id.editar);
        View tela = empresa.getView();
        ((EditText) tela.findViewById(R.id.razao_social)).setText("Empresa Teste & Cia Ltda");
        ((EditText) tela.findViewById(R.id.id_token)).setText("1");
        ((EditText) tela.findViewById(R.id.token)).setText(csc);
        // The certificate is chosen only the first time; a second configura in the same test
        // leaves the saved one.
        if (empresa.getEmpresa().getCertificado() == null) {
            tela.findViewById(R.id.btn_busca_arquivo).performClick();
            // The file picker started for a result is answered with the keystore's file Uri, as if
            // the user had chosen it.
            Intent escolha = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(escolha, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(certificado())));
            AlertDialog senha = (AlertDialog) Aplicativo.dialogo();
            ((EditText) senha.findViewById(R.id.texto)).setText(SENHA);
            senha.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(senha.isShowing());
        }
        SwitchCompat nfce = tela.findViewById(R.id.switch_gerar_nfce);
        // performClick toggles the switch, so it is clicked only when NFC-e is off.
        if (!nfce.isChecked()) {
            nfce.performClick();
        }
        tela.findViewById(R.id.radio_homologacao).performClick();
        ((EditText) tela.findViewById(R.id.serie_nfce)).setText(String.valueOf(serie));
        ((EditText) tela.findViewById(R.id.numero_nfce)).setText(String.valueOf(numero));
        // Confirming stores the settings in the session, which the two asserts read back.
        Aplicativo.menu(activity, R.id.confirmar);
        assertTrue(SessaoPdv.getNfceHabilitada(activity));
        assertEquals(Integer.valueOf(numero), SessaoPdv.getNumeroNfce(activity));
    }

    /** Nova venda: o produto pelo código de barras da barra do topo, pago em dinheiro, concluída com NFC-e com o CPF dado ou sem. */
    private void vende(String cpf) {
        Aplicativo.abre(activity, R.id.nav_nova_venda);
        ViewPager abas = activity.findViewById(R.id.viewpager);
        // Tab 0 holds the barcode field; tab 2 holds the payment and closing buttons.
        abas.setCurrentItem(0);
        // The condition already holds, so nothing is awaited beyond what espera itself runs before
        // testing it.
        Aplicativo.espera(() -> true);
        EditText codigo = activity.findViewById(R.id.txt_codigo_barras);
        codigo.setText("1");
        // The done action submits the barcode, adding the product to the sale.
        codigo.onEditorAction(EditorInfo.IME_ACTION_DONE);
        abas.setCurrentItem(2);
        Aplicativo.espera(() -> true);
        activity.findViewById(R.id.fab_fragmento_abas_2).performClick();
        AlertDialog pagamento = (AlertDialog) Aplicativo.dialogo();
        // Item 0 is Dinheiro, the only payment method inserted in inicia.
        shadowOf((android.widget.ListView) pagamento.findViewById(R.id.lista_formas_pagamento)).performItemClick(0);
        activity.findViewById(R.id.fab_fragmento_abas).performClick();
        AlertDialog nota = (AlertDialog) Aplicativo.dialogo();
        if (cpf != null) {
            ((EditText) nota.findViewById(R.id.cpf)).setText(cpf);
        }
        // With a CPF the positive button issues the note to that consumer; without one the neutral
        // button issues it with no CPF.
        nota.getButton(cpf != null ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEUTRAL).performClick();
    }

    /** A NFC-e na tela, com as partes já desenhadas. */
    private void esperaNfceNaTela() {
        // Ready means the fragment is current and its progress_bar is GONE, so the image parts can
        // be checked.
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof VisualizacaoNfceFragmento
                && Aplicativo.atual(activity).getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    /**
     * Waits until the adapter holds the position, then measures and lays out the list at 1000 ×
     * 2000 so the layout manager has views to return; a row outside that area gives null.
     */
    private static View linha(RecyclerView lista, int posicao) {
        Aplicativo.espera(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > posicao);
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 2000);
        return lista.getLayoutManager().findViewByPosition(posicao);
    }
}
