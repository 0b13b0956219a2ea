/*
 * Log entry that keeps a request, its response, the endpoint and a date as plain strings under an
 * integer id.
 */
package br.com.mellero.pontodevenda.bean;

import br.com.mellero.base.bean.AbstractBean;

public class LogSefaz extends AbstractBean {

    private Integer id;

    /**
     * The date is text supplied by the caller; nothing here fills it in or parses it.
     */
    private String data;

    /**
     * The request and response are stored exactly as given, with no trimming or size limit here.
     */
    private String requisicao;

    private String resposta;

    private String endpoint;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getRequisicao() {
        return requisicao;
    }

    public void setRequisicao(String requisicao) {
        this.requisicao = requisicao;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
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
