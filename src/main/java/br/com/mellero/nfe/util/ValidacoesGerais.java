/*
 * Checks a loaded NFe against a set of numbered rules and gathers the codes of failing rules into
 * a message. setNfe must be called before valida, because every rule reads the fields of nfe.
 * valida runs each rule in a fixed order, clears the result flag on any failure and appends that
 * rule's code to errosEncontrados. The implemented rules handle only state code 43 and throw
 * UnsupportedOperationException for any other code.
 */
package br.com.mellero.nfe.util;

import br.com.mellero.nfe.schema.NFe;

/**
 * Classe para validar os requisitos da nota com base no manual
 */
public class ValidacoesGerais {

    /**
     * Document under validation, which stays null until setNfe is called.
     */
    private NFe nfe;
    /**
     * Starts with a header line from the constructor and grows with each failing rule. It is never
     * cleared by valida, so repeated calls keep appending unless setErrosEncontrados resets it.
     */
    private String errosEncontrados;

    public ValidacoesGerais() {
        errosEncontrados = "Foram encontrados problemas nas seguintes regras de validação:\n";
    }

    /**
     * Valida todos os campos da nfe
     */
    public boolean valida() {
        // Every rule runs even after a failure, so all failing codes are collected in one pass.
        Boolean valido = true;

        if (!B25b_30()) {
            valido = false;
            // Each failure adds a newline and the code, so failing W04-20 and W16-30 gives the
            // header followed by \nW04-20\nW16-30.
            errosEncontrados += "\nB25b-30";
        }

        if (!I08_180()) {
            valido = false;
            errosEncontrados += "\nI08-180";
        }

        if (!I52_10()) {
            valido = false;
            errosEncontrados += "\nI52-10";
        }

        if (!LA01_20_LA11_10()) {
            valido = false;
            errosEncontrados += "\nLA01-20 / LA11-10";
        }

        if (!N12_30()) {
            valido = false;
            errosEncontrados += "\nN12-30";
        }

        if (!N12a_20()) {
            valido = false;
            errosEncontrados += "\nN12a-20";
        }

        if (!N12a_30()) {
            valido = false;
            errosEncontrados += "\nN12a-30";
        }

        if (!N33_10()) {
            valido = false;
            errosEncontrados += "\nN33-10";
        }

        if (!U01_20()) {
            valido = false;
            errosEncontrados += "\nU01-20";
        }

        if (!W04_20()) {
            valido = false;
            errosEncontrados += "\nW04-20";
        }

        if (!W06_20()) {
            valido = false;
            errosEncontrados += "\nW06-20";
        }

        if (!W16_20()) {
            valido = false;
            errosEncontrados += "\nW16-20";
        }

        if (!W16_30()) {
            valido = false;
            errosEncontrados += "\nW16-30";
        }

        if (!W16_40()) {
            valido = false;
            errosEncontrados += "\nW16-40";
        }

        if (!W16_50_W16_60()) {
            valido = false;
            errosEncontrados += "\nW16-50 / W16-60";
        }

        if (!YA01_20_YA04_10_YA05_10()) {
            valido = false;
            errosEncontrados += "\nYA01-20 / YA04-10 / YA05-10";
        }

        if (!YA04a_20()) {
            valido = false;
            errosEncontrados += "\nYA04a-20";
        }

        if (!ZX02_20()) {
            valido = false;
            errosEncontrados += "\nZX02-20";
        }

        if (!ZX02_104_ZX02_300_ZX02_108_ZX02_308_ZX02_120_ZX02_320()) {
            valido = false;
            errosEncontrados += "\nZX02-104 / ZX02-300 / ZX02-108 / ZX02-308 / ZX02-120 / ZX02-320";
        }

        if (!ZX03_20()) {
            valido = false;
            errosEncontrados += "\nN12a-20";
        }

        return valido;
    }

