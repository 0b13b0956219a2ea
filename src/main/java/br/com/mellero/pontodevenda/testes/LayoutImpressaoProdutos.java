/*
 * Builds the two images of an NFC-e customer receipt by assembling Android view trees in code and
 * drawing them off-screen into bitmaps. criaPrimeiraParte lays out the issuer header, product
 * lines, totals, payments, change, buyer and access key. criaSegundaParte lays out the number,
 * series, protocol, QR code, approximate taxes and a test-environment notice. Both use the print
 * width that the constructor reads once and the font sizes it picks from that width. Both build
 * rows from the text, row, separator and QR helpers, render the container with getImagem, and
 * store the image bytes in the activity's primeiraParte or segundaParte field before returning the
 * bitmap.
 */
package br.com.mellero.pontodevenda.testes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.UfUtil;
import br.com.mellero.nfe.impressao.ImpressaoNfce;
import br.com.mellero.nfe.schema.NFe;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.List;

public class LayoutImpressaoProdutos {

    /**
     * Serves as the Context for every view, as the source for database and session lookups, and as
     * the place where the rendered image bytes are stored.
     */
    private DrawerActivity context;

    /**
     * Printable width in pixels. Only 378 and 576 get their own font sizes; 378 also selects the
     * smaller QR code and the shorter description cut, and every other width gets the larger ones.
     */
    private int largura;

    /**
     * These are pixel sizes, applied with COMPLEX_UNIT_PX in getTextView, so text does not scale
     * with the device font setting. The initial values equal the 378 case and stay in place for
     * any width other than 576.
     */
    private int TAMANHO_FONTE_NORMAL = 16;
    private int TAMANHO_FONTE_MEDIA = 18;
    private int TAMANHO_FONTE_GRANDE = 19;


    public LayoutImpressaoProdutos(DrawerActivity context){
        this.context = context;

        // The width is read only here, so a later change in the session does not affect an
        // instance that already exists.
        this.largura = SessaoPdv.getInstance().getTamanhoImpressao(context);

        if (largura == 378) {
            TAMANHO_FONTE_NORMAL = 16;
            TAMANHO_FONTE_MEDIA = 18;
            TAMANHO_FONTE_GRANDE = 19;
        } else if(largura == 576) {
            TAMANHO_FONTE_NORMAL = 19;
            TAMANHO_FONTE_MEDIA = 21;
            TAMANHO_FONTE_GRANDE = 22;
        }
    }

    /**
     * Encodes content as a square QR bitmap inside a full-width white ImageView. When ZXing throws
     * WriterException, it prints the trace and returns null.
     */
    private ImageView getQRCode(Context contexto, String content)  {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            int tamanhoQRCode;
            // The side is 250 px at width 378 and 300 px at any other width, so the code fits
            // inside either row width.
            if (largura == 378) {
                tamanhoQRCode = 250;
            } else {
                tamanhoQRCode = 300;
            }
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, tamanhoQRCode, tamanhoQRCode);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

            ImageView imageView = new ImageView(contexto);

            imageView.setBackgroundColor(Color.WHITE);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            imageView.setLayoutParams(lp);

            imageView.setImageBitmap(bitmap);

            return imageView;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a weighted cell in the normal font size with default gravity.
     */
    private TextView getTextView(Context contexto, String texto, float largura){
        return getTextView(contexto, texto, largura, TAMANHO_FONTE_NORMAL, 0);
    }

    /**
     * Passes weight 0, which makes the text view span the full row width (MATCH_PARENT).
     */
    private TextView getTextView(Context contexto, String texto, int tamanhoTexto){
        return getTextView(contexto, texto, 0, tamanhoTexto, 0);
    }

    /**
     * Here largura is a layout weight and hides the width field. A positive weight sets the width
     * to 0 and lets the row share space by weight. For example, weights 0.38 and 0.62 in a 378 px
     * row give about 144 and 234 px.
     */
    private TextView getTextView(Context contexto, String texto, float largura, int tamanhoFonte, int gravity){
        TextView textView = new TextView(contexto);

        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tamanhoFonte);
        textView.setText(texto);

        // A gravity of 0 (NO_GRAVITY) skips the call, so the view keeps its default alignment.
        if (gravity != 0){
            textView.setGravity(gravity);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                largura > 0 ? 0 : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        if (largura > 0)
            lp.weight = largura;
        textView.setLayoutParams(lp);

        return textView;
    }

