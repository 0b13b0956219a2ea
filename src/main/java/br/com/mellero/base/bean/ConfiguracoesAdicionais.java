/*
 * Stores one set of additional settings as a Room entity, with one private boxed field per column
 * and a plain getter and setter for each field. Every field except configuracaoAdicional also
 * carries a CampoAPI tag with recebe = true. Each tag's name matches its column name except for
 * the two UTILIZA_ columns, which are tagged USA_NFE and USA_BOLETO. No accessor checks or
 * converts anything, so a getter returns exactly what was last assigned, null included. The two
 * AbstractBean overrides return constants and read no field.
 */
package br.com.mellero.base.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import br.com.mellero.base.annotation.CampoAPI;

/**
 * Room maps each field to the column named in its ColumnInfo and reaches the private fields
 * through the getter and setter pairs below, so changing a column name here changes the table
 * schema Room expects.
 */
@Entity(tableName = "CONFIG_ADICIONAL")
public class ConfiguracoesAdicionais extends AbstractBean {

    /**
     * Rows are keyed by the value of this setting itself, so two instances with the same
     * precoEspecialVenda address the same row, while differing values give separate rows.
     */
    @PrimaryKey
    @CampoAPI(nome = "PRECO_ESP_VENDA_EXT", recebe = true)
    @ColumnInfo(name = "PRECO_ESP_VENDA_EXT")
    private Integer precoEspecialVenda;

    /**
     * Like most fields here this is a boxed Integer with no range check anywhere in the class, so
     * null, negative or any other value passes through the setter into the column unchanged.
     */
    @CampoAPI(nome = "PADRAO_PESQUISA_ORCA", recebe = true)
    @ColumnInfo(name = "PADRAO_PESQUISA_ORCA")
    private Integer filtroPadraoOrcamento;

    @CampoAPI(nome = "PADRAO_PESQUISA_CLI", recebe = true)
    @ColumnInfo(name = "PADRAO_PESQUISA_CLI")
    private Integer filtroPadraoCliente;

    @CampoAPI(nome = "PADRAO_PESQUISA_PROD", recebe = true)
    @ColumnInfo(name = "PADRAO_PESQUISA_PROD")
    private Integer filtroPadraoProduto;

    /**
     * Being a Double, this can hold fractional amounts, but a value such as 0.1 is stored as the
     * nearest binary fraction rather than exactly.
     */
    @CampoAPI(nome = "SALDO_INICIAL", recebe = true)
    @ColumnInfo(name = "SALDO_INICIAL")
    private Double saldoInicial;

    @CampoAPI(nome = "DIAS_SINC_DT", recebe = true)
    @ColumnInfo(name = "DIAS_SINC_DT")
    private Integer minimoDiasSincronia;

    /**
     * The Java name reads as a requirement while the column and tag are N_PERMITE_VD_SINC_DT; the
     * stored number is the same either way, because nothing here inverts or maps it.
     */
    @CampoAPI(nome = "N_PERMITE_VD_SINC_DT", recebe = true)
    @ColumnInfo(name = "N_PERMITE_VD_SINC_DT")
    private Integer criacaoOrcamentoExigeSincronia;

    @CampoAPI(nome = "DESC_VIA_INSERCAO", recebe = true)
    @ColumnInfo(name = "DESC_VIA_INSERCAO")
    private Integer descontoProdutoHabilitado;

    @CampoAPI(nome = "USA_DESCONTO_TOT_ORCAMENTO", recebe = true)
    @ColumnInfo(name = "USA_DESCONTO_TOT_ORCAMENTO")
    private Integer descontoTotalHabilitado;

    /**
     * No method here reads this together with limitaDesconto or descontoTotalHabilitado, so the
     * class does not keep any relation between the limit and those flags.
     */
    @CampoAPI(nome = "PERC_DESCONTO_MAXIMO", recebe = true)
    @ColumnInfo(name = "PERC_DESCONTO_MAXIMO")
    private Double percentualMaximoDesconto;

    @CampoAPI(nome = "USA_LIMITADOR_DE_DESCONTO", recebe = true)
    @ColumnInfo(name = "USA_LIMITADOR_DE_DESCONTO")
    private Integer limitaDesconto;