    private Boolean W04_20() {
        switch (nfe.getInfNFe().getIde().getCUF()) {
            case "43":
                // Double.valueOf needs decimal text with a dot. Null fails with
                // NullPointerException and non-numeric text throws NumberFormatException.
                Double valorTotalICMS = Double.valueOf(nfe.getInfNFe().getTotal().getICMSTot().getVICMS());
                // The bound is strict: 4999999999.99 passes and 5000000000.00 fails.
                return valorTotalICMS < 5000000000.00;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Boolean W06_20() {
        switch (nfe.getInfNFe().getIde().getCUF()) {
            case "43":
                Double valorTotalST = Double.valueOf(nfe.getInfNFe().getTotal().getICMSTot().getVST());
                // Same strict bound as W04_20, applied to the ST total.
                return valorTotalST < 5000000000.00;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Boolean W16_20() {
        switch (nfe.getInfNFe().getIde().getCUF()) {
            case "43":
                Double valorTotalNF = Double.valueOf(nfe.getInfNFe().getTotal().getICMSTot().getVNF());
                // Same strict bound, applied to the document total vNF.
                return valorTotalNF < 5000000000.00;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Boolean LA01_20_LA11_10() {
        String uf = nfe.getInfNFe().getIde().getCUF();
        switch (uf) {
            case "43":
                for (NFe.InfNFe.Det det : nfe.getInfNFe().getDet()) {
                    // substring(1) drops the first digit of the CFOP, so 5656 becomes 656 and is
                    // tested against the 65 and 66 prefixes.
                    String cfop = det.getProd().getCFOP().substring(1);
                    // A 65 or 66 code fails only when the product has no fuel group.
                    if ((cfop.startsWith("65") || cfop.startsWith("66")) && det.getProd().getComb() == null) {
                        return false;
                    }
                }
                return true;
            default:
                throw new UnsupportedOperationException();
        }

    }

    private Boolean N12_30() {
        switch (nfe.getInfNFe().getIde().getCUF()) {
            case "43":
                // Items with a null imposto or icms are skipped, and the first failing item ends
                // the loop with false.
                for (NFe.InfNFe.Det det : nfe.getInfNFe().getDet()) {
                    if (det.getImposto() != null && det.getImposto().getIcms() != null) {
                        // Only items that use the ICMS90 group are checked.
                        if (det.getImposto().getIcms().getICMS90() != null
                                && det.getImposto().getIcms().getICMS90().getCST() != null) {
                            return false;
                        }
                    }
                }
                return true;
            default:
                throw new UnsupportedOperationException();
        }

    }

    private Boolean N12a_20() {
        switch (nfe.getInfNFe().getIde().getCUF()) {
            case "43":
                for (NFe.InfNFe.Det det : nfe.getInfNFe().getDet()) {
                    if (det.getImposto() != null && det.getImposto().getIcms() != null) {
                        // Fails on the first item whose ICMSSN900 group has a CSOSN set.
                        if (det.getImposto().getIcms().getICMSSN900() != null
                                && det.getImposto().getIcms().getICMSSN900().getCSOSN() != null) {
                            return false;
                        }
                    }
                }
                return true;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Boolean W16_30() {
        switch (nfe.getInfNFe().getIde().getCUF()) {
            case "43":
                Double valorTotalNF = Double.valueOf(nfe.getInfNFe().getTotal().getICMSTot().getVNF());
                // Strict bound on vNF: 199999.99 passes and 200000.00 fails.
                return valorTotalNF < 200000.00;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Boolean W16_40() {
        switch (nfe.getInfNFe().getIde().getCUF()) {
            case "43":
                Double valorTotalNF = Double.valueOf(nfe.getInfNFe().getTotal().getICMSTot().getVNF());
                // Only totals above 10000.00 are checked, so exactly 10000.00 needs no recipient
                // data.
                if (valorTotalNF > 10000.00) {
                    // Fails if the recipient, its xNome or its address is null. Other recipient
                    // fields are not checked.
                    if (nfe.getInfNFe().getDest() == null ||
                            nfe.getInfNFe().getDest().getXNome() == null ||
                            nfe.getInfNFe().getDest().getEnderDest() == null) {
                        return false;
                    }
                }
                return true;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Boolean N12a_30() {
        throw new UnsupportedOperationException();
    }

    private Boolean N33_10() {
        throw new UnsupportedOperationException();
    }

    private Boolean W16_50_W16_60() {
        throw new UnsupportedOperationException();
    }

    private Boolean YA01_20_YA04_10_YA05_10() {
        throw new UnsupportedOperationException();
    }

    private Boolean YA04a_20() {
        throw new UnsupportedOperationException();
    }

    private Boolean ZX02_104_ZX02_300_ZX02_108_ZX02_308_ZX02_120_ZX02_320() {
        throw new UnsupportedOperationException();
    }

    private Boolean ZX02_20() {
        throw new UnsupportedOperationException();
    }

    private Boolean ZX03_20() {
        throw new UnsupportedOperationException();
    }

    private Boolean U01_20() {
        throw new UnsupportedOperationException();
    }

    private Boolean B25b_30() {
        throw new UnsupportedOperationException();
    }

    private Boolean I08_180() {
        throw new UnsupportedOperationException();
    }

    private Boolean I52_10() {
        throw new UnsupportedOperationException();
    }

    public NFe getNfe() {
        return nfe;
    }

    public void setNfe(NFe nfe) {
        this.nfe = nfe;
    }

    public String getErrosEncontrados() {
        return errosEncontrados;
    }

    public void setErrosEncontrados(String errosEncontrados) {
        this.errosEncontrados = errosEncontrados;
    }
}
