/*
 * Creates a CliSiTefI client on the application context, gives it an empty Handler for messages,
 * and configures it with fixed connection values and a parameter string.
 */
package br.com.mellero.base.sitef;

import android.content.Context;
import android.os.Handler;

import br.com.jaldazo.sitef.android.CliSiTefI;

public class Testes {

	public static void teste(Context contexto){
		
        Handler handler = new Handler() {};

        CliSiTefI clisitef = new CliSiTefI(contexto.getApplicationContext());
        clisitef.setMessageHandler( handler );
        
		    // Ip, CodLoja, Numero Terminal, Parametros Adicionais
        clisitef.configuraIntSiTefInterativoEx("192.168.0.1", "00000000", "SE000001", "[TipoPinPad=ANDROID_BT;PinPad.MAC=00:AE:BF:60:33:21;]");

	}
	
}