    /**
     * Stored independently of permiteEstoqueOnline; the class does not force this to 0 when that
     * one is 0, so both combinations can be saved.
     */
    @CampoAPI(nome = "SEMPRE_CONSULTA_ONLINE", recebe = true)
    @ColumnInfo(name = "SEMPRE_CONSULTA_ONLINE")
    private Integer estoqueOnlineAutomatico;

    @CampoAPI(nome = "USA_GPS", recebe = true)
    @ColumnInfo(name = "USA_GPS")
    private Integer gps;

    @CampoAPI(nome = "PERMITE_EST_ONLINE", recebe = true)
    @ColumnInfo(name = "PERMITE_EST_ONLINE")
    private Integer permiteEstoqueOnline;

    @CampoAPI(nome = "HABILITA_LOG_DET", recebe = true)
    @ColumnInfo(name = "HABILITA_LOG_DET")
    private Integer logHabilitado;

    /**
     * The initializer gives 30 only to objects built with new; a row loaded by Room passes the
     * column value through setDiasHistorico, so a NULL column yields null, not 30.
     */
    @ColumnInfo(name = "DIAS_HISTORICO")
    @CampoAPI(nome = "DIAS_HISTORICO", recebe = true)
    private Integer diasHistorico = 30;

    @CampoAPI(nome = "PERMITE_EDICAO_PRECO", recebe = true)
    @ColumnInfo(name = "PERMITE_EDICAO_PRECO")
    private Integer permiteEdicaoPreco;

    @CampoAPI(nome = "PERMITE_VENDA_CLI_BLOQ", recebe = true)
    @ColumnInfo(name = "PERMITE_VENDA_CLI_BLOQ")
    private Integer permiteVendaClienteBloqueado;

    /**
     * Starts at 0 for objects created in code, unlike the many fields here that start as null.
     */
    @CampoAPI(nome = "MOSTRA_CUSTO_PRODUTO", recebe = true)
    @ColumnInfo(name = "MOSTRA_CUSTO_PRODUTO")
    private Integer mostraCustoProduto = 0;

    @CampoAPI(nome = "TECLADO_ALPHANUMERICO", recebe = true)
    @ColumnInfo(name = "TECLADO_ALPHANUMERICO")
    private Integer tecladoAlfanumerico;

    /**
     * Column and tag are ENVIA_EMAIL while the Java name differs; both refer to this single stored
     * Integer.
     */
    @CampoAPI(nome = "ENVIA_EMAIL", recebe = true)
    @ColumnInfo(name = "ENVIA_EMAIL")
    private Integer compartilhaRelatorio;

    @CampoAPI(nome = "IMP_FDV_ORC_FANTASIA", recebe = true)
    @ColumnInfo(name = "IMP_FDV_ORC_FANTASIA")
    private Integer impFdvOrcFantasia;

    /**
     * The column name says disable and the Java name says hide, but the value is stored as given,
     * with no negation on either side.
     */
    @CampoAPI(nome = "DESATIVA_MOSTRA_QTD", recebe = true)
    @ColumnInfo(name = "DESATIVA_MOSTRA_QTD")
    private Integer escondeQuantidadeProduto;

    @CampoAPI(nome = "OTIMIZA_INSERT_PRODUTO", recebe = true)
    @ColumnInfo(name = "OTIMIZA_INSERT_PRODUTO")
    private Integer otimizaInsercaoProduto;

    /**
     * Defaults to 1 for new objects, one of three fields here whose initializer is 1 rather than 0
     * or null.
     */
    @ColumnInfo(name = "VENDA_FRACIONADA")
    @CampoAPI(nome = "VENDA_FRACIONADA", recebe = true)
    private Integer vendaFracionada = 1;

    /**
     * The only field without a CampoAPI tag, so it is filled only through setConfiguracaoAdicional
     * or from the stored column; its column name is the same text as the table name.
     */
    @ColumnInfo(name = "CONFIG_ADICIONAL")
    private Integer configuracaoAdicional;

    @CampoAPI(nome = "DATA_NASC_OBRIGATORIA", recebe = true)
    @ColumnInfo(name = "DATA_NASC_OBRIGATORIA")
    private Integer dataNascimentoObrigatoria;

    @CampoAPI(nome = "USA_PRECOESP_ATACADO", recebe = true)
    @ColumnInfo(name = "USA_PRECOESP_ATACADO")
    private Integer precoEspecialAtacado;

    @CampoAPI(nome = "USA_SINCRONIA_PROD_IND", recebe = true)
    @ColumnInfo(name = "USA_SINCRONIA_PROD_IND")
    private Integer sincroniaProdutoInternet;

