/*
 * Builds an NFC-e or NF-e printout as a single tall PDF page and then renders it into a
 * thresholded black-and-white PNG bitmap. Subclasses implement geraArquivo and can build iText
 * tables with the protected cell helpers and getTabelaProdutos, then hand the element list to
 * getFile. getFile lays the elements out twice: first on a 15000-unit measuring column to find the
 * used height, then on a page cropped to that height. The helpers share the constructor's font,
 * selector and padding settings, and the controleColunas counter.
 */
package br.com.mellero.nfe.impressao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.Display;

import br.com.mellero.nfe.schema.NFe;
import br.com.mellero.nfe.schema.NfceCompleta;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BarcodeQRCode;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.FontSelector;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.DottedLineSeparator;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractVisualizacao {
    protected static final int NUM_COLUNAS = 2;
    /**
     * getFile and convertePdfParaImagem write straight into this directory without creating it, so
     * it must already exist or FileOutputStream throws.
     */
    public static final String PDF_PATH = Environment.getExternalStorageDirectory() + "/logidoc/impressao/";
    //tracking the columns of the table
    protected int controleColunas = 0;
    protected NfceCompleta nfe;
    /**
     * Only the width of this rectangle is used by getFile; the height is recomputed from the
     * measured content.
     */
    protected Rectangle tamanhoDocumento;
    protected Chunk linebreak;
    protected Font fonte;
    protected FontSelector selector;
    protected Activity contexto;

    /**
     * Drives padding and spacing throughout: with 20, margin padding is 10, unmargined padding is
     * 20/6 = 3 by integer division, and header padding is 30.
     */
    protected int tamanhoFonte;
    /**
     * Selects which padding branch getCelula applies to every text cell.
     */
    protected boolean utilizarMargem = true;


    public AbstractVisualizacao(Activity contexto, NfceCompleta nfe) {
        this.contexto = contexto;
        this.nfe = nfe;
        Display display = contexto.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Keeps the screen's aspect ratio at A4 width (595 pt) using float math: a 1080x1920
        // display gives 595 * 1920 / 1080 ≈ 1057.8 pt of height.
        this.tamanhoDocumento = new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getWidth() * height / width);

        tamanhoFonte = 20;
        fonte = FontFactory.getFont(FontFactory.COURIER, tamanhoFonte);

        // The selector holds only the Courier font, so process() turns every string into a Courier
        // phrase.
        selector = new FontSelector();
        selector.addFont(fonte);
        // A full-width dotted separator kept as a reusable chunk for subclasses.
        DottedLineSeparator separator = new DottedLineSeparator();
        separator.setPercentage(100f);
        linebreak = new Chunk(separator);
    }

    /**
     * Renders page 0 of the PDF and writes the colour image as nomeArquivo.png and the thresholded
     * one as nomeArquivo + "pb.png" in PDF_PATH. It returns the black-and-white PNG decoded back
     * from disk, or null on IOException.
     */
    public static Bitmap convertePdfParaImagem(Context context, File arquivo, int largura, String nomeArquivo) {
        // "context" must be an Activity, Service or Application object from your app.
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        int pageNum = 0;
        // renderiza com o triplo da largura; createBlackAndWhite reduz de volta
        largura = largura * 3;
        try {
            PdfDocument pdf = pdfiumCore.newDocument(ParcelFileDescriptor.open(arquivo, ParcelFileDescriptor.MODE_READ_WRITE));
            pdfiumCore.openPage(pdf, pageNum);


            // Height keeps the page's aspect ratio, with integer truncation: a 595x1058 page at
            // largura 384 (1152 after tripling) gives 1058 * 1152 / 595 = 2048.
            int altura = (pdfiumCore.getPageHeight(pdf, pageNum) * largura) / pdfiumCore.getPageWidth(pdf, pageNum);

            Bitmap bmp = Bitmap.createBitmap(largura, altura, Bitmap.Config.RGB_565);
            pdfiumCore.renderPageBitmap(pdf, bmp, pageNum, 0, 0, largura, altura);
            // The bitmap stays valid after closing, so the native document is released before the
            // slower PNG writes.
            pdfiumCore.closeDocument(pdf); // important!

            //salvar o arquivo como png
            File file = new File(PDF_PATH, nomeArquivo + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();


            //converter para preto e branco
            Bitmap bitmapPretoBranco = createBlackAndWhite(bmp);
            file = new File(PDF_PATH, nomeArquivo + "pb.png");
            out = new FileOutputStream(file);
            bitmapPretoBranco.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Decoding the written file gives the caller a fresh bitmap at one-third of the render
            // size, which is the requested largura.
            return BitmapFactory.decodeFile(file.getPath());
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Thresholds every pixel to opaque black or white from a weighted sum of its RGB channels,
     * each scaled to 0–1, and then shrinks the result to one third of each side. This undoes the
     * tripled render width in convertePdfParaImagem.
     */
    public static Bitmap createBlackAndWhite(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();

        // create output bitmap
        Bitmap bmOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // color information
        int R, G, B;

        int pixels[] = new int[width * height];
        int saida[] = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int i = 0;
        // scan through all pixels
        for (int pixel : pixels) {
            // get pixel color
            R = (pixel >> 16) & 0xff;
            G = (pixel >> 8) & 0xff;
            B = (pixel) & 0xff;
            float luminance = (0.2126f * R / 255.0f) + (0.2126f * G / 255.0f) + (0.0722f * B / 255.0f);

            // With these weights, pure white sums to about 0.497 and becomes white, while mid grey
            // (128) sums to about 0.25 and becomes black.
            if (luminance > 0.4) {
                saida[i] = 0xffffffff;
            } else {
                saida[i] = 0xff000000;
            }
            i++;
        }
        bmOut.setPixels(saida, 0, width, 0, 0, width, height);

        // Integer division with filtering off keeps pixels strictly black or white. For example,
        // 1152x2048 becomes 384x682.
        return Bitmap.createScaledBitmap(bmOut, width / 3, height / 3, false);
    }

    /**
     * Produces a QR code image via BarcodeQRCode; getFile wraps it in a borderless full-width
     * cell.
     */
    protected static Image createBarcode(PdfWriter writer, String code) throws DocumentException, IOException {

        BarcodeQRCode qrcode = new BarcodeQRCode("testando geração de QRCode", 1, 1, null);
        Image qrcodeImage = qrcode.getImage();

        return qrcodeImage;
    }

    /**
     * Returns a new dashed separator chunk on each call: 10-unit dashes, 4-unit gaps, a 1-pt
     * stroke and a line height of 5. The phase keeps its default of 2.5.
     */
    public static Chunk getLinhaPontilhada() {
        CustomDashedLineSeparator separator = new CustomDashedLineSeparator();
        separator.setDash(10);
        separator.setGap(4);
        separator.setLineWidth(1f);
        Chunk linebreak = new Chunk(separator);
        linebreak.setLineHeight(5);
        return linebreak;
    }

    /**
     * Implemented by subclasses to produce the output file.
     */
    public abstract File geraArquivo();


    /**
     * Uses the shared Courier selector built in the constructor.
     */
    public PdfPCell getCelula(String valor) {
        return getCelula(valor, selector);
    }

    /**
     * Builds a borderless, vertically centred text cell. With margins it pads 9 left and right and
     * tamanhoFonte/2 top and bottom. Without margins it pads only 3 top and bottom, from integer
     * division of 20/6. The ascender setting makes the centring account for the font's actual
     * glyph height.
     */
    protected PdfPCell getCelula(String valor, FontSelector selector) {
        PdfPCell celula = new PdfPCell(selector.process(valor));

        if (utilizarMargem) {
            celula.setPaddingLeft(9);
            celula.setPaddingRight(9);
            celula.setPaddingTop(tamanhoFonte / 2);
            celula.setPaddingBottom(tamanhoFonte / 2);
        } else {
            celula.setPaddingTop(tamanhoFonte / 6);
            celula.setPaddingBottom(tamanhoFonte / 6);
        }
        celula.setBorder(Rectangle.NO_BORDER);
        celula.setUseAscender(true);
        celula.setVerticalAlignment(Element.ALIGN_MIDDLE);
        return celula;
    }

    /**
     * Appends a standalone one-column heading block to elementos: full width, centred, light grey,
     * padded 30 on all sides, with 20 units of space after it.
     */
    protected void addCelulaCabecalho(List<Object> elementos, String valor) throws DocumentException {
        PdfPTable tabela = new PdfPTable(1);
        tabela.setSpacingAfter(tamanhoFonte);
        tabela.setWidthPercentage(100);

        PdfPCell celula = getCelula(valor);
        celula.setPadding(tamanhoFonte * 1.5f);

        BaseColor baseColor = new BaseColor(242, 242, 242);
        celula.setBackgroundColor(baseColor);
        celula.setHorizontalAlignment(Element.ALIGN_CENTER);
        tabela.addCell(celula);
        elementos.add(tabela);
    }

    /**
     * Adds a header cell inside an existing table without touching controleColunas. Unpainted
     * cells get 10 on top and 0 below, so they sit close to the row that follows. The boxed
     * colspan and pintarFundo are unboxed, so null throws NullPointerException.
     */
    protected void addCelulaCabecalho(PdfPTable tabela, String valor, int alinhamento, Integer colspan, Boolean pintarFundo) {
        PdfPCell celula = getCelula(valor);
        celula.setColspan(colspan);

        celula.setHorizontalAlignment(alinhamento);
        if (pintarFundo) {
            BaseColor baseColor = new BaseColor(242, 242, 242);

            celula.setBackgroundColor(baseColor);
            celula.setBorderColor(baseColor);
        } else {
            celula.setPaddingTop(tamanhoFonte / 2);
            celula.setPaddingBottom(0);
        }
        tabela.addCell(celula);
    }

    /**
     * Writes the value with Double.toString, so 12.5 prints as "12.5" with no currency formatting.
     * Passing false replaces the default vertical padding with 8. The cell counts as one column in
     * controleColunas.
     */
    protected void addCelulaMoeda(PdfPTable tabela, Double valor, Boolean espacoVerticalPadrao) {
        PdfPCell celula = getCelula(valor.toString());

        if (!espacoVerticalPadrao) {
            celula.setPaddingTop(8);
            celula.setPaddingBottom(8);
        }

        celula.setBackgroundColor(BaseColor.WHITE);
        celula.setHorizontalAlignment(Element.ALIGN_RIGHT);
        controleColunas++;
        tabela.addCell(celula);
    }

    /**
     * Filler cell with a white border. It is grey when cabecalho is true, so it blends into header
     * rows, and it counts as one column.
     */
    protected void addCelulaVazia(PdfPTable tabela, Boolean cabecalho) {
        PdfPCell celula = new PdfPCell();
        celula.setPaddingLeft(9);
        celula.setPaddingRight(9);

        celula.setBackgroundColor(cabecalho ? new BaseColor(242, 242, 242) : BaseColor.WHITE);
        celula.setBorderColor(BaseColor.WHITE);
        tabela.addCell(celula);
        controleColunas++;
    }

    /**
     * Defaults to standard vertical padding and left alignment.
     */
    protected void addCelulaInformacao(PdfPTable tabela, String valor) {
        addCelulaInformacao(tabela, valor, true);
    }

    protected void addCelulaInformacao(PdfPTable tabela, String valor, Boolean espacoVerticalPadrao) {
        addCelulaInformacao(tabela, valor, espacoVerticalPadrao, false);
    }

    /**
     * Overrides getCelula's middle alignment with top alignment. This keeps multi-line values in a
     * row lined up at their first line.
     */
    protected void addCelulaInformacao(PdfPTable tabela, String valor, Boolean espacoVerticalPadrao, Boolean alinharDireita) {
        PdfPCell celula = getCelula(valor);
        if (!espacoVerticalPadrao) {
            celula.setPaddingTop(8);
            celula.setPaddingBottom(8);
        }
        if (alinharDireita){
            celula.setHorizontalAlignment(Element.ALIGN_RIGHT);
        }
        celula.setBackgroundColor(BaseColor.WHITE);
        celula.setVerticalAlignment(Element.ALIGN_TOP);
        controleColunas++;
        tabela.addCell(celula);
    }

    protected void addCelulaInformacao(PdfPTable tabela, String valor, int colspan, Boolean usarLinhaInteira) {
        addCelulaInformacao(tabela, valor, colspan, usarLinhaInteira, true);
    }

    /**
     * Adds colspan to controleColunas before the cell is placed. When usarLinhaInteira is true,
     * empty cells are added first until the count is a multiple of colspan. For example, with
     * colspan 2 and a count of 1, the count becomes 3, one filler brings it to 4, and the spanning
     * cell then starts a fresh row.
     */
    protected void addCelulaInformacao(PdfPTable tabela, String valor, int colspan, Boolean usarLinhaInteira, Boolean espacoVerticalPadrao) {
        PdfPCell celula = getCelula(valor);
        if (!espacoVerticalPadrao) {
            celula.setPaddingTop(tamanhoFonte / 2);
            celula.setPaddingBottom(0);
        }

        celula.setBackgroundColor(BaseColor.WHITE);
        celula.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
        celula.setColspan(colspan);
        controleColunas += colspan;

        //setting empty cells as needed
        if (usarLinhaInteira) {
            while (controleColunas != 0 && (controleColunas % colspan) != 0) {
                addCelulaVazia(tabela, false);
            }
        }
        tabela.addCell(celula);
    }

    /**
     * Returns the written PDF, or null if iText or the file stream fails.
     */
    protected File getFile(List<Object> elementos, int largura) {

        try {
            // Measuring pass: with no canvas, go(true) only simulates the layout, so getYLine
            // reports where content would end inside a column 15000 units tall.
            ColumnText medicao = new ColumnText(null);
            medicao.setSimpleColumn(new Rectangle(tamanhoDocumento.getWidth(), 15000));
            float descontoAlturaDocumento = 0;


            for (Object e : elementos) {
                if (e instanceof Element) {
                    medicao.addElement(((Element) e));
                } else if (e instanceof CodigoBarras) {
                    //ajuste a altura, para que o codigo de barras não acabe saindo da página
                    descontoAlturaDocumento += 120;
                }
            }
            // Barcodes are left out of the measuring pass; the 120-unit deduction per barcode
            // stands in for their height.
            medicao.go(true);


            // The fixed name means each call overwrites the previous logidoc.pdf and its PNGs.
            String name = "logidoc.pdf";
            File file = new File(PDF_PATH + name);
            OutputStream saida = new FileOutputStream(file);
            float yInicial = medicao.getYLine() - descontoAlturaDocumento;

            // Content that ends at y = 14000, with one barcode, gives yInicial 13880 and a page
            // height of 1120.
            float alturaTotal = 15000 - yInicial;

            Rectangle tamanhoPagina = new Rectangle(tamanhoDocumento.getWidth(), alturaTotal);
            //resize the document
            Document document = new Document(tamanhoPagina);

            PdfWriter writer = PdfWriter.getInstance(document, saida);
            document.open();

            // Second pass on the real canvas: the same elements are placed again in the cropped
            // page rectangle.
            ColumnText conteudo = new ColumnText(writer.getDirectContent());
            conteudo.setSimpleColumn(tamanhoPagina);


            for (Object e : elementos) {
                if (e instanceof Element) {
                    conteudo.addElement(((Element) e));
                } else if (e instanceof CodigoBarras) {
                    try {
                        PdfPTable tabela = new PdfPTable(1);
                        tabela.setWidthPercentage(100);
                        tabela.setPaddingTop(tamanhoFonte / 2);
                        PdfPCell celula = new PdfPCell();
                        celula.setBorder(Rectangle.NO_BORDER);
                        celula.setPadding(9f);
                        celula.addElement(createBarcode(writer, ((CodigoBarras) e).getChave()));
                        tabela.addCell(celula);
                        conteudo.addElement(tabela);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            conteudo.go();

            // The PDF on disk is complete only after close, so closing must happen before
            // rendering it to an image.
            document.close();
            // The returned bitmap is discarded here; the PNGs stay on disk and the PDF file is
            // returned.
            convertePdfParaImagem(contexto, file, largura, "logidoc");
            return file;
        } catch (DocumentException | FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a header table and then one table per item. NF-e uses 5 columns with a unit column,
     * and NFC-e uses 4. Returns null if the column widths are rejected.
     */
    protected List<Element> getTabelaProdutos(Boolean isNfe, List<NFe.InfNFe.Det> produtos) {

        List<Element> tabelas = new ArrayList<>();

        int numeroColunas = isNfe ? 5 : 4;
        PdfPTable tabelaCabecalho = new PdfPTable(numeroColunas);
        float[] largurasTabela;

        // The widths are relative. For NF-e they total 45, so the code column gets 11/45 ≈ 24% of
        // the width.
        if (isNfe)
            largurasTabela = new float[]{11f, 11f, 4f, 8f, 11f};
        else
            largurasTabela = new float[]{15f, 11f, 8f, 11f};

        try {
            tabelaCabecalho.setWidths(largurasTabela);
        } catch (DocumentException e) {
            return null;
        }

        if (!isNfe)
            tabelaCabecalho.setSpacingAfter(tamanhoFonte);
        tabelaCabecalho.setWidthPercentage(100);
        // The description header spans every column and fills the first row on its own. The
        // remaining headers form a second row that matches each item table's columns. Backgrounds
        // are painted only for NFC-e.
        addCelulaCabecalho(tabelaCabecalho, "Descrição", Element.ALIGN_LEFT, numeroColunas, !isNfe);
        addCelulaCabecalho(tabelaCabecalho, "Código", Element.ALIGN_LEFT, 1, !isNfe);
        addCelulaCabecalho(tabelaCabecalho, "Valor", Element.ALIGN_RIGHT, 1, !isNfe);
        if (isNfe)
            addCelulaCabecalho(tabelaCabecalho, "Un", Element.ALIGN_RIGHT, 1, !isNfe);
        addCelulaCabecalho(tabelaCabecalho, "Qtd", Element.ALIGN_RIGHT, 1, !isNfe);
        addCelulaCabecalho(tabelaCabecalho, "Subtotal", Element.ALIGN_RIGHT, 1, !isNfe);
        tabelaCabecalho.setSpacingAfter(tamanhoFonte / 2);

        tabelas.add(tabelaCabecalho);
        for (NFe.InfNFe.Det produtoOrcamento : produtos) {
            PdfPTable tabelaProdutos = new PdfPTable(numeroColunas);
            try {
                tabelaProdutos.setWidths(largurasTabela);
            } catch (DocumentException e) {
                e.printStackTrace();
                return null;
            }
            tabelaProdutos.setWidthPercentage(100);
            // Long descriptions are cut so they fit on one line. For example, a 60-character NFC-e
            // description keeps 45 characters plus "...", which is 48 in total.
            int limiteCaracteresDescricao = isNfe ? 53 : 48;
            String descricao = produtoOrcamento.getProd().getXProd().trim();
            if (descricao.length() > limiteCaracteresDescricao) {
                descricao = descricao.substring(0, limiteCaracteresDescricao - 3) + "...";
            }
            // usarLinhaInteira is false, so no filler cells are added and the description spans
            // the item's first row.
            addCelulaInformacao(tabelaProdutos, descricao, numeroColunas, false, false);
            addCelulaInformacao(tabelaProdutos, produtoOrcamento.getProd().getCProd(), false);
            // Price, quantity and total arrive as strings, and Double.valueOf throws
            // NumberFormatException if any is not numeric.
            addCelulaMoeda(tabelaProdutos, Double.valueOf(produtoOrcamento.getProd().getVUnCom()), false);

            if (isNfe)
                addCelulaInformacao(tabelaProdutos, produtoOrcamento.getProd().getUCom(), false, true);
            addCelulaMoeda(tabelaProdutos, Double.valueOf(produtoOrcamento.getProd().getQCom()), false);
            addCelulaMoeda(tabelaProdutos, Double.valueOf(produtoOrcamento.getProd().getVProd()), false);
            tabelaProdutos.setSpacingAfter(tamanhoFonte);
            tabelas.add(tabelaProdutos);
        }

        return tabelas;
    }

    // separador tracejado com tamanho de traço e fase configuráveis
    public static class CustomDashedLineSeparator extends DottedLineSeparator {
        /**
         * Dash length and starting offset of the dash pattern; the gap and line width come from
         * the DottedLineSeparator parent.
         */
        protected float dash = 5f;
        protected float phase = 2.5f;

        public float getDash() {
            return dash;
        }

        public void setDash(float dash) {
            this.dash = dash;
        }

        public float getPhase() {
            return phase;
        }

        public void setPhase(float phase) {
            this.phase = phase;
        }

        /**
         * Draws one straight segment with a dash-on, gap-off pattern starting at phase. Saving and
         * restoring the state keeps the dash style and width from affecting later content on the
         * canvas.
         */
        @Override
        public void draw(PdfContentByte canvas, float llx, float lly, float urx, float ury, float y) {
            canvas.saveState();
            canvas.setLineWidth(lineWidth);
            canvas.setLineDash(dash, gap, phase);
            drawLine(canvas, llx, urx, y);
            canvas.restoreState();
        }


    }


}
