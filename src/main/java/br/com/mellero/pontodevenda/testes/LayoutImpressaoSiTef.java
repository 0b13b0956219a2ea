/*
 * Renders the consumer receipt of an electronic invoice (NfceCompleta) as two bitmaps by building
 * Android views in code, off-screen, and drawing them. The constructor reads the paper width in
 * pixels from SessaoPdv and picks font sizes. criaPrimeiraParte lays out the company header,
 * product table, totals, payments, consumer and access key. criaSegundaParte lays out number,
 * series, protocol, QR code, tax estimate and the test-environment notice. Each part is rendered
 * by getImagem, and its bytes are stored on the DrawerActivity as well as returned, so the two
 * methods may be called in either order.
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
import android.view.ViewGroup;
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

public class LayoutImpressaoSiTef {
    /**
     * The activity serves both as the Context for every view built here and as the holder of the
     * rendered bytes in its primeiraParte and segundaParte fields.
     */
    private DrawerActivity context;
    /**
     * Printable width in pixels, fixed at construction. Only 378 and 576 get table layouts; for
     * any other value the column headers and product rows are left out.
     */
    private int largura;

    /**
     * Font sizes in raw pixels. The initial values match the 378 branch and stay in force for any
     * width other than 576.
     */
    private int TAMANHO_FONTE_NORMAL = 16;
    private int TAMANHO_FONTE_MEDIA = 18;
    private int TAMANHO_FONTE_GRANDE = 19;

    public LayoutImpressaoSiTef(DrawerActivity context) {
        this.context = context;
        this.largura = SessaoPdv.getInstance().getTamanhoImpressao(context);
        // The 378 branch repeats the field defaults, so only a 576-pixel paper actually changes
        // the sizes, to 19/21/22.
        if (largura == 378) {
            TAMANHO_FONTE_NORMAL = 16;
            TAMANHO_FONTE_MEDIA = 18;
            TAMANHO_FONTE_GRANDE = 19;
        } else if (largura == 576) {
            TAMANHO_FONTE_NORMAL = 19;
            TAMANHO_FONTE_MEDIA = 21;
            TAMANHO_FONTE_GRANDE = 22;
        }
    }

    /**
     * Encodes content as a square QR matrix with ZXing, turns it into a bitmap and wraps it in a
     * full-width white ImageView. On WriterException it prints the trace and returns null.
     */
    private ImageView getQRCode(Context contexto, String content) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            int tamanhoQRCode;
            // A 378-pixel paper gets a 250-pixel code; every other width, including unknown ones,
            // gets 300.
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
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lp);
            imageView.setImageBitmap(bitmap);

            return imageView;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Weighted table cell in the normal font with default gravity. Callers pass weights that add
     * up to 1 within a row, e.g. 0.38 + 0.62.
     */
    private TextView getTextView(Context contexto, String texto, float largura) {
        return getTextView(contexto, texto, largura, TAMANHO_FONTE_NORMAL, 0);
    }

    /**
     * Full-width line of text at the given size. A weight of 0 makes the main overload use
     * MATCH_PARENT instead of a weighted width.
     */
    private TextView getTextView(Context contexto, String texto, int tamanhoTexto) {
        return getTextView(contexto, texto, 0, tamanhoTexto, 0);
    }

    /**
     * Builds black bold text on white. The largura parameter here is a layout weight and shadows
     * the field of the same name.
     */
    private TextView getTextView(Context contexto, String texto, float largura, int tamanhoFonte, int gravity) {
        TextView textView = new TextView(contexto);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTypeface(null, Typeface.BOLD);
        // The size is in pixels, not scaled by screen density, so the printed text size depends
        // only on the bitmap width, not on the device.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tamanhoFonte);
        textView.setText(texto);
        // Zero means no gravity was asked for, so the TextView keeps its default alignment.
        if (gravity != 0)
            textView.setGravity(gravity);
        // With a positive weight the width is 0, and the parent LinearLayout divides the spare
        // space by weight. At 378 px, weights 0.26, 0.12, 0.06, 0.28 and 0.28 give about 98, 45,
        // 23, 106 and 106 px.
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(largura > 0 ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (largura > 0)
            lp.weight = largura;
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * Converts a detached view tree into a bitmap of exactly the given width, with the height the
     * content needs.
     */
    private Bitmap getImagem(View view, int largura) {
        // The view is measured only if it has not been measured yet. The width is forced to
        // largura and the height is unbounded, so the container grows to hold every row.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(largura, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        // ARGB_8888 keeps the white backgrounds the views set, so the bitmap has no transparent
        // areas.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view is laid out at the origin with its measured size, so its children are laid out
        // inside the size just measured.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Horizontal row spanning the full width, as tall as its tallest cell. Cells added to it share
     * the width by their weights.
     */
    private LinearLayout getLinearLayoutLinha(Context contexto) {
        LinearLayout linha = new LinearLayout(contexto);
        LinearLayout.LayoutParams lpPrimeiraLinha =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linha.setLayoutParams(lpPrimeiraLinha);
        linha.setOrientation(LinearLayout.HORIZONTAL);
        return linha;
    }

    /**
     * Full-width black rule. WRAP_CONTENT is overwritten with a height of exactly 1 pixel.
     */
    private View getSeparador(Context contexto) {
        View separador = new View(contexto);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.height = 1;
        separador.setLayoutParams(lp);
        separador.setBackgroundColor(Color.BLACK);
        return separador;
    }

    /**
     * Reads the company record through Room on the calling thread, then stacks every section in a
     * vertical container whose width equals the paper width.
     */
    public Bitmap criaPrimeiraParte(NfceCompleta nfceCompleta) {
        DatabaseRoom db = DatabaseRoom.getDatabase(context);
        Empresa empresa = db.empresaDAO().get();
        List<NFe.InfNFe.Det> produtos = nfceCompleta.getInfNFe().getDet();
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(largura, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lp);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        // Company name, tax IDs and address are joined with newlines into one centred block. The
        // gravity value 1 is CENTER_HORIZONTAL.
        TextView cabecalho = getTextView(context, empresa.getRazaoSocial() + "\nCNPJ: " + empresa.getCnpj() + " IE: "
                + empresa.getIe() + "\n" + empresa.getEndereco() + ", " + empresa.getNumeroEndereco() + " - " + empresa.getBairro()
                + " - " + empresa.getNomeCidade() + " - " + empresa.getUf(), TAMANHO_FONTE_MEDIA);
        cabecalho.setGravity(1);
        container.addView(cabecalho);
        container.addView(getSeparador(context));

        TextView observacao = getTextView(context, "Documento Auxiliar da Nota Fiscal de Consumidor Eletrônica", TAMANHO_FONTE_MEDIA);
        observacao.setGravity(1);
        container.addView(observacao);
        container.addView(getSeparador(context));
        container.addView(getTextView(context, "DADOS DOS PRODUTOS", TAMANHO_FONTE_GRANDE));
        // At 378 each item takes two lines, code and description first, then quantity, unit, price
        // and subtotal. At 576 it takes one six-column line. The weights in each row add up to 1,
        // e.g. 0.12+0.44+0.11+0.05+0.14+0.14.
        if (largura == 378) {
            LinearLayout cabecalhoUm = getLinearLayoutLinha(context);
            cabecalhoUm.addView(getTextView(context, "Código", 0.38f));
            cabecalhoUm.addView(getTextView(context, "Descrição", 0.62f));
            LinearLayout cabecalhoDois = getLinearLayoutLinha(context);
            cabecalhoDois.addView(getTextView(context, "Qtd", 0.26f));
            cabecalhoDois.addView(getTextView(context, "Un", 0.18f));
            cabecalhoDois.addView(getTextView(context, "Valor", 0.28f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
            cabecalhoDois.addView(getTextView(context, "Subtotal", 0.28f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
            container.addView(cabecalhoUm);
            container.addView(cabecalhoDois);
        } else if (largura == 576) {
            LinearLayout cabecalhoUm = getLinearLayoutLinha(context);
            cabecalhoUm.addView(getTextView(context, "Código", 0.12f));
            cabecalhoUm.addView(getTextView(context, "Descrição", 0.44f));
            cabecalhoUm.addView(getTextView(context, "Qtd", 0.11f));
            cabecalhoUm.addView(getTextView(context, "Un", 0.05f));
            cabecalhoUm.addView(getTextView(context, "Valor", 0.14f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
            cabecalhoUm.addView(getTextView(context, "Subtotal", 0.14f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
            container.addView(cabecalhoUm);
        }
        // The cell weights match the headers so the columns line up. At 378 the header's 0.18 unit
        // column is split into a 0.12 unit cell and a 0.06 "X" cell.
        for (NFe.InfNFe.Det produto : produtos) {
            // Descriptions longer than 24 characters keep only characters 0 to 23. A 30-character
            // name loses its last 6.
            String descricao =
                    produto.getProd().getXProd().length() > 24 ? produto.getProd().getXProd().substring(0, 24) : produto.getProd().getXProd();
            if (largura == 378) {
                LinearLayout primeiraLinha = getLinearLayoutLinha(context);
                primeiraLinha.addView(getTextView(context, produto.getProd().getCProd(), 0.38f));
                primeiraLinha.addView(getTextView(context, descricao, 0.62f));
                container.addView(primeiraLinha);
                LinearLayout segundaLinha = getLinearLayoutLinha(context);
                segundaLinha.addView(getTextView(context, produto.getProd().getQCom(), 0.26f));
                segundaLinha.addView(getTextView(context, produto.getProd().getUCom(), 0.12f));
                segundaLinha.addView(getTextView(context, "X", 0.06f));
                segundaLinha.addView(getTextView(context, produto.getProd().getVUnCom(), 0.28f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
                segundaLinha.addView(getTextView(context, produto.getProd().getVProd(), 0.28f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
                container.addView(segundaLinha);
            } else if (largura == 576) {
                LinearLayout primeiraLinha = getLinearLayoutLinha(context);
                primeiraLinha.addView(getTextView(context, produto.getProd().getCProd(), 0.12f));
                primeiraLinha.addView(getTextView(context, descricao, 0.44f));
                primeiraLinha.addView(getTextView(context, produto.getProd().getQCom(), 0.11f));
                primeiraLinha.addView(getTextView(context, produto.getProd().getUCom(), 0.05f));
                primeiraLinha.addView(getTextView(context, produto.getProd().getVUnCom(), 0.14f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
                primeiraLinha.addView(getTextView(context, produto.getProd().getVProd(), 0.14f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
                container.addView(primeiraLinha);
            }
        }
        container.addView(getSeparador(context));
        LinearLayout resumoVenda = new LinearLayout(context);
        LinearLayout.LayoutParams resumoLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        resumoVenda.setLayoutParams(resumoLp);
        resumoVenda.addView(getTextView(context, "Quantidade total de itens", 0.5f));
        // This counts invoice lines (Det entries), not units sold. Two lines with quantities 3 and
        // 2 print 2.
        resumoVenda.addView(getTextView(context, String.valueOf(nfceCompleta.getInfNFe().getDet().size()), 0.5f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
        container.addView(resumoVenda);
        LinearLayout totalVenda = new LinearLayout(context);
        LinearLayout.LayoutParams totalVendaLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        totalVenda.setLayoutParams(totalVendaLp);
        totalVenda.addView(getTextView(context, "Valor total", 0.5f));
        // The invoice total is printed exactly as the schema returns it, with no number
        // formatting.
        totalVenda.addView(getTextView(context, String.valueOf(nfceCompleta.getInfNFe().getTotal().getICMSTot().getVNF()), 0.5f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
        container.addView(totalVenda);
        LinearLayout cabecalhoPagamentos = new LinearLayout(context);
        LinearLayout.LayoutParams pagamentosLp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cabecalhoPagamentos.setLayoutParams(pagamentosLp);
        cabecalhoPagamentos.addView(getTextView(context, "FORMA PAGAMENTO", 0.5f));
        cabecalhoPagamentos.addView(getTextView(context, "VALOR PAGO", 0.5f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
        container.addView(cabecalhoPagamentos);
        // Each payment's tPag code is parsed as an Integer, so "03" becomes 3, and used to look up
        // its description in the local payment-method table. A row added without layout params
        // gets the vertical container's default of full width and wrapped height.
        for (NFe.InfNFe.Pag.DetPag detPag : nfceCompleta.getInfNFe().getPag().getDetPag()) {
            LinearLayout layoutPagamento = new LinearLayout(context);
            layoutPagamento.addView(getTextView(context, db.formaPagamentoDao().get(Integer.valueOf(detPag.getTPag())).getDescricao(), 0.5f));
            layoutPagamento.addView(getTextView(context, detPag.getVPag(), 0.5f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
            container.addView(layoutPagamento);
        }
        // A change ("Troco") row is printed only when vTroco is present.
        if (nfceCompleta.getInfNFe().getPag().getVTroco() != null) {
            LinearLayout layoutPagamento = new LinearLayout(context);
            layoutPagamento.addView(getTextView(context, "Troco", 0.5f));
            layoutPagamento.addView(getTextView(context, nfceCompleta.getInfNFe().getPag().getVTroco(), 0.5f, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
            container.addView(layoutPagamento);
        }
        // The consumer block needs a dest element; name and document are each optional. CNPJ takes
        // precedence over CPF. With neither, only the separator and the name, if any, are printed.
        if (nfceCompleta.getInfNFe().getDest() != null) {
            container.addView(getSeparador(context));
            if (nfceCompleta.getInfNFe().getDest().getXNome() != null) {
                TextView nomeConsumidor = getTextView(context, nfceCompleta.getInfNFe().getDest().getXNome(), TAMANHO_FONTE_NORMAL);
                nomeConsumidor.setGravity(1);
                container.addView(nomeConsumidor);
            }
            String strDestinatario = "";
            if (nfceCompleta.getInfNFe().getDest().getCNPJ() != null) {
                strDestinatario += "CNPJ: " + Conversor.formataCnpj(nfceCompleta.getInfNFe().getDest().getCNPJ());
            } else if (nfceCompleta.getInfNFe().getDest().getCPF() != null) {
                strDestinatario += "CPF: " + Conversor.formataCpf(nfceCompleta.getInfNFe().getDest().getCPF());
            }
            if (!strDestinatario.isEmpty()) {
                TextView documentoConsumidor = getTextView(context, strDestinatario, TAMANHO_FONTE_NORMAL);
                documentoConsumidor.setGravity(1);
                container.addView(documentoConsumidor);
            }
        }
        container.addView(getSeparador(context));
        // The lookup address comes from the issuing company's state, through UfUtil, not from the
        // invoice itself.
        TextView observacaoChaveAcesso = getTextView(context,
                "Consulta pela chave de acesso em " + UfUtil.getUrlConsultaNfce(empresa.getUf()), TAMANHO_FONTE_NORMAL);
        observacaoChaveAcesso.setGravity(1);
        container.addView(observacaoChaveAcesso);
        TextView labelChaveAcesso = getTextView(context, "CHAVE DE ACESSO", TAMANHO_FONTE_GRANDE);
        labelChaveAcesso.setGravity(1);
        container.addView(labelChaveAcesso);
        String chaveNfce = XmlUtil.getNumeroNfce(nfceCompleta);
        // The access key from XmlUtil is passed to insertPeriodically with a space and 4 before
        // being printed centred.
        TextView chaveAcesso = getTextView(context, ImpressaoNfce.insertPeriodically(chaveNfce, " ", 4), TAMANHO_FONTE_NORMAL);
        chaveAcesso.setGravity(1);
        container.addView(chaveAcesso);
        // The rendered part is stored on the activity through imagemToBytes, and the same bitmap
        // is returned to the caller.
        Bitmap bitmap = getImagem(container, largura);
        context.primeiraParte = DrawerActivity.imagemToBytes(bitmap);
        System.out.println("Primeira parte gerada.");
        return bitmap;
    }

    /**
     * Builds the lower half of the receipt in a container of the same width, independent of the
     * first part. It needs infNFeSupl to carry the QR content.
     */
    public Bitmap criaSegundaParte(NfceCompleta nfceCompleta) {
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(largura, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lp);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        // Number, series, issue time, copy label and authorization protocol are joined with
        // newlines into one centred block. Both timestamps are formatted by
        // XmlUtil.getDataImpressao.
        TextView numeroSerie = getTextView(context, "Nº " + nfceCompleta.getInfNFe().getIde().getNNF() + " Série " + nfceCompleta.getInfNFe().getIde().getSerie()
                + "\n" + XmlUtil.getDataImpressao(nfceCompleta.getInfNFe().getIde().getDhEmi()) + " - Via Consumidor\nPROTOCOLO DE AUTORIZAÇÃO\n"
                + nfceCompleta.getNumeroProtocolo() + " " + XmlUtil.getDataImpressao(nfceCompleta.getDataProtocolo()), TAMANHO_FONTE_NORMAL);
        numeroSerie.setGravity(1);
        container.addView(numeroSerie);
        container.addView(getSeparador(context));
        TextView labelConsulta = getTextView(context, "Consulta via leitor de QR Code", TAMANHO_FONTE_NORMAL);
        labelConsulta.setGravity(1);
        container.addView(labelConsulta);
        container.addView(getQRCode(context, nfceCompleta.getInfNFeSupl().getQrCode()));
        // A stored approximate tax value takes priority; only when it is null does vTotTrib from
        // the ICMS totals appear.
        TextView totalTributos = getTextView(context, "Valor aproximado dos tributos: " + (nfceCompleta.getTributosAproximados() != null ?
                nfceCompleta.getTributosAproximados() : nfceCompleta.getInfNFe().getTotal().getICMSTot().getVTotTrib()), TAMANHO_FONTE_NORMAL);
        totalTributos.setGravity(1);
        container.addView(totalTributos);
        // An environment value of "2" adds the notice that the invoice was issued in the test
        // environment and has no fiscal value.
        if (SessaoPdv.getAmbiente(context).equals("2")) {
            TextView ambienteHomologacao = getTextView(context, "EMITIDA EM AMBIENTE DE HOMOLOGAÇÃO - SEM VALOR FISCAL", TAMANHO_FONTE_NORMAL);
            ambienteHomologacao.setGravity(1);
            container.addView(ambienteHomologacao);
        }
        // Rendered and stored in segundaParte the same way as the first part, so both byte arrays
        // are available to the activity.
        Bitmap bitmap = getImagem(container, largura);
        context.segundaParte = DrawerActivity.imagemToBytes(bitmap);
        System.out.println("Segunda parte gerada");
        return bitmap;
    }
}
