/*
 * Shows the reports menu and runs three date-range jobs: a sales report, a per-category sales
 * report, and a zipped export of NFC-e XML files shared through a send intent. Each job item sets
 * gerandoRelatorio to its job code, turns on a loading state and opens a range picker. onDateSet
 * reads that code to choose its branch and queries the Room database for the range. It then either
 * opens a choice dialog, renders a PDF and swaps to VisualizacaoFragmento, or builds the zip and
 * starts a chooser. Every exit path sets gerandoRelatorio back to 0 so the next tap is accepted,
 * and an options menu item starts IniciaBaseExemplo, which fills the database with simulated sales
 * on a worker thread behind a progress dialog.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.base.layout.ItemMenu;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.nfe.impressao.AbstractVisualizacao;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoRelatorioVendas;
import br.com.mellero.pontodevenda.enumerador.VendasIncluidasRelatorio;
import br.com.mellero.pontodevenda.relatorio.ImpressaoRelatorioVenda;
import br.com.mellero.pontodevenda.relatorio.RelatorioCategorias;
import br.com.mellero.pontodevenda.relatorio.RelatorioVenda;
import br.com.mellero.pontodevenda.util.DadosExemploBase;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.itextpdf.text.DocumentException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the chosen range through OnDateSetListener, because abreSelecaoData passes this
 * fragment to the picker as its callback.
 */
public class RelatoriosFragment extends Fragment implements com.borax12.materialdaterangepicker.date.DatePickerDialog.OnDateSetListener{

    /**
     * Job codes stored in gerandoRelatorio. Zero is reserved for idle, so none of these codes may
     * be 0.
     */
    private static final int RELATORIO_VENDAS = 1;
    private static final int ENVIO_XML = 2;
    private static final int RELATORIO_CATEGORIAS = 3;

    /**
     * Kept as fields because onDateSet, the dialog listeners and the picker's cancel listener
     * switch loading states off after the click handler has returned.
     */
    private ItemMenu relatorioVendas;
    private ItemMenu relatorioProdutos;
    private ItemMenu relatorioXml;

    /**
     * Holds the job waiting for a date range: 0 when idle, otherwise one of the codes above. Click
     * handlers only start a job when it is 0, so a second tap while a picker or dialog is open is
     * ignored; each branch of onDateSet and each cancel path sets it back to 0.
     */
    private int gerandoRelatorio = 0;

