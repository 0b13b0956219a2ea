/*
 * Describes a GET endpoint at "/hora" that has only a receive path. It returns null for the JSON
 * list name, display name, mapped class, partial receive, send and counter URLs, and false for
 * both counter flags.
 */
package br.com.mellero.base.endpoint;

import br.com.mellero.base.api.Endpoint;

public class Hora implements Endpoint {
    @Override
    public String getUrlRecebimento() {
        return "/hora";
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

    /**
     * With no list name or class, callers get no JSON list key or bean type to map a response
     * into.
     */
    @Override
    public String getNomeListaJson() {
        return null;
    }

    @Override
    public String getNome() {
        return null;
    }

    @Override
    public Class getClasse() {
        return null;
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
