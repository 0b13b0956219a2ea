/*
 * Shows an editing dialog for one stock-movement item. The item is either built fresh from a
 * product (first constructor) or passed in to be edited (second constructor). show() inflates the
 * data-bound layout and wires text watchers that keep unit and total price or cost in step with
 * quantity. It then builds and shows the dialog and replaces the button handlers afterwards, so OK
 * can validate before closing. What OK does depends on the host fragment's concrete type, while
 * Cancel restores the values captured before editing, and every dismiss clears the adapter's
 * dialog-open flag.
 */
package br.com.mellero.pontodevenda.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.util.ListenersPadroes;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.BR;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.databinding.ProdutoMovimentoEstoqueDialogoBinding;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.fragmento.ListaProdutoFragmento;
import br.com.mellero.pontodevenda.fragmento.ListaProdutosMovimentoEstoqueFragmento;
import br.com.mellero.pontodevenda.fragmento.ProdutosOrcamentoFragmento;
import br.com.mellero.pontodevenda.fragmento.ResumoOrcamentoFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

public class ProdutoMovimentoEstoqueDialogo {

	/**
	 * Created only in show(), so mostraDialogo() needs show() to have run first.
	 */
	private AlertDialog alertDialog;
	private AbstractAdapter adapter;
	private Produto produto;
	/**
	 * Host fragment; its concrete type decides whether a delete button appears and what OK does
	 * with the item.
	 */
	private Fragment contexto;
	private TipoMovimentoEstoque tipoMovimentoEstoque;
	/**
	 * Item bound to the layout and edited in place; stays null until show() when the product
	 * constructor was used.
	 */
	private MovimentoEstoqueItem produtoMovimentoEstoque;
	private ProdutoMovimentoEstoqueDialogoBinding binding;

	/**
	 * Used for a new item; show() builds the item from this product.
	 */
	public ProdutoMovimentoEstoqueDialogo(AbstractAdapter adapter,
			Produto produto, Fragment contexto,
			TipoMovimentoEstoque tipoMovimentoEstoque) {
		this.adapter = adapter;
		this.produto = produto;
		this.contexto = contexto;
		this.tipoMovimentoEstoque = tipoMovimentoEstoque;
	}

	/**
	 * Used to edit an existing item; the produto field stays null on this path.
	 */
	public ProdutoMovimentoEstoqueDialogo(AbstractAdapter adapter,
			MovimentoEstoqueItem movimentoEstoqueItem, Fragment contexto,
			TipoMovimentoEstoque tipoMovimentoEstoque) {
		this.adapter = adapter;
		this.produtoMovimentoEstoque = movimentoEstoqueItem;
		this.contexto = contexto;
		this.tipoMovimentoEstoque = tipoMovimentoEstoque;
	}