    @CampoAPI(nome = "USA_CONTROLE_PRECO_MIN", recebe = true)
    @ColumnInfo(name = "USA_CONTROLE_PRECO_MIN")
    private Integer controlaPrecoMinimo;

    /**
     * Starts at 1 for new objects, as does cargaCompletaOrcamentos below; a loaded row replaces it
     * with the column value.
     */
    @CampoAPI(nome = "CARGA_COMPLETA_CLIENTES", recebe = true)
    @ColumnInfo(name = "CARGA_COMPLETA_CLIENTES")
    private Integer cargaCompletaClientes = 1;

    @CampoAPI(nome = "CARGA_COMPLETA_ORCAMENTOS", recebe = true)
    @ColumnInfo(name = "CARGA_COMPLETA_ORCAMENTOS")
    private Integer cargaCompletaOrcamentos = 1;

    /**
     * Starts at 0 for new objects; any stored value, including null, replaces it on load.
     */
    @CampoAPI(nome = "OCULTA_CONSULTA_PRECO_ESP", recebe = true)
    @ColumnInfo(name = "OCULTA_CONSULTA_PRECO_ESP")
    private Integer ocultaConsultaPrecoEspecial = 0;

    @CampoAPI(nome = "USA_SINCRONIA_AUTOMATICA", recebe = true)
    @ColumnInfo(name = "USA_SINCRONIA_AUTOMATICA")
    private Integer sincroniaAutomaticaHabilitada = 0;

    /**
     * Defaults to 300 for objects built in code; the setter takes 0, a negative number or null
     * without complaint, so anything using the value must handle those.
     */
    @CampoAPI(nome = "TEMPO_CICLO_SINCRONIA", recebe = true)
    @ColumnInfo(name = "TEMPO_CICLO_SINCRONIA")
    private Integer tempoCicloSincronia = 300;

    @CampoAPI(nome = "USA_PDV", recebe = true)
    @ColumnInfo(name = "USA_PDV")
    private Integer usaPdv;

    /**
     * Held separately from usaCodigoPagamento; the class does not clear this code when that flag
     * is 0, so both are always saved as given.
     */
    @CampoAPI(nome = "COD_PGTO", recebe = true)
    @ColumnInfo(name = "COD_PGTO")
    private Integer codigoPagamento;

    @CampoAPI(nome = "USA_COD_PGTO", recebe = true)
    @ColumnInfo(name = "USA_COD_PGTO")
    private Integer usaCodigoPagamento;

    /**
     * The tag name USA_NFE differs from the column UTILIZA_NFE, so renaming one does not rename
     * the other and both must be kept in step by hand.
     */
    @CampoAPI(nome = "USA_NFE", recebe = true)
    @ColumnInfo(name = "UTILIZA_NFE")
    private Integer utilizaNfe = 0;

    /**
     * Same split as above: tagged USA_BOLETO but stored in UTILIZA_BOLETO.
     */
    @CampoAPI(nome = "USA_BOLETO", recebe = true)
    @ColumnInfo(name = "UTILIZA_BOLETO")
    private Integer utilizaBoleto = 0;

    @CampoAPI(nome = "USA_MSG_MANIFESTO", recebe = true)
    @ColumnInfo(name = "USA_MSG_MANIFESTO")
    private Integer usaMensagemManifesto = 0;

    @CampoAPI(nome = "USA_QTD_PROMOCIONAL", recebe = true)
    @ColumnInfo(name = "USA_QTD_PROMOCIONAL")
    private Integer usaQuantidadePromocional = 0;

    @CampoAPI(nome = "USA_FRETE", recebe = true)
    @ColumnInfo(name = "USA_FRETE")
    private Integer usaFrete;

    /**
     * Kept apart from percAcrescClienteIsento; with this at 0 the percentage is still stored and
     * returned unchanged.
     */
    @CampoAPI(nome = "ACRESC_CLIENTE_ISENTO", recebe = true)
    @ColumnInfo(name = "ACRESC_CLIENTE_ISENTO")
    private Integer acrescClienteIsento = 0;

    /**
     * Starts at 0.0, so a new object returns a usable number here, whereas saldoInicial and
     * percentualMaximoDesconto start as null.
     */
    @CampoAPI(nome = "PERC_ACRESC_CLIENTE_ISENTO", recebe = true)
    @ColumnInfo(name = "PERC_ACRESC_CLIENTE_ISENTO")
    private Double percAcrescClienteIsento = 0.0;

