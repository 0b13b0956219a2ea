/*
 * Checked exception for an invalid login; constructing one logs the session's user info and the
 * message through LogUtil.logaErro with version "1.0".
 */
package br.com.mellero.base.excecao;

import android.content.Context;

import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.Sessao;

public class LoginInvalidoExcecao extends Exception{

    public LoginInvalidoExcecao(Context contexto, String message){
        super(message);
        LogUtil.logaErro(" - " + Sessao.getInformacoesUsuario() + " - LoginInvalidoExcecao - " + this.getMessage(), "1.0");
    }
}
