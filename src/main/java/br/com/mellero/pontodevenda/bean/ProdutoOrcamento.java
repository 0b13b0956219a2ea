/*
 * Represents one product line of a quote: quantity, unit price, discounts, cost, net value and
 * total, plus the linked Produto, its ingredients and free-text notes. Fields tagged @CampoAPI
 * carry an external name and recebe/envia flags. The local ids, unit, notes, percentage discount
 * and Produto carry no tag. The only derived value is totalProduto, which setQuantidade recomputes
 * from valorLiquido, so valorLiquido must be set before quantidade for the total to follow. The
 * net value, discount and total getters are @Bindable for data binding.
 */
package br.com.mellero.pontodevenda.bean;

import androidx.databinding.Bindable;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractProdutoOrcamento;

import java.util.ArrayList;
import java.util.List;

public class ProdutoOrcamento extends AbstractProdutoOrcamento {

    /**
     * Tagged recebe only, with no envia flag, unlike the product and value fields below.
     */
    @CampoAPI(recebe = true, nome = "id_prodorca")
    private Integer idProdutoOrcamento;

    /**
     * Several identifiers coexist and are not linked to each other: idInterno, idProdutoOrcamento,
     * the primitive id that getIdentificador returns, and codigoFilial next to
     * codigoFilialForeignKey.
     */
    private Integer idInterno;

    private Integer codigoFilial;

    @CampoAPI(recebe = true, nome = "FK_ID_DADOSPRO", envia = true)
    private Integer idDadosProduto;

    @CampoAPI(recebe = true, nome = "FK_COD_FILIAL", envia = true)
    private Integer codigoFilialForeignKey;

    @CampoAPI(recebe = true, nome = "QTD", envia = true)
    private Double quantidade;

    @CampoAPI(recebe = true, nome = "TOTAL", envia = true)
    private Double totalProduto;

    @CampoAPI(recebe = true, nome = "DESC_UNITARIO", envia = true)
    private Double descontoUnitario;

    @CampoAPI(recebe = true, nome = "DESC_RAT_UNITARIO", envia = true)
    private Double descontoRateioUnitario;

    @CampoAPI(recebe = true, nome = "CUSTO", envia = true)
    private Double custo;

    @CampoAPI(recebe = true, nome = "PRECO_UNIT", envia = true)
    private Double precoUnitario;

    private Double percentualDesconto;

    /**
     * Primitive int, so it starts at 0 and is never null, and getIdentificador boxes it.
     */
    private int id;

    private Produto produto;

    private String unidade;

    @CampoAPI(recebe = true, nome = "COD_PROD", envia = true)
    private String codigoProduto;

    @CampoAPI(recebe = true, nome = "VALORLIQ", envia = true)
    @Bindable
    private Double valorLiquido;

    @CampoAPI(recebe = true, nome = "DESCONTO", envia = true)
    private Double descontoProduto;

    private String observacoes;

    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list until the setter is
     * given null. The setter stores the caller's list reference directly.
     */
    private List<IngredienteProdutoOrcamento> ingredienteProdutoOrcamentoList = new ArrayList<>();

    private String observacoesTemporarias;

    private String nomeProduto;

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getIdInterno() {
        return idInterno;
    }

    public void setIdInterno(Integer idInterno) {
        this.idInterno = idInterno;
    }

    public Integer getIdProdutoOrcamento() {
        return idProdutoOrcamento;
    }

    public void setIdProdutoOrcamento(Integer idProdutoOrcamento) {
        this.idProdutoOrcamento = idProdutoOrcamento;
    }

    public Integer getCodigoFilial() {
        return codigoFilial;
    }

    public void setCodigoFilial(Integer codigoFilial) {
        this.codigoFilial = codigoFilial;
    }

    public Integer getIdDadosProduto() {
        return idDadosProduto;
    }

    public void setIdDadosProduto(Integer idDadosProduto) {
        this.idDadosProduto = idDadosProduto;
    }

    public Integer getCodigoFilialForeignKey() {
        return codigoFilialForeignKey;
    }

    public void setCodigoFilialForeignKey(Integer codigoFilialForeignKey) {
        this.codigoFilialForeignKey = codigoFilialForeignKey;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    @Override
    @Bindable
    public Double getValorLiquido() {
        return valorLiquido;
    }

    /**
     * Only assigns the field and does not recompute totalProduto. A later setQuantidade is what
     * brings the total in line with a new net value.
     */
    @Override
    public void setValorLiquido(Double valorLiquido) {
        this.valorLiquido = valorLiquido;
    }

    @Override
    @Bindable
    public Double getDescontoProduto() {
        return descontoProduto;
    }

    @Override
    public void setDescontoProduto(Double descontoProduto) {
        this.descontoProduto = descontoProduto;
    }

    public Double getDescontoUnitario() {
        return descontoUnitario;
    }

    public void setDescontoUnitario(Double descontoUnitario) {
        this.descontoUnitario = descontoUnitario;
    }

    @Override
    public Double getDescontoRateioUnitario() {
        return descontoRateioUnitario;
    }

    @Override
    public void setDescontoRateioUnitario(Double descontoRateioUnitario) {
        this.descontoRateioUnitario = descontoRateioUnitario;
    }

    @Override
    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;

        // Recomputes the total only when both values are non-null. For example, valorLiquido 2.5
        // and quantidade 4 set totalProduto to 10.0. A null on either side leaves the previous
        // total unchanged, and any total set directly before this call is overwritten.
        if (getValorLiquido() != null && getQuantidade() != null) {
            setTotalProduto(getQuantidade() * getValorLiquido());
        }
    }

    @Override
    @Bindable
    public Double getTotalProduto() {
        return totalProduto;
    }

    @Override
    public void setTotalProduto(Double totalProduto) {
        this.totalProduto = totalProduto;
    }

    public Double getCusto() {
        return custo;
    }

    public void setCusto(Double custo) {
        this.custo = custo;
    }

    @Override
    public Double getPrecoUnitario() {
        return precoUnitario;
    }

    public void setPrecoUnitario(Double precoUnitario) {
        this.precoUnitario = precoUnitario;
    }

    @Override
    public Double getPercentualDesconto() {
        return percentualDesconto;
    }

    @Override
    public void setPercentualDesconto(Double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    /**
     * Returns the primitive id, so a line whose id was never set identifies as 0.
     */
    @Override
    public Integer getIdentificador() {
        return getId();
    }

    /**
     * Always true, so every line counts as enabled.
     */
    @Override
    public Boolean isHabilitado() {
        return true;
    }

    public List<IngredienteProdutoOrcamento> getIngredienteProdutoOrcamentoList() {
        return ingredienteProdutoOrcamentoList;
    }

    public void setIngredienteProdutoOrcamentoList(List<IngredienteProdutoOrcamento> ingredienteProdutoOrcamentoList) {
        this.ingredienteProdutoOrcamentoList = ingredienteProdutoOrcamentoList;
    }

    public String getObservacoesTemporarias() {
        return observacoesTemporarias;
    }

    public void setObservacoesTemporarias(String observacoesTemporarias) {
        this.observacoesTemporarias = observacoesTemporarias;
    }

    public String getNomeProduto() {
        return nomeProduto;
    }

    public void setNomeProduto(String nomeProduto) {
        this.nomeProduto = nomeProduto;
    }
}
