/*
 * Holds one sale record, with its item list, payments and totals, and backs a data-binding UI.
 * setEditando, setDesconto, setQuantidadeItens and atualizaSaldo call notifyPropertyChanged so
 * that bound views refresh; the other setters only store the value. CampoAPI marks which fields
 * map to external keys and whether each is sent, received or both. Fields without the annotation,
 * such as id, saldo and pagamentos, have no key. atualizaSaldo derives saldo by subtracting the
 * non-cancelled payments from total.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractOrcamento;
import br.com.mellero.pontodevenda.BR;

import java.util.ArrayList;
import java.util.List;

public class Orcamento extends AbstractOrcamento {

    /**
     * id is a primitive int, so it is 0 until setId is called and the identifier is never null. By
     * contrast, idExterno holds the ID_ORCA value and is marked only recebe.
     */
    private int id;

    @CampoAPI(nome = "ID_ORCA", recebe = true)
    private Integer idExterno;

    @CampoAPI(nome = "COD_FILIAL", recebe = true)
    private Integer codigoFilial;

    @CampoAPI(nome="CGC_CLI", envia = true, recebe = true)
    private String cadastroCliente;

    @CampoAPI(nome = "CLI_ORCA", envia = true, recebe = true)
    private Integer codigoCliente;

    @CampoAPI(nome = "CLI_FILIAL", envia = true, recebe = true)
    private Integer filial;

    @CampoAPI(nome = "NOME_CLI", envia = true, recebe = true)
    private String nomeCliente;

    @CampoAPI(nome="CODVEND",envia = true, recebe = true)
    private Integer codigoVendedor;

    @CampoAPI(nome="VEND_FILIAL",envia = true, recebe = true)
    private Integer vendedorFilial;

    @CampoAPI(nome="DATA_ORCA", envia = true, recebe = true)
    private String data;

    private String dataView;

    private String hora;

    /**
     * valor and codigoPagamento declare formato = String.class, although they are held as Double
     * and Integer. Any conversion is left to whatever reads the annotation.
     */
    @CampoAPI(nome="VALOR",formato = String.class,envia = true, recebe = true)
    private Double valor;

    @Bindable
    @CampoAPI(nome="TOTAL_NT", envia = true, recebe = true)
    private Double total;

    @CampoAPI(nome="DESCONTO_NT", envia = true, recebe = true)
    private Double desconto;

    @CampoAPI(nome="STATUS", envia = true, recebe = true)
    private Integer status;

    @CampoAPI(nome="COD_PGTO", formato = String.class, envia = true, recebe = true)
    private Integer codigoPagamento;

    @CampoAPI(nome="OBS_GERAL", envia = true, recebe = true)
    private String observacoes;

    @CampoAPI(nome="LINK_GEO", envia = true, recebe = true)
    private String linkGeolocalizacao;

    private String coordenadas;
    private String logradouroGeolocalizacao;

    /**
     * quantidadeItens and cancelada are marked envia only, without recebe, unlike most keyed
     * fields here.
     */
    @Bindable
    @CampoAPI(nome="NUM_ITENS", envia = true)
    private Integer quantidadeItens;

    @CampoAPI(nome="CANCELADA", envia = true)
    private Integer cancelada;

    @Bindable
    private Double saldo;

    /**
     * Both ObservableBooleans start as false. Because views can observe the object itself, calling
     * set on it updates bindings without going through the setter.
     */
    @Bindable
    private ObservableBoolean editando = new ObservableBoolean(false);

    @Bindable
    private Boolean primeiroDoDia = false;

    @Bindable
    private ObservableBoolean selecionandoProdutos = new ObservableBoolean(false);

    private FormaPagamento formaPagamento;

    /**
     * The list uses nomeLista rather than nome, so ITENS_ORCAMENTO names a whole list of items,
     * not a single value.
     */
    @Bindable
    @CampoAPI(nomeLista = "ITENS_ORCAMENTO", envia = true, recebe = true)
    private List<ProdutoOrcamento> produtosOrcamento;

    @Bindable
    @CampoAPI(nome = "VALOR_FRETE", envia = true, recebe = true)
    private Double valorFrete;

    private List<Pagamento> pagamentos;

    /**
     * Starting the totals at 0.0 and the lists as empty keeps setDesconto's equals call and
     * atualizaSaldo's loop and subtraction from hitting null on a new instance. saldo is not
     * initialized and stays null until atualizaSaldo or setSaldo runs.
     */
    public Orcamento() {

        produtosOrcamento = new ArrayList<>();

        valor = 0.0;

        total = 0.0;

        desconto = 0.0;

        quantidadeItens = 0;

        cancelada = 0;

        valorFrete = 0.0;

        pagamentos = new ArrayList<>();
    }

    public ObservableBoolean getEditando() {
        return editando;
    }

    /**
     * Replacing the whole ObservableBoolean sends a BR.editando notification, so views rebind to
     * the new object. setSelecionandoProdutos sends no such notification.
     */
    public void setEditando(ObservableBoolean editando) {
        this.editando = editando;

        notifyPropertyChanged(BR.editando);
    }

    public Boolean getPrimeiroDoDia() {
        return primeiroDoDia;
    }

    public void setPrimeiroDoDia(Boolean primeiroDoDia) {
        this.primeiroDoDia = primeiroDoDia;
    }

    public ObservableBoolean getSelecionandoProdutos() {
        return selecionandoProdutos;
    }

    public void setSelecionandoProdutos(ObservableBoolean selecionandoProdutos) {
        this.selecionandoProdutos = selecionandoProdutos;
    }

    public FormaPagamento getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(FormaPagamento formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    @Override
    public List<ProdutoOrcamento> getProdutosOrcamento() {
        return produtosOrcamento;
    }

    /**
     * Stores the caller's list reference, and getProdutosOrcamento returns that same list, so
     * changes made through either are shared. No notification is sent, even though the field is
     * Bindable.
     */
    public void setProdutosOrcamento(List<ProdutoOrcamento> produtosOrcamento) {
        this.produtosOrcamento = produtosOrcamento;
    }

    /**
     * The int from getId is boxed, so the identifier is 0 rather than null when id is unset.
     */
    @Override
    public Integer getIdentificador() {
        return getId();
    }

    @Override
    public Boolean isHabilitado() {
        return true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
    this.id = id;
}

    public Integer getIdExterno() {
        return idExterno;
    }

    public void setIdExterno(Integer idExterno) {
        this.idExterno = idExterno;
    }

    public Integer getCodigoFilial() {
        return codigoFilial;
    }

    public void setCodigoFilial(Integer codigoFilial) {
        this.codigoFilial = codigoFilial;
    }

    public Integer getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Integer codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public Integer getFilial() {
        return filial;
    }

    public void setFilial(Integer filial) {
        this.filial = filial;
    }

    public String getCadastroCliente() {
        return cadastroCliente;
    }

    public void setCadastroCliente(String cadastroCliente) {
        this.cadastroCliente = cadastroCliente;
    }

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public Integer getCodigoVendedor() {
        return codigoVendedor;
    }

    public void setCodigoVendedor(Integer codigoVendedor) {
        this.codigoVendedor = codigoVendedor;
    }

    public Integer getVendedorFilial() {
        return vendedorFilial;
    }

    public void setVendedorFilial(Integer vendedorFilial) {
        this.vendedorFilial = vendedorFilial;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataView() {
        return dataView;
    }

    public void setDataView(String dataView) {
        this.dataView = dataView;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    @Override
    public Double getValor() {
        return valor;
    }

    @Override
    public void setValor(Double valor) {
        this.valor = valor;
    }

    @Override
    public Double getTotal() {
        return total;
    }

    /**
     * Stores the value and prints it to standard output. Unlike setQuantidadeItens, it sends no
     * change notification, even though total is Bindable.
     */
    @Override
    public void setTotal(Double total) {
        this.total = total;

        System.out.println("SETANDO TOTAL: " + total);
    }
    @Override
    @Bindable
    public Double getDesconto() {
        return desconto;
    }

    /**
     * The comparison uses the current value as its receiver, so this.desconto must be non-null;
     * the constructor's 0.0 ensures this until null is stored. For example, going from 0.0 to 5.0
     * sends a notification, while setting 5.0 a second time sends none.
     */
    public void setDesconto(Double desconto) {
        boolean descontoAlterado = !this.desconto.equals(desconto);

        this.desconto = desconto;

        // The notification fires only on a real change, which avoids redundant view refreshes.
        if (descontoAlterado) {
            notifyPropertyChanged(BR.desconto);
        }
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCodigoPagamento() {
        return codigoPagamento;
    }

    public void setCodigoPagamento(Integer codigoPagamento) {
        this.codigoPagamento = codigoPagamento;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public String getCoordenadas() {
        return coordenadas;
    }

    public void setCoordenadas(String coordenadas) {
        this.coordenadas = coordenadas;
    }

    public String getLinkGeolocalizacao() {
        return linkGeolocalizacao;
    }

    public void setLinkGeolocalizacao(String linkGeolocalizacao) {
        this.linkGeolocalizacao = linkGeolocalizacao;
    }

    public String getLogradouroGeolocalizacao() {
        return logradouroGeolocalizacao;
    }

    public void setLogradouroGeolocalizacao(String logradouroGeolocalizacao) {
        this.logradouroGeolocalizacao = logradouroGeolocalizacao;
    }

    public Integer getQuantidadeItens() {
        return quantidadeItens;
    }

    @Override
    public void setQuantidadeItens(Integer quantidadeItens) {
        this.quantidadeItens = quantidadeItens;

        // The listener is notified on every set, even when the value is unchanged.
        notifyPropertyChanged(BR.quantidadeItens);
    }

    /**
     * null and 1 both map to "Orçamento", 2 to "Pedido", 3 to "Nota fiscal" and 4 to "Cancelado";
     * any other value, such as 0 or 5, gives an empty string. The null check must come first,
     * because switching on a null Integer throws a NullPointerException.
     */
    public String getTextoStatus() {

        if (getStatus() == null) {
            return "Orçamento";
        }

        switch (getStatus()) {
            case 1:
                return "Orçamento";
            case 2:
                return "Pedido";
            case 3:
                return "Nota fiscal";

            case 4:
                return "Cancelado";

            default:
                return "";
        }
    }

    @Override
    public Double getSaldo() {    
        return saldo;
    }

    /**
     * Stores the value without notifying; atualizaSaldo sends the BR.saldo notification after
     * calling this.
     */
    public void setSaldo(Double saldo) {
        this.saldo = saldo;
    }

    public List<Pagamento> getPagamentos() {
        return pagamentos;
    }

    /**
     * Replaces the list that atualizaSaldo iterates. If null is stored, the next atualizaSaldo
     * call throws a NullPointerException.
     */
    public void setPagamentos(List<Pagamento> pagamentos) {
        this.pagamentos = pagamentos;
    }

    @Override
    public Double getValorFrete() {
        return valorFrete;
    }

    @Override
    public void setValorFrete(Double valorFrete) {
        this.valorFrete = valorFrete;
    }

    /**
     * Requires a non-null payment list and a non-null total. The status match is exact and
     * case-sensitive, so a payment whose status is null or spelled differently counts as paid.
     */
    @Override
    public void atualizaSaldo() {

        Double pago = 0.0;

        for (Pagamento p: getPagamentos()) {

            // pagamentos cancelados não abatem o saldo
            if (p.getStatus() != null && p.getStatus().equals("CANCELADO")) {

                continue;
            }

            pago += p.getValor();
        }

        // For example, with a total of 100.0 and payments of 30.0, 50.0 marked CANCELADO and 20.0,
        // pago is 50.0 and saldo becomes 50.0. If the payments exceed the total, saldo goes
        // negative.
        setSaldo(getTotal() - pago);

        // setSaldo itself does not notify, so this call is what refreshes the views.
        notifyPropertyChanged(BR.saldo);
    }

    public Integer getCancelada() {
        return cancelada;
    }

    /**
     * Stores the value as given; the constructor's default is 0.
     */
    public void setCancelada(Integer cancelada) {
        this.cancelada = cancelada;
    }

}
