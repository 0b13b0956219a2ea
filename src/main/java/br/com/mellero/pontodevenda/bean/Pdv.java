/*
 * Holds one point-of-sale device record: its id, company, equipment serial number and type, NFC-e
 * series, CNPJ and status. Every field carries a @CampoAPI tag with an external column name and
 * recebe = true. It is a plain holder with getters and setters, and both AbstractBean hooks return
 * null.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

public class Pdv extends AbstractBean {

    @CampoAPI(recebe = true, nome = "ID")
    private Integer id;

    @CampoAPI(recebe = true, nome = "EMPRESA")
    private Integer empresa;

    @CampoAPI(recebe = true, nome = "NRO_SERIE_EQUIP")
    private String numeroSerieEquipamento;

    @CampoAPI(recebe = true, nome = "TIPO_EQUIP")
    private String tipoEquipamento;

    @CampoAPI(recebe = true, nome = "SERIE_NFCE")
    private Integer serieNfce;

    @CampoAPI(recebe = true, nome = "CNPJ")
    private String cnpj;

    @CampoAPI(recebe = true, nome = "STATUS")
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Integer empresa) {
        this.empresa = empresa;
    }

    public String getNumeroSerieEquipamento() {
        return numeroSerieEquipamento;
    }

    public void setNumeroSerieEquipamento(String numeroSerieEquipamento) {
        this.numeroSerieEquipamento = numeroSerieEquipamento;
    }

    public String getTipoEquipamento() {
        return tipoEquipamento;
    }

    public void setTipoEquipamento(String tipoEquipamento) {
        this.tipoEquipamento = tipoEquipamento;
    }

    public Integer getSerieNfce() {
        return serieNfce;
    }

    public void setSerieNfce(Integer serieNfce) {
        this.serieNfce = serieNfce;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns null rather than the id field, so code that reads the identifier through
     * AbstractBean gets null for every Pdv, even one whose id is set.
     */
    @Override
    public Integer getIdentificador() {
        return null;
    }

    /**
     * Returns null, not true or false, so any caller that unboxes this Boolean to a boolean must
     * check for null first or it will throw a NullPointerException.
     */
    @Override
    public Boolean isHabilitado() {
        return null;
    }
}
