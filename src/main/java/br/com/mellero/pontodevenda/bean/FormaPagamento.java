/*
 * Describes a payment method filled from API fields marked recebe = true and keyed by its code.
 * getIdentificador exposes that code, and toString returns the description, so anything that
 * renders the object through toString shows the description. The static helper looks up a
 * payment's method through the Room DAO and builds the label for that payment.
 */
package br.com.mellero.pontodevenda.bean;

import android.content.Context;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

public class FormaPagamento extends AbstractBean {

    @CampoAPI(nome = "COD_PGTO", recebe = true)
    private Integer codigo;

    @CampoAPI(nome = "DESC_PGTO", recebe = true)
    private String descricao;

    @CampoAPI(nome = "STATUS", recebe = true)
    private Integer status;

    @CampoAPI(nome = "NUM_PARC", recebe = true)
    private Integer numeroParcelas;

    @CampoAPI(nome = "TAXA_ACRES", recebe = true)
    private Double taxaAcres;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getNumeroParcelas() {
        return numeroParcelas;
    }

    public void setNumeroParcelas(Integer numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
    }

    public Double getTaxaAcres() {
        return taxaAcres;
    }

    public void setTaxaAcres(Double taxaAcres) {
        this.taxaAcres = taxaAcres;
    }

    @Override
    public String toString() {
        return this.getDescricao();
    }

    @Override
    public Integer getIdentificador() {
        return this.getCodigo();
    }

    @Override
    public Boolean isHabilitado() {
        // Every payment method reports as enabled; the status field is not consulted.
        return true;
    }

    /**
     * Looks the method up in Room by the payment's code. If no row matches, an empty string is
     * returned. The Room call runs on the caller's thread.
     */
    public static String getDescricaoFormaPagamento(Context context, Pagamento pagamento){

        // The lookup key is the payment's method code, so an unknown code leads to the
        // empty-string return below.
        FormaPagamento formaPagamento = DatabaseRoom.getDatabase(context)
                .formaPagamentoDao().get(pagamento.getCodigoFormaPagamento());

        if(formaPagamento == null){
            return "";
        }

        // Only method code 3 with more than one installment gets a suffix. For example, code 3,
        // parcelas 4 and description "ABC" give "ABC 4x", while parcelas null or 1 return the bare
        // description. getCodigo() must be non-null, because equals is called on it.
        if(formaPagamento.getCodigo().equals(3) && pagamento.getParcelas() != null && pagamento.getParcelas() > 1){
            return formaPagamento.getDescricao() + " " + pagamento.getParcelas() + "x";
        }else{
            return formaPagamento.getDescricao();
        }

    }
}
