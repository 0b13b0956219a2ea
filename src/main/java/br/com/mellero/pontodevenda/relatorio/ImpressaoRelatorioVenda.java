/*
 * Builds a sales report as a two-column iText table, writes it to a one-page PDF whose height
 * matches the table, and converts that PDF to a PNG for the receipt printer. criaRelatorio stores
 * the activity, the database and the report type in fields that adicionaVendas then reads, so
 * adicionaVendas only works after criaRelatorio has set them. Each section of sales adds its own
 * rows and totals to the shared table. The page is sized from the finished table afterwards.
 */
package br.com.mellero.pontodevenda.relatorio;

import android.app.Activity;
import android.graphics.Bitmap;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.nfe.impressao.AbstractVisualizacao;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoRelatorioVendas;
import br.com.mellero.pontodevenda.enumerador.VendasIncluidasRelatorio;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Versão do relatório de vendas para a impressora de cupom: um PDF de uma única página, da altura
 * do conteúdo, convertido em relatorio_vendas_impressao.png na largura configurada da impressão.
 */
public class ImpressaoRelatorioVenda {

    private static final String NOME_ARQUIVO = "relatorio_vendas_impressao";
    private static final float MARGEM = 10f;

    /**
     * Both fonts are Courier at size 20; getCelula chooses between them by its bold flag.
     */
    private Font fonte = FontFactory.getFont(FontFactory.COURIER, 20);
    private Font fonteNegrito = FontFactory.getFont(FontFactory.COURIER_BOLD, 20);
    private Activity contexto;
    private DatabaseRoom db;
    /**
     * True only when tipoRelatorio equals TipoRelatorioVendas.COMPLETO. In that case every sale
     * gets its own row; otherwise only the totals are printed.
     */
    private Boolean relatorioCompleto;

