/*
 * Declares a send-only endpoint: EnvioAutorizacaoNfce records go out by POST to the /nfce path.
 * The receive paths, the JSON list name and the counter path are all null, and both counter flags
 * are false, so nothing is fetched through it.
 */
package br.com.mellero.pontodevenda.endpoint;

import br.com.mellero.base.api.Endpoint;
import br.com.mellero.pontodevenda.bean.EnvioAutorizacaoNfce;

public class AutorizacaoNfce implements Endpoint {
    @Override
    public String getUrlRecebimento() {
        return null;
    }

    @Override
    public String getUrlRecebimentoParcial() {
        return null;
    }

    @Override
    public String getUrlEnvio() {
        return "/nfce";
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    public String getNomeListaJson() {
        return null;
    }

    @Override
    public String getNome() {
        return "autorizações NFC-e";
    }

    @Override
    public Class getClasse() {
        return EnvioAutorizacaoNfce.class;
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
