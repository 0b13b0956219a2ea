/*
 * Holds the PDV's configuration as one mutable bean, with a field per setting and a plain getter
 * and setter for each. Flags, counters and sizes are boxed Integers, and dates and addresses are
 * text. Every value is null until it is set, and no setter checks, converts or limits what it
 * receives.
 */
package br.com.mellero.pontodevenda.bean;

public class Configuracoes {

    /**
     * Row identifier; null on a bean built with the no-arg constructor until a caller sets it.
     */
    private Integer id;

    /**
     * Like every Integer switch here, the class gives no meaning to particular values; the reader
     * of each field decides what counts as on or off.
     */
    private Integer acumularProdutosVenda;

    private Integer agruparCategoriasVerticalmente;

    private Integer utilizarIngredientes;


    /**
     * The white-label name and the logo are set on their own; the logo is raw bytes with no format
     * or size recorded here.
     */
    private String nomeWhiteLabel;

    private byte[] logoWhiteLabel;


    /**
     * The receipt and printing options down to the demo-print flag are independent, and setting
     * one does not change the others.
     */
    private Integer comprovanteHabilitado;

    private Integer mostrarNomeComprovante;

    private Integer mostrarNumeroComprovante;

    private Integer imprimirReciboInterno;

    private Integer habilitarObservacoesProdutos;

    private Integer habilitarImpressaoDemonstracao;

    /**
     * The NFC-e number, series and environment are stored separately; nothing here ties them
     * together or checks their ranges.
     */
    private Integer numeroNfce;

    /**
     * Held as an Integer, so compare it with equals and not ==, because == on boxed values can
     * fail even when the numbers are equal.
     */
    private Integer serieNfce;

    private Integer ambienteNfce;

    private Integer nfceHabilitada;

    /**
     * The licence key and validity are plain strings. The validity is never parsed here, so its
     * format is whatever the caller wrote.
     */
    private String chaveLicenca;

    private String validadeLicenca;

    private Integer tamanhoImpressao;

    /**
     * The printer MAC, name and IP are free text with no check that they are filled or well
     * formed.
     */
    private String macImpressora;

    private String nomeImpressora;

    private String ipImpressora;

    private Integer tipoImpressora;

    private Integer possuiGuilhotina;

    /**
     * Day count for the certificate warning. Unboxing it while it is still null throws
     * NullPointerException, so readers must test for null first.
     */
    private Integer diasAvisoValidadeCertificado;

    /**
     * The certificate validity and the last backup time are text; any parsing or date comparison
     * happens in their readers.
     */
    private String validadeCertificadoDigital;

    private String ultimoBackup;

    private Integer utilizarAtalhoPreco;

    private Integer habilitarBackupAutomatico;

    /**
     * Like the other switches, null means never set, which a reader must tell apart from an
     * explicit zero.
     */
    private Integer usaSincronia;

    private Integer mostrarProdutosImpressaoRelatorio;

    private Integer mostrarProdutosRelatorioA4;

    private Integer utilizarVendaRapida;

    /**
     * A spacing amount for the end of the receipt; the setter accepts any value, including
     * negative or null.
     */
    private Integer espacamentoFinalCupom;

    /**
     * Leaves every field null; no setting gets a default value.
     */
    public Configuracoes() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so a caller that changes its bytes also changes this bean.
     */
    public byte[] getLogoWhiteLabel() {
        return logoWhiteLabel;
    }

    public void setLogoWhiteLabel(byte[] logoWhiteLabel) {
        // Keeps the caller's array reference, not a copy; later changes to that array show up
        // here.
        this.logoWhiteLabel = logoWhiteLabel;
    }

    public String getNomeWhiteLabel() {
        return nomeWhiteLabel;
    }

    public void setNomeWhiteLabel(String nomeWhiteLabel) {
        this.nomeWhiteLabel = nomeWhiteLabel;
    }

    public Integer getNumeroNfce() {
        return numeroNfce;
    }

    public void setNumeroNfce(Integer numeroNfce) {
        this.numeroNfce = numeroNfce;
    }

    public Integer getSerieNfce() {
        return serieNfce;
    }

    public void setSerieNfce(Integer serieNfce) {
        // Accepts null, which later readers see as "no series set".
        this.serieNfce = serieNfce;
    }

    public Integer getAmbienteNfce() {
        return ambienteNfce;
    }

    public void setAmbienteNfce(Integer ambienteNfce) {
        this.ambienteNfce = ambienteNfce;
    }

    public String getChaveLicenca() {
        return chaveLicenca;
    }

    public void setChaveLicenca(String chaveLicenca) {
        this.chaveLicenca = chaveLicenca;
    }

    public String getValidadeLicenca() {
        return validadeLicenca;
    }

    public void setValidadeLicenca(String validadeLicenca) {
        this.validadeLicenca = validadeLicenca;
    }

    public Integer getNfceHabilitada() {
        return nfceHabilitada;
    }

    public void setNfceHabilitada(Integer nfceHabilitada) {
        this.nfceHabilitada = nfceHabilitada;
    }

    public Integer getComprovanteHabilitado() {
        return comprovanteHabilitado;
    }

    public void setComprovanteHabilitado(Integer comprovanteHabilitado) {
        this.comprovanteHabilitado = comprovanteHabilitado;
    }

    public Integer getMostrarNomeComprovante() {
        return mostrarNomeComprovante;
    }

    public void setMostrarNomeComprovante(Integer mostrarNomeComprovante) {
        this.mostrarNomeComprovante = mostrarNomeComprovante;
    }

    public Integer getMostrarNumeroComprovante() {
        return mostrarNumeroComprovante;
    }