    /**
     * Last mapped column; like most fields it has a Java name close to its tag and column,
     * USA_FILIAIS_FDV.
     */
    @CampoAPI(nome = "USA_FILIAIS_FDV", recebe = true)
    @ColumnInfo(name = "USA_FILIAIS_FDV")
    private Integer usaFiliaisFDV = 0;

    public Integer getImpFdvOrcFantasia() {
        return impFdvOrcFantasia;
    }

    public void setImpFdvOrcFantasia(Integer impFdvOrcFantasia) {
        this.impFdvOrcFantasia = impFdvOrcFantasia;
    }

    /**
     * May return null, because the field has no initializer and no setter call is made on
     * construction.
     */
    public Integer getPrecoEspecialVenda() {
        return precoEspecialVenda;
    }

    public void setPrecoEspecialVenda(Integer precoEspecialVenda) {
        this.precoEspecialVenda = precoEspecialVenda;
    }

    public Integer getPermiteVendaClienteBloqueado() {
        return permiteVendaClienteBloqueado;
    }

    public void setPermiteVendaClienteBloqueado(Integer permiteVendaClienteBloqueado) {
        this.permiteVendaClienteBloqueado = permiteVendaClienteBloqueado;
    }

    public Integer getPermiteEdicaoPreco() {
        return permiteEdicaoPreco;
    }

    public void setPermiteEdicaoPreco(Integer permiteEdicaoPreco) {
        this.permiteEdicaoPreco = permiteEdicaoPreco;
    }

    public Integer getCriacaoOrcamentoExigeSincronia() {
        return criacaoOrcamentoExigeSincronia;
    }

    public void setCriacaoOrcamentoExigeSincronia(Integer criacaoOrcamentoExigeSincronia) {
        this.criacaoOrcamentoExigeSincronia = criacaoOrcamentoExigeSincronia;
    }

    public Integer getMinimoDiasSincronia() {
        return minimoDiasSincronia;
    }

    public void setMinimoDiasSincronia(Integer minimoDiasSincronia) {
        this.minimoDiasSincronia = minimoDiasSincronia;
    }

    public Integer getFiltroPadraoOrcamento() {
        return filtroPadraoOrcamento;
    }

    public void setFiltroPadraoOrcamento(Integer filtroPadraoOrcamento) {
        this.filtroPadraoOrcamento = filtroPadraoOrcamento;
    }

    public Integer getFiltroPadraoCliente() {
        return filtroPadraoCliente;
    }

    public void setFiltroPadraoCliente(Integer filtroPadraoCliente) {
        this.filtroPadraoCliente = filtroPadraoCliente;
    }

    public Integer getFiltroPadraoProduto() {
        return filtroPadraoProduto;
    }

    public void setFiltroPadraoProduto(Integer filtroPadraoProduto) {
        this.filtroPadraoProduto = filtroPadraoProduto;
    }

    /**
     * Returns the boxed value; a caller that unboxes it into a double gets a NullPointerException
     * when nothing has been set, since this field has no default.
     */
    public Double getSaldoInicial() {
        return saldoInicial;
    }

    public void setSaldoInicial(Double saldoInicial) {
        this.saldoInicial = saldoInicial;
    }

    /**
     * Gives 30 on a fresh object, but on a loaded one whatever the DIAS_HISTORICO column held.
     */
    public Integer getDiasHistorico() {
        return diasHistorico;
    }

    public void setDiasHistorico(Integer diasHistorico) {
        this.diasHistorico = diasHistorico;
    }

    public Integer getLogHabilitado() {
        return logHabilitado;
    }

    public void setLogHabilitado(Integer logHabilitado) {
        this.logHabilitado = logHabilitado;
    }

    public Integer getPermiteEstoqueOnline() {
        return permiteEstoqueOnline;
    }

    public void setPermiteEstoqueOnline(Integer permiteEstoqueOnline) {
        this.permiteEstoqueOnline = permiteEstoqueOnline;
    }

    public Integer getGps() {
        return gps;
    }

    public void setGps(Integer gps) {
        this.gps = gps;
    }

    public Integer getEstoqueOnlineAutomatico() {
        return estoqueOnlineAutomatico;
    }