    /**
     * Renders a view that is not attached to any window. It measures only when no height has been
     * measured yet. The width is fixed at largura and the height is UNSPECIFIED, so the container
     * grows to hold every row. It then lays out the view at the measured size and draws it onto a
     * new ARGB_8888 bitmap.
     */
    private Bitmap getImagem(View view, int largura){
        if( view.getMeasuredHeight() <= 0 ) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(largura, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        // The bitmap is as tall as the measured content, so a long sale yields a tall image.
        // Bitmap.createBitmap throws IllegalArgumentException if either dimension is zero.
        Bitmap b = Bitmap.createBitmap( view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(c);

        c = new Canvas(b);
        view.draw(c);

        return b;
    }

    /**
     * Builds a horizontal row that fills the width and holds weighted cells.
     */
    private LinearLayout getLinearLayoutLinha(Context contexto){
        LinearLayout linha = new LinearLayout(contexto);
        LinearLayout.LayoutParams lpPrimeiraLinha = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linha.setLayoutParams(lpPrimeiraLinha);
        linha.setOrientation(LinearLayout.HORIZONTAL);

        return linha;
    }

    /**
     * Builds a black line, one pixel high and as wide as the container, used between receipt
     * sections.
     */
    private View getSeparador(Context contexto){
        View separador = new View(contexto);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.height = 1;
        separador.setLayoutParams(lp);
        separador.setBackgroundColor(Color.BLACK);

        return separador;
    }

    /**
     * Builds the first receipt image from the sale data and the single company record returned by
     * empresaDAO().get(). Any of the views it adds can make the rendered bitmap taller.
     */
    public Bitmap criaPrimeiraParte(NfceCompleta nfceCompleta) {

        // Queries the database on the calling thread, both here and for each payment description
        // below.
        DatabaseRoom db = DatabaseRoom.getDatabase(context);

        Empresa empresa = db.empresaDAO().get();

        List<NFe.InfNFe.Det> produtos = nfceCompleta.getInfNFe().getDet();

        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                largura,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        container.setLayoutParams(lp);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        // Java string concatenation prints a null company field as the text "null".
        String firstLine = empresa.getRazaoSocial() + "\nCNPJ: " + empresa.getCnpj() +
                " IE: " + empresa.getIe() + "\n"
                + empresa.getEndereco() + ", " + empresa.getNumeroEndereco() + " - " +
                empresa.getBairro() + " - " + empresa.getNomeCidade() + " - " + empresa.getUf();

        TextView textView = getTextView(context, firstLine, TAMANHO_FONTE_MEDIA);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        container.addView(textView);

        container.addView(getSeparador(context));

        textView  = getTextView(context, "Documento Auxiliar da Nota Fiscal de Consumidor " +
                "Eletrônica", TAMANHO_FONTE_MEDIA);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        container.addView(textView);

        container.addView(getSeparador(context));

        container.addView(getTextView(context, "DADOS DOS PRODUTOS", TAMANHO_FONTE_GRANDE));

        LinearLayout linha = getLinearLayoutLinha(context);

        // The quantity header below uses weights 0.26, 0.18, 0.28 and 0.28, which add up to 1.0.
        // In each item row, the Un weight 0.12 and the "X" weight 0.06 together make 0.18, so
        // Valor and Subtotal stay under their headers.
        linha.addView(getTextView(context, "Código", 0.38f));
        linha.addView(getTextView(context,  "Descrição", 0.62f));

        container.addView(linha);

        linha = getLinearLayoutLinha(context);

        linha.addView(getTextView( context,"Qtd", 0.26f));
        linha.addView(getTextView(context, "Un", 0.18f));
        linha.addView(getTextView(context, "Valor", 0.28f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
        linha.addView(getTextView(context, "Subtotal", 0.28f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));

        container.addView(linha);

        for(NFe.InfNFe.Det produto : produtos){

            String descricao;
            String descricaoExtra = "";

            // The first description line holds 25 characters at width 378 and 35 at any other
            // width.
            Integer tamanhoDescricaoImpressao;

            if (largura == 378) {
                tamanhoDescricaoImpressao = 25;
            } else {
                tamanhoDescricaoImpressao = 35;
            }

            // Example at width 378: a 40-character description prints its first 25 characters next
            // to the code. The remaining 15 go into descricaoExtra, which gets its own full-width
            // row below.
            if (produto.getProd().getXProd().length() > tamanhoDescricaoImpressao){
                descricao = produto.getProd().getXProd().substring(0, tamanhoDescricaoImpressao);
            } else {
                descricao = produto.getProd().getXProd();
            }

            Integer tamanhoDescricao = produto.getProd().getXProd().length();

            // All remaining characters go into that single extra row, and the TextView wraps them
            // if they are too long for the width.
            if (produto.getProd().getXProd().length() > tamanhoDescricaoImpressao){
                descricaoExtra =
                        produto.getProd().getXProd().substring(tamanhoDescricaoImpressao,
                                tamanhoDescricao);
            }

            linha = getLinearLayoutLinha(context);

            linha.addView(getTextView(context, produto.getProd().getCProd(), 0.38f));
            linha.addView(getTextView(context, descricao, 0.72f));

            container.addView(linha);

            // An empty descricaoExtra means the whole description fit on the first line, so no
            // extra row is added.
            if (descricaoExtra.length() > 0){
                linha = getLinearLayoutLinha(context);
                // This row has only one weighted child, so the child takes the whole width
                // whatever the weight value is.
                linha.addView(getTextView(context, descricaoExtra, 1.02f));

                container.addView(linha);
            }

            linha = getLinearLayoutLinha(context);

            // Quantity, unit, unit price and line total are the strings taken from the document,
            // printed exactly as stored.
            linha.addView(getTextView(context, produto.getProd().getQCom(), 0.26f));
            linha.addView(getTextView(context, produto.getProd().getUCom(), 0.12f));
            linha.addView(getTextView(context, "X", 0.06f));
            linha.addView(getTextView(context,
                    produto.getProd().getVUnCom(), 0.28f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
            linha.addView(getTextView(context,
                    produto.getProd().getVProd(), 0.28f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));

            container.addView(linha);
        }

        container.addView(getSeparador(context));

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        layout.addView(getTextView(context, "Quantidade total de itens", 0.5f));
        // The count is the number of item lines (det entries), not the sum of their quantities.
        layout.addView(getTextView(context,
                String.valueOf(nfceCompleta.getInfNFe().getDet().size()), 0.5f, TAMANHO_FONTE_NORMAL,
                Gravity.RIGHT));
        container.addView(layout);

        layout = new LinearLayout(context);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.addView(getTextView(context, "Valor total", 0.5f));
        // String.valueOf prints "null" when vNF is missing rather than throwing.
        layout.addView(getTextView(context,
                String.valueOf(nfceCompleta.getInfNFe().getTotal().getICMSTot().getVNF()), 0.5f,
                TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
        container.addView(layout);

        layout = new LinearLayout(context);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.addView(getTextView(context, "FORMA PAGAMENTO", 0.5f));
        layout.addView(getTextView(context,
                "VALOR PAGO", 0.5f, TAMANHO_FONTE_NORMAL,
                Gravity.RIGHT));

        container.addView(layout);

        // Adds one row per payment detail. The payment description comes from the database, looked
        // up by tPag parsed as an integer. Integer.valueOf throws NumberFormatException if tPag is
        // not numeric. These rows have no explicit layout params, so the vertical container
        // assigns its default params (full width, content height) when they are added.
        for(NFe.InfNFe.Pag.DetPag det : nfceCompleta.getInfNFe().getPag().getDetPag()){

            layout = new LinearLayout(context);

            layout.addView(getTextView(context,
                    db.formaPagamentoDao().get(Integer.valueOf(det.getTPag())).getDescricao(), 0.5f));
            layout.addView(getTextView(context,
                    det.getVPag(), 0.5f, TAMANHO_FONTE_NORMAL,
                    Gravity.RIGHT));

            container.addView(layout);

        }

        // The change (Troco) row appears only when vTroco is present.
        if (nfceCompleta.getInfNFe().getPag().getVTroco() != null){
            layout = new LinearLayout(context);

            layout.addView(getTextView(context, "Troco", 0.5f));
            layout.addView(getTextView(context,
                    nfceCompleta.getInfNFe().getPag().getVTroco(), 0.5f, TAMANHO_FONTE_NORMAL,
                    Gravity.RIGHT));

            container.addView(layout);
        }

        // The buyer block appears only when the document has a recipient. CNPJ takes precedence
        // over CPF, and when neither is set, no document line is printed.
        if (nfceCompleta.getInfNFe().getDest() != null) {
            container.addView(getSeparador(context));

            if (nfceCompleta.getInfNFe().getDest().getXNome() != null){
                textView = getTextView(context, nfceCompleta.getInfNFe().getDest().getXNome(),
                        TAMANHO_FONTE_NORMAL);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                container.addView(textView);
            }

            String strDestinatario = "";

            if (nfceCompleta.getInfNFe().getDest().getCNPJ() != null) {
                strDestinatario = "CNPJ: " + Conversor.formataCnpj(nfceCompleta.getInfNFe().getDest().getCNPJ());
            } else if (nfceCompleta.getInfNFe().getDest().getCPF() != null) {
                strDestinatario = "CPF: " + Conversor.formataCpf(nfceCompleta.getInfNFe().getDest().getCPF());
            }

            if (!strDestinatario.isEmpty()) {
                textView = getTextView(context, strDestinatario, TAMANHO_FONTE_NORMAL);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                container.addView(textView);
            }
        }

        container.addView(getSeparador(context));

        // The consultation URL is chosen from the issuing company's state (UF), not the buyer's.
        String url = UfUtil.getUrlConsultaNfce(empresa.getUf());

        textView = getTextView(context, "Consulta pela chave de acesso em " + url, TAMANHO_FONTE_NORMAL);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        container.addView(textView);

        textView = getTextView(context, "CHAVE DE ACESSO", TAMANHO_FONTE_GRANDE);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        container.addView(textView);

        // The access key is printed after insertPeriodically adds a space every 4 characters,
        // which lets the centered text wrap between groups.
        String chaveNfce = XmlUtil.getNumeroNfce(nfceCompleta);

        textView = getTextView(context,
                ImpressaoNfce.insertPeriodically(chaveNfce, " ", 4),
                TAMANHO_FONTE_NORMAL);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        container.addView(textView);

        // Renders at the print width. The bytes are stored on the activity for later use, and the
        // bitmap is also returned to the caller.
        Bitmap bitmap = getImagem(container, largura);

        context.primeiraParte = DrawerActivity.imagemToBytes(bitmap);

        System.out.println("Primeira parte gerada.");

        return bitmap;
    }

    /**
     * Builds the second receipt image from the sale data alone, without database access. Emission
     * and protocol dates are formatted with XmlUtil.getDataImpressao.
     */
    public Bitmap criaSegundaParte(NfceCompleta nfceCompleta) {

        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                largura,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        container.setLayoutParams(lp);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        String firstLine = "Nº " + nfceCompleta.getInfNFe().getIde().getNNF() + " Série " +
                nfceCompleta.getInfNFe().getIde().getSerie() + "\n" +
                XmlUtil.getDataImpressao(nfceCompleta.getInfNFe().getIde().getDhEmi()) + " - Via Consumidor\n" +
                "PROTOCOLO DE AUTORIZAÇÃO\n" +
                nfceCompleta.getNumeroProtocolo() + " " +
                XmlUtil.getDataImpressao(nfceCompleta.getDataProtocolo());

        TextView textView = getTextView(context,
                firstLine, TAMANHO_FONTE_NORMAL);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        container.addView(textView);

        container.addView(getSeparador(context));

        textView = getTextView(context, "Consulta via leitor de QR Code", TAMANHO_FONTE_NORMAL);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        container.addView(textView);

        // The QR content comes from the supplementary info (infNFeSupl), not from the main infNFe
        // block.
        container.addView(getQRCode(context, nfceCompleta.getInfNFeSupl().getQrCode()));

        // Uses the sale's own approximate-tax value when present and falls back to vTotTrib from
        // the ICMS totals otherwise.
        textView = getTextView(context,
                "Valor aproximado dos tributos: " +
                        (nfceCompleta.getTributosAproximados() != null ? nfceCompleta.getTributosAproximados() : nfceCompleta.getInfNFe().getTotal().getICMSTot().getVTotTrib()),
                TAMANHO_FONTE_NORMAL);

        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        container.addView(textView);

        // The environment is compared as the string "2". Only that value adds the no-fiscal-value
        // homologation notice at the bottom.
        if (SessaoPdv.getAmbiente(context).equals("2")) {
            textView = getTextView(context, "EMITIDA EM AMBIENTE DE HOMOLOGAÇÃO - SEM VALOR FISCAL",
                    TAMANHO_FONTE_NORMAL);

            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            container.addView(textView);
        }

        // Uses the same render path and width as the first part, so both images come out at the
        // same pixel width.
        Bitmap bitmap = getImagem(container, largura);

        context.segundaParte = DrawerActivity.imagemToBytes(bitmap);

        System.out.println("Segunda parte gerada");

        return bitmap;
    }
}