    public void setMostrarNumeroComprovante(Integer mostrarNumeroComprovante) {
        this.mostrarNumeroComprovante = mostrarNumeroComprovante;
    }

    public Integer getImprimirReciboInterno() {
        return imprimirReciboInterno;
    }

    public void setImprimirReciboInterno(Integer imprimirReciboInterno) {
        this.imprimirReciboInterno = imprimirReciboInterno;
    }

    public Integer getHabilitarObservacoesProdutos() {
        return habilitarObservacoesProdutos;
    }

    public void setHabilitarObservacoesProdutos(Integer habilitarObservacoesProdutos) {
        this.habilitarObservacoesProdutos = habilitarObservacoesProdutos;
    }

    public Integer getHabilitarImpressaoDemonstracao() {
        return habilitarImpressaoDemonstracao;
    }

    public void setHabilitarImpressaoDemonstracao(Integer habilitarImpressaoDemonstracao) {
        this.habilitarImpressaoDemonstracao = habilitarImpressaoDemonstracao;
    }

    public Integer getAcumularProdutosVenda() {
        return acumularProdutosVenda;
    }

    public void setAcumularProdutosVenda(Integer acumularProdutosVenda) {
        this.acumularProdutosVenda = acumularProdutosVenda;
    }

    public Integer getAgruparCategoriasVerticalmente() {
        return agruparCategoriasVerticalmente;
    }

    public void setAgruparCategoriasVerticalmente(Integer agruparCategoriasVerticalmente) {
        this.agruparCategoriasVerticalmente = agruparCategoriasVerticalmente;
    }

    public Integer getUtilizarIngredientes() {
        return utilizarIngredientes;
    }

    public void setUtilizarIngredientes(Integer utilizarIngredientes) {
        this.utilizarIngredientes = utilizarIngredientes;
    }

    public Integer getTamanhoImpressao() {
        return tamanhoImpressao;
    }

    public void setTamanhoImpressao(Integer tamanhoImpressao) {
        this.tamanhoImpressao = tamanhoImpressao;
    }

    public String getMacImpressora() {
        return macImpressora;
    }

    public void setMacImpressora(String macImpressora) {
        this.macImpressora = macImpressora;
    }

    public Integer getTipoImpressora() {
        return tipoImpressora;
    }

    public void setTipoImpressora(Integer tipoImpressora) {
        this.tipoImpressora = tipoImpressora;
    }

    public String getIpImpressora() {
        return ipImpressora;
    }

    public void setIpImpressora(String ipImpressora) {
        this.ipImpressora = ipImpressora;
    }

    public String getNomeImpressora() {
        return nomeImpressora;
    }

    public void setNomeImpressora(String nomeImpressora) {
        this.nomeImpressora = nomeImpressora;
    }

    public Integer getPossuiGuilhotina() {
        return possuiGuilhotina;
    }

    public void setPossuiGuilhotina(Integer possuiGuilhotina) {
        this.possuiGuilhotina = possuiGuilhotina;
    }

    public Integer getDiasAvisoValidadeCertificado() {
        return diasAvisoValidadeCertificado;
    }

    public void setDiasAvisoValidadeCertificado(Integer diasAvisoValidadeCertificado) {
        this.diasAvisoValidadeCertificado = diasAvisoValidadeCertificado;
    }

    public String getValidadeCertificadoDigital() {
        return validadeCertificadoDigital;
    }

    public void setValidadeCertificadoDigital(String validadeCertificadoDigital) {
        this.validadeCertificadoDigital = validadeCertificadoDigital;
    }

    public String getUltimoBackup() {
        return ultimoBackup;
    }

    public void setUltimoBackup(String ultimoBackup) {
        this.ultimoBackup = ultimoBackup;
    }

    public Integer getUtilizarAtalhoPreco() {
        return utilizarAtalhoPreco;
    }

    public void setUtilizarAtalhoPreco(Integer utilizarAtalhoPreco) {
        this.utilizarAtalhoPreco = utilizarAtalhoPreco;
    }

    public Integer getHabilitarBackupAutomatico() {
        return habilitarBackupAutomatico;
    }

    public void setHabilitarBackupAutomatico(Integer habilitarBackupAutomatico) {
        this.habilitarBackupAutomatico = habilitarBackupAutomatico;
    }

    public Integer getUsaSincronia() {
        return usaSincronia;
    }

    public void setUsaSincronia(Integer usaSincronia) {
        this.usaSincronia = usaSincronia;
    }

    public Integer getMostrarProdutosImpressaoRelatorio() {
        return mostrarProdutosImpressaoRelatorio;
    }

    public void setMostrarProdutosImpressaoRelatorio(Integer mostrarProdutosImpressaoRelatorio) {
        this.mostrarProdutosImpressaoRelatorio = mostrarProdutosImpressaoRelatorio;
    }

    public Integer getMostrarProdutosRelatorioA4() {
        return mostrarProdutosRelatorioA4;
    }

    public void setMostrarProdutosRelatorioA4(Integer mostrarProdutosRelatorioA4) {
        this.mostrarProdutosRelatorioA4 = mostrarProdutosRelatorioA4;
    }

    public Integer getUtilizarVendaRapida() {
        return utilizarVendaRapida;
    }

    public void setUtilizarVendaRapida(Integer utilizarVendaRapida) {
        this.utilizarVendaRapida = utilizarVendaRapida;
    }

    public Integer getEspacamentoFinalCupom() {
        return espacamentoFinalCupom;
    }

    public void setEspacamentoFinalCupom(Integer espacamentoFinalCupom) {
        this.espacamentoFinalCupom = espacamentoFinalCupom;
    }
}
