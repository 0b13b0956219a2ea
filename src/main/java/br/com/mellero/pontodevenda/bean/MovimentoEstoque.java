/*
 * Stock movement header with client, supplier and seller ids, type and subtype codes, a note, a
 * timestamp, cost and price totals, and its list of items. For the screen it adds an editing flag,
 * a supplier name and a formatted total. Among the setters here, only setTotal notifies bound
 * views; the others just store the value. The id serves as the identifier.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.pontodevenda.BR;

import java.util.ArrayList;
import java.util.List;

public class MovimentoEstoque extends AbstractBean {

    private Integer id;

    private Integer idCliente;

    private Integer idFornecedor;

    private Integer idVendedor;

    private Integer tipo;

    /**
     * tipo and subTipo are nullable Integers, and their meanings are not fixed in this class.
     */
    private Integer subTipo;

    private String observacao;

    private String dataHora;

    /**
     * Both totals are nullable Doubles kept as given; nothing here sums them from the items.
     */
    private Double totalCusto;

    private Double totalPreco;

    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    private String nomeFornecedor;

    /**
     * Formatted total shown on screen; not stored.
     */
    @Bindable
    private String total;

    /**
     * Starts as an empty list, so a new movement can take items without calling the setter.
     */
    private List<MovimentoEstoqueItem> itensMovimentoEstoque = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdFornecedor() {
        return idFornecedor;
    }

    public void setIdFornecedor(Integer idFornecedor) {
        this.idFornecedor = idFornecedor;
    }

    public Integer getIdVendedor() {
        return idVendedor;
    }

    public void setIdVendedor(Integer idVendedor) {
        this.idVendedor = idVendedor;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public Integer getSubTipo() {
        return subTipo;
    }

    public void setSubTipo(Integer subTipo) {
        this.subTipo = subTipo;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getDataHora() {
        return dataHora;
    }

    public void setDataHora(String dataHora) {
        this.dataHora = dataHora;
    }

    public Double getTotalCusto() {
        return totalCusto;
    }

    public void setTotalCusto(Double totalCusto) {
        this.totalCusto = totalCusto;
    }

    public Double getTotalPreco() {
        return totalPreco;
    }

    public void setTotalPreco(Double totalPreco) {
        this.totalPreco = totalPreco;
    }

    public ObservableBoolean getEditando() {
        return editando;
    }

    public String getNomeFornecedor() {
        return nomeFornecedor;
    }

    public void setNomeFornecedor(String nomeFornecedor) {
        this.nomeFornecedor = nomeFornecedor;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
        // BR.total is the data-binding id generated for the bindable total, and notifying it makes
        // bound views read getTotal again.
        notifyPropertyChanged(BR.total);
    }

    public List<MovimentoEstoqueItem> getItensMovimentoEstoque() {
        // Returns the live list, so callers add or remove items on the bean itself.
        return itensMovimentoEstoque;
    }

    public void setItensMovimentoEstoque(List<MovimentoEstoqueItem> itensMovimentoEstoque) {
        // Keeps the given list as it is, without copying it; if null is passed,
        // getItensMovimentoEstoque returns null afterwards.
        this.itensMovimentoEstoque = itensMovimentoEstoque;
    }

    @Override
    public Integer getIdentificador() {
        // Returns null until setId is called.
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }
}
