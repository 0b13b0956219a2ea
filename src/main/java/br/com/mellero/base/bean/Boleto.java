/*
 * Data holder for one boleto filled through a field mapping: each field carries a @CampoAPI nome
 * with recebe = true and has a plain getter and setter. Only codigoBanco, filial and id are
 * Integers; every other value, including amounts, dates and quantities, is a String kept exactly
 * as set, with no parsing or checks. Both getIdentificador and isHabilitado, which AbstractBean
 * requires, return null, so the record's identity is reachable only through getId.
 */
package br.com.mellero.base.bean;

import br.com.mellero.base.annotation.CampoAPI;

public class Boleto extends AbstractBean {

    /**
     * The nome in each annotation is independent of the Java field name, so renaming a field
     * leaves its nome unchanged, and the reverse.
     */
    @CampoAPI(nome = "COD_BANCO", recebe = true)
    private Integer codigoBanco;
    /**
     * A free-text name held apart from the numeric codigoBanco; nothing here keeps the two
     * consistent.
     */
    @CampoAPI(nome = "NOME_BANCO", recebe = true)
    private String nomeBanco;
    /**
     * A String, unlike codigoBanco, so any leading zeros or symbols it is set with are kept.
     */
    @CampoAPI(nome = "COD_DV_BANCO", recebe = true)
    private String codigoDvBanco;
    /**
     * Stored as given; no digits are stripped, grouped or validated in this class.
     */
    @CampoAPI(nome = "LINHA_DIGITAVEL", recebe = true)
    private String linhaDigitavel;
    @CampoAPI(nome = "LOCAL_PAGAMENTO", recebe = true)
    private String localPagamento;
    /**
     * The beneficiario group continues through the CNPJ/CPF and two address lines below, with
     * beneficiarioAgenciaCodigo placed further down.
     */
    @CampoAPI(nome = "BENEFICIARIO_NOME", recebe = true)
    private String beneficiarioNome;
    @CampoAPI(nome = "BENEFICIARIO_CNPJ_CPF", recebe = true)
    private String beneficiarioCnpjCpf;
    /**
     * The address is split over two fields; nothing here joins them or decides which line is used
     * for what.
     */
    @CampoAPI(nome = "BENEFICIARIO_ENDERECO1", recebe = true)
    private String beneficiarioEndereco1;
    @CampoAPI(nome = "BENEFICIARIO_ENDERECO2", recebe = true)
    private String beneficiarioEndereco2;
    /**
     * Dates in this class are Strings with no enforced format, so compare or sort them only after
     * parsing.
     */
    @CampoAPI(nome = "DATA_DOCUMENTO", recebe = true)
    private String dataDocumento;
    @CampoAPI(nome = "NUMERO_DOC", recebe = true)
    private String numeroDoc;
    @CampoAPI(nome = "ESPECIE_DOC", recebe = true)
    private String especieDoc;
    @CampoAPI(nome = "ACEITE", recebe = true)
    private String aceite;
    @CampoAPI(nome = "DATA_PROCESSAMENTO", recebe = true)
    private String dataProcessamento;
    /**
     * The Java name drops the DO of its nome, so a search by nome must use USO_DO_BANCO.
     */
    @CampoAPI(nome = "USO_DO_BANCO", recebe = true)
    private String usoBanco;
    @CampoAPI(nome = "CARTEIRA", recebe = true)
    private String carteira;
    @CampoAPI(nome = "ESPECIE", recebe = true)
    private String especie;
    /**
     * Held as text like the amounts, so a value such as 1 or 1,00 is stored exactly as set.
     */
    @CampoAPI(nome = "QUANTIDADE", recebe = true)
    private String quantidade;
    /**
     * valor, valorDoc and valorCobrado are three separate fields with separate nomes; none is
     * derived from another here.
     */
    @CampoAPI(nome = "VALOR", recebe = true)
    private String valor;
    /**
     * Ten numbered slots, INSTR_ADIC1 to INSTR_ADIC10, each with its own getter and setter; there
     * is no list form, so an eleventh needs a new field, annotation and accessor pair.
     */
    @CampoAPI(nome = "INSTR_ADIC1", recebe = true)
    private String intrucaoAdicional1;
    @CampoAPI(nome = "INSTR_ADIC2", recebe = true)
    private String intrucaoAdicional2;
    @CampoAPI(nome = "INSTR_ADIC3", recebe = true)
    private String intrucaoAdicional3;
    @CampoAPI(nome = "INSTR_ADIC4", recebe = true)
    private String intrucaoAdicional4;
    @CampoAPI(nome = "INSTR_ADIC5", recebe = true)
    private String intrucaoAdicional5;
    @CampoAPI(nome = "INSTR_ADIC6", recebe = true)
    private String intrucaoAdicional6;
    @CampoAPI(nome = "INSTR_ADIC7", recebe = true)
    private String intrucaoAdicional7;
    @CampoAPI(nome = "INSTR_ADIC8", recebe = true)
    private String intrucaoAdicional8;
    @CampoAPI(nome = "INSTR_ADIC9", recebe = true)
    private String intrucaoAdicional9;
    @CampoAPI(nome = "INSTR_ADIC10", recebe = true)
    private String intrucaoAdicional10;
    /**
     * Another text date; this class does not compare it with dataDocumento or dataProcessamento.
     */
    @CampoAPI(nome = "DATA_VENCIMENTO", recebe = true)
    private String dataVencimento;
    /**
     * Part of the beneficiario data although declared after the instruction slots; its nome keeps
     * the BENEFICIARIO_ prefix.
     */
    @CampoAPI(nome = "BENEFICIARIO_AGENCIA_CODIGO", recebe = true)
    private String beneficiarioAgenciaCodigo;
    @CampoAPI(nome = "NOSSO_NUMERO", recebe = true)
    private String nossoNumero;
    @CampoAPI(nome = "VALOR_DOC", recebe = true)
    private String valorDoc;
    /**
     * The deduction and addition amounts from here to outrosAcrescimos are plain text;
     * valorCobrado is not computed from them or from valorDoc.
     */
    @CampoAPI(nome = "VALOR_DESCONTO_ABATIMENTO", recebe = true)
    private String descontoAbatimento;
    @CampoAPI(nome = "VALOR_OUTRAS_DEDUCOES", recebe = true)
    private String outrasDeducoes;
    @CampoAPI(nome = "VALOR_JUROS_MORA_MULTA", recebe = true)
    private String jurosMoraMulta;
    @CampoAPI(nome = "VALOR_OUTROS_ACRESC", recebe = true)
    private String outrosAcrescimos;
    @CampoAPI(nome = "VALOR_COBRADO", recebe = true)
    private String valorCobrado;
    /**
     * The pagador group: name, two address lines, phone and CNPJ/CPF, all free text.
     */
    @CampoAPI(nome = "PAGADOR_NOME", recebe = true)
    private String pagadorNome;
    @CampoAPI(nome = "PAGADOR_ENDERECO1", recebe = true)
    private String pagadorEndereco1;
    @CampoAPI(nome = "PAGADOR_ENDERECO2", recebe = true)
    private String pagadorEndereco2;
    @CampoAPI(nome = "PAGADOR_TELEFONE", recebe = true)
    private String pagadorTelefone;
    @CampoAPI(nome = "PAGADOR_CNPJ_CPF", recebe = true)
    private String pagadorCnpjCpf;
    /**
     * The sacador avalista pair holds only a name and CNPJ/CPF, with no address fields.
     */
    @CampoAPI(nome = "SACADOR_AVALISTA_NOME", recebe = true)
    private String sacadorAvalistaNome;
    @CampoAPI(nome = "SACADOR_AVALISTA_CNPJ_CPF", recebe = true)
    private String sacadorAvalistaCnpjCpf;
    /**
     * codigoBarras and imagemBarras are separate Strings; this class does not derive one from the
     * other.
     */
    @CampoAPI(nome = "CODIGO_BARRAS", recebe = true)
    private String codigoBarras;
    @CampoAPI(nome = "IMG_BARRAS", recebe = true)
    private String imagemBarras;
    /**
     * Set from the ERRO nome like any other field; this class gives a non-null value no special
     * handling.
     */
    @CampoAPI(nome = "ERRO", recebe = true)
    private String erro;
    /**
     * One of the three Integer fields, so an absent value is null rather than 0.
     */
    @CampoAPI(nome = "FILIAL", recebe = true)
    private Integer filial;
    /**
     * The record's own id; getIdentificador does not return it.
     */
    @CampoAPI(nome = "ID", recebe = true)
    private Integer id;

