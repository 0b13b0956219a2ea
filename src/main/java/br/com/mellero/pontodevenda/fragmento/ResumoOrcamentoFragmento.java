/*
 * Shows and edits the product lines of the budget held by the parent fragment, in a list backed by
 * a ProdutoOrcamentoAdapter. In editing mode, a barcode read by the camera service, or typed into
 * the toolbar field and confirmed, flows through confirmaCodigoBarras into adicionaItem.
 * adicionaItem looks the code up in the Room database, builds a line using the quantity shown in
 * the toolbar as "xN", updates the adapter and recomputes the budget total. Lines can also arrive
 * from the product dialog through onDataSent, and can be removed by selection and deletion. The
 * apresentandoErro flag, set while a warning dialog is open, makes incoming camera reads be
 * ignored until the dialog is answered.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.callback.FragmentoRetorno;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.negocio.OrcamentoNegocio;
import br.com.mellero.base.servico.LeitorCodigoBarrasServico;
import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.BR;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.ProdutoOrcamentoAdapter;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.ResumoOrcamentoFragmentoBinding;
import br.com.mellero.pontodevenda.dialog.ProdutoOrcamentoDialogo;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.textfield.TextInputEditText;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.Date;
import java.util.List;

public class ResumoOrcamentoFragmento extends FragmentoAbstratoLista implements FragmentoRetorno {

    private Toolbar toolbar;
    private ResumoOrcamentoFragmentoBinding binding;
    private LeitorCodigoBarrasServico leitorCodigoBarrasServico;
    private EditText txtCodigoBarras;
    private EditText txtQuantidade;
    /**
     * Time in milliseconds when adicionaItem last added a product; 0 until the first addition,
     * which also keeps ultimoCodigoBarras from being read while still null.
     */
    private long tempoUltimoProduto;
    /**
     * Barcode of the last added product, set together with tempoUltimoProduto and compared against
     * the next read.
     */
    private String ultimoCodigoBarras;
    private DatabaseRoom db;
    /**
     * True while a dialog from getAlertPadrao is showing; the camera callback drops reads while it
     * is set.
     */
    private Boolean apresentandoErro = false;
    /**
     * Most recent dialog built by getAlertPadrao, kept so its button listeners can dismiss it.
     */
    private AlertDialog alertaPadrao;
    /**
     * Product dialog kept open across pauses; onResume shows it again while it is non-null, and
     * onDataSent clears it once a product comes back.
     */
    private ProdutoOrcamentoDialogo produtoOrcamentoDialogo;

    /**
     * Refreshes the whole list after the adapter's data was changed from outside.
     */
    public void atualizaListaProdutos() {
        binding.listaProdutosOrcamento.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database handle is needed in both onCreateView and adicionaItem, so it is taken once
        // per fragment instance.
        db = DatabaseRoom.getDatabase(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        toolbar = getActivity().findViewById(R.id.toolbar);

        binding = DataBindingUtil.inflate(inflater, R.layout.resumo_orcamento_fragmento, container, false);
        // The budget comes from the parent fragment, so this fragment must be hosted inside an
        // OrcamentoFragmento or the cast fails.
        binding.setOrcamento(((OrcamentoFragmento) getParentFragment()).getOrcamento());

        LinearLayout linearLayout = toolbar.findViewById(R.id.layout_codigo_barras);
        // The barcode and quantity fields in the toolbar are wired up only in editing mode;
        // otherwise their container is hidden and txtCodigoBarras and txtQuantidade stay null.
        if (binding.getOrcamento().getEditando().get()) {
            txtCodigoBarras = toolbar.findViewById(R.id.txt_codigo_barras);
            txtQuantidade = toolbar.findViewById(R.id.txt_quantidade);

            txtQuantidade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the quantity field when the barcode field holds only digits turns
                    // those digits into the quantity, keeping at most the first three: "12" gives
                    // "x12" and "12345" gives "x123". Any other content opens the quantity dialog
                    // instead.
                    if (txtCodigoBarras.getText().toString().matches("[0-9]+")) {
                        String quantidade;
                        String campo = txtCodigoBarras.getText().toString();
                        if (campo.length() > 3) {
                            quantidade = campo.substring(0, 3);
                        } else {
                            quantidade = campo;
                        }
                        atualizaQuantidade(quantidade);
                    } else {
                        solicitaQuantidade();
                    }
                }
            });

            configuraCampoCodigoBarras();
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        // Products are loaded from the database only when the budget has no list or an empty one,
        // so items already held in memory are not replaced on view recreation.
        if (binding.getOrcamento().getProdutosOrcamento() == null ||
                (binding.getOrcamento().getProdutosOrcamento() != null
                        && binding.getOrcamento().getProdutosOrcamento().isEmpty())) {
            binding.getOrcamento().setProdutosOrcamento(db.produtoOrcamentoDAO().getProdutos(binding.getOrcamento().getId()));
        }

        // The adapter outlives the view, so on recreation it is kept and refilled from the
        // budget's list rather than rebuilt.
        if (getAdapter() == null) {
            setAdapter(new ProdutoOrcamentoAdapter(binding.getOrcamento(), this,
                    R.layout.produto_orcamento_item_lista, binding.getOrcamento().getProdutosOrcamento()));
        } else {
            getAdapter().addItems(binding.getOrcamento().getProdutosOrcamento());
        }

        RecyclerView recycler = binding.getRoot().findViewById(R.id.lista_produtos_orcamento);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(getAdapter());

        // The scanner service delivers each decoded barcode to callable, which passes it on to
        // confirmaCodigoBarras.
        leitorCodigoBarrasServico = new LeitorCodigoBarrasServico(getActivity(), callable,
                binding.btnLeitorCodigoBarras, binding.containerBarCode, binding.btnFlash);
        leitorCodigoBarrasServico.inicializaLeitorCodigoBarras();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Util.escondeTeclado(getActivity());
    }

    /**
     * Sets the toolbar quantity to "x" followed by the given digits, with empty input becoming
     * "x1". It then clears and refocuses the barcode field so the next scan goes there.
     * adicionaItem later strips the leading "x" to read the number.
     */
    private void atualizaQuantidade(String quantidade) {

        if (quantidade.isEmpty()) quantidade = "1";

        txtQuantidade.setText("x" + quantidade);
        txtCodigoBarras.setText("");
        txtCodigoBarras.requestFocus();

        Util.hideKeyboardFrom(getActivity(), txtCodigoBarras);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (binding.listaProdutosOrcamento.getAdapter() != null) {
            binding.listaProdutosOrcamento.getAdapter().notifyDataSetChanged();
        }

        // Focus goes back to the barcode field so that typed or keyboard-wedge input lands there
        // after returning to the screen.
        if (binding.getOrcamento().getEditando().get()) {
            if (txtCodigoBarras != null) {
                txtCodigoBarras.requestFocus();
            }
        }

        // A product dialog that was open when the fragment paused is shown again on return.
        if (produtoOrcamentoDialogo != null) {
            produtoOrcamentoDialogo.mostraDialogo();
        }

        leitorCodigoBarrasServico.retornaLeituraCodigoBarras();
        ((DrawerActivity) getActivity()).useUpButton(binding.getOrcamento().getId() != 0);
    }

    /**
     * Plays a 250 ms alert tone at volume 100, the top of ToneGenerator's 0 to 100 scale, to
     * signal a duplicate or unknown barcode.
     */
    private void bipa() {
        ToneGenerator beep = new ToneGenerator(AudioManager.STREAM_SYSTEM, 100);
        beep.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 250);
    }

    /**
     * Builds and shows a non-cancelable warning whose message is formatted with dados. The given
     * click listeners are attached to the buttons only after show(), which replaces the default
     * handler that would dismiss the dialog on its own, so each listener decides when to dismiss.
     * apresentandoErro is set once the dialog is visible.
     */
    private void getAlertPadrao(int titulo, int mensagem,
                               View.OnClickListener clickPositivo, View.OnClickListener clickNegativo,
                               String... dados) {

        AlertDialog.Builder dialogo = new AlertDialog.Builder(getContext());
        dialogo.setTitle(titulo);

        if (dados != null) {
            dialogo.setMessage(getResources().getString(mensagem, (Object[]) dados));
        } else {
            dialogo.setMessage(mensagem);
        }

        dialogo.setCancelable(false);

        if (clickPositivo != null) {
            dialogo.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    apresentandoErro = false;
                }
            });
        }

        if (clickNegativo != null) {
            dialogo.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    apresentandoErro = false;
                }
            });

        }
        alertaPadrao = dialogo.create();
        // Once the dialog is shown, neither button may take focus, which keeps focus off them
        // while the dialog is open.
        alertaPadrao.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button negative = alertaPadrao.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positive = alertaPadrao.getButton(AlertDialog.BUTTON_POSITIVE);
                if (negative != null) {
                    negative.setFocusable(false);
                }
                if (positive != null) {
                    positive.setFocusable(false);
                }
            }
        });
        alertaPadrao.show();
        apresentandoErro = true;
        alertaPadrao.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(clickPositivo);
        alertaPadrao.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(clickNegativo);
    }

    private Callable callable = new Callable<BarcodeResult>() {
        @Override
        public void call(BarcodeResult result) {

            // Reads that arrive while a warning is open are discarded, so a continuously running
            // camera cannot stack dialogs or add items behind one.
            if (apresentandoErro) {
                return;
            }

            final String codigoBarras = result.getText();

            confirmaCodigoBarras(codigoBarras);
        }
    };

    /**
     * A code is added directly unless it equals the last added code and arrives within 500 ms of
     * that addition. For example, with the last addition at t=1000 for "789", a read of "789" at
     * t=1300 opens the confirmation instead, while the same read at t=1600 is added. In the
     * dialog, the first listener only dismisses and the second adds the item.
     */
    private void confirmaCodigoBarras(String codigoBarras) {

        // the same code read again within 500 ms asks for confirmation before adding
        if (tempoUltimoProduto == 0 || new Date().getTime() - tempoUltimoProduto > 500
                || !ultimoCodigoBarras.equals(codigoBarras)) {

            adicionaItem(codigoBarras);
        } else {
            bipa();

            getAlertPadrao(R.string.titulo_atencao, R.string.mensagem_produto_duplicado, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertaPadrao.dismiss();
                    apresentandoErro = false;
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    adicionaItem(codigoBarras);
                    alertaPadrao.dismiss();
                    apresentandoErro = false;
                }
            });

        }

        // The barcode field is cleared and the quantity reset to "x1" after every confirmation,
        // whatever the outcome, so a custom quantity applies to one scan only.
        txtCodigoBarras.setText("");
        if (!txtQuantidade.getText().toString().equals("x1")) {
            txtQuantidade.setText("x1");
        }
    }

    private void configuraCampoCodigoBarras() {

        // Enter from the keyboard or a scanner confirms the typed code; returning false leaves the
        // key event to continue through normal handling.
        txtCodigoBarras.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    confirmaCodigoBarras(((EditText) v).getText().toString());
                }
                return false;
            }
        });

        // The IME "done" action also confirms the code; every editor action is consumed, including
        // ones other than done.
        txtCodigoBarras.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    confirmaCodigoBarras(((EditText) v).getText().toString());
                }
                return true; // consume.
            }
        });

        // Whenever the barcode field gains focus the soft keyboard is hidden, so input is expected
        // from a scanner or hardware keys.
        txtCodigoBarras.setOnFocusChangeListener((new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    System.out.println("FOCO " + hasFocus);
                    Util.escondeTeclado(getActivity());
                }
            }
        }));
    }

    /**
     * Returns true when the code matches a product and a line was added. It returns false
     * otherwise, showing a warning with the code only when the code is non-empty, so an empty
     * confirmation fails silently.
     */
    private boolean adicionaItem(String codigoBarras) {

        Produto produtoPesquisado = db.produtoDao().buscaPorCodigo(codigoBarras);

        if (produtoPesquisado != null) {
            // Quantity text always has the form "xN", so the first character is dropped: "x12"
            // gives 12.0.
            Double quantidade = Double.valueOf(txtQuantidade.getText().toString().substring(1));

            // merge with an existing entry of the same product
            if (SessaoPdv.getAcumularProdutosVenda(getContext())) {
                for (ProdutoOrcamento produtoVendido : binding.getOrcamento().getProdutosOrcamento()) {
                    if (produtoPesquisado.getCodigo().equals(produtoVendido.getCodigoProduto())) {
                        quantidade += produtoVendido.getQuantidade();
                        binding.getOrcamento().getProdutosOrcamento().remove(produtoVendido);
                        break;
                    }
                }
            }

            // Timestamp and code are recorded here, only on success, so the 500 ms duplicate check
            // in confirmaCodigoBarras compares against the last product actually added.
            tempoUltimoProduto = new Date().getTime();
            ultimoCodigoBarras = codigoBarras;
            ProdutoOrcamento pv = new ProdutoOrcamento();
            pv.setCodigoProduto(produtoPesquisado.getCodigo());
            pv.setNomeProduto(produtoPesquisado.getDescricao());
            pv.setProduto(produtoPesquisado);
            pv.setIdDadosProduto(produtoPesquisado.getId());
            pv.setPrecoUnitario(produtoPesquisado.getPreco());
            pv.setValorLiquido(pv.getPrecoUnitario());
            pv.setCusto(produtoPesquisado.getCusto());
            pv.setQuantidade(quantidade);
            // Line total is quantity times unit price, for example 5 × 2.50 = 12.50; the net value
            // starts equal to the unit price.
            pv.setTotalProduto(pv.getQuantidade() * produtoPesquisado.getPreco());
            pv.setUnidade(produtoPesquisado.getUnidade());
            // Scanned lines go to the top of the list, unlike lines from the product dialog, which
            // are appended at the end.
            binding.getOrcamento().getProdutosOrcamento().add(0, pv);
            getAdapter().addItems(binding.getOrcamento().getProdutosOrcamento());
            getAdapter().notifyDataSetChanged();

            // The budget total is recomputed after every change to its lines, and the total
            // property is named so bound views update.
            OrcamentoNegocio.atualizaTotalOrcamento(binding.getOrcamento(), BR.total);

            return true;

        } else if (codigoBarras != null && !codigoBarras.isEmpty()) {
            bipa();
            getAlertPadrao(R.string.atencao, R.string.mensagme_produto_nao_encontrado, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertaPadrao.dismiss();
                    apresentandoErro = false;
                }
            }, null, codigoBarras);

        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera scanner is paused here and resumed in onResume, matching the fragment's
        // visible lifetime.
        leitorCodigoBarrasServico.pausaLeituraCodigoBarras();
    }

    @Override
    public void onDataSent(final Object... dado) {
        if (dado[0] instanceof ProdutoOrcamento) {
            produtoOrcamentoDialogo = null;
            ProdutoOrcamento produto = (ProdutoOrcamento) dado[0];
            produto.setIdInterno(binding.getOrcamento().getId());
            binding.getOrcamento().getProdutosOrcamento().add(produto);
            OrcamentoNegocio.atualizaTotalOrcamento(binding.getOrcamento(), BR.total);
            getAdapter().notifyDataSetChanged();
            Toast.makeText(getContext(), produto.getCodigoProduto() + " adicionado ao orçamento", Toast.LENGTH_SHORT).show();
        } else if (dado[0] instanceof Ingrediente) {
            Ingrediente ingrediente = (Ingrediente) dado[0];
            produtoOrcamentoDialogo.adicionaIngrediente(ingrediente);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.deletar) {
            AlertDialog.Builder dialogoConfirmacao = new AlertDialog.Builder(getContext());
            dialogoConfirmacao.setTitle(R.string.titulo_confirmacao);

            // The message wording depends on whether more than one item is selected.
            dialogoConfirmacao.setMessage(getProdutosSelecionados().size() > 1
                    ? R.string.confirmacao_delecao_varios_itens : R.string.confirmacao_delecao_unico_item);
            dialogoConfirmacao.setCancelable(false);

            dialogoConfirmacao.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    deletaItensSelecionados();
                }
            });

            dialogoConfirmacao.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            dialogoConfirmacao.show();

            return true;
        } else {
            // With items selected, the home button clears the selection instead of navigating;
            // with none selected it falls through to the default handling.
            if (item.getItemId() == android.R.id.home) {
                if (getAdapter().getProdutosSelecionados() != null && !getAdapter().getProdutosSelecionados().isEmpty()) {
                    getAdapter().getProdutosSelecionados().clear();
                    getAdapter().notifyDataSetChanged();

                    return true;
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public List<ProdutoOrcamento> getProdutosSelecionados() {
        return getAdapter().getProdutosSelecionados();
    }

    /**
     * Removes every selected line through the adapter and then recomputes the budget total.
     */
    public void deletaItensSelecionados() {
        getAdapter().deletaSelecionados();
        OrcamentoNegocio.atualizaTotalOrcamento(binding.getOrcamento(), BR.total);
    }

    /**
     * Removes a single line through the adapter and recomputes the total.
     */
    public void deletaItem(ProdutoOrcamento produtoOrcamento) {
        getAdapter().deletaProduto(produtoOrcamento);
        OrcamentoNegocio.atualizaTotalOrcamento(binding.getOrcamento(), BR.total);
    }

    @Override
    public ProdutoOrcamentoAdapter getAdapter() {
        return (ProdutoOrcamentoAdapter) super.getAdapter();
    }

    /**
     * Asks for a quantity in a dialog limited to numeric input of at most three characters. The OK
     * listener is replaced after show() so the dialog closes only after atualizaQuantidade has
     * run, and the keyboard's done action triggers that same OK handler.
     */
    private void solicitaQuantidade() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(R.string.solicitacao_quantidade);

        final View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.unico_campo_dialogo, null, false);

        alertDialog.setView(dialogLayout);

        alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alertDialog.setNegativeButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alertDialog.setCancelable(false);

        final AlertDialog alert = alertDialog.create();
        alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alert.show();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputEditText campo = dialogLayout.findViewById(R.id.texto);
                atualizaQuantidade(campo.getText().toString());
                alert.dismiss();
            }
        });

        TextInputEditText input = dialogLayout.findViewById(R.id.texto);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        InputFilter[] editFilters = input.getFilters();
        // Existing filters on the field are kept, and a three-character length filter is appended
        // to them.
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        newFilters[editFilters.length] = new InputFilter.LengthFilter(3); //max length
        input.setFilters(newFilters);

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).callOnClick();
                }
                return true;
            }
        });
    }

    /**
     * Reloads the adapter from the budget's current list and recomputes the total, for use after
     * the list was changed elsewhere.
     */
    public void atualizaListagem() {
        getAdapter().addItems(binding.getOrcamento().getProdutosOrcamento());
        OrcamentoNegocio.atualizaTotalOrcamento(binding.getOrcamento(), BR.total);
    }

    public ProdutoOrcamentoDialogo getProdutoOrcamentoDialogo() {
        return produtoOrcamentoDialogo;
    }

    public void setProdutoOrcamentoDialogo(ProdutoOrcamentoDialogo produtoOrcamentoDialogo) {
        this.produtoOrcamentoDialogo = produtoOrcamentoDialogo;
    }
}
