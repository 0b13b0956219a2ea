/*
 * Builds a landscape A4 PDF sales report from a list of Orcamento sales and writes it to a fixed
 * file under AbstractVisualizacao.PDF_PATH. criaRelatorio splits the sales into valid and
 * cancelled groups and calls adicionaTabelaVendas once for each group it selects. Each call reads
 * payments, products, NFC-e data and the company name from the Room database. It then writes one
 * 11-column row per sale, with extra payment and product rows, followed by a bold totals row and a
 * small table of totals per payment method. The CabecalhoPagina page event draws the boxed header
 * and column titles as each page ends, using outer fields set earlier. criaRelatorio must run
 * first, because it sets the context, dates, margins, font size and document that every other
 * method reads.
 */
package br.com.mellero.pontodevenda.relatorio;

import android.content.Context;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.nfe.impressao.AbstractVisualizacao;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoRelatorioVendas;
import br.com.mellero.pontodevenda.enumerador.VendasIncluidasRelatorio;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RelatorioVenda {
    /**
     * These 11 weights add up to exactly 11, one per column. The header in CabecalhoPagina lays out
     * titles with a unit of page width / 11, and the payment-totals table sizes itself as weight *
     * 100 / 11 percent. Both only line up with the table columns while the sum stays 11, so keep
     * it there if you change a weight.
     */
    private float largurasColunas[] = {1, .5f, .5f, 1.1f, .7f, 1.3f, 1f, 1f, 1.1f, 1.7f, 1.1f};
    /**
     * Created anew by each criaRelatorio call; adicionaTabelaVendas appends its tables to it, so
     * it must not run before criaRelatorio.
     */
    private Document document;
    private Context contexto;
    private Font fonte = new Font();
    /**
     * Set to 10 in criaRelatorio; it serves both as cell padding and as the vertical step for
     * header text positions.
     */
    private float margemInterna;
    /**
     * Set to 40 in criaRelatorio; it is the page margin and also the offset of the header boxes
     * drawn in CabecalhoPagina.
     */
    private float margemExterna;
    private String dataInicio, dataFim;
    /**
     * Filled by each adicionaTabelaVendas call and printed by the page header, so the header shows
     * whatever name was loaded last.
     */
    private String nomeEmpresa;
    /**
     * False makes adicionaTabelaVendas throw away the per-sale rows and print only the totals row.
     */
    private Boolean relatorioCompleto;
    /**
     * Only true while the totals row is being built; only the overloads of getCelula that take a
     * bold flag read it, adding top padding.
     */
    private boolean adicionarMargemSuperior = false;

    /**
     * Splits the sales by getCancelada(): index 0 holds every sale whose flag is not 1, index 1
     * those equal to 1, each in input order; an empty input gives two empty lists.
     */
    public static List[] getOrcamentosPorStatus(List<Orcamento> vendas) {
        List<Orcamento> validas = new ArrayList<>();
        List<Orcamento> canceladas = new ArrayList<>();

        for (Orcamento venda : vendas) {
            if (venda.getCancelada().equals(1)) {
                canceladas.add(venda);
            } else {
                validas.add(venda);
            }
        }

        return new List[]{
                validas,
                canceladas
        };
    }

    /**
     * Overwrites relatorio_vendas.pdf on each call and adds one sales table for each group chosen
     * by vendasIncluidasRelatorio, each group with its own totals; the document is closed before
     * returning.
     */
    public void criaRelatorio(
            Context context, List<Orcamento> vendas, String dataInicio,
            String dataFim, Integer vendasIncluidasRelatorio, Integer tipoRelatorio
    ) throws DocumentException, IOException {
        this.contexto = context;
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
        // Only an exact equals match with COMPLETO keeps the detail rows; any other value yields a
        // totals-only report.
        this.relatorioCompleto = tipoRelatorio.equals(TipoRelatorioVendas.COMPLETO);

        // This shared font is used by the one- and two-argument getCelula overloads and by the
        // header's column titles.
        fonte.setSize(11);

        // The name is fixed and FileOutputStream truncates the file, so each report replaces the
        // previous one.
        String nomeRelatorio = "relatorio_vendas.pdf";
        File cache = new File(AbstractVisualizacao.PDF_PATH);
        if (!cache.exists()) cache.mkdirs();

        File relatorio = new File(AbstractVisualizacao.PDF_PATH + nomeRelatorio);
        if (!relatorio.exists()) relatorio.createNewFile();

        OutputStream outputStream = new FileOutputStream(relatorio);
        // In landscape the page is 842 wide and 595 high, which are the numbers behind the header
        // geometry below.
        document = new Document(PageSize.A4.rotate());
        PdfWriter pdfWriter = PdfWriter.getInstance(document, outputStream);

        margemInterna = 10f;
        margemExterna = 40f;

        // The margins are left/right 40, top 40 + 10 * 8.5 = 125 and bottom 50. The 125-point top
        // keeps the body below the header boxes, which reach 120 points from the top.
        document.setMargins(
                margemExterna,
                margemExterna,
                margemExterna + margemInterna * 8.5f,
                margemExterna + margemInterna
        );

        document.open();
        // The header is drawn in onEndPage, which runs as each page is finished, so registering
        // the event after open still covers the first page.
        pdfWriter.setPageEvent(new CabecalhoPagina());

        List[] orcamentosStatus = getOrcamentosPorStatus(vendas);

        // TODAS prints both groups, valid first; VALIDAS or CANCELADAS prints only its own group.
        if (vendasIncluidasRelatorio.equals(VendasIncluidasRelatorio.TODAS)
                || vendasIncluidasRelatorio.equals(VendasIncluidasRelatorio.VALIDAS)
        ) this.adicionaTabelaVendas(orcamentosStatus[0]);

        if (vendasIncluidasRelatorio.equals(VendasIncluidasRelatorio.TODAS)
                || vendasIncluidasRelatorio.equals(VendasIncluidasRelatorio.CANCELADAS)
        ) {
            // A borderless one-cell title row, spaced 10 points above and below, separates the
            // cancelled sales from what comes before.
            PdfPTable tabelaVendasCanceladas = new PdfPTable(1);
            PdfPCell celula = new PdfPCell(new Phrase("Vendas canceladas", fonte));
            celula.setBorder(0);
            celula.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabelaVendasCanceladas.addCell(celula);
            tabelaVendasCanceladas.setSpacingBefore(margemInterna);
            tabelaVendasCanceladas.setSpacingAfter(margemInterna);
            document.add(tabelaVendasCanceladas);

            this.adicionaTabelaVendas(orcamentosStatus[1]);
        }

        document.close();
    }

    /**
     * Writes one table for a group of sales. The Nota, Canc., Oper., Data, Hora and
     * gross/discount/surcharge/net cells are followed by payment rows and optional product rows.
     * It adds a totals row, then a table of totals per payment method, whose amounts have change
     * subtracted from method 1.
     */
    private void adicionaTabelaVendas(List<Orcamento> vendas) throws DocumentException {
        Boolean semSinal = false;
        BigDecimal valorTotalBruto = new BigDecimal(0);
        BigDecimal valorTotalDesconto = new BigDecimal(0);
        BigDecimal valorTotalAcrescimo = new BigDecimal(0);
        BigDecimal valorTotalLiquido = new BigDecimal(0);
        // Keyed by payment method code; it sums payments across every sale in this group and is
        // what the final per-method table prints.
        Map<Integer, BigDecimal> totalPagamentos = new HashMap<>();

        // The 11 columns match the 11 titles drawn by CabecalhoPagina; every row below must add up
        // to exactly 11 cells or spans, or later cells shift.
        PdfPTable tabela = new PdfPTable(11);
        tabela.setWidths(largurasColunas);
        tabela.setWidthPercentage(100);

        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);
        // Loaded here rather than in criaRelatorio, so the header only has the name once a table
        // has been started.
        nomeEmpresa = db.empresaDAO().get().getNomeFantasia();

        for (Orcamento venda : vendas) {
            BigDecimal vendaValorTotalDesconto = new BigDecimal(0);
            BigDecimal vendaValorTotalAcrescimo = new BigDecimal(0);

            // The payments and products are stored on the passed Orcamento objects, so the
            // caller's beans are changed.
            venda.setPagamentos(db.pagamentoDAO().get(venda.getId()));
            venda.setProdutosOrcamento(db.produtoOrcamentoDAO().getProdutos(venda.getId()));
            NFCE nfceDAO = db.nfceDAO().get(venda.getId());


            Integer nota = null;
            // The note number comes from the NFC-e data row linked to the sale's NFC-e; sales
            // without an NFC-e show "-".
            if (nfceDAO != null) nota = db.nfceDadosDAO().get(nfceDAO.getId()).getIdeNnf();
            tabela.addCell(getCelula(nota != null ? nota.toString() : "-"));
            tabela.addCell(getCelula(venda.getCancelada() == 1 ? "S" : "N"));
            // The operator column shows the user's numero, found by looking up the seller code as
            // a string.
            tabela.addCell(getCelula(
                    db.usuarioDao().buscaPorCodigo(venda.getCodigoVendedor().toString()).getNumero().toString()
            ));
            tabela.addCell(getCelula(venda.getDataView()));
            tabela.addCell(getCelula(venda.getHora()));

            // Reconstrói o valor do item antes do percentual de desconto/acréscimo aplicado
            for (ProdutoOrcamento po : venda.getProdutosOrcamento()) {
                // A positive percent is treated as a discount. For example, total 90 at 10 gives
                // 100 * 90 / 90 = 100.00000, so the discount is 10, added both to this sale and to
                // the group total.
                if (po.getDescontoProduto() != null && po.getDescontoProduto() > 0) {
                    BigDecimal itemTotal = new BigDecimal(po.getTotalProduto());
                    BigDecimal porcentagemValorFinal = new BigDecimal(100).subtract(new BigDecimal(po.getDescontoProduto()));
                    BigDecimal itemTotalBruto = new BigDecimal(100)
                            .multiply(itemTotal)
                            .divide(porcentagemValorFinal, 5, RoundingMode.HALF_UP);
                    BigDecimal diferencaVendaBruto = itemTotalBruto.subtract(itemTotal);
                    vendaValorTotalDesconto = vendaValorTotalDesconto.add(diferencaVendaBruto);
                    valorTotalDesconto = valorTotalDesconto.add(diferencaVendaBruto);
                } else if (po.getDescontoProduto() != null && po.getDescontoProduto() < 0) {
                    BigDecimal itemTotal = new BigDecimal(po.getTotalProduto());
                    // A negative descontoProduto is booked as acréscimo, with divisor 100 - pct.
                    // For example, total 110 at -10 gives 100 * 110 / 110 = 100 (5 decimals,
                    // HALF_UP) and an acréscimo of 10, taken as total minus bruto. The
                    // acréscimo columns print it through Math.abs.
                    BigDecimal porcentagemValorFinal = new BigDecimal(100).subtract(new BigDecimal(po.getDescontoProduto()));
                    BigDecimal itemTotalBruto;

                    // If divide throws ArithmeticException, the bruto falls back to 0, so the
                    // difference equals the item total.
                    try {
                        itemTotalBruto = new BigDecimal(100)
                                .multiply(itemTotal)
                                .divide(porcentagemValorFinal, 5, RoundingMode.HALF_UP);
                    } catch (Exception e) {
                        itemTotalBruto = new BigDecimal("0.0");
                    }

                    BigDecimal diferencaVendaBruto = itemTotal.subtract(itemTotalBruto);

                    // The surcharge is summed into this sale's cell and into the group's total row
                    // alike.
                    vendaValorTotalAcrescimo = vendaValorTotalAcrescimo.add(diferencaVendaBruto);
                    valorTotalAcrescimo = valorTotalAcrescimo.add(diferencaVendaBruto);
                }
            }
            // The gross value is the sale's valor minus surcharges plus discounts. For example,
            // valor 90 with a discount of 10 and no surcharge shows 100.
            BigDecimal vendaValorTotalBruto = new BigDecimal(venda.getValor())
                    .subtract(vendaValorTotalAcrescimo)
                    .add(vendaValorTotalDesconto);

            tabela.addCell(getCelula(
                    Conversor.doubleToReal(vendaValorTotalBruto.doubleValue(), semSinal),
                    Element.ALIGN_RIGHT
            ));
            valorTotalBruto = valorTotalBruto.add(vendaValorTotalBruto);

            // Math.abs prints the magnitude, whatever sign the accumulated difference has.
            tabela.addCell(getCelula(
                    Conversor.doubleToReal(Math.abs(vendaValorTotalDesconto.doubleValue()), semSinal),
                    Element.ALIGN_RIGHT
            ));

            tabela.addCell(getCelula(
                    Conversor.doubleToReal(Math.abs(vendaValorTotalAcrescimo.doubleValue()), semSinal),
                    Element.ALIGN_RIGHT
            ));

            // The net column and its total use venda.getTotal(), not the valor used for the gross
            // column.
            valorTotalLiquido = valorTotalLiquido.add(new BigDecimal(venda.getTotal()));
            tabela.addCell(getCelula(
                    Conversor.doubleToReal(venda.getTotal(), semSinal),
                    Element.ALIGN_RIGHT
            ));

            // Payments are grouped per sale by method code, so two payments in the same method
            // print as one row; the grand total paid is kept to detect change.
            Map<Integer, BigDecimal> mapVendaPagamentos = new HashMap<>();
            BigDecimal valorTotalPagamentoVenda = new BigDecimal(0);

            for (int i = 0; i < venda.getPagamentos().size(); i++) {
                Pagamento pagamento = venda.getPagamentos().get(i);
                valorTotalPagamentoVenda = valorTotalPagamentoVenda.add(new BigDecimal(pagamento.getValor()));

                FormaPagamento formaPagamento = db.formaPagamentoDao().get(pagamento.getCodigoFormaPagamento());
                // This is get-or-create followed by an add; the same pattern repeats below for the
                // per-sale map.
                if (!totalPagamentos.containsKey(formaPagamento.getCodigo())) {
                    totalPagamentos.put(formaPagamento.getCodigo(), new BigDecimal(0));
                }
                totalPagamentos.put(
                        formaPagamento.getCodigo(),
                        totalPagamentos.get(formaPagamento.getCodigo()).add(new BigDecimal(pagamento.getValor()))
                );

                if (!mapVendaPagamentos.containsKey(formaPagamento.getCodigo())) {
                    mapVendaPagamentos.put(formaPagamento.getCodigo(), new BigDecimal(0));
                }
                mapVendaPagamentos.put(
                        formaPagamento.getCodigo(),
                        mapVendaPagamentos.get(formaPagamento.getCodigo()).add(new BigDecimal(pagamento.getValor()))
                );
            }

            // Rows follow HashMap iteration order, not the order in which the payments were
            // recorded.
            Iterator iterator = mapVendaPagamentos.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, BigDecimal> entry = (Map.Entry<Integer, BigDecimal>) iterator.next();

                // Valor pago além do total da venda é descontado da forma de pagamento 1 como troco
                if (entry.getKey().equals(1) && valorTotalPagamentoVenda.doubleValue() > venda.getTotal()) {
                    // For example, a total of 50 paid with 60 in method 1 gives change of 10, so
                    // the row shows 50 and the group total for method 1 drops by 10. If method 1
                    // is absent, the excess stays as paid.
                    BigDecimal troco = valorTotalPagamentoVenda.subtract(new BigDecimal(venda.getTotal()));
                    entry.setValue(entry.getValue().subtract(troco));
                    totalPagamentos.put(1, totalPagamentos.get(1).subtract(troco));
                }

                PdfPCell descricao = getCelula(
                        db.formaPagamentoDao().get(entry.getKey()).getDescricao()
                );
                PdfPCell celulaValor = getCelula(
                        Conversor.doubleToReal(entry.getValue().doubleValue(), semSinal),
                        Element.ALIGN_RIGHT
                );

                // The first payment fills columns 10 and 11 of the sale row.
                tabela.addCell(descricao);
                tabela.addCell(celulaValor);

                // Each further payment starts a new row, so 9 blank cells push its description and
                // value under the Pagamento and Valor titles.
                if (iterator.hasNext()) {
                    for (int c = 0; c < 9; c++) tabela.addCell(getCelula(""));
                }
            }

            // A sale without payments still needs two cells to close its 11-column row.
            if (mapVendaPagamentos.isEmpty()) {
                tabela.addCell(getCelula(""));
                tabela.addCell(getCelula(""));
            }

            // Each product row is a 4-column blank span, then the code, a 4-column name, the
            // quantity and the total: 4 + 1 + 4 + 1 + 1 = 11. One blank full-width row follows
            // each sale.
            if (SessaoPdv.getMostrarProdutosRelatorioA4(contexto)) {
                iterator = venda.getProdutosOrcamento().iterator();
                while (iterator.hasNext()) {
                    PdfPCell celulaBranco = getCelula("");
                    celulaBranco.setColspan(4);
                    tabela.addCell(celulaBranco);

                    ProdutoOrcamento po = (ProdutoOrcamento) iterator.next();

                    PdfPCell celulaProduto = getCelula(po.getCodigoProduto());
                    PdfPCell descricao = getCelula(po.getNomeProduto());
                    descricao.setColspan(4);
                    PdfPCell quantidade = getCelula("x" + po.getQuantidade().toString());
                    PdfPCell celulaTotal = getCelula(
                            Conversor.doubleToReal(po.getTotalProduto(), semSinal),
                            Element.ALIGN_RIGHT
                    );

                    tabela.addCell(celulaProduto);
                    tabela.addCell(descricao);
                    tabela.addCell(quantidade);
                    tabela.addCell(celulaTotal);
                }
                PdfPCell celulaBranco = getCelula(" ");
                celulaBranco.setColspan(11);
                tabela.addCell(celulaBranco);
            }
        }

        // When the report is not complete, the filled table is replaced by an empty one, so only
        // the totals row below is printed. The database reads above still run and still feed the
        // totals.
        if (!relatorioCompleto) {
            tabela = new PdfPTable(11);
            tabela.setWidths(largurasColunas);
            tabela.setWidthPercentage(100);
        }

        // These five blanks sit under Nº Nota through Hora. They use the plain overload, so they
        // get no top padding.
        for (int i = 0; i < 5; i++) tabela.addCell(getCelula(""));
        // With the flag on, the bold cells that follow get 10 points of top padding, which sets
        // this row apart from the sale rows.
        adicionarMargemSuperior = true;

        tabela.addCell(getCelula(
                Conversor.doubleToReal(valorTotalBruto.doubleValue(), semSinal),
                Element.ALIGN_RIGHT,
                true
        ));

        tabela.addCell(getCelula(
                Conversor.doubleToReal(valorTotalDesconto.doubleValue(), semSinal),
                Element.ALIGN_RIGHT,
                true
        ));

        tabela.addCell(getCelula(
                Conversor.doubleToReal(valorTotalAcrescimo.doubleValue(), semSinal),
                Element.ALIGN_RIGHT,
                true
        ));

        tabela.addCell(getCelula(
                Conversor.doubleToReal(valorTotalLiquido.doubleValue(), semSinal),
                Element.ALIGN_RIGHT,
                true
        ));

        tabela.addCell(getCelula("Todos", true));
        tabela.addCell(getCelula(
                Conversor.doubleToReal(valorTotalLiquido.doubleValue(), semSinal),
                Element.ALIGN_RIGHT,
                true
        ));

        // The flag is cleared so that cells built later, in the next group or in the per-method
        // table, get no top padding.
        adicionarMargemSuperior = false;

        document.add(tabela);

        PdfPTable tabelaFormasPagamentoTotais = new PdfPTable(2);
        tabelaFormasPagamentoTotais.setHorizontalAlignment(Element.ALIGN_RIGHT);
        // The width is (1.7 + 1.1) * 100 / 11 ≈ 25.45 percent, so the right-aligned table sits
        // under the Pagamento and Valor columns.
        float larguraPagamentos = (largurasColunas[largurasColunas.length - 2] + largurasColunas[largurasColunas.length - 1])*100/largurasColunas.length;
        tabelaFormasPagamentoTotais.setWidthPercentage(larguraPagamentos);
        tabelaFormasPagamentoTotais.setWidths(
                new float[]{
                        this.largurasColunas[this.largurasColunas.length - 2],
                        this.largurasColunas[this.largurasColunas.length - 1]
                }
        );

        // There is one bold row per payment method used in this group, in HashMap order, and each
        // description needs a database lookup.
        for (Map.Entry<Integer, BigDecimal> entry : totalPagamentos.entrySet()) {
            PdfPCell descricao = getCelula(
                    db.formaPagamentoDao().get(entry.getKey()).getDescricao(),
                    Element.ALIGN_LEFT,
                    true
            );
            PdfPCell valor = getCelula(
                    Conversor.doubleToReal(entry.getValue().doubleValue(), semSinal),
                    Element.ALIGN_RIGHT,
                    true
            );

            tabelaFormasPagamentoTotais.addCell(descricao);
            tabelaFormasPagamentoTotais.addCell(valor);
        }

        document.add(tabelaFormasPagamentoTotais);
    }

    /**
     * A new font is made on each call, so bolding one cell never changes the shared field. The
     * call with the flag, and the overload built on it, reads adicionarMargemSuperior.
     */
    private PdfPCell getCelula(String texto, boolean negrito) {
        Font fonte = new Font();
        fonte.setSize(11);

        if (negrito) fonte.setStyle(Font.BOLD);

        PdfPCell cell = new PdfPCell(new Phrase(texto, fonte));

        if (adicionarMargemSuperior) cell.setPaddingTop(margemInterna);

        cell.setPaddingLeft(margemInterna);
        cell.setBorder(0);
        return cell;
    }

    /**
     * Right-aligned cells get right padding so their numbers line up with the header titles, which
     * sit 20 points inside the column edge.
     */
    private PdfPCell getCelula(String texto, int alinhamento, boolean negrito) {
        PdfPCell celula = this.getCelula(texto, negrito);

        if (alinhamento == Element.ALIGN_RIGHT) celula.setPaddingRight(margemInterna);
        else celula.setPaddingLeft(margemInterna);

        celula.setHorizontalAlignment(alinhamento);
        return celula;
    }

    /**
     * Element.ALIGN_LEFT is 0, so left alignment keeps the defaults. Centre or right sets the
     * alignment and adds right padding.
     */
    private PdfPCell getCelula(String texto, int alinhamento) {
        PdfPCell celula = this.getCelula(texto);

        if (alinhamento > 0) {
            celula.setHorizontalAlignment(alinhamento);
            celula.setPaddingRight(margemInterna);
        }

        return celula;
    }

    /**
     * Uses the shared size-11 font set in criaRelatorio, with no border and only left padding.
     */
    private PdfPCell getCelula(String texto) {
        PdfPCell cell = new PdfPCell(new Phrase(texto, fonte));
        cell.setBorder(0);
        cell.setPaddingLeft(margemInterna);
        return cell;
    }

    /**
     * As an inner class it reads the report's fields directly, so it relies on criaRelatorio
     * having set them before any page ends.
     */
    private class CabecalhoPagina extends PdfPageEventHelper {
        public void onStartPage(PdfWriter writer, Document document) {
            super.onStartPage(writer, document);
        }

        /**
         * Draws three stacked boxes, places the date, NFC-e series, title, company and page number
         * in the first box, and puts the column titles in the second.
         */
        public void onEndPage(PdfWriter writer, Document document) {
            PdfContentByte cb = writer.getDirectContent();
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            cb.saveState();
            cb.setColorStroke(BaseColor.BLACK);
            // On a 595-high page the heights are 50, 30 and (int)(595 - 80 - 50 - 30) = 435, which
            // together span 515 points, from y = 555 down to the 40 margin.
            float alturaPrimeiraSecao = margemInterna * 5;
            float alturaSegundaSecao = margemInterna * 3;
            int alturaTerceiraSecao = (int) (document.getPageSize().getHeight()
                    - margemExterna * 2
                    - alturaPrimeiraSecao
                    - alturaSegundaSecao);
            int alturaSecao = 0;
            int distanciaTopo = 0;

            // Desenha as três seções empilhadas a partir do topo da página
            for (int i = 0; i < 3; i++) {
                // The offset is increased before this section's height is assigned, so it holds
                // the sum of the earlier heights: 0, then 50, then 80.
                distanciaTopo += alturaSecao;

                if (i == 0) {
                    alturaSecao = (int) alturaPrimeiraSecao;
                } else if (i == 1) {
                    alturaSecao = (int) alturaSegundaSecao;
                } else {
                    alturaSecao = alturaTerceiraSecao;
                }

                // PDF y grows upward, so the bottom edge is the page height minus margin, offset
                // and height. For the first box that is 595 - 40 - 0 - 50 = 505.
                cb.rectangle(
                        margemExterna,
                        document.getPageSize().getHeight() - margemExterna - distanciaTopo - alturaSecao,
                        document.getPageSize().getWidth() - margemExterna * 2,
                        alturaSecao
                );
            }
            // A single stroke draws all three rectangle paths at once, between saveState and
            // restoreState so the stroke colour does not leak.
            cb.stroke();
            cb.restoreState();

            // The period shows one date when the start and end are equal, and "start à end"
            // otherwise.
            String data = dataInicio.equals(dataFim) ? dataInicio : dataInicio + " à " + dataFim;

            // The text rows sit at 595 - 60 and 595 - 80, inside the first box that spans 555 down
            // to 505.
            ColumnText.showTextAligned(
                    cb, Element.ALIGN_LEFT, new Phrase("Data: " + data),
                    margemExterna + margemInterna,
                    document.getPageSize().getHeight() - margemExterna - margemInterna * 2,
                    0
            );

            ColumnText.showTextAligned(
                    cb, Element.ALIGN_LEFT,
                    new Phrase("Série da NFC-e: " + SessaoPdv.getSerieNfce(contexto)),
                    margemExterna + margemInterna,
                    document.getPageSize().getHeight() - margemExterna - margemInterna * 4,
                    0
            );

            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase("Relatório de Vendas"),
                    document.getPageSize().getWidth() / 2.0f,
                    document.getPageSize().getHeight() - margemExterna - margemInterna * 2, 0
            );

            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase(nomeEmpresa),
                    document.getPageSize().getWidth() / 2.0f,
                    document.getPageSize().getHeight() - margemExterna - margemInterna * 4, 0
            );

            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
                    new Phrase("Folha: " + document.getPageNumber()),
                    document.getPageSize().getWidth() - margemExterna - margemInterna,
                    document.getPageSize().getHeight() - margemExterna - margemInterna * 2, 0
            );

            String[] colunas = {
                    "Nº Nota",
                    "Canc.",
                    "Oper.",
                    "Data",
                    "Hora",
                    "Tot. Bruto.",
                    "Desc.",
                    "Acrésc.",
                    "Tot. Líquido",
                    "Pagamento",
                    "Valor"
            };

            // The unit width is (842 - 80) / 11 ≈ 69.27; each column spans its weight times this
            // unit.
            float widthCelula = (document.getPageSize().getWidth() - (margemExterna * 2)) / 11;
            float lastXPos = margemExterna + margemInterna;

            // Titles start at x = 50 and move right by weight * unit. The numeric columns (5 to 8
            // and 10) are right-aligned 20 points before their end, and the others are
            // left-aligned at their start. All titles sit at y = 595 - 110, inside the second box.
            for (int i = 0; i < colunas.length; i++) {
                if (i == 5 || i == 6 || i == 7 || i == 8 || i == 10) {
                    ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
                            new Phrase(colunas[i], fonte),
                            lastXPos + largurasColunas[i] * widthCelula - margemInterna * 2,
                            document.getPageSize().getHeight() - margemExterna - margemInterna * 7, 0
                    );
                } else {
                    ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
                            new Phrase(colunas[i], fonte),
                            lastXPos,
                            document.getPageSize().getHeight() - margemExterna - margemInterna * 7, 0
                    );
                }

                lastXPos = lastXPos + largurasColunas[i] * widthCelula;
            }
        }
    }
}