    public void criaRelatorio(Activity contexto, List<Orcamento> vendas, String dataInicio, String dataFim,
                              Integer vendasIncluidasRelatorio, Integer tipoRelatorio) throws DocumentException, IOException {
        this.contexto = contexto;
        this.db = DatabaseRoom.getDatabase(contexto);
        this.relatorioCompleto = TipoRelatorioVendas.COMPLETO.equals(tipoRelatorio);

        // The relative widths are 3 and 2. The A4 width of 595 points minus 20 points of margins
        // leaves 575 points, split into 345 for the description and 230 for the value.
        PdfPTable tabela = new PdfPTable(new float[]{3, 2});
        tabela.setTotalWidth(PageSize.A4.getWidth() - MARGEM * 2);
        // Locking the width lets iText lay out the rows before the table is added to a document,
        // so getTotalHeight is known when the page is sized below.
        tabela.setLockedWidth(true);
        tabela.addCell(getCelula("Relatório de Vendas", Element.ALIGN_CENTER, true, 2));
        tabela.addCell(getCelula(db.empresaDAO().get().getNomeFantasia(), Element.ALIGN_CENTER, false, 2));
        // Um período de um só dia mostra apenas uma data.
        tabela.addCell(getCelula("Data: " + (dataInicio.equals(dataFim) ? dataInicio : dataInicio + " à " + dataFim),
                Element.ALIGN_CENTER, false, 2));

        // Index 0 is printed as the valid sales and index 1 as the cancelled ones.
        List[] orcamentosStatus = RelatorioVenda.getOrcamentosPorStatus(vendas);
        // CANCELADAS leaves out the valid section and VALIDAS leaves out the cancelled one; any
        // other value prints both.
        if (!VendasIncluidasRelatorio.CANCELADAS.equals(vendasIncluidasRelatorio)) {
            adicionaVendas(tabela, "Vendas", orcamentosStatus[0]);
        }
        if (!VendasIncluidasRelatorio.VALIDAS.equals(vendasIncluidasRelatorio)) {
            adicionaVendas(tabela, "Vendas canceladas", orcamentosStatus[1]);
        }

        // Creates the output folder if needed, since FileOutputStream does not create missing
        // directories.
        new File(AbstractVisualizacao.PDF_PATH).mkdirs();
        File arquivo = new File(AbstractVisualizacao.PDF_PATH + NOME_ARQUIVO + ".pdf");
        OutputStream saida = new FileOutputStream(arquivo);
        // The page is as tall as the table plus the top and bottom margins, so the whole report
        // fits on one page with no breaks.
        Document document = new Document(new Rectangle(PageSize.A4.getWidth(), tabela.getTotalHeight() + MARGEM * 2),
                MARGEM, MARGEM, MARGEM, MARGEM);
        PdfWriter.getInstance(document, saida);
        document.open();
        document.add(tabela);
        document.close();
        // The PDF is closed before the conversion reads it.
        saida.close();

        // A conversão grava a imagem colorida no triplo da largura com o mesmo nome; a versão em
        // preto e branco devolvida, na largura da impressora, a substitui.
        Bitmap bitmap = AbstractVisualizacao.convertePdfParaImagem(contexto, arquivo,
                SessaoPdv.getInstance().getTamanhoImpressao(contexto), NOME_ARQUIVO);
        // When the conversion returns null, no PNG is written here.
        if (bitmap != null) {
            OutputStream imagem = new FileOutputStream(AbstractVisualizacao.PDF_PATH + NOME_ARQUIVO + ".png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, imagem);
            imagem.close();
        }
    }

    /**
     * Lista as vendas (no relatório completo) e fecha com os totais por forma de pagamento e o total
     * geral. O pagamento acima do total da venda é troco e sai da forma de pagamento 1, como no
     * relatório A4.
     */
    private void adicionaVendas(PdfPTable tabela, String titulo, List<Orcamento> vendas) {
        tabela.addCell(getCelula(titulo, Element.ALIGN_CENTER, true, 2));
        // A LinkedHashMap keeps the payment methods in the order they first appear.
        Map<Integer, Double> totalPagamentos = new LinkedHashMap<>();
        double total = 0;
        for (Orcamento venda : vendas) {
            // The total counts every sale in the list, whether or not its rows are printed.
            total += venda.getTotal();
            if (relatorioCompleto) {
                tabela.addCell(getCelula(venda.getDataView() + " " + venda.getHora(), Element.ALIGN_LEFT, false, 1));
                tabela.addCell(getCelula(Conversor.doubleToReal(venda.getTotal(), false), Element.ALIGN_RIGHT, false, 1));
                // Item lines are added under a sale only when the report is complete and the
                // setting for showing products is on.
                if (SessaoPdv.getMostrarProdutosImpressaoRelatorio(contexto)) {
                    for (ProdutoOrcamento po : db.produtoOrcamentoDAO().getProdutos(venda.getId())) {
                        tabela.addCell(getCelula("  " + po.getQuantidade() + "x " + po.getNomeProduto(), Element.ALIGN_LEFT, false, 1));
                        tabela.addCell(getCelula(Conversor.doubleToReal(po.getTotalProduto(), false), Element.ALIGN_RIGHT, false, 1));
                    }
                }
            }
            double pago = 0;
            for (Pagamento pagamento : db.pagamentoDAO().get(venda.getId())) {
                somaPagamento(totalPagamentos, pagamento.getCodigoFormaPagamento(), pagamento.getValor());
                pago += pagamento.getValor();
            }
            // Example: a sale of 50.00 paid with 60.00 gives pago 60.00. Then 50.00 minus 60.00 =
            // -10.00 is added to method 1, which takes the change out of that method's total.
            if (pago > venda.getTotal()) {
                somaPagamento(totalPagamentos, 1, venda.getTotal() - pago);
            }
        }
        for (Map.Entry<Integer, Double> entry : totalPagamentos.entrySet()) {
            tabela.addCell(getCelula(db.formaPagamentoDao().get(entry.getKey()).getDescricao(), Element.ALIGN_LEFT, false, 1));
            tabela.addCell(getCelula(Conversor.doubleToReal(entry.getValue(), false), Element.ALIGN_RIGHT, false, 1));
        }
        tabela.addCell(getCelula("Total (" + vendas.size() + ")", Element.ALIGN_LEFT, true, 1));
        tabela.addCell(getCelula(Conversor.doubleToReal(total, false), Element.ALIGN_RIGHT, true, 1));
    }

    /**
     * Adds valor to the running sum of the method; a method not yet in the map starts from 0.
     */
    private static void somaPagamento(Map<Integer, Double> totais, Integer formaPagamento, Double valor) {
        Double atual = totais.get(formaPagamento);
        totais.put(formaPagamento, (atual == null ? 0 : atual) + valor);
    }

    private PdfPCell getCelula(String texto, int alinhamento, boolean negrito, int colunas) {
        PdfPCell celula = new PdfPCell(new Phrase(texto, negrito ? fonteNegrito : fonte));
        celula.setBorder(Rectangle.NO_BORDER);
        celula.setHorizontalAlignment(alinhamento);
        celula.setColspan(colunas);
        // Títulos em negrito ganham espaço acima, separando os blocos do relatório.
        celula.setPaddingTop(negrito ? MARGEM : 2);
        return celula;
    }
}
