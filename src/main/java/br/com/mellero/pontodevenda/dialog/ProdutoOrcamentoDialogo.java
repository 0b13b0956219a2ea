/*
 * Shows and runs an AlertDialog for adding or editing one quote line item (ProdutoOrcamento) built
 * from a Produto. The dialog covers quantity, unit price, discount and notes and, when the session
 * enables ingredients, shows checkable chips for base ingredients and removable chips for extra
 * ones. A constructor stores the adapter, product and host fragment. show() then prepares the line
 * item, wires the field watchers and buttons, and draws the chips. While the dialog is open, the
 * line item's ingredient list holds only base entries; extras sit in ingredientesAdicionais and
 * are added to the list only when OK passes validation. Cancel writes back the values snapshotted
 * in show().
 */
package br.com.mellero.pontodevenda.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.callback.FragmentoRetorno;
import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.negocio.OrcamentoNegocio;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.ListenersPadroes;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.BR;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.IngredienteProdutoOrcamento;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.ProdutoOrcamentoDialogoBinding;
import br.com.mellero.pontodevenda.fragmento.ListaIngredientesFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaProdutoFragmento;
import br.com.mellero.pontodevenda.fragmento.OrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.ProdutosOrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.ResumoOrcamentoFragmento;
import br.com.mellero.pontodevenda.util.IngredienteUtil;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.chip.Chip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProdutoOrcamentoDialogo {
    private Produto produto;
    /**
     * Holds the open-dialog flag shared by every dialog for this adapter and, in accumulate mode,
     * the product list from which a confirmed product is removed.
     */
    private AbstractAdapter adapter;
    private ProdutoOrcamento produtoOrcamento;
    /**
     * Built once in show(); the ingredient button hides it and mostraDialogo shows it again, so it
     * is never rebuilt.
     */
    private AlertDialog alertDialog;
    private Fragment contexto;
    private ProdutoOrcamentoDialogoBinding binding;
    /**
     * Working copy of the product's ingredients; atualizaIngredientes draws one chip per element,
     * so a repeated ingredient gets one chip per occurrence.
     */
    private List<Ingrediente> ingredientesProduto;
    /**
     * Extra ingredients beyond the product's own, kept apart from the line item's list until OK
     * appends one entry per element.
     */
    private List<Ingrediente> ingredientesAdicionais = new ArrayList<>();
    /**
     * Snapshot of the line item's ingredient list taken before extras are removed from it; it
     * stays null for a new line item, which tells Cancel there is nothing to restore.
     */
    private List<IngredienteProdutoOrcamento> ingredientesOriginais;
    /**
     * When true, the price field gets focus with its text fully selected once the dialog appears;
     * only the second constructor sets it.
     */
    private Boolean focarPreco = false;

    /**
     * For a product not yet in the quote; show() builds a fresh line item for it.
     */
    public ProdutoOrcamentoDialogo(AbstractAdapter adapter, Produto produto, Fragment contexto) {
        this.adapter = adapter;
        this.produto = produto;
        this.contexto = contexto;
    }

    public ProdutoOrcamentoDialogo(AbstractAdapter adapter, Produto produto, Fragment contexto, Boolean focarPreco) {
        this.adapter = adapter;
        this.produto = produto;
        this.contexto = contexto;
        this.focarPreco = focarPreco;
    }

    /**
     * Edits an existing line item: the Produto is reloaded by its code through Room and given its
     * ingredient list, so show() can tell base ingredients from extras.
     */
    public ProdutoOrcamentoDialogo(AbstractAdapter adapter, ProdutoOrcamento produtoOrcamento, FragmentoAbstratoRetorno contexto, Boolean usarPrecoEspecial) {
        this.adapter = adapter;
        this.contexto = contexto;
        this.produtoOrcamento = produtoOrcamento;

        DatabaseRoom db = DatabaseRoom.getDatabase(this.contexto.getContext());
        this.produto = db.produtoDao().buscaPorCodigo(produtoOrcamento.getCodigoProduto());
        this.produto.setIngredientes(db.ingredienteProdutoDAO().getIngredientes(this.produto.getId()));
    }

    public void show() {
        // Only one dialog per adapter may be open at a time; the dismiss listener clears the flag,
        // so a second tap while one is showing does nothing.
        if (adapter.getDialogoAberto()) {
            return;
        }

        adapter.setDialogoAberto(true);
        this.binding =
                DataBindingUtil.inflate(this.adapter.getContexto().getLayoutInflater(), R.layout.produto_orcamento_dialogo,
                        (ViewGroup) this.contexto.getView(), false);
        this.binding.setUtilizaIngredientes(SessaoPdv.getUtilizarIngredientes(this.contexto.getContext()));

        this.ingredientesProduto = new ArrayList<>(this.produto.getIngredientes());

        // New line item: quantity 1, no discount, net value equal to the product price, and one
        // ingredient entry per product ingredient, so every base chip starts checked.
        if (this.produtoOrcamento == null) {
            this.produtoOrcamento = new ProdutoOrcamento();
            this.produtoOrcamento.setQuantidade(1d);
            this.produtoOrcamento.setDescontoProduto(0d);
            this.produtoOrcamento.setCodigoProduto(this.produto.getCodigo());
            this.produtoOrcamento.setNomeProduto(this.produto.getDescricao());
            this.produtoOrcamento.setIdDadosProduto(this.produto.getId());
            this.produtoOrcamento.setCusto(this.produto.getCusto());
            this.produtoOrcamento.setPrecoUnitario(this.produto.getPreco());
            this.produtoOrcamento.setUnidade(this.produto.getUnidade());
            this.produtoOrcamento.setValorLiquido(this.produtoOrcamento.getPrecoUnitario());

            for (Ingrediente ingrediente : ingredientesProduto) {
                IngredienteProdutoOrcamento ingredienteProdutoOrcamento = new IngredienteProdutoOrcamento();
                ingredienteProdutoOrcamento.setIdIngrediente(ingrediente.getId());
                this.produtoOrcamento.getIngredienteProdutoOrcamentoList().add(ingredienteProdutoOrcamento);
            }
        } else {
            // Editing splits the stored ingredient list. Each product ingredient uses up at most
            // one matching entry in a scratch copy, and whatever is left over counts as an extra.
            // Example: product ingredients [A, B] and stored entries [A, B, C] leave [C], so C is
            // taken out of the line item's list and loaded into ingredientesAdicionais, to be
            // added back on OK.
            DatabaseRoom db = DatabaseRoom.getDatabase(this.contexto.getContext());

            List<IngredienteProdutoOrcamento> copiaIngredientesProdutoOrcamento =
                    new ArrayList<>(this.produtoOrcamento.getIngredienteProdutoOrcamentoList());
            this.ingredientesOriginais = new ArrayList<>(this.produtoOrcamento.getIngredienteProdutoOrcamentoList());
            for (Ingrediente ingrediente : this.produto.getIngredientes()) {

                for (IngredienteProdutoOrcamento ingredienteProdutoOrcamento : copiaIngredientesProdutoOrcamento) {
                    if (ingrediente.getId().equals(ingredienteProdutoOrcamento.getIdIngrediente())) {
                        // Removing from the list being iterated works only because the loop breaks
                        // at once, before the iterator moves on.
                        copiaIngredientesProdutoOrcamento.remove(ingredienteProdutoOrcamento);
                        break;
                    }
                }
            }

            for (IngredienteProdutoOrcamento ingredienteProdutoOrcamento : copiaIngredientesProdutoOrcamento) {
                this.produtoOrcamento.getIngredienteProdutoOrcamentoList().remove(ingredienteProdutoOrcamento);
                this.ingredientesAdicionais.add(db.ingredienteDAO().get(ingredienteProdutoOrcamento.getIdIngrediente()));
            }
        }

        this.produtoOrcamento.setProduto(this.produto);
        this.binding.setProdutoOrcamento(this.produtoOrcamento);

        // Values captured before any edit. The Cancel handler writes them back because the dialog
        // edits the same line item object it was given, not a copy.
        final Double quantidadeOriginal = this.produtoOrcamento.getQuantidade();
        final Double descontoOriginal = this.produtoOrcamento.getDescontoProduto();
        final Double valorLiquidoOriginal = this.produtoOrcamento.getValorLiquido();
        final Double totalOriginal = this.produtoOrcamento.getTotalProduto();
        final String observacoesOriginais = this.produtoOrcamento.getObservacoes();

        this.binding.observacoes.setVisibility(
                SessaoPdv.getHabilitarObservacoesProduto(this.contexto.getContext()) ? View.VISIBLE : View.GONE);

        this.binding.descontoProduto.setOnFocusChangeListener(new ListenersPadroes.FocoUltimoCaracterListener());
        this.binding.preco.setLocale(new Locale("pt", "BR"));

        // Every quantity change recalculates the line total.
        this.binding.quantidade.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                OrcamentoNegocio.atualizaTotalProdutoOrcamento(binding.getProdutoOrcamento());
            }
        });

        this.binding.preco.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The discount is recalculated only when the user types in the price field, which
                // then has focus. When the price changes while another field has focus, only the
                // total is refreshed.
                if (binding.preco.hasFocus()) {
                    OrcamentoNegocio.atualizaDescontoProdutoOrcamento(binding.getProdutoOrcamento(),
                            BR.descontoProduto);
                }

                OrcamentoNegocio.atualizaTotalProdutoOrcamento(binding.getProdutoOrcamento());
            }
        });

        // Phone-class keypad; setRawInputType changes the keyboard shown without replacing the
        // field's key listener.
        this.binding.descontoProduto.setRawInputType(InputType.TYPE_CLASS_PHONE);
        this.binding.descontoProduto.addTextChangedListener(new ListenersPadroes.DescontoListener(this.binding.descontoProduto) {
            @Override
            public void afterTextChanged(final Editable s) {
                // super runs first, so the base DescontoListener sees the text before the net
                // value, discount and total are recalculated. The focus check limits the
                // recalculation to edits made while the discount field has focus.
                super.afterTextChanged(s);
                if (binding.descontoProduto.hasFocus()) {
                    OrcamentoNegocio.atualizaValorLiquidoProdutoOrcamento(binding.getProdutoOrcamento(),
                            BR.descontoProduto, BR.valorLiquido, BR.totalProduto);
                }
            }
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.contexto.getContext());
        dialogBuilder.setView(this.binding.getRoot());
        // Buttons get null listeners here and real ones after show(). getButton returns null
        // before the dialog is shown, and a listener set on the Button itself keeps the dialog
        // open when validation fails.
        dialogBuilder.setPositiveButton(this.adapter.getContexto().getString(android.R.string.ok), null);
        dialogBuilder.setNegativeButton(this.adapter.getContexto().getString(android.R.string.cancel), null);
        // Back presses and outside taps can't close the dialog, so every exit goes through OK,
        // Cancel or delete and their handlers.
        dialogBuilder.setCancelable(false);
        // The delete button appears only when the host is the quote summary screen.
        if (this.contexto instanceof ResumoOrcamentoFragmento) {
            dialogBuilder.setNeutralButton(this.adapter.getContexto().getString(R.string.botao_excluir), null);
        }

        this.binding.quantidade.setSelectAllOnFocus(true);
        this.binding.preco.setSelectAllOnFocus(true);

        this.alertDialog = dialogBuilder.create();
        final EditText input = this.binding.preco;

        this.alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (focarPreco) {
                    input.requestFocus();
                    input.selectAll();
                }
            }
        });

        // The soft keyboard opens with the dialog.
        this.alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        this.alertDialog.show();

        // Pressing Done on the discount keyboard acts like tapping OK, including validation.
        this.binding.descontoProduto.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).callOnClick();
                    return true;
                }

                return false;
            }
        });

        // Delete asks for confirmation first. Confirming removes the line item through the summary
        // fragment and closes both dialogs; cancelling closes only the confirmation and leaves the
        // edit dialog open.
        if (this.contexto instanceof ResumoOrcamentoFragmento) {
            Button btnExcluir = this.alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            btnExcluir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder dialogoConfirmacao = new AlertDialog.Builder(contexto.getContext());
                    dialogoConfirmacao.setTitle(R.string.titulo_confirmacao);
                    dialogoConfirmacao.setMessage(R.string.confirmacao_delecao_unico_item);

                    dialogoConfirmacao.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((ResumoOrcamentoFragmento) contexto).deletaItem(produtoOrcamento);
                            dialog.dismiss();
                            alertDialog.dismiss();
                        }
                    });

                    dialogoConfirmacao.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    dialogoConfirmacao.setCancelable(false);
                    dialogoConfirmacao.show();
                }
            });
        }

        Button btnOk = this.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the quantity is below 1, nothing is saved and the dialog stays open.
                if (validaProdutoOrcamento()) {
                    // Extras go back into the line item's list as new entries only at this point.
                    for (Ingrediente ingrediente : ingredientesAdicionais) {
                        IngredienteProdutoOrcamento ingredienteProdutoOrcamento = new IngredienteProdutoOrcamento();
                        ingredienteProdutoOrcamento.setIdIngrediente(ingrediente.getId());
                        produtoOrcamento.getIngredienteProdutoOrcamentoList().add(ingredienteProdutoOrcamento);
                    }

                    // Notes text is generated from the final ingredient list and stored as the
                    // line item's temporary notes.
                    String observacoes = IngredienteUtil.geraObservacoes(contexto.getContext(), produtoOrcamento);
                    binding.getProdutoOrcamento().setObservacoesTemporarias(observacoes);

                    // The result is routed by host type. The product list forwards it with its
                    // initial search term and adds the product code to its exclusion list. The
                    // summary only refreshes, since it edited the line item in place. The
                    // products-in-quote list receives the line item directly.
                    if (contexto instanceof ListaProdutoFragmento) {
                        ListaProdutoFragmento listagem = (ListaProdutoFragmento) contexto;
                        listagem.getFragmentoRetorno().onDataSent(binding.getProdutoOrcamento(),
                                listagem.getTermoInicial());
                        listagem.getExcludentes().add(produto.getCodigo());

                        // In accumulate mode the chosen product is also removed from the adapter's
                        // list.
                        if (SessaoPdv.getAcumularProdutosVenda(contexto.getContext())) {
                            adapter.getItens().remove(produto);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (contexto instanceof ResumoOrcamentoFragmento) {
                        ResumoOrcamentoFragmento fragment = (ResumoOrcamentoFragmento) contexto;
                        fragment.atualizaListagem();
                    } else if (contexto instanceof ProdutosOrcamentoFragmento) {
                        ProdutosOrcamentoFragmento listagem = (ProdutosOrcamentoFragmento) contexto;
                        listagem.onDataSent(binding.getProdutoOrcamento());

                        if (SessaoPdv.getAcumularProdutosVenda(contexto.getContext())) {
                            adapter.getItens().remove(produto);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    alertDialog.dismiss();
                }
            }
        });

        Button btnCancelar = this.alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the edit path sets ingredientesOriginais. Restoring it brings back the
                // extra entries removed in show() and undoes any chip toggles.
                if (ingredientesOriginais != null) {
                    produtoOrcamento.getIngredienteProdutoOrcamentoList().clear();
                    produtoOrcamento.getIngredienteProdutoOrcamentoList().addAll(ingredientesOriginais);
                }
                produtoOrcamento.setQuantidade(quantidadeOriginal);
                produtoOrcamento.setDescontoProduto(descontoOriginal);
                produtoOrcamento.setValorLiquido(valorLiquidoOriginal);
                produtoOrcamento.setTotalProduto(totalOriginal);
                produtoOrcamento.setObservacoes(observacoesOriginais);
                alertDialog.dismiss();
            }
        });

        // hide(), used by the ingredient button, doesn't fire this listener, so the open flag
        // stays set while the dialog waits to be shown again.
        this.alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                adapter.setDialogoAberto(false);
                // The keyboard is hidden 100 ms after the dismissal rather than at once.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Util.escondeTeclado(contexto.getActivity());
                    }
                }, 100);
            }
        });

        if (SessaoPdv.getUtilizarIngredientes(this.contexto.getContext())) {
            this.binding.imagemAdicionarIngrediente.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent OrcamentoFragmento records whether an ingredient picker is
                    // already open, so repeated taps open only one.
                    Boolean selecaoAberta =
                            ((OrcamentoFragmento) contexto.getParentFragment()).isSelecaoIngredientesAberta();
                    if (!selecaoAberta) {
                        contexto.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        // Opens ListaIngredientesFragmento in selection mode in place of the
                        // current screen, on the back stack, with the dialog's host fragment
                        // receiving the result. The dialog is hidden, not dismissed, so its state
                        // survives and mostraDialogo can show it again.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("selecao", true);

                        final ListaIngredientesFragmento listaIngredientesFragmento = new ListaIngredientesFragmento();
                        listaIngredientesFragmento.setArguments(bundle);
                        listaIngredientesFragmento.setFragmentoRetorno(
                                (FragmentoRetorno) contexto);

                        if (contexto.getActivity() != null) {
                            Util.escondeTeclado(contexto.getActivity());
                            FragmentTransaction ft = contexto.getActivity().getSupportFragmentManager().beginTransaction();
                            ft.addToBackStack(null);
                            ft.replace(R.id.fragment_container, listaIngredientesFragmento);
                            ft.commit();
                            ((OrcamentoFragmento) contexto.getParentFragment()).setSelecaoIngredientesAberta(true);
                            alertDialog.hide();
                        }
                    }
                }
            });
            // Draws the chips for the starting state.
            this.atualizaIngredientes();
        }
    }

    /**
     * Rejects quantities below 1 (0.5 fails, 1 passes) and marks the quantity field with an error;
     * no other field is checked.
     */
    private Boolean validaProdutoOrcamento() {
        Boolean valido = true;
        if (this.binding.getProdutoOrcamento().getQuantidade() < 1D) {
            Util.adicionaErroFormulario(this.binding.quantidade, "Inválido");
            valido = false;
        }

        return valido;
    }

    /**
     * Rebuilds both chip rows from scratch. A base ingredient is checked only if an entry with its
     * id is still unused in a scratch copy of the line item's list, so duplicates are matched by
     * count. Example: product ingredients [A, A] with one A entry give one checked and one
     * unchecked A chip.
     */
    private void atualizaIngredientes() {
        if (!SessaoPdv.getUtilizarIngredientes(this.contexto.getContext())) {
            return;
        }

        this.binding.flexBoxIngredientes.removeAllViews();
        this.binding.flexBoxAdicionais.removeAllViews();
        List<IngredienteProdutoOrcamento> ingredientesTemporarios =
                new ArrayList<>(this.produtoOrcamento.getIngredienteProdutoOrcamentoList());
        // The label lets a match jump straight to the next base ingredient, so the unchecked chip
        // is added only when no entry matched.
        ingredientes:
        for (Ingrediente ingrediente : this.ingredientesProduto) {
            for (IngredienteProdutoOrcamento ingredienteProdutoOrcamento : ingredientesTemporarios) {
                if (ingrediente.getId().equals(ingredienteProdutoOrcamento.getIdIngrediente())) {
                    this.adicionaChip(ingrediente, true);
                    // The entry is removed from the copy so that a later duplicate can't match it,
                    // and continue leaves the inner loop before its iterator moves on.
                    ingredientesTemporarios.remove(ingredienteProdutoOrcamento);
                    continue ingredientes;
                }
            }

            this.adicionaChip(ingrediente, false);
        }

        for (Ingrediente ingrediente : this.ingredientesAdicionais) {
            this.adicionaChipAdicional(ingrediente);
        }
    }

    /**
     * Checking a base chip adds one entry with the ingredient's id to the line item's list;
     * unchecking removes one such entry. Either way every chip is rebuilt, so chip views are never
     * reused across changes.
     */
    private void adicionaChip(Ingrediente ingrediente, Boolean marcado) {
        Chip chipView = new Chip(this.contexto.getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dp10 dimension serves as the right and bottom margin, spacing the chips in the
        // flexbox.
        int margem = (int) this.contexto.getResources().getDimension(R.dimen.dp10);
        lp.setMargins(0, 0, margem, margem);
        chipView.setLayoutParams(lp);
        chipView.setText(ingrediente.getDescricao());
        chipView.setTag(ingrediente);
        chipView.setCheckable(true);
        chipView.setChecked(marcado);
        chipView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    IngredienteProdutoOrcamento ingredienteProdutoOrcamento = new IngredienteProdutoOrcamento();
                    ingredienteProdutoOrcamento.setIdIngrediente(((Ingrediente) buttonView.getTag()).getId());
                    produtoOrcamento.getIngredienteProdutoOrcamentoList().add(ingredienteProdutoOrcamento);
                } else {
                    produtoOrcamento.setIngredienteProdutoOrcamentoList(
                            removeProdutoOrcamentoIngrediente(produtoOrcamento.getIngredienteProdutoOrcamentoList(), ((Ingrediente) buttonView.getTag()).getId()));
                }

                atualizaIngredientes();
            }
        });
        this.binding.flexBoxIngredientes.addView(chipView);
    }

    /**
     * Extra chips have a close icon instead of a check state. When the surcharge is positive, the
     * label gets it formatted by Conversor, in parentheses with a plus sign.
     */
    private void adicionaChipAdicional(Ingrediente ingrediente) {
        Chip chipView = new Chip(this.contexto.getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margem = (int) this.contexto.getResources().getDimension(R.dimen.dp10);
        lp.setMargins(0, 0, margem, margem);
        chipView.setLayoutParams(lp);
        String descricao = ingrediente.getDescricao();

        if (ingrediente.getValorAdicional() != null && ingrediente.getValorAdicional() > 0d) {
            descricao +=
                    " (+" + Conversor.doubleToReal(ingrediente.getValorAdicional(), false) + ")";
        }

        chipView.setText(descricao);
        chipView.setTag(ingrediente);

        chipView.setCloseIconEnabled(true);
        chipView.setOnCloseIconClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing an extra undoes the surcharge that adicionaIngrediente added: a net
                // value of 12.5 with a 2.5 extra goes back to 10.0. The element is then removed
                // from ingredientesAdicionais by its tagged object, and the chips are redrawn.
                if (((Ingrediente) v.getTag()).getValorAdicional() != null) {
                    binding.getProdutoOrcamento().setValorLiquido(new BigDecimal(produtoOrcamento.getValorLiquido().doubleValue()).subtract(new BigDecimal(((Ingrediente) v.getTag()).getValorAdicional().doubleValue())).doubleValue());
                    binding.getProdutoOrcamento().notifyPropertyChanged(BR.valorLiquido);
                }

                ingredientesAdicionais.remove(v.getTag());
                atualizaIngredientes();
            }
        });

        this.binding.flexBoxAdicionais.addView(chipView);
    }

    /**
     * Removes only the first entry with the given id and returns the same list it was given; with
     * no match the list is unchanged. Breaking right after remove keeps the for-each iterator from
     * moving over the changed list.
     */
    private List<IngredienteProdutoOrcamento> removeProdutoOrcamentoIngrediente(
            List<IngredienteProdutoOrcamento> ingredientesProdutoOrcamento, Integer idIngrediente) {
        for (IngredienteProdutoOrcamento ingrediente : ingredientesProdutoOrcamento) {
            if (ingrediente.getIdIngrediente().equals(idIngrediente)) {
                ingredientesProdutoOrcamento.remove(ingrediente);
                break;
            }
        }

        return ingredientesProdutoOrcamento;
    }

    /**
     * Adds an extra and, for a positive surcharge, raises the net value by it (10.0 plus 2.5 gives
     * 12.5), then redraws the chips. It needs show() to have run, because it uses the binding.
     * Adding the same ingredient twice keeps two elements and two chips.
     */
    public void adicionaIngrediente(final Ingrediente ingrediente) {
        this.ingredientesAdicionais.add(ingrediente);
        if (ingrediente.getValorAdicional() != null && ingrediente.getValorAdicional() > 0d) {
            this.binding.getProdutoOrcamento().setValorLiquido(new BigDecimal(this.binding.getProdutoOrcamento().getValorLiquido().doubleValue()).add(new BigDecimal(ingrediente.getValorAdicional().doubleValue())).doubleValue());
            this.binding.getProdutoOrcamento().notifyPropertyChanged(BR.valorLiquido);
        }

        this.atualizaIngredientes();
    }

    /**
     * Shows the dialog again after the ingredient button hid it; alertDialog exists only after
     * show().
     */
    public void mostraDialogo() {
        this.alertDialog.show();
    }

    public List<Ingrediente> getIngredientesAdicionais() {
        return ingredientesAdicionais;
    }

    /**
     * The dialog then works directly on the caller's list.
     */
    public void setIngredientesAdicionais(List<Ingrediente> ingredientesAdicionais) {
        this.ingredientesAdicionais = ingredientesAdicionais;
    }
}