    /**
     * Returns null whatever id holds, so code that keys beans by getIdentificador sees null for
     * every boleto.
     */
    @Override
    public Integer getIdentificador() {
        return null;
    }

    /**
     * Also returns null rather than TRUE or FALSE; assigning the result to a primitive boolean
     * throws NullPointerException on unboxing.
     */
    @Override
    public Boolean isHabilitado() {
        return null;
    }

    /**
     * The only accessor that exposes the record's id.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Accepts any Integer, null included; nothing here checks for duplicates.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFilial() {
        return filial;
    }

    public void setFilial(Integer filial) {
        this.filial = filial;
    }

    /**
     * Returns the boxed Integer, so null is possible when the value was never set.
     */
    public Integer getCodigoBanco() {
        return codigoBanco;
    }

    public void setCodigoBanco(Integer codigoBanco) {
        this.codigoBanco = codigoBanco;
    }

    public String getNomeBanco() {
        return nomeBanco;
    }

    public void setNomeBanco(String nomeBanco) {
        this.nomeBanco = nomeBanco;
    }

    public String getCodigoDvBanco() {
        return codigoDvBanco;
    }

    public void setCodigoDvBanco(String codigoDvBanco) {
        this.codigoDvBanco = codigoDvBanco;
    }

    /**
     * Returns the String as set, with no formatting applied.
     */
    public String getLinhaDigitavel() {
        return linhaDigitavel;
    }

