/*
 * Shows the payments of the budget owned by the parent OrcamentoFragmento, and runs a static
 * dialog flow that adds, replaces or deletes one of those payments. abreDialogoPagamento builds
 * the dialog with the amount field preset to the balance and a list of payment methods. Tapping a
 * method goes through the listener from inicializaListaFormasPagamento, then
 * verificaTefJaAdicionado and adicionaPagamento, which edits the payment list and calls
 * atualizaLista to redraw it and recompute the balance. The shared state is the Orcamento held by
 * the binding, which is the parent's own object, plus the parent's "dialog open" flag;
 * onCreateView must have run before any dialog is opened.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.mellero.base.erro.Log;
import br.com.mellero.base.fragmentos.FragmentoAbstratoLista;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.adapter.FormaPagamentoAdapter;
import br.com.mellero.pontodevenda.adapter.PagamentoAdapter;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Pagamento;
import br.com.mellero.pontodevenda.dao.FormaPagamentoDAO;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.PagamentoFragmentoBinding;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import br.com.mellero.pontodevenda.util.TefUtil;

import com.blackcat.currencyedittext.CurrencyEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

public class PagamentoFragmento extends FragmentoAbstratoLista {

    public final static int PAGTOCAR_REQUEST = 1;

    /**
     * Taken from getParentFragment() in onCreateView, so it is null until the view is created.
     */
    protected OrcamentoFragmento orcamentoFragmento;
    private PagamentoFragmentoBinding binding;

    /**
     * Passing no payment means the chosen method is appended as a new payment rather than
     * replacing one.
     */
    public static void abreDialogoPagamento(final Activity contexto,
                                            final PagamentoFragmento fragmento) {
        abreDialogoPagamento(contexto, fragmento, null);
    }

    /**
     * A non-null pagamento is the payment being edited. The dialog is shown only when the parent's
     * flag says no payment dialog is open; otherwise it is built but never displayed.
     */
    public static void abreDialogoPagamento(final Activity contexto,
                                            final PagamentoFragmento fragmento,
                                            final Pagamento pagamento) {
        AlertDialog.Builder alerta = new AlertDialog.Builder(contexto);

        View view = contexto.getLayoutInflater().inflate(R.layout.pagamento_dialogo, null);
        TextView textoParcelas = view.findViewById(R.id.numero_parcelas);
        final CurrencyEditText valorPagamento = view.findViewById(R.id.valor_pagamento);
        // The balance is rounded to cents and then scaled, so 123.45 becomes 12345; the field's
        // raw value is compared against this to detect a payment covering the whole balance.
        final long saldo = BigDecimal.valueOf(fragmento.binding.getOrcamento().getSaldo().doubleValue())
                .setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).longValue();

        alerta.setView(view);
        alerta.setCancelable(false);
        alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The delete button appears only while the budget is being edited and the payment is
        // pending or has no status. Its empty listener just creates the button, and the real
        // handler is attached after show(), once getButton can return it.
        if (fragmento.orcamentoFragmento.getOrcamento().getEditando().get()
                && pagamento != null && (pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE"))) {
            alerta.setNeutralButton(R.string.botao_excluir, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        final AlertDialog dialog = alerta.create();

        // Opens the keyboard with the dialog so the amount can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        final ListView listView = view.findViewById(R.id.lista_formas_pagamento);

        // Presets the amount to the whole balance in cents, so choosing a method without typing
        // pays the full remainder.
        valorPagamento.setValue(saldo);
        valorPagamento.setLocale(new Locale("pt", "BR"));

        final FormaPagamentoAdapter arrayAdapter =
                new FormaPagamentoAdapter(contexto, R.layout.forma_pagamento_item_lista_selecao,
                        getFormasPagamento(contexto, false));

        inicializaListaFormasPagamento(listView, arrayAdapter, fragmento, null, saldo,
                valorPagamento, pagamento, dialog);

        // Guards against stacking a second payment dialog over an open one.
        if (!fragmento.orcamentoFragmento.isDialogoPagamentoAberto()) {
            fragmento.orcamentoFragmento.setDialogoPagamentoAberto(true);

            dialog.show();

            valorPagamento.requestFocus();
            valorPagamento.selectAll();

            // Clears the parent's flag on every dismissal (cancel, delete or a chosen method), so
            // the next call can show a dialog again.
            final DialogInterface.OnDismissListener ouvinteDescarte
                    = new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                    fragmento.orcamentoFragmento.setDialogoPagamentoAberto(false);
                    Util.escondeTeclado(contexto);
                }
            };

            final AlertDialog dialogoAberto = dialog;

            dialogoAberto.setOnDismissListener(ouvinteDescarte);

            if (fragmento.orcamentoFragmento.getOrcamento().getEditando().get()
                    && pagamento != null && (pagamento.getStatus() == null || pagamento.getStatus().equals("PENDENTE"))) {
                // Setting a View listener on the button replaces the dialog's default
                // dismiss-on-click, which is why dismiss() is called explicitly after removal.
                dialogoAberto.getButton(AlertDialog.BUTTON_NEUTRAL)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pagamento != null) {
                                    fragmento.binding.getOrcamento().getPagamentos().remove(pagamento);
                                    // The balance is recomputed before the list redraw, and
                                    // atualizaLista recomputes it again and updates the parent's
                                    // label.
                                    fragmento.binding.getOrcamento().atualizaSaldo();
                                    fragmento.atualizaLista();
                                    dialogoAberto.dismiss();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Binds the method list to the adapter and decides, per tap, whether the dialog closes after a
     * payment is added or whether a quick sale continues.
     */
    private static void inicializaListaFormasPagamento(final ListView listView,
                                                       final FormaPagamentoAdapter arrayAdapter,
                                                       final PagamentoFragmento fragmento,
                                                       final SeekBar seekBar,
                                                       final long saldo,
                                                       final CurrencyEditText valorPagamento,
                                                       final Pagamento pagamento,
                                                       final AlertDialog dialog) {

        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                FormaPagamento formaPagamento =
                        arrayAdapter.getItem(position);

                // A second TEF payment is refused before anything is validated or added, and the
                // dialog closes with a toast.
                if (verificaTefJaAdicionado(fragmento.getContext(), fragmento.binding.getOrcamento(), formaPagamento, pagamento)) {
                    dialog.dismiss();

                    Toast.makeText(fragmento.getContext(),
                            "Não é permitido mais de 1 forma de pagamento" +
                                    " TEF por orçamento !", Toast.LENGTH_SHORT).show();
                } else {
                    Log.i("refsitef","saldo: " + valorPagamento.getRawValue());

                    // Full-balance branch: the dialog is not passed to adicionaPagamento, so it
                    // closes here only on success and stays open showing the form error on
                    // failure. With quick sale enabled the sale is confirmed immediately.
                    if(valorPagamento.getRawValue() == saldo) {
                        boolean sucessoAddPagto =
                                adicionaPagamento(valorPagamento, null,
                                        formaPagamento, pagamento, fragmento, 1);
                        if (sucessoAddPagto) {
                            Util.escondeTeclado(fragmento.getActivity());
                            dialog.dismiss();

                            // Venda rápida
                            if(SessaoPdv.getVendaRapidaHabilitada(fragmento.getContext()))
                            {
                                ((OrcamentoFragmento) fragmento.getParentFragment()).confirmaVenda();
                            }
                        }
                    } else {
                        // Partial branch, e.g. balance 100.00 gives saldo 10000; typing 40,00
                        // gives raw 4000, so this branch runs. adicionaPagamento closes the dialog
                        // after validation. With quick sale, a new payment reopens the dialog
                        // preset to the remaining 60.00.
                        boolean sucessoAddPagto =
                                adicionaPagamento(valorPagamento, dialog,
                                        formaPagamento, pagamento, fragmento, 1);

                        // Venda rápida
                        if(sucessoAddPagto && pagamento == null &&
                                SessaoPdv.getVendaRapidaHabilitada(fragmento.getContext())) {
                            // Cleared here because the dismiss listener may not have run yet, and
                            // with the flag still set the reopened dialog would not be shown.
                            fragmento.orcamentoFragmento.setDialogoPagamentoAberto(false);
                            abreDialogoPagamento(fragmento.getActivity(), fragmento);
                        }
                    }
                }
            }
        });

        // Any scroll of the method list hides the keyboard so it does not cover the list.
        AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Util.escondeTeclado(fragmento.getActivity());
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };

        listView.setOnScrollListener(onScrollListener);
    }

    /**
     * Runs a synchronous database query on the caller's thread; parcelamento chooses the
     * installment list over the default one.
     */
    private static List<FormaPagamento> getFormasPagamento(Context contexto,
                                                           boolean parcelamento) {
        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);
        FormaPagamentoDAO dao = db.formaPagamentoDao();

        return parcelamento ? dao.getFormasPagamentoParcelamento()
                : dao.getFormasPagamentoPadroes();
    }

    /**
     * Returns true only when the session uses SiTef, the chosen method has one of the codes 3, 4,
     * 7, 8 or 17, and the budget already holds a payment other than the one being edited with one
     * of those same codes; an empty payment list always returns false.
     */
    private static boolean verificaTefJaAdicionado(Context contexto, Orcamento orcamento, FormaPagamento formaPagamento, Pagamento pagamento) {
        if(orcamento.getPagamentos().size() == 0) {
            return false;
        }

        boolean result = false;

        if(SessaoPdv.getUtilizaSitef(contexto)) {
            if(formaPagamento.getCodigo().equals(3)
                    || formaPagamento.getCodigo().equals(4)
                    || formaPagamento.getCodigo().equals(7)
                    || formaPagamento.getCodigo().equals(8)
                    || formaPagamento.getCodigo().equals(17)) {
                // Compares by reference, so the payment being edited is excluded; the loop does
                // not stop at the first match, but the result is the same.
                for(int i=1; i <= orcamento.getPagamentos().size(); i++) {
                    if(orcamento.getPagamentos().get(i-1) != pagamento && (orcamento.getPagamentos().get(i-1).getCodigoFormaPagamento().equals(3)
                            || orcamento.getPagamentos().get(i-1).getCodigoFormaPagamento().equals(4)
                            || orcamento.getPagamentos().get(i-1).getCodigoFormaPagamento().equals(7)
                            || orcamento.getPagamentos().get(i-1).getCodigoFormaPagamento().equals(8)
                            || orcamento.getPagamentos().get(i-1).getCodigoFormaPagamento().equals(17))) {
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns false and leaves an error on the amount field when validation fails, so the caller
     * keeps the dialog open. On success it builds a fresh Pagamento rather than changing the
     * edited one, then refreshes the list.
     */
    private static boolean adicionaPagamento(CurrencyEditText valorPagamento, Dialog dialog,
                                             FormaPagamento formaPagamento, Pagamento pagamento,
                                             PagamentoFragmento fragmento, Integer parcelas) {
        // The amount is parsed from the displayed text, not from the raw cents value used in the
        // full-balance check.
        Double valor = Conversor.realToDouble(valorPagamento.getText().toString());
        final ConfiguracoesPagamentos configuracoesPagamentos = DatabaseRoom.getDatabase(fragmento.getContext()).configuracoesPagamentoDAO().get();

        Pagamento pagamentoExistente = TefUtil.contemPagamentoCartao(fragmento.binding.getOrcamento().getPagamentos());

        if (valor <= 0) {
            Util.adicionaErroFormulario(valorPagamento, "Inválido");
            return false;
        }

        // With both TEF and Vero enabled, only one card payment (codes 3 or 4) may exist. An
        // existing card payment equal to the one being edited does not block the replacement.
        if (configuracoesPagamentos != null && configuracoesPagamentos.getUtilizaTef().equals(1)
                && configuracoesPagamentos.getUtilizaVero().equals(1)
                && pagamentoExistente != null && !pagamentoExistente.equals(pagamento) && (formaPagamento.getCodigo().equals(3) || formaPagamento.getCodigo().equals(4))) {
            Util.adicionaErroFormulario(valorPagamento, "Pagamento com cartão já adicionado");
            return false;
        }

        // Dismissal happens only after both checks pass, so a failing amount keeps the error
        // visible.
        if (dialog != null) {
            dialog.dismiss();
        }

        final Pagamento novoPagamento = new Pagamento();
        novoPagamento.setCodigoFormaPagamento(formaPagamento.getCodigo());
        novoPagamento.setValor(valor);
        novoPagamento.setParcelas(parcelas);

        // Replacement keeps the payment's position: editing the second of three payments removes
        // index 1 and inserts the new one at index 1.
        if (pagamento != null) {
            final int index = fragmento.binding.getOrcamento().getPagamentos().indexOf(pagamento);
            fragmento.binding.getOrcamento().getPagamentos().remove(pagamento);
            fragmento.binding.getOrcamento().getPagamentos().add(index, novoPagamento);
        } else {
            fragmento.binding.getOrcamento().getPagamentos().add(novoPagamento);
        }

        fragmento.atualizaLista();

        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it the binding and parent reference, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.orcamentoFragmento = (OrcamentoFragmento) getParentFragment();

        binding = DataBindingUtil.inflate(inflater, R.layout.pagamento_fragmento, container, false);

        // Binds the parent's own Orcamento, so payment changes made here are seen directly by the
        // parent.
        binding.setOrcamento(((OrcamentoFragmento) getParentFragment()).getOrcamento());
        binding.lista.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lista.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));

        atualizaLista();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a new adapter on every call instead of notifying the old one, toggles the empty-list
     * text, and recomputes the balance. The "Saldo:" label is pushed to the parent only while
     * editing and when the balance is non-null.
     */
    public void atualizaLista() {
        if (binding.getOrcamento().getPagamentos().isEmpty()) {
            binding.textoListaVazia.setVisibility(View.VISIBLE);
        } else {
            binding.textoListaVazia.setVisibility(View.GONE);
        }

        binding.lista.setAdapter(new PagamentoAdapter(this, R.layout.pagamento_item_lista,
                binding.getOrcamento().getPagamentos()));

        binding.getOrcamento().atualizaSaldo();

        if(binding.getOrcamento().getEditando().get() && binding.getOrcamento().getSaldo() != null) {
            getOrcamentoFragmento().atualizaSaldo("Saldo: "
                    + Conversor.doubleToReal(binding.getOrcamento().getSaldo(), true));
        }
    }

    public OrcamentoFragmento getOrcamentoFragmento() {
        return orcamentoFragmento;
    }

    public PagamentoFragmentoBinding getBinding() {
        return binding;
    }
}
