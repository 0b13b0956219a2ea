/*
 * Runs the point-of-sale screen for one sale (an Orcamento) as a tabbed ViewPager. The tabs are a
 * summary, a product search that exists only for unsaved sales, and payments, and the toolbar menu
 * changes with the editing flag and the sale status. confirmaVenda checks items and balance, then,
 * based on session settings, opens a name or CPF dialog, starts a card payment through TefUtil,
 * prints a receipt, or saves at once. Card results come back through onActivityResult or
 * finalizaProcesso, and finalizaProcesso uses codigoRequisicao to resume the matching branch.
 * salvaVenda writes the sale, payments, a stock exit, items, ingredients and NFC-e rows, taking
 * each new id from the DAO's next-id query.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.fragmentos.FragmentoSMS;
import br.com.mellero.base.impressao.TipoImpressao;
import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.base.util.Util;
import br.com.mellero.nfe.schema.EnviNFe;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.asynctask.AutorizacaoSefazTask;
import br.com.mellero.pontodevenda.asynctask.CancelaNfceTask;
import br.com.mellero.pontodevenda.asynctask.ImprimeComprovanteVeroUp;
import br.com.mellero.pontodevenda.asynctask.IniciaImpressao;
import br.com.mellero.pontodevenda.bean.Cliente;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.bean.IngredienteProdutoOrcamento;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.NfceDados;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.dialog.CpfNotaDialogo;
import br.com.mellero.pontodevenda.dialog.NomeReciboDialog;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.servico.MovimentoEstoqueServico;
import br.com.mellero.pontodevenda.servico.NfceServico;
import br.com.mellero.pontodevenda.testes.LayoutImpressaoRecibo;
import br.com.mellero.pontodevenda.util.CompartilhamentoUtil;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import br.com.mellero.pontodevenda.util.TefUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class OrcamentoFragmento extends FragmentoSMS implements PagamentoSitefI {

    /**
     * Shared state of the whole screen. It comes from the "orcamento" argument when an existing
     * sale is opened; otherwise it is a fresh sale whose editing flag starts true. Nearly every
     * branch below reads getEditando() to pick between the editing UI and the read-only UI.
     */
    private Orcamento orcamento = null;
    private TabLayout tabs;
    private ViewPager viewPager;
    private Menu mOptionsMenu;
    private MenuItem menuConfirmar;
    private MenuItem menuEnviar;
    private MenuItem menuDeletar;
    @Getter
    private MenuItem menuImprimir;
    private MenuItem menuCompartilhar;
    @Getter @Setter
    private NfceDados nfceDados = null;
    @Getter @Setter
    private NfceProcessos nfceProcessos = null;
    /**
     * Set to true just before a name or CPF dialog is shown. The NFC-e branch of confirmaVenda
     * checks it so that repeated confirmations do not stack a second CPF dialog. Only
     * setDialogoCpfAberto clears it.
     */
    private boolean dialogoCpfAberto = false;
    private boolean dialogoPagamentoAberto = false;
    private boolean selecaoIngredientesAberta = false;
    /**
     * Read once in onCreate for getTipoImpressora(); imprimeComprovante asks the session again
     * rather than using this copy.
     */
    private int tipoImpressora;
    /**
     * Built only once in setupViewPager. Because of setRetainInstance(true), the same adapter and
     * tab fragments are reused when onCreateView runs again.
     */
    private Util.Adapter adapter;
    @Getter @Setter
    private NfceCompleta nfceCompleta;
    private DatabaseRoom db;
    @Getter @Setter
    private EnviNFe enviNFe;
    private Toolbar toolbar;
    private LinearLayout layoutCodigoBarras;
    private PagamentoFragmento pagamentoFragmento;
    private SearchView searchView;
    private ResumoOrcamentoFragmento resumoOrcamentoFragmento;
    private ProdutosOrcamentoFragmento produtosOrcamentoFragmento;

    /**
     * Set from outside and consumed by the no-argument imprimeComprovante and enviaNfce overloads.
     * An empty name is turned into null there.
     */
    @Setter
    private String nomeClienteImpressao, cpfClienteImpressao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu would never be called for this fragment.
        setHasOptionsMenu(true);
        // Keeps this instance, and so orcamento and the adapter, alive across activity recreation;
        // only the views are rebuilt.
        setRetainInstance(true);
        tipoImpressora = SessaoPdv.getInstance().getTipoImpressora(getActivity());

        db = DatabaseRoom.getDatabase(getContext());

        // The toolbar belongs to the activity, not to this fragment. That is why the barcode
        // layout and search view in it are shown per tab here and hidden again in onPause.
        toolbar = getActivity().findViewById(R.id.toolbar);

        Bundle args = getArguments();
        // For an opened sale, the title gets a suffix. cancelada 1 gives "Venda cancelada";
        // otherwise status 0 gives "Venda pendente"; any other status leaves "Venda". This path
        // needs a non-null status.
        if (args != null && args.containsKey("orcamento")) {
            orcamento = (Orcamento) args.get("orcamento");

            String titulo = "Venda";

            if (orcamento.getCancelada() != null && orcamento.getCancelada().equals(1)) {
                titulo += " cancelada";
            } else if (orcamento.getStatus().equals(0)) {
                titulo += " pendente";
            }

            toolbar.setTitle(titulo);
            // Bundle.get returns null for a missing key, so either NFC-e object may stay null.
            // salvaVenda writes NFC-e rows only when nfceProcessos is set.
            nfceProcessos = (NfceProcessos) getArguments().get("nfceprocessos");
            nfceDados = (NfceDados) getArguments().get("nfcedados");
        } else {
            toolbar.setTitle("");
            // A new sale starts in editing mode, which enables the confirm button, the payment
            // button and the search and barcode views.
            orcamento = new Orcamento();
            orcamento.setEditando(new ObservableBoolean(true));
        }


        // SiTef is configured only when the session enables it. The call uses the saved payment
        // configuration and the company CNPJ stripped to digits.
        if (SessaoPdv.getUtilizaSitef(getContext())) {
            ConfiguracoesPagamentos confPag = db.configuracoesPagamentoDAO().get();
            Sessao.configuraCliSitef(
                    getActivity(),
                    SessaoPdv.getTipoPinpad(getContext()),
                    SessaoPdv.getMacPinPad(getContext()),
                    Conversor.getSomenteNumeros(db.empresaDAO().get().getCnpj()),
                    "",
                    confPag.getEnderecoSitef(),
                    confPag.getCodigoLoja(),
                    confPag.getCodigoTerminal(),
                    SessaoPdv.getTipoVPN(getContext())
            );
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(false);

        // The buttons and toolbar views hidden in onPause are brought back here. A read-only sale
        // only gets its status title reset.
        if (orcamento.getEditando().get()) {
            ((FloatingActionButton) getView().findViewById(R.id.fab_fragmento_abas)).show();
        } else {
            if (orcamento.getCancelada() != null && orcamento.getCancelada().equals(1)) {
                toolbar.setTitle("Venda cancelada");
            } else if (orcamento.getStatus().equals(0)) {
                toolbar.setTitle("Venda pendente");
            } else {
                toolbar.setTitle("Venda");
            }
        }

        if (orcamento.getEditando().get()) {
            // Restores whichever extra view belongs to the current tab, matching what
            // onPageSelected shows when the user swipes to that tab.
            if (adapter.getItem(viewPager.getCurrentItem()) instanceof PagamentoFragmento) {
                ((FloatingActionButton) getView().findViewById(R.id.fab_fragmento_abas_2)).show();
            } else if (adapter.getItem(viewPager.getCurrentItem()) instanceof ResumoOrcamentoFragmento) {
                toolbar.findViewById(R.id.layout_codigo_barras).setVisibility(View.VISIBLE);
            } else if (adapter.getItem(viewPager.getCurrentItem()) instanceof ProdutosOrcamentoFragmento) {
                toolbar.findViewById(R.id.search_view).setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.abas_fragmento, container, false);
        // Read here: until the previous screen's view is gone its expanded search hides this bar.
        layoutCodigoBarras = (LinearLayout) toolbar.findViewById(R.id.layout_codigo_barras);


        // setupViewPager must run before setupWithViewPager so the tab strip picks up the
        // adapter's titles.
        viewPager = ((ViewPager) root.findViewById(R.id.viewpager));
        setupViewPager(viewPager);

        tabs = (TabLayout) root.findViewById(R.id.result_tabs);
        tabs.setupWithViewPager(viewPager);


        // Shown by default; onCreateOptionsMenu later hides it unless the sale is being edited and
        // the summary tab is current.
        layoutCodigoBarras.setVisibility(View.VISIBLE);

        // Only a sale being edited gets a working confirm button; an opened sale is read-only
        // here.
        if (orcamento.getEditando().get()) {
            FloatingActionButton botaoConfirmar = (FloatingActionButton) root.findViewById(R.id.fab_fragmento_abas);
            botaoConfirmar.show();

            botaoConfirmar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmaVenda();
                }
            });
        }

        ((FloatingActionButton) root.findViewById(R.id.fab_fragmento_abas_2)).hide();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);

        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 200 ms delay lets the view settle before the keyboard is hidden, so a field focused
        // during layout does not keep it open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.escondeTeclado(getActivity());
            }
        }, 200);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Only the first call builds the tabs and registers the page listener. Later calls, after
        // the view is recreated, just reattach the existing adapter.
        if (adapter == null) {
            adapter = new Util.Adapter(getChildFragmentManager());

            resumoOrcamentoFragmento = new ResumoOrcamentoFragmento();
            adapter.addFragment(resumoOrcamentoFragmento, orcamento.getEditando().get() ? "Venda" : "Resumo");
            // The search tab exists only for sales with id <= 0. A new sale gets three tabs
            // (summary, search, payment); a saved one gets two (summary, payment).
            if (orcamento.getId() <= 0) {
                produtosOrcamentoFragmento = new ProdutosOrcamentoFragmento();
                produtosOrcamentoFragmento.setFragmentoRetorno(this);
                adapter.addFragment(produtosOrcamentoFragmento, "BUSCA");

            }
            pagamentoFragmento = new PagamentoFragmento();
            adapter.addFragment(pagamentoFragmento, "PAGAMENTO");

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Runs on every tab change. It toggles the add-payment button, refreshes the
                    // summary, sets the title, and rebuilds the menu so that search and barcode
                    // visibility follow the tab.
                    try {
                        FloatingActionButton fabAdicionarPagamento = (FloatingActionButton) getView().findViewById(R.id.fab_fragmento_abas_2);

                        Fragment fragmento = adapter.getItem(position);

                        // The add-payment button appears only on the payment tab and only while
                        // editing; other tabs hide it.
                        if (orcamento.getEditando().get()) {

                            if (fragmento instanceof PagamentoFragmento) {
                                fabAdicionarPagamento.show();
                            } else {
                                fabAdicionarPagamento.hide();
                            }

                        }

                        if (fragmento instanceof ResumoOrcamentoFragmento) {

                            ResumoOrcamentoFragmento resumoOrcamentoFragment = (ResumoOrcamentoFragmento) adapter.getItem(position);
                            // The summary list is refreshed on every visit, so items added on the
                            // search tab appear there.
                            resumoOrcamentoFragment.atualizaListaProdutos();

                            if (orcamento.getEditando().get()) {
                                // Focus goes to the barcode field so that a scanner's input lands
                                // there right away.
                                toolbar.findViewById(R.id.txt_codigo_barras).requestFocus();
                            }
                        } else if (fragmento instanceof PagamentoFragmento) {
                            if (orcamento.getEditando().get()) {
                                // A new listener is installed on each visit, replacing the
                                // previous one.
                                fabAdicionarPagamento.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only an exact 0.0 balance blocks a new payment.
                                        // confirmaVenda uses a 0.001 tolerance instead.
                                        if (orcamento.getSaldo() != null && orcamento.getSaldo().equals(0.0)) {
                                            Toast.makeText(getContext(), "O saldo da venda já está zerado", Toast.LENGTH_LONG).show();
                                        } else {
                                            PagamentoFragmento.abreDialogoPagamento(getActivity(), (PagamentoFragmento) fragmento);
                                        }
                                    }
                                });

                                // On the payment tab, the title shows the remaining balance
                                // formatted as currency.
                                toolbar.setTitle("Saldo: " + Conversor.doubleToReal(orcamento.getSaldo(), true));
                            }
                        } else if (fragmento instanceof ProdutosOrcamentoFragmento) {
                            toolbar.setTitle("");
                        }

                        // Triggers onCreateOptionsMenu again so that menu items and toolbar views
                        // match the new tab.
                        getActivity().invalidateOptionsMenu();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Util.escondeTeclado(getActivity());

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // Keeps every page alive off screen: three tabs give a limit of 2, and two tabs give 1.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        viewPager.setAdapter(adapter);
        // Opens on index 1, which is the search tab for a new sale and the payment tab for a saved
        // one.
        viewPager.setCurrentItem(1, true);
    }

    public void confirmaVenda() {
        confirmaVenda(false);
    }

    /**
     * tefConcluido is true when the flow is resumed after card processing. In that case it skips
     * the item and balance checks and never starts card processing again.
     */
    public void confirmaVenda(Boolean tefConcluido) {
        if (!tefConcluido) {
            // A sale with no items is refused and the summary tab is shown.
            if (orcamento.getProdutosOrcamento() == null || orcamento.getProdutosOrcamento().isEmpty()) {
                Toast.makeText(getContext(), R.string.erro_produto_faltante, Toast.LENGTH_LONG).show();
                viewPager.setCurrentItem(0);
                return;
            }

            // Any balance above 0.001 still owes money. For example, 0.0005 passes as paid, while
            // 0.01 jumps to tab 2 and opens the payment dialog.
            if (orcamento.getSaldo() != null && orcamento.getSaldo() > 0.001) {
                Toast.makeText(getContext(), R.string.erro_pagamento, Toast.LENGTH_LONG).show();
                viewPager.setCurrentItem(2);
                PagamentoFragmento.abreDialogoPagamento(getActivity(), pagamentoFragmento);
                return;
            }
        }

        // Receipt mode: NFC-e is off and receipts are on. With no card payment and the name option
        // on, the name dialog opens. With a card payment not yet processed, TEF starts with code
        // 2, and finalizaProcesso's case 2 later opens the same dialog. Otherwise the receipt
        // prints without a name.
        if (!SessaoPdv.getNfceHabilitada(getActivity()) && SessaoPdv.getComprovanteHabilitado(getActivity())) {
            Pagamento pagamento = TefUtil.contemPagamentoCartao(orcamento.getPagamentos());

            if (pagamento == null && SessaoPdv.getMostrarNomeComprovante(getContext())) {
                NomeReciboDialog cpfNotaDialogo = new NomeReciboDialog(this);
                dialogoCpfAberto = true;
                cpfNotaDialogo.show();
            } else if (!tefConcluido && pagamento != null && SessaoPdv.getUtilizaPagamentoCartao(getContext())) {
                setPagamentoCartaoAtual(pagamento);
                TefUtil.processaPagamento(this, pagamento, 2);
            } else {
                imprimeComprovante(null);
            }
        } else if (SessaoPdv.getNfceHabilitada(getContext()) && !SessaoPdv.getCertificadoDigitalExpirado(getContext())) {
            Pagamento pagamento = TefUtil.contemPagamentoCartao(orcamento.getPagamentos());
            setPagamentoCartaoAtual(pagamento);

            CpfNotaDialogo cpfNotaDialogo = new CpfNotaDialogo(this);
            if (!dialogoCpfAberto) {
                dialogoCpfAberto = true;
                cpfNotaDialogo.show();
            }
        } else if ((!SessaoPdv.getNfceHabilitada(getContext()) || SessaoPdv.getCertificadoDigitalExpirado(getContext())) && !SessaoPdv.getComprovanteHabilitado(getContext())) {
            Pagamento pagamento = TefUtil.contemPagamentoCartao(orcamento.getPagamentos());

            if (!tefConcluido && pagamento != null && SessaoPdv.getUtilizaPagamentoCartao(getContext())) {
                setPagamentoCartaoAtual(pagamento);
                TefUtil.processaPagamento(this, pagamento, 3);
            } else {
                salvaVenda(3);
                Util.trocaFragmento(getActivity(), new OrcamentoFragmento(), null, false);
            }
        }
    }

    public void imprimeComprovante() {
        // An empty stored name counts as no name, so the receipt shows none.
        imprimeComprovante(
                nomeClienteImpressao != null && !nomeClienteImpressao.isEmpty() ? nomeClienteImpressao : null);
    }


    public void imprimeComprovante(String nomeCliente) {
        imprimeComprovante(nomeCliente, true);
    }

    public void atualizaSaldo(String titulo){
        toolbar.setTitle(titulo);
    }

    /**
     * The order matters. Each item first gets its full Produto reloaded by code, the sale is saved
     * with status 3, and the screen is swapped for a new sale. The receipt is then shown or
     * printed from this fragment's in-memory orcamento.
     */
    public void imprimeComprovante(String nomeCliente, Boolean concluido) {
        orcamento.setNomeCliente(nomeCliente);

        for (ProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {
            produtoOrcamento.setProduto(db.produtoDao().buscaPorCodigo(produtoOrcamento.getCodigoProduto()));
        }

        salvaVenda(3);
        Util.trocaFragmento(getActivity(), new OrcamentoFragmento(), null, false);

        // Without a printer, the receipt opens on screen instead. Otherwise the receipt layout is
        // built and a print task for the customer copy starts.
        if (SessaoPdv.getInstance().getTipoImpressora(getActivity()) == TipoImpressora.NENHUMA) {
            visualizaRecibo();
        } else {
            LayoutImpressaoRecibo layoutImpressaoRecibo = new LayoutImpressaoRecibo((DrawerActivity) getActivity(), SessaoPdv.getImprimirReciboInterno(getContext()));
            layoutImpressaoRecibo.criaPrimeiraParte(orcamento);

            new IniciaImpressao((DrawerActivity) getActivity(), this).execute(TipoImpressao.RECIBO_CLIENTE);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.orcamento, menu);
        mOptionsMenu = menu;
        menuConfirmar = menu.findItem(R.id.confirmar);
        menuCompartilhar = menu.findItem(R.id.compartilhar_nfce);
        menuDeletar = menu.findItem(R.id.deletar);
        menuEnviar = menu.findItem(R.id.enviar);
        menuImprimir = menu.findItem(R.id.imprimir);

        // The search view lives in the activity toolbar, so it is looked up there each time the
        // menu is rebuilt.
        searchView = (SearchView) toolbar.findViewById(R.id.search_view);

        searchView.setQueryHint("Pesquisar...");

        searchView.setIconifiedByDefault(false);
        View botaoLimparBusca = searchView.findViewById(R.id.search_close_btn);
        botaoLimparBusca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true submits the empty query, so clearing the box also resets the search
                // results rather than only the text.
                searchView.setQuery("", true);
                Util.escondeTeclado(getActivity());
            }
        });


        // Hides the magnifier icon and removes the edit frame's left margin, so the text starts at
        // the edge.
        ImageView magImage = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        LinearLayout ll = (LinearLayout) searchView.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
        llParams.leftMargin = 0;
        magImage.setVisibility(View.GONE);
        magImage.setImageDrawable(null);


        // While editing, cancel, print and send are hidden. When items are being selected, delete
        // replaces confirm. Search is visible only on the search tab and the barcode field only on
        // the summary tab.
        if (orcamento.getEditando().get()) {
            Fragment fragmento = adapter.getItem(viewPager.getCurrentItem());

            menu.findItem(R.id.cancelar).setVisible(false);
            menuImprimir.setVisible(false);
            menuEnviar.setVisible(false);

            if (orcamento.getSelecionandoProdutos().get()) {
                menuDeletar.setVisible(true);
                menuConfirmar.setVisible(false);
                menuCompartilhar.setVisible(false);
            } else {
                menuDeletar.setVisible(false);
                menuConfirmar.setVisible(true);
                menuCompartilhar.setVisible(false);
            }

            if (fragmento instanceof ProdutosOrcamentoFragmento) {
                searchView.setVisibility(View.VISIBLE);
            } else {
                searchView.setVisibility(View.GONE);
            }

            if (fragmento instanceof ResumoOrcamentoFragmento) {
                layoutCodigoBarras.setVisibility(View.VISIBLE);
            } else {
                layoutCodigoBarras.setVisibility(View.GONE);
            }

        } else {


            // Read-only sale: cancel is shown while cancelada is 0; this path needs cancelada to
            // be non-null. Print is shown for status 1 (NFC-e) or 3 (receipt), send for status 0
            // (pending), and share for status 1.
            menu.findItem(R.id.cancelar).setVisible(orcamento.getCancelada().equals(0));
            menuImprimir.setVisible(orcamento.getStatus().equals(1) || orcamento.getStatus().equals(3));
            menuEnviar.setVisible(orcamento.getStatus().equals(0));
            menuCompartilhar.setVisible(orcamento.getStatus().equals(1));

            menuConfirmar.setVisible(false);
            menuDeletar.setVisible(false);

            layoutCodigoBarras.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirmar) {
            confirmaVenda();
            return true;
        } else if (item.getItemId() == R.id.enviar) {
            // The send item is disabled before the authorization task starts, so it cannot be
            // tapped again while that task runs.
            menuEnviar.setEnabled(false);

            enviaNfce(nfceDados.getDestCPFCNPJ(), nfceDados.getDestNome());
        } else if (item.getItemId() == R.id.deletar) {
            // Returning false lets other menu handlers process the delete item.
            return false;
        } else if (item.getItemId() == R.id.cancelar) {

            // Pending (0) and receipt (3) sales are cancelled locally, by setting cancelada to 1
            // and updating the row. Any other status goes through CancelaNfceTask.
            if (orcamento.getStatus().equals(3) || orcamento.getStatus().equals(0)) {
                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                alerta.setTitle(R.string.certeza);
                alerta.setMessage(R.string.mensagem_cancelamento_venda);

                alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        orcamento.setCancelada(1);
                        db.orcamentoDao().update(orcamento);

                        ((DrawerActivity) getActivity()).trocaTitulo("Venda cancelada");
                        getActivity().invalidateOptionsMenu();
                    }
                });

                alerta.setCancelable(false);
                alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                });

                alerta.show();
            } else {
                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                alerta.setTitle(R.string.certeza);
                alerta.setMessage(R.string.mensagem_cancelamento_nfce);

                alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new CancelaNfceTask((DrawerActivity) getActivity(), orcamento, OrcamentoFragmento.this).execute();
                    }
                });

                alerta.setCancelable(false);
                alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                });

                alerta.show();
            }
        } else if (item.getItemId() == R.id.imprimir) {
            if (orcamento.getStatus().equals(1))
                visualizaNfce();
            else if (orcamento.getStatus().equals(3))
                visualizaRecibo();
        } else if (item.getItemId() == R.id.compartilhar_outros) {
            // The full NFC-e is built only once and cached in nfceCompleta. The SMS result in
            // onActivityResult reuses it.
            if (nfceCompleta == null) {
                nfceCompleta = new NfceServico().getNfceCompleta(getActivity(), orcamento);
            }

            new CompartilhamentoUtil.CompartilhaNfceCompleta((DrawerActivity) getActivity(), nfceCompleta, menuCompartilhar).execute();
            return true;
        } else if (item.getItemId() == R.id.compartilhar_sms || item.getItemId() == R.id.compartilhar_whatsapp) {
            if (nfceCompleta == null) {
                nfceCompleta = new NfceServico().getNfceCompleta(getActivity(), orcamento);
            }

            CompartilhamentoUtil.abreSelecaoNumero(this, item.getItemId(), nfceCompleta);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the NFC-e view for the current sale, passed as a serialized argument.
     */
    public void visualizaNfce() {
        VisualizacaoNfceFragmento visualizaOrcamentoFragment = new VisualizacaoNfceFragmento();
        Bundle args = new Bundle();
        args.putSerializable("orcamento", orcamento);
        visualizaOrcamentoFragment.setArguments(args);
        Util.trocaFragmento(getActivity(), visualizaOrcamentoFragment, null, true);
    }

    /**
     * Same as visualizaNfce, but for the receipt of a status-3 sale.
     */
    private void visualizaRecibo() {
        VisualizacaoReciboFragmento visualizaReciboFragment = new VisualizacaoReciboFragmento();
        Bundle args = new Bundle();
        args.putSerializable("orcamento", orcamento);
        visualizaReciboFragment.setArguments(args);
        Util.trocaFragmento(getActivity(), visualizaReciboFragment, null, true);
    }

    /**
     * Writes the whole sale in one pass. The order is: sale row, payments, stock movement, items,
     * ingredients, then NFC-e rows.
     */
    public void salvaVenda(final Integer status) {
        // Only a sale not yet stored (id 0) is written. Any later call returns at once, so a sale
        // is saved only once.
        if (orcamento.getId() != 0) return;

        orcamento.setDataView(Conversor.getDataFormatada(new Date()));
        orcamento.setHora(Conversor.getHoraFormatada(new Date()));
        orcamento.setIdExterno(0);

        // A null or 0 next id falls back to 1, so the first sale gets id 1.
        Integer idOrcamento = db.orcamentoDao().getProximoId();
        orcamento.setId(idOrcamento != null && idOrcamento != 0 ? idOrcamento : 1);
        orcamento.setData(Conversor.getDataHoraFormatada(new Date()));
        orcamento.setCodigoVendedor(SessaoPdv.getInstance().getUsuario().getNumero());
        orcamento.setFilial(db.empresaDAO().get().getCodigo());
        orcamento.setVendedorFilial(db.empresaDAO().get().getCodigo());

        // An existing status is kept; the argument is used only when no status was set earlier.
        if (orcamento.getStatus() == null)
            orcamento.setStatus(status);

        // The sale row goes in first because payments and items below store its id.
        db.orcamentoDao().insertAll(orcamento);

        List<ProdutoOrcamento> produtosNovos = new ArrayList<>();
        List<ProdutoOrcamento> produtosAtualizados = new ArrayList<>();
        List<Integer> codigosProdutosExistentes = new ArrayList<>();
        List<IngredienteProdutoOrcamento> ingredientes = new ArrayList<>();
        Integer proximoId = 0;

        for (Pagamento pagamento : orcamento.getPagamentos()) {
            pagamento.setIdOrcamento(orcamento.getId());

            // Payments that already have an id are updated; the rest are inserted.
            if (pagamento.getId() != null) {
                db.pagamentoDAO().update(pagamento);
            } else {
                db.pagamentoDAO().insert(pagamento);
            }
        }

        // One SAIDA movement is created per sale, with one item per sale line. Its id falls back
        // to 1 when the table is empty.
        Integer proximoIdMovimentoEstoque = db.movimentoEstoqueDAO().getProximoId();
        proximoIdMovimentoEstoque = proximoIdMovimentoEstoque == null ? 1 : proximoIdMovimentoEstoque;

        MovimentoEstoque movimentoEstoque = new MovimentoEstoque();
        movimentoEstoque.setIdVendedor(SessaoPdv.getInstance().getUsuario().getNumero());
        movimentoEstoque.setId(proximoIdMovimentoEstoque);
        movimentoEstoque.setTotalPreco(orcamento.getTotal());
        movimentoEstoque.setTipo(TipoMovimentoEstoque.SAIDA.getCodigo());
        movimentoEstoque.setSubTipo(1);
        SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        movimentoEstoque.setDataHora(formatoData.format(new Date()));

        Integer proximoIdItemMovimento = db.movimentoEstoqueItemDAO().getProximoId();
        proximoIdItemMovimento = proximoIdItemMovimento == null ? 1 : proximoIdItemMovimento;

        Integer proximoIdIngrediente = db.ingredienteProdutoOrcamentoDAO().getProximoId();
        proximoIdIngrediente = proximoIdIngrediente == null ? 1 : proximoIdIngrediente;

        // Each line reloads its product by id and decrements stock. For example, stock 10 minus
        // quantity 3 is saved as 7. No lower bound is checked, so stock can go negative.
        for (ProdutoOrcamento produtoOrcamento : orcamento.getProdutosOrcamento()) {

            Produto produto = db.produtoDao().buscaPorId(produtoOrcamento.getProduto().getId());

            MovimentoEstoqueItem movimentoEstoqueItem = MovimentoEstoqueServico.converteProdutoOrcamentoParaMovimentoEstoque(produtoOrcamento, TipoMovimentoEstoque.getTipoMovimentoEstoque(movimentoEstoque.getTipo()));
            movimentoEstoqueItem.setIdMovimentoEstoque(movimentoEstoque.getId());
            movimentoEstoqueItem.setQuantidade(produtoOrcamento.getQuantidade());
            movimentoEstoqueItem.setId(proximoIdItemMovimento);
            movimentoEstoque.getItensMovimentoEstoque().add(movimentoEstoqueItem);

            produto.setQuantidade(produto.getQuantidade() - produtoOrcamento.getQuantidade());

            db.produtoDao().update(produto);
            proximoIdItemMovimento++;

            // Merges the two note fields. Temporary notes "x" and notes "y" give "x - Observações:
            // y"; no temporary notes gives "Observações: y"; no notes leaves the temporary text as
            // it is, null included.
            String observacoesTemp = produtoOrcamento.getObservacoesTemporarias();

            if (produtoOrcamento.getObservacoes() != null && !produtoOrcamento.getObservacoes().isEmpty()) {
                if (observacoesTemp != null && !observacoesTemp.isEmpty()) {
                    observacoesTemp += " - ";
                }

                observacoesTemp = (observacoesTemp != null ? observacoesTemp : "") + "Observações: " + produtoOrcamento.getObservacoes();
            }

            produtoOrcamento.setObservacoes(observacoesTemp);

            // New lines (id 0) get consecutive ids. The next-id query runs only once, on the first
            // new line. For example, with 40 returned, new lines get 40, 41 and so on.
            if (produtoOrcamento.getId() == 0) {

                if (proximoId == 0) {
                    proximoId = db.produtoOrcamentoDAO().getProximoId();
                    proximoId = proximoId == null ? 1 : proximoId;
                }

                produtoOrcamento.setId(proximoId);
                produtoOrcamento.setIdInterno(orcamento.getId());
                produtosNovos.add(produtoOrcamento);

                proximoId++;
            } else {
                produtosAtualizados.add(produtoOrcamento);
            }

            // Every line's id, new or old, goes in this list. Any stored line of this sale whose
            // id is missing from it is deleted below.
            codigosProdutosExistentes.add(produtoOrcamento.getId());

            // Every ingredient gets a fresh id and is linked to its line's id, whether the line is
            // new or existing.
            for (IngredienteProdutoOrcamento ingrediente : produtoOrcamento.getIngredienteProdutoOrcamentoList()) {
                ingrediente.setIdProdutoOrcamento(produtoOrcamento.getId());
                ingrediente.setId(proximoIdIngrediente);
                ingredientes.add(ingrediente);
                proximoIdIngrediente++;
            }
        }


        db.movimentoEstoqueDAO().insert(movimentoEstoque);
        db.movimentoEstoqueItemDAO().insertAll(movimentoEstoque.getItensMovimentoEstoque());

        // When there is at least one new line, only the new lines are inserted; otherwise the
        // existing lines are updated.
        if (!produtosNovos.isEmpty()) {
            db.produtoOrcamentoDAO().insertAll(produtosNovos);
        } else {
            db.produtoOrcamentoDAO().updateAll(produtosAtualizados);
        }
        db.produtoOrcamentoDAO().deletaProdutosRemovidos(orcamento.getId(), codigosProdutosExistentes.toArray(new Integer[1]));
        db.ingredienteProdutoOrcamentoDAO().insert(ingredientes);

        // NFC-e rows are written only when nfceProcessos is set. An NFCE row linked to the sale
        // comes first, then the data and process rows, which are tied to that NFCE id.
        if (nfceProcessos != null) {
            NFCE nfce = new NFCE();
            Integer proximoIdNfce = db.nfceDAO().getProximoId();
            nfce.setId(proximoIdNfce != null && proximoIdNfce != 0 ? proximoIdNfce : 1);
            nfce.setIdOrcamento(orcamento.getId());
            db.nfceDAO().insert(nfce);

            Integer proximoIdNfceDados = db.nfceDadosDAO().getProximoId();
            nfceDados.setId(proximoIdNfceDados != null && proximoIdNfceDados != 0 ? proximoIdNfceDados : 1);
            nfceDados.setId(nfce.getId());
            db.nfceDadosDAO().insert(nfceDados);

            Integer proximoIdNfceProcessos = db.nfceProcessosDAO().getProximoId();
            nfceProcessos.setId(proximoIdNfceProcessos != null && proximoIdNfceProcessos != 0 ? proximoIdNfceProcessos : 1);
            nfceProcessos.setIdNfce(nfce.getId());
            db.nfceProcessosDAO().insert(nfceProcessos);
        }

        // The toast is posted to the UI thread so this method can also run from a background
        // thread. Status 1 or 3 reports success; anything else reports "não autorizada".
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), status.equals(1) || status.equals(3) ? "Venda concluída com sucesso." : "Venda não autorizada", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void visualizaOrcamento() {
        // Opens the sale view only if external storage can be written. Otherwise it requests the
        // permission with request code 0.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Fragment visualizacaoFragmento = new VisualizacaoFragmento();
            Bundle bundle = new Bundle();
            bundle.putSerializable("orcamento", orcamento);
            visualizacaoFragmento.setArguments(bundle);
            Util.trocaFragmento(getActivity(), visualizacaoFragmento, "visualizacao", true);
        } else
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    @Override
    public void onPause() {
        // These views are in the activity's toolbar and layout, so they are hidden when the
        // fragment leaves and brought back in onResume.
        super.onPause();

        ((FloatingActionButton) getView().findViewById(R.id.fab_fragmento_abas)).hide();
        ((FloatingActionButton) getView().findViewById(R.id.fab_fragmento_abas_2)).hide();
        toolbar.findViewById(R.id.layout_codigo_barras).setVisibility(View.GONE);
        toolbar.findViewById(R.id.search_view).setVisibility(View.GONE);
    }

    @Override
    public void onDataSent(Object... dado) {
        // The first argument must be a Cliente. Its tax id, name and code are copied onto the
        // sale.
        Cliente cliente = ((Cliente) dado[0]);
        orcamento.setCadastroCliente(cliente.getCadastroGeralContribuinte());
        orcamento.setNomeCliente(cliente.getNome());
        orcamento.setCodigoCliente(cliente.getCodigo());
    }

    public Orcamento getOrcamento() {
        return orcamento;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Code 0 comes from visualizaOrcamento. Calling it again checks the permission once more
        // instead of reading grantResults.
        switch (requestCode) {
            case 0: {
                visualizaOrcamento();
            }
        }
    }

    public void enviaNfce() {
        // Resumes the NFC-e flow with the stored CPF and name and concluido true; an empty name
        // becomes null.
        enviaNfce(cpfClienteImpressao, nomeClienteImpressao != null && !nomeClienteImpressao.isEmpty() ? nomeClienteImpressao : null, true);
    }

    public void enviaNfce(String cpfCnpjCliente, String nomeCliente) {
        enviaNfce(cpfCnpjCliente, nomeCliente, false);
    }

    public void enviaNfce(String cpfCnpjCliente, String nomeCliente, Boolean concluido) {
        // The CPF/CNPJ and the name are handed to the authorization task as its two execute
        // arguments.
        new AutorizacaoSefazTask(this, true, concluido).execute(cpfCnpjCliente, nomeCliente);
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public void setDialogoCpfAberto(boolean dialogoCpfAberto) {
        this.dialogoCpfAberto = dialogoCpfAberto;
    }

    public boolean isDialogoPagamentoAberto() {
        return dialogoPagamentoAberto;
    }

    public void setDialogoPagamentoAberto(boolean dialogoPagamentoAberto) {
        this.dialogoPagamentoAberto = dialogoPagamentoAberto;
    }

    public boolean isSelecaoIngredientesAberta() {
        return selecaoIngredientesAberta;
    }

    public void setSelecaoIngredientesAberta(boolean selecaoIngredientesAberta) {
        this.selecaoIngredientesAberta = selecaoIngredientesAberta;
    }

    public void fechaProgresso() {
        // Dismisses the dialog only if one exists and is showing.
        if (getProgresso() != null && getProgresso().isShowing())
            getProgresso().dismiss();
    }

    public void atualizaListaResumo() {
        // Index 0 is always the summary tab, in both the two-tab and the three-tab layout.
        ResumoOrcamentoFragmento resumoOrcamentoFragmento = (ResumoOrcamentoFragmento) adapter.getItem(0);
        resumoOrcamentoFragmento.atualizaListaProdutos();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Codes 1, 2 and 3 are card results. A RESULT_OK with no intent counts as a rejection.
        if (requestCode == 2 ||
                requestCode == 1 ||
                requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (returnIntent == null) {
                    Toast.makeText(getContext(), "Transação rejeitada", Toast.LENGTH_LONG).show();
                    System.out.println("Transação rejeitada");
                } else {
                    String autorizacao = returnIntent.getStringExtra("AUTORIZACAO");
                    String bandeira = returnIntent.getStringExtra("BANDEIRA");
                    String comprovante = returnIntent.getStringExtra("COMPROVANTE");
                    String adquirente = returnIntent.getStringExtra("CNPJ_ADQUIRENTE");
                    String valor = returnIntent.getStringExtra("VALOR");
                    System.out.println("Autorização = " + autorizacao);

                    // Finds the first payment without a receipt whose amount matches VALOR. Dots
                    // and commas are stripped from Double.toString, so 25.5 becomes "255" and 10.0
                    // becomes "100".
                    for (Pagamento pagamento : orcamento.getPagamentos()) {
                        if (pagamento.getComprovante() != null)
                            continue;

                        String valorString = pagamento.getValor().toString().replaceAll("\\.", "").replaceAll(",", "");

                        // formas de pagamento de cartão: 3 (crédito) e 4 (débito)
                        if (valorString.equals(valor) &&
                                (pagamento.getCodigoFormaPagamento().equals(3) ||
                                        pagamento.getCodigoFormaPagamento().equals(4))) {

                            pagamento.setAdquirente(adquirente);
                            pagamento.setBandeira(bandeira);
                            pagamento.setComprovante(comprovante);
                            pagamento.setAutorizacao(autorizacao);
                            pagamento.setData(Conversor.getDataHoraFormatada(new Date()));
                            pagamento.setHora(Conversor.getHoraFormatada(new Date()));

                            // indexOf gives -1 for a missing word. A receipt that contains only
                            // "DEBITO" is set to debit (4). A receipt with neither word, or with
                            // "CREDITO" after "DEBITO", is set to credit (3).
                            if (comprovante.indexOf("DEBITO") > comprovante.indexOf("CREDITO")) {
                                pagamento.setCodigoFormaPagamento(4);
                            } else {
                                pagamento.setCodigoFormaPagamento(3);
                            }

                            pagamentoFragmento.atualizaLista();
                            break;
                        }
                    }

                    // The card receipt print task runs for every accepted result, even when no
                    // payment matched. It receives the request code.
                    ImprimeComprovanteVeroUp imprimirComprovanteTask =
                            new ImprimeComprovanteVeroUp(this, comprovante, true, requestCode);

                    imprimirComprovanteTask.execute();
                }
            } else {
                Toast.makeText(getContext(), "Transação rejeitada", Toast.LENGTH_LONG).show();
                System.out.println("Transação rejeitada");
            }
        } else if (requestCode == SMS_CODIGO) {
            if (resultCode == Activity.RESULT_OK) {
                new CompartilhamentoUtil.CompartilhaSms(this, nfceCompleta, null, getNumeroCompartilhamento()).execute();
            } else {
                Toast.makeText(getContext(), "Falha ao enviar SMS", Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getContext(), "Pagamento cancelado", Toast.LENGTH_LONG).show();
            System.out.println("Pagamento Cancelado");
        }
    }


    public int getTipoImpressora() {
        return tipoImpressora;
    }

    public void finalizaProcesso() {
        // Passing all nulls skips the confirmation block and only resumes the flow through
        // codigoRequisicao.
        finalizaProcesso(null, null, null, null, null, null, null);
    }

    /**
     * The progress dialog that fechaProgresso dismisses.
     */
    @Getter
    @Setter
    private ProgressDialog progresso;
    /**
     * Picks how finalizaProcesso resumes: 1 or 14 sends the NFC-e, 2 or 15 opens the name dialog,
     * and 3 or 16 saves. Any other value resumes nothing.
     */
    @Getter
    @Setter
    private int codigoRequisicao;

    /**
     * The card payment being processed. finalizaProcesso and finalizaCancelamento both assume it
     * is non-null.
     */
    @Getter
    @Setter
    private Pagamento pagamentoCartaoAtual;

    @Override
    public void finalizaProcesso(String comprovanteCliente, String comprovanteEstabelecimento, String autorizacao, String bandeira, String adquirente, String bandCnpj, String nroDoc) {

        // A non-null customer receipt means the card payment was approved. Its details are
        // recorded, and a payment without an id is inserted at once with the next id.
        if (comprovanteCliente != null) {
            pagamentoCartaoAtual.setComprovante(comprovanteCliente);
            pagamentoCartaoAtual.setStatus("CONFIRMADO");
            pagamentoCartaoAtual.setBandCnpj(bandCnpj);
            pagamentoCartaoAtual.setAdquirente(adquirente);
            pagamentoCartaoAtual.setBandeira(bandeira);
            pagamentoCartaoAtual.setAutorizacao(autorizacao);
            pagamentoCartaoAtual.setNroDoc(nroDoc);
            pagamentoCartaoAtual.setData(Conversor.getDataHoraFormatada(new Date()));
            pagamentoCartaoAtual.setHora(Conversor.getHoraFormatada(new Date()));

            if (pagamentoCartaoAtual.getId() == null) {
                pagamentoCartaoAtual.setId(db.pagamentoDAO().getProximoId());
                db.pagamentoDAO().insert(pagamentoCartaoAtual);
            }

            pagamentoFragmento.atualizaLista();
        }

        // The merchant receipt is always stored as cancellation information, even when the payment
        // was not approved.
        pagamentoCartaoAtual.setInformacoesCancelamento(comprovanteEstabelecimento);
        Pagamento pagamentoEmAberto = TefUtil.contemPagamentoCartao(orcamento.getPagamentos());

        // The flow resumes only once no other card payment is left to process; otherwise it waits
        // for the next one.
        if (pagamentoEmAberto == null) {
            switch (codigoRequisicao) {
                case 1:
                case 14:
                    enviaNfce();
                    break;
                case 2:
                case 15:
                    NomeReciboDialog cpfNotaDialogo = new NomeReciboDialog(this);
                    dialogoCpfAberto = true;
                    cpfNotaDialogo.show();
                    break;
                case 3:
                case 16:
                    // Same outcome as the final branch of confirmaVenda: status 3, then a blank
                    // sale screen.
                    salvaVenda(3);
                    Util.trocaFragmento(getActivity(), new OrcamentoFragmento(), null, false);
                    break;
            }
        }
    }

    @Override
    public void finalizaCancelamento(String comprovanteCliente) {
        pagamentoCartaoAtual.setStatus("CANCELADO");
        // The cancellation receipt is appended after a separator line, so both receipts stay in
        // one field.
        pagamentoCartaoAtual.setComprovante(pagamentoCartaoAtual.getComprovante() + "\n///////\n" + comprovanteCliente);

        // Only a saved sale is updated here. While editing, the change stays in memory until
        // salvaVenda writes the payments.
        if (!orcamento.getEditando().get()) {
            db.pagamentoDAO().update(pagamentoCartaoAtual);
        }

        pagamentoFragmento.atualizaLista();
    }

    /**
     * True as soon as any payment has the status "CONFIRMADO"; false for an empty list.
     */
    public boolean existePagamentoConfirmado() {
        for (Pagamento pagamento : orcamento.getPagamentos()) {
            if (pagamento.getStatus() != null && pagamento.getStatus().equals("CONFIRMADO")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request code for the SMS result. It is kept apart from the card codes 1 to 3 and the
     * permission code 0.
     */
    private static final int SMS_CODIGO = 7;
}