    public void setEstoqueOnlineAutomatico(Integer estoqueOnlineAutomatico) {
        this.estoqueOnlineAutomatico = estoqueOnlineAutomatico;
    }

    public Integer getDescontoTotalHabilitado() {
        return descontoTotalHabilitado;
    }

    public void setDescontoTotalHabilitado(Integer descontoTotalHabilitado) {
        this.descontoTotalHabilitado = descontoTotalHabilitado;
    }

    public Integer getLimitaDesconto() {
        return limitaDesconto;
    }

    public void setLimitaDesconto(Integer limitaDesconto) {
        this.limitaDesconto = limitaDesconto;
    }

    /**
     * Can be null on a fresh object, so callers comparing it arithmetically must check before
     * unboxing.
     */
    public Double getPercentualMaximoDesconto() {
        return percentualMaximoDesconto;
    }

    public void setPercentualMaximoDesconto(Double percentualMaximoDesconto) {
        this.percentualMaximoDesconto = percentualMaximoDesconto;
    }

    public Integer getDescontoProdutoHabilitado() {
        return descontoProdutoHabilitado;
    }

    public void setDescontoProdutoHabilitado(Integer descontoProdutoHabilitado) {
        this.descontoProdutoHabilitado = descontoProdutoHabilitado;
    }

    public Integer getOtimizaInsercaoProduto() {
        return otimizaInsercaoProduto;
    }

    public void setOtimizaInsercaoProduto(Integer otimizaInsercaoProduto) {
        this.otimizaInsercaoProduto = otimizaInsercaoProduto;
    }

    public Integer getTecladoAlfanumerico() {
        return tecladoAlfanumerico;
    }

    public void setTecladoAlfanumerico(Integer tecladoAlfanumerico) {
        this.tecladoAlfanumerico = tecladoAlfanumerico;
    }

    public Integer getCompartilhaRelatorio() {
        return compartilhaRelatorio;
    }

    public void setCompartilhaRelatorio(Integer compartilhaRelatorio) {
        this.compartilhaRelatorio = compartilhaRelatorio;
    }

    public Integer getMostraCustoProduto() {
        return mostraCustoProduto;
    }

    public void setMostraCustoProduto(Integer mostraCustoProduto) {
        this.mostraCustoProduto = mostraCustoProduto;
    }

    public Integer getVendaFracionada() {
        return vendaFracionada;
    }

    public void setVendaFracionada(Integer vendaFracionada) {
        this.vendaFracionada = vendaFracionada;
    }

    public Integer getConfiguracaoAdicional() {
        return configuracaoAdicional;
    }

    public void setConfiguracaoAdicional(Integer configuracaoAdicional) {
        this.configuracaoAdicional = configuracaoAdicional;
    }

    public Integer getDataNascimentoObrigatoria() {
        return dataNascimentoObrigatoria;
    }

    public void setDataNascimentoObrigatoria(Integer dataNascimentoObrigatoria) {
        this.dataNascimentoObrigatoria = dataNascimentoObrigatoria;
    }

    public Integer getPrecoEspecialAtacado() {
        return precoEspecialAtacado;
    }

    public void setPrecoEspecialAtacado(Integer precoEspecialAtacado) {
        this.precoEspecialAtacado = precoEspecialAtacado;
    }

    public Integer getSincroniaProdutoInternet() {
        return sincroniaProdutoInternet;
    }

    public void setSincroniaProdutoInternet(Integer sincroniaProdutoInternet) {
        this.sincroniaProdutoInternet = sincroniaProdutoInternet;
    }

    public Integer getControlaPrecoMinimo() {
        return controlaPrecoMinimo;
    }

    public void setControlaPrecoMinimo(Integer controlaPrecoMinimo) {
        this.controlaPrecoMinimo = controlaPrecoMinimo;
    }

    public Integer getCargaCompletaClientes() {
        return cargaCompletaClientes;
    }

    public void setCargaCompletaClientes(Integer cargaCompletaClientes) {
        this.cargaCompletaClientes = cargaCompletaClientes;
    }

    public Integer getCargaCompletaOrcamentos() {
        return cargaCompletaOrcamentos;
    }

    public void setCargaCompletaOrcamentos(Integer cargaCompletaOrcamentos) {
        this.cargaCompletaOrcamentos = cargaCompletaOrcamentos;
    }

    public Integer getOcultaConsultaPrecoEspecial() {
        return ocultaConsultaPrecoEspecial;
    }