    /**
     * Formats both ends of the range for the NFC-e key query.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Day/month/year form, used only in the e-mail body.
     */
    private SimpleDateFormat sdfAssuntoEmail = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Dash form used in the zip name, which keeps the name free of the slash that separates path
     * segments.
     */
    private SimpleDateFormat sdfNomeArquivo = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called, which adds the item that starts the
        // simulated data load.
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.titulo_relatorios);
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.relatorios_fragmento, null);

        relatorioVendas = view.findViewById(R.id.item_menu_relatorio_vendas);
        relatorioVendas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is set before the picker opens, so that onDateSet knows which branch to
                // run.
                if(gerandoRelatorio == 0){
                    gerandoRelatorio = RELATORIO_VENDAS;
                    relatorioVendas.alternaCarregando(true);
                    abreSelecaoData();
                }
            }
        });

        relatorioProdutos = view.findViewById(R.id.item_menu_relatorio_produtos);
        relatorioProdutos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a notice only; it does not touch gerandoRelatorio or any loading state.
                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                alerta.setMessage(R.string.mensagem_em_desenvolvimento);
                alerta.show();
            }
        });

        relatorioXml = view.findViewById(R.id.item_menu_envio_xml);
        relatorioXml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the sales item; this code routes onDateSet to the zip-and-share
                // branch.
                if(gerandoRelatorio == 0){
                    gerandoRelatorio = ENVIO_XML;
                    relatorioXml.alternaCarregando(true);
                    abreSelecaoData();
                }
            }
        });

        // Kept as a local rather than a field, so nothing outside this handler can reach it.
        final ItemMenu relatorioCategorias = view.findViewById(R.id.item_menu_relatorio_categorias);
        relatorioCategorias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gerandoRelatorio == 0){
                    gerandoRelatorio = RELATORIO_CATEGORIAS;
                    relatorioVendas.alternaCarregando(true);
                    abreSelecaoData();
                }
            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates R.menu.relatorios, whose base_exemplo item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.relatorios, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Asks for confirmation first, so nothing is generated unless OK is pressed.
        // setCancelable(false) keeps the dialog from closing on a back press or an outside tap.
        if(item.getItemId() == R.id.base_exemplo){
            AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
            alerta.setTitle(R.string.titulo_atencao);
            alerta.setMessage(R.string.mensagem_simular_vendas);
            alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Inicia uma task para executar a adição da base
                    new IniciaBaseExemplo(getActivity()).execute();
                }
            });
            alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alerta.setCancelable(false);
            alerta.show();
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The cast on the next line requires the host to be a DrawerActivity. Because it runs on
        // each resume, the up-button setting is applied again when returning from the report view.
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(false);
    }

    @Override
    public void onDateSet(com.borax12.materialdaterangepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The picker is closed before any query runs, so the dialogs that follow appear on their
        // own.
        view.dismiss();
        //Pegamos as duas datas selecionadas
        Calendar inicio = Calendar.getInstance();
        // getInstance() carries the current time of day, and only year, month and day are
        // replaced. The month uses the same zero-based Calendar numbering that abreSelecaoData
        // hands to the picker.
        inicio.set(Calendar.YEAR, year);
        inicio.set(Calendar.MONTH, monthOfYear);
        inicio.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Calendar fim = Calendar.getInstance();
        fim.set(Calendar.YEAR, yearEnd);
        fim.set(Calendar.MONTH, monthOfYearEnd);
        fim.set(Calendar.DAY_OF_MONTH, dayOfMonthEnd);

        // Sales report: every sale in the range is loaded up front. The dialog then only picks two
        // codes, which sales to include and how detailed the report is, and passes them to both
        // report builders.
        if(gerandoRelatorio == RELATORIO_VENDAS){
            //Busca as vendas que estão entre o período
            DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
            // Formats both ends with FragmentoAbstratoListaBusca.SDF, unlike the NFC-e branch,
            // which uses sdf.
            List<Orcamento> orcamentos = db.orcamentoDao().pesquisaOrcamentosPorData("%%", FragmentoAbstratoListaBusca.SDF.format(inicio.getTime()), FragmentoAbstratoListaBusca.SDF.format(fim.getTime()));
            // A null result and an empty result both lead to the no-sales dialog.
            if(orcamentos != null && orcamentos.size() > 0){
                //Criamos mais uma dialog para perguntar se desejam visualizar todas as vendas ou apenas as que não foram canceladas
                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                //Recupera o layout da caixa de alerta
                final View layoutAlerta = getLayoutInflater().inflate(R.layout.tipo_relatorio_vendas, null);
                alerta.setView(layoutAlerta);
                // Declared final so the listener can still read the inflated layout and the query
                // result after onDateSet has returned.
                final DialogInterface.OnClickListener ouvinteOk = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //Inclui na tela atual o relatório
                        RelatorioVenda relatorioVenda = new RelatorioVenda();
                        try {
                            //Recupera a opção escolhida para gerar
                            RadioGroup radioGroup = (RadioGroup) layoutAlerta.findViewById(R.id.radio_group);
                            // getCheckedRadioButtonId returns -1 when nothing is checked. That id
                            // matches no branch, so tipoRelatorio is left null.
                            int idOpcaoMarcada = radioGroup.getCheckedRadioButtonId();
                            Integer tipoRelatorio;
                            if(idOpcaoMarcada == R.id.tipo_relatorio_todos){
                                tipoRelatorio = VendasIncluidasRelatorio.TODAS;
                            } else if(idOpcaoMarcada == R.id.tipo_relatorio_cancelados){
                                tipoRelatorio = VendasIncluidasRelatorio.CANCELADAS;
                            } else if(idOpcaoMarcada == R.id.tipo_relatorio_validos){
                                tipoRelatorio = VendasIncluidasRelatorio.VALIDAS;
                            } else {
                                tipoRelatorio = null;
                            }

                            radioGroup = (RadioGroup) layoutAlerta.findViewById(R.id.radio_group_tipo_relatorio);
                            idOpcaoMarcada = radioGroup.getCheckedRadioButtonId();
                            // Only the completo button yields COMPLETO. Any other id, including -1
                            // for no selection, yields RESUMIDO.
                            Integer tipoCompletoResumido = (idOpcaoMarcada == R.id.tipo_relatorio_completo) ?  TipoRelatorioVendas.COMPLETO : TipoRelatorioVendas.RESUMIDO;
                            // Builds the report shown on screen. If it throws, the outer catches
                            // skip the fragment swap but the loading state is still cleared.
                            relatorioVenda.criaRelatorio(getContext(), orcamentos, Conversor.getDataFormatada(inicio.getTime()), Conversor.getDataFormatada(fim.getTime()), tipoRelatorio, tipoCompletoResumido);

                            // The print version is built next, inside its own try. A failure there
                            // is only printed, and the view still opens.
                            ImpressaoRelatorioVenda impressaoRelatorioVenda = new ImpressaoRelatorioVenda();
                            try {
                                impressaoRelatorioVenda.criaRelatorio(getActivity(), orcamentos, Conversor.getDataFormatada(inicio.getTime()), Conversor.getDataFormatada(fim.getTime()), tipoRelatorio, tipoCompletoResumido);
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Opened with tag "impressao" and no arguments, unlike the categories
                            // branch, which passes a pdf name.
                            Util.trocaFragmento(getActivity(), new VisualizacaoFragmento(), "impressao", true);
                        } catch (DocumentException e) {
                            e.printStackTrace();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Reached after success or after any caught exception, so the item never
                        // stays in its loading state once OK has been pressed.
                        relatorioVendas.alternaCarregando(false);
                        gerandoRelatorio = 0;
                    }
                };
                // The dialog is not cancelable, so these buttons are the normal way out. Both
                // reset the job so another report can start.
                alerta.setPositiveButton(android.R.string.ok, ouvinteOk);
                alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        relatorioVendas.alternaCarregando(false);
                        gerandoRelatorio = 0;
                    }
                });
                // Also registered, resetting the same state if the dialog is cancelled some other
                // way.
                alerta.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        relatorioVendas.alternaCarregando(false);
                        gerandoRelatorio = 0;
                    }
                });
                alerta.setCancelable(false);
                alerta.show();
            } else {
                // Nothing found: the state is reset right after show(), without waiting for the OK
                // tap, because show() does not block.
                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                alerta.setTitle(R.string.titulo_nenhum_resultado);
                alerta.setMessage(R.string.mensagem_nenhuma_venda_encontrada );
                alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alerta.setCancelable(false);
                alerta.show();
                relatorioVendas.alternaCarregando(false);
                gerandoRelatorio = 0;
            }
        } else if(gerandoRelatorio == ENVIO_XML){
            //Buscar as NFC-e emitidas neste período
            DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
            // Uses the yyyy-MM-dd formatter. Each returned string is an NFC-e key, and the key
            // names that note's XML file.
            List<String> chaves = db.nfceProcessosDAO().getListaChavesNfce(sdf.format(inicio.getTime()), sdf.format(fim.getTime()));

            if(chaves != null && !chaves.isEmpty()){
                //Compacta todos os XML encontrados no período
                String[] arrayChaves = new String[chaves.size()];
                for(int i = 0; i < chaves.size(); i++){
                    // Each path is the external storage root, then /logidoc/xml/, then the key
                    // plus .xml. This array is the list of files handed to the zip.
                    arrayChaves[i] = Environment.getExternalStorageDirectory() + "/logidoc/xml/" + chaves.get(i) + ".xml";
                    File arquivo = new File(arrayChaves[i]);
                    // A missing file is written by XmlUtil.writeToFile from the XML text stored in
                    // the database record for that key, so that note can still be included.
                    if(!arquivo.exists()){
                        XmlUtil.writeToFile(chaves.get(i), db.nfceProcessosDAO().get(chaves.get(i)).getArqXmlNota());
                    }
                }

                // Stays null if zipping throws, which skips the share step; the state is still
                // reset further down.
                String caminhoZip = null;
                try {
                    // The name is the start and end dates, each as dd-MM-yyyy, joined by " a ".
                    String nomeZip = sdfNomeArquivo.format(inicio.getTime())
                            + " a " + sdfNomeArquivo.format(fim.getTime());
                    caminhoZip = XmlUtil.zip(nomeZip, arrayChaves);
                } catch (IOException e) {
                    // Logged through LogUtil as well as printed to the stack trace.
                    LogUtil.logaErro(e.getMessage(), "2.3.1");
                    e.printStackTrace();
                }

                if(caminhoZip != null) {
                    //Monta a mensagem de email com o arquivo compactado em anexo
                    Intent intentShareFile = new Intent(Intent.ACTION_SEND);

                    File fileWithinMyDir = new File(caminhoZip);

                    // If the zip file is absent, no chooser opens and no message is shown.
                    if(fileWithinMyDir.exists()) {
                        String assuntoEmail = "XML NFC-e";
                        String dataInicio = sdfAssuntoEmail.format(inicio.getTime());
                        String dataFim = sdfAssuntoEmail.format(fim.getTime());
                        // The signature line takes the name of the user held in SessaoPdv.
                        String mensagem = "Olá!\n\nEm anexo estão os arquivos XML das NFC-e geradas entre "
                                + dataInicio + " e " + dataFim + ".\n\nAtenciosamente,\n" + SessaoPdv.getInstance().getUsuario().getNome();

                        // A wildcard type lets any app that accepts a send with a stream be
                        // offered in the chooser.
                        intentShareFile.setType("*/*");
                        // Lets the chosen app read the content URI without a storage permission of
                        // its own.
                        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // The authority must match the FileProvider declared in the app manifest,
                        // and the zip must lie under a path that provider exposes. Otherwise
                        // getUriForFile throws IllegalArgumentException.
                        Uri pdfURI = FileProvider.getUriForFile(getContext(), "br.com.mellero.pontodevenda" + ".fileprovider", fileWithinMyDir);
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, pdfURI);

                        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, assuntoEmail);
                        intentShareFile.putExtra(Intent.EXTRA_TEXT, mensagem); //Mensagem que vai no corpo do email
                        // Wrapping the intent in a chooser makes the picker appear even when a
                        // default app for sends is set.
                        startActivity(Intent.createChooser(intentShareFile, "Envio de XML da NFC-e"));
                    }
                }
            } else {
                // No XML in the range: this message is the only result, and unlike the report
                // dialogs it can be dismissed normally.
                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                alerta.setMessage(R.string.mensagem_xml_nao_encontrados);
                alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alerta.show();
            }

            // Runs for every outcome of this branch, including a failed zip or a missing file,
            // once the chooser or message has been launched.
            relatorioXml.alternaCarregando(false);
            gerandoRelatorio = 0;
        } else if(gerandoRelatorio == RELATORIO_CATEGORIAS){
            //Busca as vendas que estão entre o período
            DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
            // Same query as the sales branch; the category report is built from these sales.
            List<Orcamento> orcamentos = db.orcamentoDao().pesquisaOrcamentosPorData("%%", FragmentoAbstratoListaBusca.SDF.format(inicio.getTime()), FragmentoAbstratoListaBusca.SDF.format(fim.getTime()));
            // Becomes true once any sale in the range is not cancelled, meaning its cancel flag is
            // null or 0. If every sale is cancelled, or none exist, the no-sales dialog is shown
            // instead.
            Boolean existemProdutosValidos = false;
            if(!orcamentos.isEmpty()){
                for(Orcamento orcamento: orcamentos){
                    if(orcamento.getCancelada() == null || orcamento.getCancelada().equals(0)){
                        existemProdutosValidos = true;
                        break;
                    }
                }
            }
            // Builds a map from category id to one aggregated line per product code.
            if(existemProdutosValidos){
                //Agrupamos os produtos por categorias
                Map<Integer, List<ProdutoOrcamento>> categoriasProdutos = new HashMap<>();
                //Percorremos todos os produtos vendidos e agrupamos em suas respectivas categoria
                Integer idCategoria;
                for(Orcamento orcamento: orcamentos){
                    // Products are loaded only for sales in the range that are not cancelled,
                    // and all of them go into the totals.
                    if(orcamento.getCancelada() != null && !orcamento.getCancelada().equals(0)){
                        continue;
                    }
                    // Products are read from the database for each sale and attached to it before
                    // the loop below walks them.
                    orcamento.setProdutosOrcamento(db.produtoOrcamentoDAO().getProdutos(orcamento.getId()));
                    for(ProdutoOrcamento produtoOrcamento: orcamento.getProdutosOrcamento()){
                        //Recupera a categoria do produto atual
                        List<Integer> idsCategorias = db.categoriaProdutoDAO().getCategoriasProduto(db.produtoDao().buscaPorCodigo(produtoOrcamento.getCodigoProduto()).getId());
                        // The product is looked up by its code to get its id, and only the first
                        // category returned is used. A product with no category is grouped under
                        // key 0.
                        idCategoria = 0;
                        if(!idsCategorias.isEmpty()){
                            idCategoria = idsCategorias.get(0);
                        }

                        List<ProdutoOrcamento> produtosRelatorio;
                        // The list is created the first time a category is seen, so later products
                        // in that category are appended to the same list.
                        if(categoriasProdutos.containsKey(idCategoria)){
                            //Se a categoria já existe, recuperamos ela do map
                            produtosRelatorio = categoriasProdutos.get(idCategoria);
                        } else {
                            //Se não existe, criamos uma nova lista e logo depois adicionamos ao map
                            produtosRelatorio = new ArrayList<>();
                            categoriasProdutos.put(idCategoria, produtosRelatorio);
                        }

                        //Verificamos agora se o produto atual já existe, se existir soma a quantidade e total do produto da venda
                        //Se não existir criamos este produto novo com a quantidade e total da venda
                        Boolean achouProduto = false;
                        // Linear search by product code within the category. Example: sale one has
                        // code A with quantity 2 and total 10, and sale two has code A with
                        // quantity 1 and total 5. The second hit adds to the first, giving a
                        // single line with quantity 3 and total 15.
                        for(ProdutoOrcamento produtoRelatorio: produtosRelatorio){
                            if(produtoRelatorio.getCodigoProduto().equals(produtoOrcamento.getCodigoProduto())){
                                produtoRelatorio.setQuantidade(produtoRelatorio.getQuantidade() + produtoOrcamento.getQuantidade());
                                produtoRelatorio.setTotalProduto(produtoRelatorio.getTotalProduto() + produtoOrcamento.getTotalProduto());
                                achouProduto = true;
                                break;
                            }
                        }
                        //Se não achou, deve cadastrar um novo produto do relatório
                        if(!achouProduto){
                            // A new ProdutoOrcamento holds the sums, so the sales' own product
                            // objects are never changed by the accumulation.
                            ProdutoOrcamento produtoRelatorio = new ProdutoOrcamento();
                            produtoRelatorio.setCodigoProduto(produtoOrcamento.getCodigoProduto());
                            produtoRelatorio.setQuantidade(produtoOrcamento.getQuantidade());
                            produtoRelatorio.setTotalProduto(produtoOrcamento.getTotalProduto());
                            produtosRelatorio.add(produtoRelatorio);
                        }
                    }
                }

                //Monta uma alert dialog perguntando se quer o relatório analítico ou sintético
                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                //Recupera o layout da caixa de alerta
                final View layoutAlerta = getLayoutInflater().inflate(R.layout.relatorio_categorias_dialogo, null);
                // The map is complete before the dialog opens, so OK only has to render it.
                alerta.setView(layoutAlerta);
                final DialogInterface.OnClickListener ouvinteOk = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //Inclui na tela atual o relatório
                        RelatorioCategorias relatorioVenda = new RelatorioCategorias();
                        try {
                            //Recupera a opção escolhida para gerar
                            RadioGroup radioGroup = (RadioGroup) layoutAlerta.findViewById(R.id.radio_group);
                            int idOpcaoMarcada = radioGroup.getCheckedRadioButtonId();
                            Integer tipoRelatorio;
                            // The analitico choice gives code 1; anything else, including no
                            // selection, gives 2.
                            if(idOpcaoMarcada == R.id.tipo_relatorio_analitico){
                                tipoRelatorio = 1;
                            } else {
                                tipoRelatorio = 2;
                            }

                            // Renders the category PDF that the next lines convert to a PNG.
                            relatorioVenda.criaRelatorio(getContext(), categoriasProdutos, Conversor.getDataFormatada(inicio.getTime()), Conversor.getDataFormatada(fim.getTime()), tipoRelatorio);
                            // A visualização mostra e imprime a imagem do relatório de vendas: a das categorias toma o seu lugar.
                            FileOutputStream imagem = new FileOutputStream(AbstractVisualizacao.PDF_PATH + "relatorio_vendas_impressao.png");
                            // The PDF page is drawn into a bitmap at the session's print size and
                            // compressed into the stream. The quality value of 100 has no effect,
                            // because PNG is lossless.
                            AbstractVisualizacao.convertePdfParaImagem(getActivity(), new File(AbstractVisualizacao.PDF_PATH + "relatorio_categorias.pdf"),
                                    SessaoPdv.getInstance().getTamanhoImpressao(getContext()), "relatorio_categorias").compress(Bitmap.CompressFormat.PNG, 100, imagem);
                            imagem.close();
                            VisualizacaoFragmento visualizacao = new VisualizacaoFragmento();
                            Bundle argumentos = new Bundle();
                            // The "pdf" argument tells the view which PDF file belongs to this
                            // report.
                            argumentos.putString("pdf", "relatorio_categorias.pdf");
                            visualizacao.setArguments(argumentos);
                            Util.trocaFragmento(getActivity(), visualizacao, "impressao", true);
                        } catch (DocumentException e) {
                            e.printStackTrace();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Reached after success or after any caught exception, so the loading
                        // state is always cleared once OK has been pressed.
                        relatorioVendas.alternaCarregando(false);
                        gerandoRelatorio = 0;
                    }
                };
                alerta.setPositiveButton(android.R.string.ok, ouvinteOk);
                alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        relatorioVendas.alternaCarregando(false);
                        gerandoRelatorio = 0;
                    }
                });
                // Resets the same state if the dialog is cancelled by other means than its
                // buttons.
                alerta.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        relatorioVendas.alternaCarregando(false);
                        gerandoRelatorio = 0;
                    }
                });
                alerta.setCancelable(false);
                alerta.show();
            } else {
                // No valid sales: the same notice and immediate reset as in the sales branch.
                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                alerta.setTitle(R.string.titulo_nenhum_resultado);
                alerta.setMessage(R.string.mensagem_nenhuma_venda_encontrada );
                alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alerta.setCancelable(false);
                alerta.show();
                relatorioVendas.alternaCarregando(false);
                gerandoRelatorio = 0;
            }
        }
    }

    private void abreSelecaoData(){
        // Both ends start at today, so a range left untouched covers a single day.
        Calendar de = Calendar.getInstance();
        Calendar ate = Calendar.getInstance();
        com.borax12.materialdaterangepicker.date.DatePickerDialog dpd = com.borax12.materialdaterangepicker.date.DatePickerDialog.newInstance(
                this,
                de.get(Calendar.YEAR),
                de.get(Calendar.MONTH),
                de.get(Calendar.DAY_OF_MONTH),
                ate.get(Calendar.YEAR),
                ate.get(Calendar.MONTH),
                ate.get(Calendar.DAY_OF_MONTH));
        // Backing out of the picker clears the loading state of each item and the job code, since
        // any of the jobs may have opened it.
        dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                relatorioVendas.alternaCarregando(false);
                relatorioProdutos.alternaCarregando(false);
                relatorioXml.alternaCarregando(false);
                gerandoRelatorio = 0;
            }
        });
        // Shown through the activity's framework FragmentManager rather than this fragment's own
        // manager.
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Task que gera a base de exemplo com vendas simuladas, exibindo o andamento em um ProgressDialog na UI
     */
    public class IniciaBaseExemplo extends AsyncTask<Void, Integer, Void> {

        /**
         * Used to build the progress dialog and exposed through getContexto.
         */
        private Context contexto;
        /**
         * Created in onPreExecute, which runs on the UI thread before doInBackground, so it is set
         * by the time the background work can call the progress methods.
         */
        private ProgressDialog progressDialog;

        public IniciaBaseExemplo(Context contexto) {
            this.contexto = contexto;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Exibe este dialog para apenas mostrar uma progress bar na UI
            progressDialog = new ProgressDialog(contexto);
            // The user cannot dismiss it; only onPostExecute closes it.
            progressDialog.setCancelable(false);
            // A determinate horizontal bar: setProgresso sets its maximum, and each
            // atualizaProgresso call moves it forward by one.
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgress(0);
            progressDialog.setMessage(contexto.getResources().getString(R.string.mensagem_simulacao_vendas));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread. The generator is given this task, which gives it access to
            // the progress methods below.
            DadosExemploBase dadosExemploBase = new DadosExemploBase(this);
            dadosExemploBase.gerarBase();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            //Atualiza a progress bar principal
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Closes the dialog once doInBackground has returned; nothing else on screen is
            // refreshed afterwards.
            progressDialog.dismiss();
        }

        public Context getContexto() {
            return contexto;
        }

        //Avança em um o contador da progress no ProgressDialog
        public void atualizaProgresso(){
            // Publishes the current position plus one, which onProgressUpdate then applies.
            // Example: at progress 4 the bar moves to 5.
            publishProgress(progressDialog.getProgress() + 1);
        }

        //Seta o limite da barra de progresso
        //O progresso é atualizado com o método atualizaProgresso()
        public void setProgresso(int progresso) {
            // Sets the maximum the bar fills towards. With a maximum of 20, each atualizaProgresso
            // call advances the bar by one twentieth.
            progressDialog.setMax(progresso);
        }
    }
}
