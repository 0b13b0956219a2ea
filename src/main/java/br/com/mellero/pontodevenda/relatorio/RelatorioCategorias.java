/*
 * Builds a landscape A4 PDF report of product quantities and values grouped by category, written
 * to a fixed file under AbstractVisualizacao.PDF_PATH. criaRelatorio stores the dates and report
 * type in fields, sets margins, opens the document and registers CabecalhoPagina;
 * adicionaTabelaVendas then fills one borderless five-column table from the category-to-products
 * map, looking names up in the Room database, and adds it in a single call. On each page end iText
 * calls CabecalhoPagina, which draws the boxes and header from the same shared fields, including
 * the company name read by adicionaTabelaVendas. Report type 1 lists every product; any other type
 * prints one total row per category.
 */
package br.com.mellero.pontodevenda.relatorio;

import android.content.Context;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.nfe.impressao.AbstractVisualizacao;
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RelatorioCategorias {
    private Document document;
    private String dataInicio;
    private String dataFim;
    private String nomeEmpresa;
    private Context contexto;
    private Boolean relatorioCompleto;
    private float margemExterna;
    private float margemInterna;
    /**
     * Relative widths summing to 10 units; the header divides the content width by 10 so its
     * column titles line up with these table columns.
     */
    private float[] largurasColunas = {3f, 1f, 3f, 1f, 2f};
    private Font fonte = new Font();
    private boolean adicionarMargemSuperior = false;

    public void criaRelatorio(Context context, Map<Integer, List<ProdutoOrcamento>> categoriasProdutos, String dataInicio, String dataFim, Integer tipoRelatorio) throws DocumentException, IOException {
        this.contexto = context;
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
        // Only the value 1 selects the complete report; a null tipoRelatorio throws
        // NullPointerException here.
        this.relatorioCompleto = tipoRelatorio.equals(1);

        // The shared font is used by plain cells and by the header's column titles, so both render
        // at size 11.
        fonte.setSize(11);

        String nome_arquivo_pdf = "relatorio_categorias.pdf";
        File pasta = new File(AbstractVisualizacao.PDF_PATH);
        if (!pasta.exists()) {
            pasta.mkdirs();
        }
        // The file name is constant, so each run writes over the previous report.
        File arquivo = new File(AbstractVisualizacao.PDF_PATH + nome_arquivo_pdf);
        if (!arquivo.exists()) {
            arquivo.createNewFile();
        }

        OutputStream os = new FileOutputStream(arquivo);
        this.document = new Document(PageSize.A4.rotate());

        PdfWriter pdfWriter = PdfWriter.getInstance(this.document, os);

        margemInterna = 10f;
        margemExterna = 40f;

        // Page is 842 by 595 points; margins are 40 left and right, 50 bottom and 40 + 10 * 8.5 =
        // 125 top, so the table starts just under the 50 + 30 point header boxes drawn from the 40
        // point top edge.
        this.document.setMargins(margemExterna, margemExterna, (float) (margemExterna + margemInterna * 8.5), margemInterna + margemExterna);

        this.document.open();

        // Registered after open(), so the first page's header depends on iText firing onEndPage
        // for it; onEndPage reads nomeEmpresa, which adicionaTabelaVendas sets before the table
        // fills any page.
        pdfWriter.setPageEvent(new CabecalhoPagina());

        // The whole table is built before it is added; iText then splits it over as many pages as
        // needed.
        adicionaTabelaVendas(categoriasProdutos);

        this.document.close();
    }

    /**
     * Each category's total row and the grand total are accumulated with BigDecimal and converted
     * back to double only for formatting.
     */
    private void adicionaTabelaVendas(Map<Integer, List<ProdutoOrcamento>> categoriasProdutos) throws DocumentException {
        Iterator<Map.Entry<Integer, List<ProdutoOrcamento>>> iterator;
        PdfPTable table;
        table = new PdfPTable(5);
        table.setWidths(largurasColunas);
        table.setWidthPercentage(100);

        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);
        iterator = categoriasProdutos.entrySet().iterator();
        // Kept false, so quantities and both subtotal and grand-total values print without the
        // currency symbol; only the per-product value cell passes true.
        Boolean colocarCifrao = false;
        BigDecimal quantidadeTotalGeral = new BigDecimal(0);
        BigDecimal valorTotalGeral = new BigDecimal(0);
        while (iterator.hasNext()) {
            BigDecimal quantidadeTotal = new BigDecimal(0);
            BigDecimal totalProdutos = new BigDecimal(0);
            Map.Entry<Integer, List<ProdutoOrcamento>> pair = iterator.next();
            Categoria categoria;
            String nomeCategoria = "";
            // Key 0 groups products with no category; any other key is a category id resolved
            // through categoriaDAO.
            if (pair.getKey().equals(0)) {
                nomeCategoria = "Nenhuma categoria";
            } else {
                categoria = db.categoriaDAO().get(pair.getKey());
                nomeCategoria = categoria.getDescricao();
            }
            // cont marks the first product, so the category name fills the first cell only once;
            // later rows in the complete report get an empty first cell to keep five cells per
            // row.
            int cont = 0;
            for (ProdutoOrcamento produto : pair.getValue()) {
                if (cont == 0) {
                    table.addCell(getCelula(nomeCategoria));
                } else if (relatorioCompleto) {
                    table.addCell(getCelula(""));
                }
                if (relatorioCompleto) {
                    table.addCell(getCelula(produto.getCodigoProduto()));
                    // The description is fetched from the product table for each row by its code.
                    table.addCell(getCelula(db.produtoDao().buscaPorCodigo(produto.getCodigoProduto()).getDescricao()));
                    table.addCell(getCelula(Conversor.doubleToReal(produto.getQuantidade(), colocarCifrao), 2));
                    table.addCell(getCelula(Conversor.doubleToReal(produto.getTotalProduto(), true), 2));
                }
                double quantidade = produto.getQuantidade();
                quantidadeTotal = quantidadeTotal.add(new BigDecimal(quantidade));
                double valorTotal = produto.getTotalProduto();
                totalProdutos = totalProdutos.add(new BigDecimal(valorTotal));
                cont++;
            }
            quantidadeTotalGeral = quantidadeTotalGeral.add(quantidadeTotal);
            valorTotalGeral = valorTotalGeral.add(totalProdutos);
            // Blank cells push the subtotals into columns 4 and 5: the complete report starts the
            // total row fresh and needs 3 blanks, while the summary row already holds the category
            // name and needs 2.
            int celulas;
            if (relatorioCompleto) {
                celulas = 3;
            } else {
                celulas = 2;
            }
            for (int i = 0; i < celulas; i++) {
                table.addCell(getCelula(""));
            }
            table.addCell(getCelula(Conversor.doubleToReal(quantidadeTotal.doubleValue(), colocarCifrao), 2, true));
            table.addCell(getCelula(Conversor.doubleToReal(totalProdutos.doubleValue(), colocarCifrao), 2, true));

            // A row of five spaces separates categories in the complete report; the summary report
            // instead gets a single blank row after all categories.
            if (relatorioCompleto) {
                for (int i = 0; i < 5; i++) {
                    table.addCell(getCelula(" "));
                }
            }
        }
        if (!relatorioCompleto) {
            for (int i = 0; i < 5; i++) {
                table.addCell(getCelula(" "));
            }
        }
        // Two blanks put the bold right-aligned "Total" label in column 3, beside the grand totals
        // in columns 4 and 5.
        for (int i = 0; i < 2; i++) {
            table.addCell(getCelula(" "));
        }
        table.addCell(getCelula("Total", 2, true));
        table.addCell(getCelula(Conversor.doubleToReal(quantidadeTotalGeral.doubleValue(), colocarCifrao), 2, true));
        table.addCell(getCelula(Conversor.doubleToReal(valorTotalGeral.doubleValue(), colocarCifrao), 2, true));
        // Read here, before document.add, so the header has the company name when the first page
        // ends.
        nomeEmpresa = db.empresaDAO().get().getNomeFantasia();
        this.document.add(table);
    }

    /**
     * Builds a new size-11 font per cell so the bold style never changes the shared fonte.
     */
    private PdfPCell getCelula(String conteudo, boolean negrito) {
        Font fontNegrito = new Font();
        fontNegrito.setSize(11);
        if (negrito) {
            fontNegrito.setStyle(Font.BOLD);
        }
        PdfPCell cell = new PdfPCell(new Phrase(conteudo, fontNegrito));
        if (adicionarMargemSuperior) {
            cell.setPaddingTop(margemInterna);
        }
        cell.setPaddingLeft(margemInterna);
        cell.setBorder(Rectangle.NO_BORDER);

        return cell;
    }

    /**
     * Alignment 2 is Element.ALIGN_RIGHT and gets right padding so numbers keep clear of the
     * column edge; other values keep only the left padding.
     */
    private PdfPCell getCelula(String conteudo, int alinhamento, boolean negrito) {
        PdfPCell cell = getCelula(conteudo, negrito);
        if (alinhamento == 2) {
            cell.setPaddingRight(margemInterna);
        } else {
            cell.setPaddingLeft(margemInterna);
        }
        cell.setHorizontalAlignment(alinhamento);
        return cell;
    }

    /**
     * An alignment of 0 (left) leaves the cell's defaults; any positive value also adds right
     * padding.
     */
    private PdfPCell getCelula(String conteudo, int alinhamento) {
        PdfPCell cell = getCelula(conteudo);
        if (alinhamento > 0) {
            cell.setHorizontalAlignment(alinhamento);
            cell.setPaddingRight(margemInterna);
        }

        return cell;
    }

    private PdfPCell getCelula(String conteudo) {
        PdfPCell cell = new PdfPCell(new Phrase(conteudo, fonte));
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPaddingLeft(margemInterna);
        return cell;
    }

    /**
     * Inner class so the page event can read the outer report's margins, dates, widths, type and
     * company name.
     */
    private class CabecalhoPagina extends PdfPageEventHelper {

        @Override
        public void onStartPage(PdfWriter writer, Document document) {
            super.onStartPage(writer, document);
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            PdfContentByte cb = writer.getDirectContent();
            DateFormat horaDocumento = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cb.saveState();

            cb.setColorStroke(BaseColor.BLACK);

            // With margins 40 and a 595 point page height, the sections are 50 and 30 points and
            // the body 595 - 80 - 50 - 30 = 435, so the three boxes exactly fill the space between
            // top and bottom margins.
            float alturaPrimeiraSessao = margemInterna * 5;
            float alturaSegundaSessao = margemInterna * 3;
            int alturaCorpo = (int) ((document.getPageSize().getHeight() - (margemExterna * 2)) - alturaPrimeiraSessao - alturaSegundaSessao);

            // Boxes stack downward: 505 to 555, then 475 to 505, then the body from 40 to 475.
            cb.rectangle(margemExterna,
                    document.getPageSize().getHeight() - (margemExterna) - alturaPrimeiraSessao,
                    document.getPageSize().getWidth() - (margemExterna * 2),
                    alturaPrimeiraSessao);

            cb.rectangle(margemExterna,
                    document.getPageSize().getHeight() - (alturaPrimeiraSessao + alturaSegundaSessao) - margemExterna,
                    document.getPageSize().getWidth() - (margemExterna * 2),
                    alturaSegundaSessao);

            cb.rectangle(margemExterna,
                    document.getPageSize().getHeight() - alturaPrimeiraSessao - alturaSegundaSessao - margemExterna - alturaCorpo,
                    document.getPageSize().getWidth() - (margemExterna * 2),
                    alturaCorpo);
            
            // One stroke outlines all three rectangle paths queued above.
            cb.stroke();
            cb.restoreState();

            String dataCabecalho = "";
            // A single-day range prints one date instead of "start à end".
            if (dataInicio.equals(dataFim)) {
                dataCabecalho = dataInicio;
            } else {
                dataCabecalho = dataInicio + " à " + dataFim;
            }
            Phrase linha1Cabecalho = new Phrase("Data: " + dataCabecalho);
            // Baseline 595 - 40 - 20 = 535 places the date line inside the top box, level with the
            // title and sheet number.
            ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
                    linha1Cabecalho,
                    margemInterna + margemExterna,
                    document.getPageSize().getHeight() - margemExterna - (margemInterna * 2), 0);

            // Cabeçalho título
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase("Relatório de Categorias"),
                    (document.getPageSize().getWidth() / 2),
                    (float) (document.getPageSize().getHeight() - margemExterna - (margemInterna * 2)), 0);

            // Cabeçalho nome da empresa
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase(nomeEmpresa),
                    (document.getPageSize().getWidth() / 2),
                    (float) (document.getPageSize().getHeight() - margemExterna - (margemInterna * 4)), 0);

            // Cabeçalho folha
            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
                    new Phrase("Folha: " + document.getPageNumber()),
                    (document.getPageSize().getWidth() - margemExterna - margemInterna),
                    (float) (document.getPageSize().getHeight() - margemExterna - (margemInterna * 2)), 0);

            // The summary report leaves the code and description titles blank because its table
            // rows leave those columns empty.
            String[] cabecalhoTabela;
            if (relatorioCompleto) {
                cabecalhoTabela = new String[]{"Categoria", "Código", "Descrição", "Quantidade", "Valor"};
            } else {
                cabecalhoTabela = new String[]{"Categoria", " ", " ", "Quantidade", "Valor"};
            }

            // Content width divided into 10 units: (842 - 80) / 10 = 76.2 points, the same unit
            // the 100 percent wide table uses for largurasColunas.
            float largura = (float) ((document.getPageSize().getWidth() - (margemExterna * 2)) / 10);

            float larguraAcumulada = (float) (margemExterna + margemInterna);
            for (int i = 0; i < cabecalhoTabela.length; i++) {
                // Quantity and value titles are right-aligned at their column's right edge less
                // 20; for column 3 that is 50 + 7 * 76.2 + 76.2 - 20 = 639.6, matching the right
                // padding of the numbers below.
                if (i == 3 || i == 4) {
                    ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
                            new Phrase(cabecalhoTabela[i], fonte),
                            larguraAcumulada + (largurasColunas[i] * largura) - (margemInterna * 2),
                            (float) (document.getPageSize().getHeight() - margemExterna - (margemInterna * 7)), 0);
                } else {
                    ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
                            new Phrase(cabecalhoTabela[i], fonte),
                            larguraAcumulada,
                            (float) (document.getPageSize().getHeight() - margemExterna - (margemInterna * 7)), 0);
                }
                // Adds each column's width so the next title starts where the next table column
                // does.
                larguraAcumulada += largurasColunas[i] * largura;
            }

        }
    }
}