    public void setOcultaConsultaPrecoEspecial(Integer ocultaConsultaPrecoEspecial) {
        this.ocultaConsultaPrecoEspecial = ocultaConsultaPrecoEspecial;
    }

    /**
     * Returns null for every instance instead of reading a field; the row's key stays reachable
     * only through getPrecoEspecialVenda.
     */
    @Override
    public Integer getIdentificador() {
        return null;
    }

    /**
     * A constant true regardless of any field value, so a check on this method accepts every
     * instance of this class.
     */
    @Override
    public Boolean isHabilitado() {
        return true;
    }

    public Integer getSincroniaAutomaticaHabilitada() {
        return sincroniaAutomaticaHabilitada;
    }

    public void setSincroniaAutomaticaHabilitada(Integer sincroniaAutomaticaHabilitada) {
        this.sincroniaAutomaticaHabilitada = sincroniaAutomaticaHabilitada;
    }

    /**
     * Yields 300 for an object built with new, until a setter or a loaded row changes it.
     */
    public Integer getTempoCicloSincronia() {
        return tempoCicloSincronia;
    }

    public void setTempoCicloSincronia(Integer tempoCicloSincronia) {
        this.tempoCicloSincronia = tempoCicloSincronia;
    }

    /**
     * Reads the value kept in the UTILIZA_NFE column, even though its tag says USA_NFE.
     */
    public Integer getUtilizaNfe() {
        return utilizaNfe;
    }

    public void setUtilizaNfe(Integer utilizaNfe) {
        this.utilizaNfe = utilizaNfe;
    }

    public Integer getUtilizaBoleto() {
        return utilizaBoleto;
    }

    public void setUtilizaBoleto(Integer utilizaBoleto) {
        this.utilizaBoleto = utilizaBoleto;
    }

    public Integer getUsaMensagemManifesto() {
        return usaMensagemManifesto;
    }

    public void setUsaMensagemManifesto(Integer usaMensagemManifesto) {
        this.usaMensagemManifesto = usaMensagemManifesto;
    }

    public Integer getUsaQuantidadePromocional() {
        return usaQuantidadePromocional;
    }

    public void setUsaQuantidadePromocional(Integer usaQuantidadePromocional) {
        this.usaQuantidadePromocional = usaQuantidadePromocional;
    }

    public Integer getUsaPdv() {
        return usaPdv;
    }

    public void setUsaPdv(Integer usaPdv) {
        this.usaPdv = usaPdv;
    }

    public Integer getEscondeQuantidadeProduto() {
        return escondeQuantidadeProduto;
    }

    public void setEscondeQuantidadeProduto(Integer escondeQuantidadeProduto) {
        this.escondeQuantidadeProduto = escondeQuantidadeProduto;
    }

    public Integer getUsaCodigoPagamento() {
        return usaCodigoPagamento;
    }

    public void setUsaCodigoPagamento(Integer usaCodigoPagamento) {
        this.usaCodigoPagamento = usaCodigoPagamento;
    }

    public Integer getCodigoPagamento() {
        return codigoPagamento;
    }

    public void setCodigoPagamento(Integer codigoPagamento) {
        this.codigoPagamento = codigoPagamento;
    }

    /**
     * No initializer, so this returns null on a new object until setUsaFrete or a load assigns it.
     */
    public Integer getUsaFrete() {
        return usaFrete;
    }

    public void setUsaFrete(Integer usaFrete) {
        this.usaFrete = usaFrete;
    }

    public Integer getAcrescClienteIsento() {
        return acrescClienteIsento;
    }

    public void setAcrescClienteIsento(Integer acrescClienteIsento) {
        this.acrescClienteIsento = acrescClienteIsento;
    }

    /**
     * Returns 0.0 on a new object; after a load, the stored column value.
     */
    public Double getPercAcrescClienteIsento() {
        return percAcrescClienteIsento;
    }

    public void setPercAcrescClienteIsento(Double percAcrescClienteIsento) {
        this.percAcrescClienteIsento = percAcrescClienteIsento;
    }

    public Integer getUsaFiliaisFDV() {
        return usaFiliaisFDV;
    }

    /**
     * Accepts any Integer, null included, with no check; the value is kept as given.
     */
    public void setUsaFiliaisFDV(Integer usaFiliaisFDV) {
        this.usaFiliaisFDV = usaFiliaisFDV;
    }

}