    public void setLinhaDigitavel(String linhaDigitavel) {
        this.linhaDigitavel = linhaDigitavel;
    }

    public String getLocalPagamento() {
        return localPagamento;
    }

    public void setLocalPagamento(String localPagamento) {
        this.localPagamento = localPagamento;
    }

    public String getBeneficiarioNome() {
        return beneficiarioNome;
    }

    public void setBeneficiarioNome(String beneficiarioNome) {
        this.beneficiarioNome = beneficiarioNome;
    }

    public String getBeneficiarioCnpjCpf() {
        return beneficiarioCnpjCpf;
    }

    public void setBeneficiarioCnpjCpf(String beneficiarioCnpjCpf) {
        this.beneficiarioCnpjCpf = beneficiarioCnpjCpf;
    }

    public String getBeneficiarioEndereco1() {
        return beneficiarioEndereco1;
    }

    public void setBeneficiarioEndereco1(String beneficiarioEndereco1) {
        this.beneficiarioEndereco1 = beneficiarioEndereco1;
    }

    public String getBeneficiarioEndereco2() {
        return beneficiarioEndereco2;
    }

    public void setBeneficiarioEndereco2(String beneficiarioEndereco2) {
        this.beneficiarioEndereco2 = beneficiarioEndereco2;
    }

    public String getDataDocumento() {
        return dataDocumento;
    }

    public void setDataDocumento(String dataDocumento) {
        this.dataDocumento = dataDocumento;
    }

    public String getNumeroDoc() {
        return numeroDoc;
    }

    public void setNumeroDoc(String numeroDoc) {
        this.numeroDoc = numeroDoc;
    }

    public String getEspecieDoc() {
        return especieDoc;
    }

    public void setEspecieDoc(String especieDoc) {
        this.especieDoc = especieDoc;
    }

    public String getAceite() {
        return aceite;
    }

    public void setAceite(String aceite) {
        this.aceite = aceite;
    }

    public String getDataProcessamento() {
        return dataProcessamento;
    }

    public void setDataProcessamento(String dataProcessamento) {
        this.dataProcessamento = dataProcessamento;
    }

    public String getUsoBanco() {
        return usoBanco;
    }

    public void setUsoBanco(String usoBanco) {
        this.usoBanco = usoBanco;
    }

    public String getCarteira() {
        return carteira;
    }

    public void setCarteira(String carteira) {
        this.carteira = carteira;
    }

    public String getEspecie() {
        return especie;
    }

