/*
 * Describes the GET endpoint at "/config" that returns additional settings: the response list is
 * read under the JSON name "config" and mapped to ConfiguracoesAdicionais.
 */
package br.com.mellero.base.endpoint;

import br.com.mellero.base.api.Endpoint;
import br.com.mellero.base.bean.ConfiguracoesAdicionais;

public class Configuracoes implements Endpoint {
    @Override
    public String getUrlRecebimento() {
        return "/config";
    }

    /**
     * Null here, and in the send and counter URLs, means the endpoint has no partial receive, no
     * send and no counter.
     */
    @Override
    public String getUrlRecebimentoParcial() {
        return null;
    }

    @Override
    public String getUrlEnvio() {
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }

    @Override
    public String getNomeListaJson() {
        return "config";
    }

    @Override
    public String getNome() {
        return "configurações adicionais";
    }

    @Override
    public Class getClasse() {
        return ConfiguracoesAdicionais.class;
    }

    /**
     * Neither receive mode uses a counter, which is consistent with getUrlContador returning null.
     */
    @Override
    public Boolean getPossuiContadorRecebimento() {
        return false;
    }

    @Override
    public Boolean getPossuiContadorRecebimentoParcial() {
        return false;
    }

    @Override
    public String getUrlContador() {
        return null;
    }
}
