/*
 * Declares a receive-only endpoint for Produto records, read by GET from the "produtos" JSON list.
 * A full receive uses /produtosPDV and has a counter at /produtos/count. The partial receive at
 * /sincroniza/produtosPDV has no counter, and there is no send path.
 */
package br.com.mellero.pontodevenda.endpoint;

import br.com.mellero.base.api.Endpoint;
import br.com.mellero.pontodevenda.bean.Produto;

public class Produtos implements Endpoint {
    @Override
    public String getUrlRecebimento() {
        return "/produtosPDV";
    }

    @Override
    public String getUrlRecebimentoParcial() {
        return "/sincroniza/produtosPDV";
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
        return "produtos";
    }

    @Override
    public String getNome() {
        return "produtos";
    }

    @Override
    public Class getClasse() {
        return Produto.class;
    }

    @Override
    public Boolean getPossuiContadorRecebimento() {
        return true;
    }

    @Override
    public Boolean getPossuiContadorRecebimentoParcial() {
        return false;
    }

    @Override
    public String getUrlContador() {
        return "/produtos/count";
    }
}