    public void setEspecie(String especie) {
        this.especie = especie;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * The text form exactly as set; callers must parse it themselves before doing arithmetic.
     */
    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getIntrucaoAdicional1() {
        return intrucaoAdicional1;
    }

    public void setIntrucaoAdicional1(String intrucaoAdicional1) {
        this.intrucaoAdicional1 = intrucaoAdicional1;
    }

    public String getIntrucaoAdicional2() {
        return intrucaoAdicional2;
    }

    public void setIntrucaoAdicional2(String intrucaoAdicional2) {
        this.intrucaoAdicional2 = intrucaoAdicional2;
    }

    public String getIntrucaoAdicional3() {
        return intrucaoAdicional3;
    }

    public void setIntrucaoAdicional3(String intrucaoAdicional3) {
        this.intrucaoAdicional3 = intrucaoAdicional3;
    }

    public String getIntrucaoAdicional4() {
        return intrucaoAdicional4;
    }

    public void setIntrucaoAdicional4(String intrucaoAdicional4) {
        this.intrucaoAdicional4 = intrucaoAdicional4;
    }

    public String getIntrucaoAdicional5() {
        return intrucaoAdicional5;
    }

    public void setIntrucaoAdicional5(String intrucaoAdicional5) {
        this.intrucaoAdicional5 = intrucaoAdicional5;
    }

    public String getIntrucaoAdicional6() {
        return intrucaoAdicional6;
    }

    public void setIntrucaoAdicional6(String intrucaoAdicional6) {
        this.intrucaoAdicional6 = intrucaoAdicional6;
    }

    public String getIntrucaoAdicional7() {
        return intrucaoAdicional7;
    }

    public void setIntrucaoAdicional7(String intrucaoAdicional7) {
        this.intrucaoAdicional7 = intrucaoAdicional7;
    }

    public String getIntrucaoAdicional8() {
        return intrucaoAdicional8;
    }

    public void setIntrucaoAdicional8(String intrucaoAdicional8) {
        this.intrucaoAdicional8 = intrucaoAdicional8;
    }

    public String getIntrucaoAdicional9() {
        return intrucaoAdicional9;
    }

    public void setIntrucaoAdicional9(String intrucaoAdicional9) {
        this.intrucaoAdicional9 = intrucaoAdicional9;
    }

    /**
     * Last of the ten numbered instruction accessors.
     */
    public String getIntrucaoAdicional10() {
        return intrucaoAdicional10;
    }

    public void setIntrucaoAdicional10(String intrucaoAdicional10) {
        this.intrucaoAdicional10 = intrucaoAdicional10;
    }

    public String getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(String dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public String getBeneficiarioAgenciaCodigo() {
        return beneficiarioAgenciaCodigo;
    }

    public void setBeneficiarioAgenciaCodigo(String beneficiarioAgenciaCodigo) {
        this.beneficiarioAgenciaCodigo = beneficiarioAgenciaCodigo;
    }

    public String getNossoNumero() {
        return nossoNumero;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    /**
     * Text, like valor; the two are not compared or reconciled here.
     */
    public String getValorDoc() {
        return valorDoc;
    }

    public void setValorDoc(String valorDoc) {
        this.valorDoc = valorDoc;
    }

    public String getDescontoAbatimento() {
        return descontoAbatimento;
    }

    public void setDescontoAbatimento(String descontoAbatimento) {
        this.descontoAbatimento = descontoAbatimento;
    }

    public String getOutrasDeducoes() {
        return outrasDeducoes;
    }

    public void setOutrasDeducoes(String outrasDeducoes) {
        this.outrasDeducoes = outrasDeducoes;
    }

    public String getJurosMoraMulta() {
        return jurosMoraMulta;
    }

    public void setJurosMoraMulta(String jurosMoraMulta) {
        this.jurosMoraMulta = jurosMoraMulta;
    }

    public String getOutrosAcrescimos() {
        return outrosAcrescimos;
    }

    public void setOutrosAcrescimos(String outrosAcrescimos) {
        this.outrosAcrescimos = outrosAcrescimos;
    }

    /**
     * Returned as set; it is not recomputed from the other amounts.
     */
    public String getValorCobrado() {
        return valorCobrado;
    }

    public void setValorCobrado(String valorCobrado) {
        this.valorCobrado = valorCobrado;
    }

    public String getPagadorNome() {
        return pagadorNome;
    }

    public void setPagadorNome(String pagadorNome) {
        this.pagadorNome = pagadorNome;
    }

    public String getPagadorEndereco1() {
        return pagadorEndereco1;
    }

    public void setPagadorEndereco1(String pagadorEndereco1) {
        this.pagadorEndereco1 = pagadorEndereco1;
    }

    public String getPagadorEndereco2() {
        return pagadorEndereco2;
    }

    public void setPagadorEndereco2(String pagadorEndereco2) {
        this.pagadorEndereco2 = pagadorEndereco2;
    }

    public String getPagadorTelefone() {
        return pagadorTelefone;
    }

    public void setPagadorTelefone(String pagadorTelefone) {
        this.pagadorTelefone = pagadorTelefone;
    }

    public String getPagadorCnpjCpf() {
        return pagadorCnpjCpf;
    }

    public void setPagadorCnpjCpf(String pagadorCnpjCpf) {
        this.pagadorCnpjCpf = pagadorCnpjCpf;
    }

    public String getSacadorAvalistaNome() {
        return sacadorAvalistaNome;
    }

    public void setSacadorAvalistaNome(String sacadorAvalistaNome) {
        this.sacadorAvalistaNome = sacadorAvalistaNome;
    }

    public String getSacadorAvalistaCnpjCpf() {
        return sacadorAvalistaCnpjCpf;
    }

    public void setSacadorAvalistaCnpjCpf(String sacadorAvalistaCnpjCpf) {
        this.sacadorAvalistaCnpjCpf = sacadorAvalistaCnpjCpf;
    }

    /**
     * Returns the text value; imagemBarras is read separately.
     */
    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public String getImagemBarras() {
        return imagemBarras;
    }

    public void setImagemBarras(String imagemBarras) {
        this.imagemBarras = imagemBarras;
    }

    /**
     * null when no ERRO value was set.
     */
    public String getErro() {
        return erro;
    }

    /**
     * Overwrites any earlier value; nothing here clears it after it is set.
     */
    public void setErro(String erro) {
        this.erro = erro;
    }
}
