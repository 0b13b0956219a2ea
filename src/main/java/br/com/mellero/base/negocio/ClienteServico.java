/*
 * Customer helpers: a special-price decision and a one-line address text.
 */
package br.com.mellero.base.negocio;

import br.com.mellero.base.bean.AbstractCliente;
import br.com.mellero.base.util.Conversor;

public class ClienteServico {

    public static Boolean usarPrecoEspecial(AbstractCliente cliente, Boolean precoEspecialVenda, Boolean precoEspecialAtacado) {
        // && binds tighter than ||, so the special price applies whenever precoEspecialVenda is
        // true. Otherwise it applies only with precoEspecialAtacado true and the wholesale flag
        // equal to 1.
        return precoEspecialVenda || precoEspecialAtacado && cliente.getAtacadista().equals(1);
    }

    public static String getEnderecoFormatado(AbstractCliente cliente) {
        if (cliente.getEndereco() != null) {
            String endereco = cliente.getEndereco().trim();
            if (endereco.endsWith(","))
                endereco = endereco.substring(0, endereco.length() - 1);

            // Adiciona número
            endereco = Conversor.adicionaInformacaoEndereco(endereco, cliente.getNumeroEndereco());

            // Adiciona complemento
            endereco = Conversor.adicionaInformacaoEndereco(endereco, cliente.getComplementoEndereco());

            // Adiciona bairro
            endereco = Conversor.adicionaInformacaoEndereco(endereco, cliente.getBairro());

            return endereco;
        }

        // With no street, the result is empty even if number or district are set.
        return "";
    }

}
