/*
 * Checked exception for a failed request; its constructor logs the session's user info, a class
 * label and the message through LogUtil.logaErro, with version "1.0".
 */
package br.com.mellero.base.excecao;

import android.content.Context;

import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.Sessao;

public class RequestFalhoExcecao extends Exception{

    public RequestFalhoExcecao(Context context, String message){
        super(message);
        LogUtil.logaErro(Sessao.getInformacoesUsuario() + " - RequestFalhoExcecao - " + this.getMessage(), "1.0");
    }
}
