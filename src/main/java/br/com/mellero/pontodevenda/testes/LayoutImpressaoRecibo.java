/*
 * Builds the first part of a sales receipt as a Bitmap for printing. The constructor picks font
 * sizes from the configured print width. criaPrimeiraParte then adds views to a vertical
 * LinearLayout in this order: company header, product rows, item count, total, payments, date,
 * order number and customer, and an optional demo QR code. getImagem measures that off-screen
 * layout and draws it into a bitmap. The result is also stored as bytes in the activity's
 * primeiraParte field. The font-size fields are set once in the constructor and read by every
 * getTextView call.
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
import android.widget.TextView;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.List;

public class LayoutImpressaoRecibo {

    /**
     * Kept as DrawerActivity rather than a plain Context because criaPrimeiraParte writes the
     * rendered bytes into its primeiraParte field.
     */
    private DrawerActivity context;

    /**
     * When true, the company header is left out and product observations are printed white on
     * black.
     */
    private boolean viaInterna = false;

    private DatabaseRoom db;

    /**
     * Print width in pixels, read from SessaoPdv. It sets the container width, the exact measure
     * width, the font set and the QR code size.
     */
    private int largura;

    /**
     * Sizes are applied as raw pixels (COMPLEX_UNIT_PX), not sp. The initial values match the 378
     * set, so any width other than 378 or 576 keeps them before scaling.
     */
    private int TAMANHO_FONTE_PEQUENA = 14;
    private int TAMANHO_FONTE_NORMAL = 16;
    private int TAMANHO_FONTE_MEDIA = 18;
    private int TAMANHO_FONTE_GRANDE = 19;
    private int TAMANHO_FONTE_GIGANTE = 22;

    public LayoutImpressaoRecibo(DrawerActivity context, boolean viaInterna) {
        this.context = context;
        this.viaInterna = viaInterna;

        largura = SessaoPdv.getInstance().getTamanhoImpressao(context);

        db = DatabaseRoom.getDatabase(context);

        if(largura == 378) {
            TAMANHO_FONTE_PEQUENA = 14;
            TAMANHO_FONTE_NORMAL = 16;
            TAMANHO_FONTE_MEDIA = 18;
            TAMANHO_FONTE_GRANDE = 19;
            TAMANHO_FONTE_GIGANTE = 22;
        } else if(largura == 576) {
            TAMANHO_FONTE_PEQUENA = 17;
            TAMANHO_FONTE_NORMAL = 19;
            TAMANHO_FONTE_MEDIA = 21;
            TAMANHO_FONTE_GRANDE = 22;
            TAMANHO_FONTE_GIGANTE = 25;
        }

        // Aumenta as fontes em 20% (exceto a gigante)
        boolean habilitarAjusteTamanhoFonte = true;
        // The int cast truncates. At 378: 14→16, 16→19, 18→21, 19→22, so GRANDE ends equal to
        // GIGANTE (22). At 576: 17→20, 19→22, 21→25, 22→26, so MEDIA equals GIGANTE (25) and
        // GRANDE exceeds it.
        if(habilitarAjusteTamanhoFonte){
            float aumento = 1.20F;
            TAMANHO_FONTE_PEQUENA = (int) (TAMANHO_FONTE_PEQUENA * aumento);
            TAMANHO_FONTE_NORMAL = (int) (TAMANHO_FONTE_NORMAL * aumento);
            TAMANHO_FONTE_MEDIA = (int) (TAMANHO_FONTE_MEDIA * aumento);
            TAMANHO_FONTE_GRANDE = (int) (TAMANHO_FONTE_GRANDE * aumento);

        }
    }

    /**
     * Weighted cell at normal size. Used for columns that share one horizontal row.
     */
    private TextView getTextView(Context context, String texto, float largura){
        return getTextView(context, texto, largura, TAMANHO_FONTE_NORMAL, Gravity.NO_GRAVITY);
    }

    /**
     * Full-width line at the given size. Passing 0 as the weight selects MATCH_PARENT.
     */
    private TextView getTextView(Context context, String texto, int tamanhoTexto){
        return getTextView(context, texto, 0F, tamanhoTexto, Gravity.NO_GRAVITY);
    }

    /**
     * Every receipt text goes through here: bold black text on white. Gravity is only set when one
     * is given, so NO_GRAVITY keeps the TextView default.
     */
    private TextView getTextView(Context context, String texto, float largura, int tamanhoFonte, int gravidade){
        TextView textView = new TextView(context);

        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tamanhoFonte);
        textView.setText(texto);
        if(gravidade != Gravity.NO_GRAVITY)
            textView.setGravity(gravidade);

        // With a weight, the width is 0 so the parent LinearLayout splits the row by weight. For
        // example, weights 0.38 and 0.62 give 38% and 62% of largura. Without a weight, the view
        // spans the whole row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(largura > 0 ? 0 : LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if(largura > 0)
            lp.weight = largura;

        // The check compares pixel values, not which constant was passed. Any size equal to
        // GIGANTE also gets this padding, such as GRANDE at width 378 or MEDIA at 576. The padding
        // is 22/4 = 5 px or 25/4 = 6 px by integer division.
        if(tamanhoFonte == TAMANHO_FONTE_GIGANTE) {
            int px = (int) (TAMANHO_FONTE_GIGANTE / 4);
            textView.setPadding(0, px, 0, px);
        }

        textView.setLayoutParams(lp);

        return textView;
    }

    /**
     * Renders a view that is never attached to a window. Measuring with an exact width and an
     * unspecified height lets the height grow to fit all the rows. layout() must run before draw()
     * so children have positions.
     */
    private Bitmap getImagem(View view, int largura){

        // Measuring is skipped if the view already has a height, so a view measured earlier keeps
        // its old size.
        if(view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(largura, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);

        canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Horizontal full-width row that holds weighted cells from getTextView.
     */
    private LinearLayout getLinearLayoutLinha(Context context){
        LinearLayout linha = new LinearLayout(context);
        LinearLayout.LayoutParams lpPrimeiraLinha = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linha.setLayoutParams(lpPrimeiraLinha);
        linha.setOrientation(LinearLayout.HORIZONTAL);
        return linha;
    }

    /**
     * Builds and renders the receipt for one Orcamento, then stores the bytes on the activity.
     * Each call creates new views, so it can be called again for another receipt.
     */
    public Bitmap criaPrimeiraParte(Orcamento orcamento){

        // The company record is only read when viaInterna is false, for the header.
        Empresa empresa = db.empresaDAO().get();

        List<ProdutoOrcamento> produtos = orcamento.getProdutosOrcamento();

        LinearLayout container = new LinearLayout(context);

        // The root has a fixed pixel width of largura. The weighted children size against that
        // width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(largura, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lp);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        if(!viaInterna) {
            TextView cabecalho = getTextView(context,
                    empresa.getRazaoSocial()+"\n"+
                            "CNPJ: "+empresa.getCnpj()+" IE: "+empresa.getIe()+"\n"+
                            empresa.getEndereco()+", "+empresa.getNumeroEndereco()+" - "+empresa.getBairro()+" - "+empresa.getNomeCidade()+" - "+empresa.getUf(),
                    TAMANHO_FONTE_MEDIA);
            cabecalho.setGravity(Gravity.CENTER_HORIZONTAL);
            container.addView(cabecalho);

            container.addView(Util.getLinhaPontilhada(context, TAMANHO_FONTE_NORMAL));
        }


        TextView labelProdutos = getTextView(context, "DADOS DOS PRODUTOS", TAMANHO_FONTE_GRANDE);
        container.addView(labelProdutos);

        // Each product takes two printed rows, and these two header rows mirror them. Each row's
        // weights add up to 1.0: 0.38+0.62 and 0.26+0.18+0.28+0.28.
        LinearLayout cabecalhoUm = getLinearLayoutLinha(context);

        cabecalhoUm.addView(getTextView(context,"Código", 0.38F));
        cabecalhoUm.addView(getTextView(context,"Descrição", 0.62F));

        LinearLayout cabecalhoDois = getLinearLayoutLinha(context);
        cabecalhoDois.addView(getTextView(context,"Qtd", 0.26F));
        cabecalhoDois.addView(getTextView(context,"Un", 0.18F));
        cabecalhoDois.addView(getTextView(context,"Valor", 0.28F, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
        cabecalhoDois.addView(getTextView(context,"Subtotal", 0.28F, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));

        container.addView(cabecalhoUm);
        container.addView(cabecalhoDois);
        for(ProdutoOrcamento produto : produtos){
            // Descriptions longer than 21 characters are cut to the first 21 so they fit in one
            // line of the 0.62 column. A 30-character description prints only its first 21.
            String descricao = produto.getProduto().getDescricao().length() > 21 ? produto.getProduto().getDescricao().substring(0, 21)
                    : produto.getProduto().getDescricao();

            LinearLayout primeiraLinha = getLinearLayoutLinha(context);
            primeiraLinha.addView(getTextView(context, produto.getCodigoProduto(), 0.38F));
            primeiraLinha.addView(getTextView(context, descricao, 0.62F));

            container.addView(primeiraLinha);

            LinearLayout segundaLinha = getLinearLayoutLinha(context);
            segundaLinha.addView(getTextView(context, produto.getQuantidade().toString(), 0.26F));
            // The Un column's 0.18 is split into 0.12 plus an empty 0.06 spacer. The row still
            // sums to 1.0 and the value columns line up under the header.
            segundaLinha.addView(getTextView(context, produto.getProduto().getUnidade().toUpperCase(), 0.12F));
            segundaLinha.addView(getTextView(context,"", 0.06F));
            segundaLinha.addView(getTextView(context,Conversor.doubleToReal(produto.getValorLiquido(), false), 0.28F, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
            segundaLinha.addView(getTextView(context,Conversor.doubleToReal(produto.getTotalProduto(), false), 0.28F, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));

            container.addView(segundaLinha);

            // An observation line is printed only when the setting is on and the text is
            // non-empty.
            if(SessaoPdv.getHabilitarObservacoesProduto(context)) {
                if (produto.getObservacoes() != null && !produto.getObservacoes().isEmpty()) {
                    TextView observacao = getTextView(context, produto.getObservacoes().toUpperCase(), TAMANHO_FONTE_PEQUENA);
                    observacao.setGravity(Gravity.CENTER_HORIZONTAL);
                    if(viaInterna) {
                        observacao.setBackgroundColor(Color.BLACK);
                        observacao.setTextColor(Color.WHITE);
                    }
                    container.addView(observacao);
                }
            }

        }
        container.addView(Util.getLinhaPontilhada(context, TAMANHO_FONTE_NORMAL));
        LinearLayout resumoVenda = new LinearLayout(context);
        LinearLayout.LayoutParams resumoLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        resumoVenda.setLayoutParams(resumoLp);
        resumoVenda.addView(getTextView(context,"Quantidade total de itens", 0.7F));
        // This is the number of product lines, not the sum of quantities. Two lines of quantity 3
        // print "2".
        resumoVenda.addView(getTextView(context,String.valueOf(produtos.size()), 0.3F, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
        container.addView(resumoVenda);


        LinearLayout totalVenda = new LinearLayout(context);
        LinearLayout.LayoutParams totalVendaLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        totalVenda.setLayoutParams(totalVendaLp);
        // GIGANTE size triggers the vertical padding in getTextView, which sets the total apart.
        totalVenda.addView(getTextView(context,"VALOR TOTAL", 0.5F, TAMANHO_FONTE_GIGANTE, Gravity.NO_GRAVITY));
        totalVenda.addView(getTextView(context,Conversor.doubleToReal(orcamento.getTotal(), false), 0.5F, TAMANHO_FONTE_GIGANTE, Gravity.RIGHT));
        container.addView(totalVenda);


        LinearLayout cabecalhoPagamentos = new LinearLayout(context);
        LinearLayout.LayoutParams pagamentosLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cabecalhoPagamentos.setLayoutParams(pagamentosLp);
        cabecalhoPagamentos.addView(getTextView(context,"Forma de pagamento", 0.5F));
        cabecalhoPagamentos.addView(getTextView(context,"Valor pago", 0.5F, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));
        container.addView(cabecalhoPagamentos);

        // Each payment looks up its FormaPagamento by code to print the method's description next
        // to the amount paid.
        for(Pagamento pagamento : orcamento.getPagamentos()){
            LinearLayout layoutPagamento = new LinearLayout(context);
            FormaPagamento formaPagamento = db.formaPagamentoDao().get(pagamento.getCodigoFormaPagamento());

            layoutPagamento.addView(getTextView(context, formaPagamento.getDescricao(), 0.5F));
            layoutPagamento.addView(getTextView(context, Conversor.doubleToReal(pagamento.getValor(), false), 0.5F, TAMANHO_FONTE_NORMAL, Gravity.RIGHT));

            container.addView(layoutPagamento);
        }

        container.addView(Util.getLinhaPontilhada(context, TAMANHO_FONTE_NORMAL));

        // Mantém apenas os três últimos dígitos do número
        String id = String.valueOf(orcamento.getId());
        // Only the last three digits are printed. Id 12345 prints "345", and id 7 prints "7"
        // unchanged.
        if(id.length() > 3){
            id = id.substring(id.length() - 3);
        }

        TextView nome = getTextView(context, "Data: " + orcamento.getData(), TAMANHO_FONTE_NORMAL);
        container.addView(nome);

        container.addView(Util.getLinhaPontilhada(context, TAMANHO_FONTE_NORMAL));

        // Two columns with weights 1 and 2 over a weightSum of 3. Labels take the left third and
        // values are right-aligned in the other two thirds. Rows line up because each side gets
        // the same number of views at the same size.
        LinearLayout informacoesGerais = new LinearLayout(context);
        informacoesGerais.setBackgroundColor(Color.WHITE);
        informacoesGerais.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams informacoesGeraisLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        informacoesGerais.setLayoutParams(informacoesGeraisLp);
        informacoesGerais.setWeightSum(3.0F);

        LinearLayout.LayoutParams lpEsquerdo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpEsquerdo.weight = 1.0F;

        LinearLayout.LayoutParams lpDireito = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpDireito.weight = 2.0F;

        LinearLayout layoutEsquerdo = new LinearLayout(context);
        layoutEsquerdo.setOrientation(LinearLayout.VERTICAL);
        layoutEsquerdo.setLayoutParams(lpEsquerdo);

        LinearLayout layoutDireito = new LinearLayout(context);
        layoutDireito.setOrientation(LinearLayout.VERTICAL);
        layoutDireito.setLayoutParams(lpDireito);

        layoutEsquerdo.addView(getTextView(context, "NÚMERO:", TAMANHO_FONTE_GIGANTE));
        layoutDireito.addView(getTextView(context, id, 0F, TAMANHO_FONTE_GIGANTE, Gravity.RIGHT));

        // The CLIENTE row is added to both columns together, which keeps the label and the value
        // level.
        if(orcamento.getNomeCliente() != null && !orcamento.getNomeCliente().isEmpty()){
            layoutEsquerdo.addView(getTextView(context, "CLIENTE:", TAMANHO_FONTE_GIGANTE));
            layoutDireito.addView(getTextView(context, orcamento.getNomeCliente().toUpperCase(), 0F, TAMANHO_FONTE_GIGANTE, Gravity.RIGHT));
        }

        informacoesGerais.addView(layoutEsquerdo);
        informacoesGerais.addView(layoutDireito);
        container.addView(informacoesGerais);

        // Demo mode adds a QR code of fixed text plus a centered caption at the end of the
        // receipt.
        if(SessaoPdv.getHabilitarImpressaoDemonstracao(context)) {
            container.addView(getQRCode(context, "IMPRESSÃO DE TESTE"));
            TextView labelImpressaoTeste = getTextView(context, "Impressão para demonstração", TAMANHO_FONTE_MEDIA);
            labelImpressaoTeste.setGravity(Gravity.CENTER_HORIZONTAL);
            container.addView(labelImpressaoTeste);
        }

        // Renders at largura, then converts the bitmap to bytes on the activity. The bitmap itself
        // is also returned to the caller.
        Bitmap bitmap = getImagem(container, largura);
        this.context.primeiraParte = DrawerActivity.imagemToBytes(bitmap);
        System.out.println("Primeira parte gerada.");
        return bitmap;
    }

    /**
     * Square QR image: 250 px when largura is 378, otherwise 300 px. On WriterException it prints
     * the stack trace and returns null.
     */
    private ImageView getQRCode(Context context, String content){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            int tamanhoQRCode;
            if(largura == 378)
                tamanhoQRCode = 250;
            else
                tamanhoQRCode = 300;

            // The matrix is encoded at the target size, so createBitmap yields a bitmap of that
            // size. MATCH_PARENT width then lets the ImageView center it across the paper by
            // default scaling.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, tamanhoQRCode, tamanhoQRCode);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ImageView imageView = new ImageView(context);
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
}
