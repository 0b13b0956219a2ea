/*
 * Checked exception whose constructor logs its message through LogUtil.logaErro, prefixed with the
 * session's user info and an "Exceção" label, passing "1.0" as the version.
 */
package br.com.mellero.base.excecao;

import android.content.Context;

import br.com.mellero.base.log.LogUtil;
import br.com.mellero.base.util.Sessao;

public class LogidocExcecao extends Exception{

    public LogidocExcecao(Context contexto, String message){
        super(message);
        LogUtil.logaErro(" - " + Sessao.getInformacoesUsuario() + " - Exceção - " + this.getMessage(), "1.0");
    }


}