	public void show() {
		// The fragment's view is passed only for layout parameters; false keeps the root
		// unattached because the dialog hosts it.
		binding = DataBindingUtil.inflate(
				adapter.getContexto().getLayoutInflater(),
				R.layout.produto_movimento_estoque_dialogo,
				(ViewGroup) contexto.getView(), false);

		// Only the product constructor reaches here with a null item; it starts at quantity 1 with
		// the product's current cost and price.
		if (produtoMovimentoEstoque == null) {
			produtoMovimentoEstoque = new MovimentoEstoqueItem();
			produtoMovimentoEstoque.setProduto(produto);
			produtoMovimentoEstoque.setQuantidade(1d);
			produtoMovimentoEstoque.setIdProduto(produto.getId());
			produtoMovimentoEstoque.setCusto(produto.getCusto());
			produtoMovimentoEstoque.setPreco(produto.getPreco());
		}

		binding.setProdutoOrcamento(produtoMovimentoEstoque);

		// Snapshot taken before any watcher touches the item, so Cancel can put these exact values
		// back.
		final Double quantidadeOriginal = produtoMovimentoEstoque.getQuantidade();
		final Double precoOriginal = produtoMovimentoEstoque.getPreco();
		final Double custoOriginal = produtoMovimentoEstoque.getCusto();
		final Double totalPrecoOriginal = produtoMovimentoEstoque.getTotalPreco();
		final Double totalCustoOriginal = produtoMovimentoEstoque.getTotalCusto();

		// An ENTRADA movement edits costs and any other type edits prices, so only one of the two
		// containers is visible.
		if (tipoMovimentoEstoque.equals(TipoMovimentoEstoque.ENTRADA)) {
			binding.precosContainer.setVisibility(View.GONE);
			binding.custosContainer.setVisibility(View.VISIBLE);
		} else {
			binding.custosContainer.setVisibility(View.GONE);
			binding.precosContainer.setVisibility(View.VISIBLE);
		}

		binding.preco.setSelectAllOnFocus(true);
		binding.precoTotal.setSelectAllOnFocus(true);
		binding.custo.setSelectAllOnFocus(true);
		binding.custoTotal.setSelectAllOnFocus(true);
		binding.quantidade.setSelectAllOnFocus(true);

		// The four money fields are given the pt-BR locale; quantity is left without one.
		binding.preco.setLocale(new Locale("pt", "BR"));
		binding.precoTotal.setLocale(new Locale("pt", "BR"));
		binding.custo.setLocale(new Locale("pt", "BR"));
		binding.custoTotal.setLocale(new Locale("pt", "BR"));

		// Listeners
		binding.quantidade
				.addTextChangedListener(new ListenersPadroes.TextWatcherPadrao() {
					@Override
					public void afterTextChanged(Editable editable) {
						// A quantity change recomputes both totals whichever container is visible,
						// e.g. quantity 3 at price 2.50 gives total 7.50, and the notify calls
						// push the totals back to the bound fields.
						binding.getProdutoOrcamento().setTotalPreco(
								binding.getProdutoOrcamento().getQuantidade()
										* binding.getProdutoOrcamento()
												.getPreco());
						binding.getProdutoOrcamento()
								.notifyPropertyChanged(BR.totalPreco);
						binding.getProdutoOrcamento().setTotalCusto(
								binding.getProdutoOrcamento().getQuantidade()
										* binding.getProdutoOrcamento()
												.getCusto());
						binding.getProdutoOrcamento()
								.notifyPropertyChanged(BR.totalCusto);
					}
				});

		binding.preco
				.addTextChangedListener(new ListenersPadroes.TextWatcherPadrao() {
					@Override
					public void afterTextChanged(Editable editable) {
						// The focus check limits recalculation to the user's own typing. When the
						// total watcher sets the price in code, this field is not focused, so
						// price and total do not keep updating each other.
						if (binding.preco.isFocused()) {
							binding.getProdutoOrcamento().setTotalPreco(
									binding.getProdutoOrcamento().getQuantidade()
											* binding.getProdutoOrcamento()
													.getPreco());
							binding.getProdutoOrcamento().notifyPropertyChanged(
									BR.totalPreco);
						}
					}
				});

		binding.precoTotal
				.addTextChangedListener(new ListenersPadroes.TextWatcherPadrao() {
					@Override
					public void afterTextChanged(Editable editable) {
						if (binding.precoTotal.isFocused()) {
							// Unit price is derived from the typed total, e.g. total 10.00 over
							// quantity 4 gives 2.50.
							binding.getProdutoOrcamento()
									.setPreco(
											binding.getProdutoOrcamento()
													.getTotalPreco()
													/ binding
															.getProdutoOrcamento()
															.getQuantidade());
							binding.getProdutoOrcamento().notifyPropertyChanged(
									BR.preco);
						}
					}
				});

		binding.custo
				.addTextChangedListener(new ListenersPadroes.TextWatcherPadrao() {
					@Override
					public void afterTextChanged(Editable editable) {
						// Same focus guard as the price field, applied to cost and total cost.
						if (binding.custo.isFocused()) {
							binding.getProdutoOrcamento().setTotalCusto(
									binding.getProdutoOrcamento().getQuantidade()
											* binding.getProdutoOrcamento()
													.getCusto());
							binding.getProdutoOrcamento().notifyPropertyChanged(
									BR.totalCusto);
						}
					}
				});

		binding.custoTotal
				.addTextChangedListener(new ListenersPadroes.TextWatcherPadrao() {
					@Override
					public void afterTextChanged(Editable editable) {
						if (binding.custoTotal.isFocused()) {
							// Unit cost is derived from the typed total, e.g. total 9.00 over
							// quantity 3 gives 3.00.
							binding.getProdutoOrcamento().setCusto(
									binding.getProdutoOrcamento()
											.getTotalCusto()
											/ binding.getProdutoOrcamento()
													.getQuantidade());
							binding.getProdutoOrcamento().notifyPropertyChanged(
									BR.custo);
						}
					}
				});

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(contexto.getContext());
		dialogBuilder.setView(binding.getRoot());

		// The listeners are null here because the real handlers are attached to the buttons after
		// show(). This lets OK keep the dialog open when validation fails.
		dialogBuilder.setPositiveButton(adapter.getContexto()
						.getString(android.R.string.ok), null);
		dialogBuilder.setNegativeButton(adapter.getContexto().getString(android.R.string.cancel), null);

		// Only hosts of this type get a delete button, and its handler is attached later under the
		// same check.
		if (contexto instanceof ListaProdutosMovimentoEstoqueFragmento) {
			dialogBuilder.setNeutralButton(adapter.getContexto().getString(R.string.botao_excluir),
					null);
		}

		// Focusing quantity selects its text, so typing replaces the old value.
		binding.quantidade
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View view, boolean b) {
						if (b) {
							((TextInputEditText) view).selectAll();
						}
					}
				});

		alertDialog = dialogBuilder.create();
		// Not cancelable, so back or an outside touch cannot close the dialog without going
		// through Cancel's restore or OK's validation.
		alertDialog.setCancelable(false);
		// Asks the window to show the soft keyboard when the dialog opens.
		alertDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		alertDialog.show();

		Util.mostraTeclado(contexto.getActivity());

		WindowManager windowManager = (WindowManager) contexto.getActivity()
				.getSystemService(Context.WINDOW_SERVICE);

		// The default display's width is used to stretch the dialog across the screen.
		int width;
		if (Build.VERSION.SDK_INT > 8) {
			width = windowManager.getDefaultDisplay().getWidth();
		} else {
			Point size = new Point();
			windowManager.getDefaultDisplay().getSize(size);
			width = size.x;
		}

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		// The current window attributes are copied first, so only the width changes.
		layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
		layoutParams.width = width;

		alertDialog.getWindow().setAttributes(layoutParams);

		if (contexto instanceof ListaProdutosMovimentoEstoqueFragmento) {
			// getButton returns null until the dialog has been shown, which is why this comes
			// after alertDialog.show().
			Button btnExcluir = alertDialog
					.getButton(AlertDialog.BUTTON_NEUTRAL);
			btnExcluir.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Opens a second confirmation dialog; on OK the host deletes the item and both
					// dialogs close.
					AlertDialog.Builder dialogoConfirmacao = new AlertDialog.Builder(contexto.getContext());
					dialogoConfirmacao.setTitle(R.string.titulo_confirmacao);
					dialogoConfirmacao.setMessage(R.string.confirmacao_delecao_unico_item);
					dialogoConfirmacao.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									((ListaProdutosMovimentoEstoqueFragmento) contexto).deletaItem(produtoMovimentoEstoque);
									dialogInterface.dismiss();
									alertDialog.dismiss();
								}
							});
					dialogoConfirmacao.setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
					dialogoConfirmacao.setCancelable(false);
					dialogoConfirmacao.show();
				}
			});
		}

		// Replacing the default handler means the dialog closes only through the explicit dismiss
		// below.
		Button btnOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// If validation fails, the dialog stays open with an error shown on the quantity
				// field.
				if (validaProdutoOrcamento()) {
					// This host sends the item and its initial search term to its return fragment
					// and adds the product code to getExcludentes(). If the session accumulates
					// sale products, the product is also removed from the adapter list.
					if (contexto instanceof ListaProdutoFragmento) {
						ListaProdutoFragmento listagem = (ListaProdutoFragmento) contexto;

						listagem.getFragmentoRetorno().onDataSent(
								binding.getProdutoOrcamento(),
								listagem.getTermoInicial());
						listagem.getExcludentes().add(produto.getCodigo());

						if (SessaoPdv.getAcumularProdutosVenda(contexto
								.getContext())) {
							adapter.getItens().remove(produto);
							adapter.notifyDataSetChanged();
						}
					} else if (contexto instanceof ResumoOrcamentoFragmento) {
						ResumoOrcamentoFragmento fragment = (ResumoOrcamentoFragmento) contexto;
						fragment.atualizaListagem();
					} else if (contexto instanceof ProdutosOrcamentoFragmento) {
						// This host receives the item directly and, under the same session
						// setting, the product is removed from the adapter list.
						ProdutosOrcamentoFragmento listagem = (ProdutosOrcamentoFragmento) contexto;

						listagem.onDataSent(binding.getProdutoOrcamento());

						if (SessaoPdv.getAcumularProdutosVenda(contexto
								.getContext())) {
							adapter.getItens().remove(produto);
							adapter.notifyDataSetChanged();
						}
					}

					alertDialog.dismiss();
				}
			}
		});

		Button btnCancelar = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// All five values are restored because the watchers wrote into the shared item
				// while the user typed.
				produtoMovimentoEstoque.setQuantidade(quantidadeOriginal);
				produtoMovimentoEstoque.setPreco(precoOriginal);
				produtoMovimentoEstoque.setCusto(custoOriginal);
				produtoMovimentoEstoque.setTotalPreco(totalPrecoOriginal);
				produtoMovimentoEstoque.setTotalCusto(totalCustoOriginal);
				alertDialog.dismiss();
			}
		});

		// Runs on every close path (OK, Cancel, delete). It clears the adapter's dialog flag and
		// hides the keyboard 100 ms later.
		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				adapter.setDialogoAberto(false);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						Util.escondeTeclado(contexto.getActivity());
					}
				}, 100);
			}
		});
	}

	/**
	 * Rejects any quantity below 1, e.g. 0.5 or 0, and marks the quantity field with an error;
	 * anything else passes.
	 */
	private Boolean validaProdutoOrcamento() {
		Boolean valido = true;

		if (binding.getProdutoOrcamento().getQuantidade() < 1) {
			Util.adicionaErroFormulario(binding.quantidade, "Inválido");
			valido = false;
		}

		return valido;
	}

	/**
	 * Reopens the dialog built by show() without rebuilding it or re-capturing the originals.
	 */
	public void mostraDialogo() {
		alertDialog.show();
	}
}
