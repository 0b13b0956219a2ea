/*
 * Lists the fiscal web service operations, each with a fixed action URI and namespace. For a given
 * state, each operation yields a test (homologação) or production endpoint. Both lookups switch
 * first on the operation and then on the Uf. Only RS and PR have URLs; any other Uf gives an empty
 * string.
 */
package br.com.mellero.nfe.api;

import br.com.mellero.nfe.schema.Uf;

public enum Endpoint {

    CONSULTA_PROTOCOLO("http://www.portalfiscal.inf.br/nfe/wsdl/NFeConsultaProtocolo4/nfeConsultaNF",
            ""),
    STATUS_SERVICO("http://www.portalfiscal.inf.br/nfe/wsdl/NFeStatusServico4/nfeStatusServicoNF",
            "http://www.portalfiscal.inf.br/nfe/wsdl/NFeStatusServico4"),
    AUTORIZACAO("http://www.portalfiscal.inf.br/nfe/wsdl/NFeAutorizacao4/nfeAutorizacaoLote",
            "http://www.portalfiscal.inf.br/nfe/wsdl/NFeAutorizacao4"),
    CANCELAMENTO("http://www.portalfiscal.inf.br/nfe/wsdl/NFeRecepcaoEvento4/nfeRecepcaoEvento",
            "http://www.portalfiscal.inf.br/nfe/wsdl/NFeRecepcaoEvento4");

    /**
     * soapAction and wsdl hold the first and second constructor arguments unchanged.
     */
    private String soapAction;
    private String wsdl;

    Endpoint(String soapAction, String wsdl) {
        this.soapAction = soapAction;
        this.wsdl = wsdl;
    }

    /**
     * Example: AUTORIZACAO.getUrlHomologacao(Uf.RS) takes the outer AUTORIZACAO case, then the
     * inner RS case, and returns the RS test authorization address; a null uf throws
     * NullPointerException in the inner switch.
     */
    public String getUrlHomologacao(Uf uf) {
        switch (this) {

            case AUTORIZACAO:

                switch (uf) {
                    case RS:
                        return "https://nfce-homologacao.sefazrs.rs.gov.br/ws/NfeAutorizacao/NFeAutorizacao4.asmx";

                    case PR:
                        return "https://homologacao.nfce.sefa.pr.gov.br/nfce/NFeAutorizacao4";

                    default:
                        return "";
                }

            case STATUS_SERVICO:

                switch (uf) {
                    case RS:
                        return "https://nfce-homologacao.sefazrs.rs.gov.br/ws/NfeStatusServico/NfeStatusServico4.asmx";

                    case PR:
                        return "https://homologacao.nfce.sefa.pr.gov.br/nfce/NFeStatusServico4";

                    default:
                        return "";
                }

            case CANCELAMENTO:

                switch (uf) {
                    case RS:
                        return "https://nfce-homologacao.sefazrs.rs.gov.br/ws/recepcaoevento/recepcaoevento4.asmx";

                    case PR:
                        return "https://homologacao.nfce.sefa.pr.gov.br/nfce/NFeRecepcaoEvento4";

                    default:
                        return "";
                }

            case CONSULTA_PROTOCOLO:

                switch (uf) {
                    case RS:
                        return  "https://nfe-homologacao.sefazrs.rs.gov.br/ws/NfeConsulta/NfeConsulta4.asmx";

                    case PR:
                        return "https://homologacao.nfce.sefa.pr.gov.br/nfce/NFeConsultaProtocolo4";

                    default:
                        return "";
                }

            default:
                return "";
        }
    }

    /**
     * Built the same way as getUrlHomologacao, with production hosts; callers get an empty string,
     * not null, for an unsupported state, unlike UfUtil.
     */
    public String getUrlProducao(Uf uf) {
        switch (this) {

            case AUTORIZACAO:

                switch (uf) {
                    case RS:
                        return "https://nfce.sefazrs.rs.gov.br/ws/NfeAutorizacao/NFeAutorizacao4.asmx";

                    case PR:
                        return "https://nfe.sefa.pr.gov.br/nfe/NFeAutorizacao4?wsdl";

                    default:
                        return "";
                }

            case STATUS_SERVICO:

                switch (uf) {
                    case RS:
                        return "https://nfce.sefazrs.rs.gov.br/ws/NfeStatusServico/NfeStatusServico4.asmx";

                    case PR:
                        return "https://nfe.sefa.pr.gov.br/nfe/NFeStatusServico4?wsdl";

                    default:
                        return "";
                }

            case CANCELAMENTO:

                switch (uf) {
                    case RS:
                        return "https://nfce.sefazrs.rs.gov.br/ws/recepcaoevento/recepcaoevento4.asmx";

                    case PR:
                        return "https://nfe.sefaz.pr.gov.br/nfe/NFeRecepcaoEvento4?wsdl";

                    default:
                        return "";
                }

            case CONSULTA_PROTOCOLO:

                switch (uf) {
                    case RS:
                        return  "https://nfce.sefazrs.rs.gov.br/ws/NfeConsulta/NfeConsulta4.asmx";

                    case PR:
                        return "https://nfe.sefaz.pr.gov.br/nfe/NFeConsultaProtocolo4?wsdl";

                    default:
                        return "";
                }

            default:
                return "";
        }
    }

    /**
     * Returns the operation URI passed as the constructor's first argument.
     */
    public String getSoapAction() {
        return soapAction;
    }

    /**
     * Returns the namespace passed as the constructor's second argument.
     */
    public String getWsdl() {
        return wsdl;
    }
}
