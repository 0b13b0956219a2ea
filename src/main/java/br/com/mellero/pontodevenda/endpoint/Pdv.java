/*
 * Declares a receive-only endpoint: a GET on /pdv whose JSON list is named "PDV", with entries
 * read as ConfiguracoesAdicionais. The null paths and false flags mean it has no send path, no
 * partial receive path and no counter.
 */
package br.com.mellero.pontodevenda.endpoint;

import br.com.mellero.base.api.Endpoint;
import br.com.mellero.base.bean.ConfiguracoesAdicionais;

public class Pdv implements Endpoint {
    @Override
    public String getUrlRecebimento() {
        return "/pdv";
    }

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
        return "PDV";
    }

    @Override
    public String getNome() {
        return "pdv";
    }

    @Override
    public Class getClasse() {
        return ConfiguracoesAdicionais.class;
    }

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
