/*
 * Describes one remote API resource: its bean class, name, receive, partial-receive, send and
 * counter URLs, JSON list name, flags and HTTP method.
 */
package br.com.mellero.base.api;

public interface Endpoint {
    Class getClasse();
    String getNome();
    String getUrlRecebimento();
    String getUrlRecebimentoParcial();
    String getUrlEnvio();
    String getUrlContador();
    String getNomeListaJson();
    Boolean getPossuiContadorRecebimento();
    Boolean getPossuiContadorRecebimentoParcial();
    String getRequestMethod();
}
