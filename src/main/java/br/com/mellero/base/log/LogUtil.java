/*
 * Writes timestamped messages to separate log files under a directory on external storage, with
 * the newest entry at the top of each file. Each public logging method puts "v" and a version
 * string in front of the message and hands it to one private writer. That writer reads the current
 * file, creates the directory if it is missing, and rewrites the file with the new entry followed
 * by the old text. Every logging method catches and prints any IOException, so callers never see a
 * write failure.
 */
package br.com.mellero.base.log;

import android.os.Environment;

import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class LogUtil {

	public static final String NOME_ARQUIVO_LOG_ERRO = "log_erro.txt";
	public static final String NOME_ARQUIVO_LOG_SITEF = "log_sitef.txt";
	public static final String NOME_ARQUIVO_LOG_PERFORMANCE = "log_performance.txt";
	public static final String NOME_ARQUIVO_LOG_IMPRESSAO = "log_impressao.txt";
    public static final String NOME_ARQUIVO_LOG_SINCRONIA = "log_sincronia.txt";
    public static final String NOME_ARQUIVO_LOG_GERAL = "log_geral.txt";
	public static final String LOG_PATH = Environment
			.getExternalStorageDirectory() + "/logidoc/logs/";

	private static void gravaNoInicioDoArquivo(String nomeArquivo, String mensagem) throws IOException {
		
		// Novas mensagens ficam no início do arquivo
        String textoAtual = Util.getStringFromFile(LOG_PATH + nomeArquivo);

		File diretorio = new File(LOG_PATH);
		if (!diretorio.exists()) {
			diretorio.mkdirs();
		}
		// If the directory can't be written, for example because mkdirs failed, the message is
		// dropped without any exception.
		if (diretorio.canWrite()) {
			File arquivo = new File(diretorio, nomeArquivo);
			FileWriter escritor = new FileWriter(arquivo, false);

			String texto = Conversor.getDataHoraLog(new Date()) + " - " + mensagem + "\n\n";
            // A null result leaves only the new entry in the file.
            if (textoAtual != null) {
                texto = texto + textoAtual;
            }

			BufferedWriter out = new BufferedWriter(escritor);
			out.write(texto);
			// Closing flushes the buffer; without it the text may never reach the file.
			out.close();
		}
	}
	
	public static void logaErro(String mensagem, String versao) {
	    try {
	    	gravaNoInicioDoArquivo(NOME_ARQUIVO_LOG_ERRO, "v" + versao + " - " + mensagem);
	    }
	    catch(IOException e){
	      e.printStackTrace();
	    }
	    }

	public static void logaSiTef(String mensagem, String versao) {
	    try {
	    	gravaNoInicioDoArquivo(NOME_ARQUIVO_LOG_SITEF, "v" + versao + " - " + mensagem);
	    }
	    catch(IOException e){
	      e.printStackTrace();
	    }
	    }

	public static void logaPerformance(String mensagem, String versao) {
	    try {
	    	gravaNoInicioDoArquivo(NOME_ARQUIVO_LOG_PERFORMANCE, "v" + versao + " - " + mensagem);
	    }
	    catch(IOException e){
	      e.printStackTrace();
	    }
	    }

	public static void logaImpressao(String mensagem, String versao) {
	    try {
	    	gravaNoInicioDoArquivo(NOME_ARQUIVO_LOG_IMPRESSAO, "v" + versao + " - " + mensagem);
	    }
	    catch(IOException e){
	      e.printStackTrace();
	    }
	    }

    public static void logaSincronia(String mensagem, String versao) {
	    try {
	    	gravaNoInicioDoArquivo(NOME_ARQUIVO_LOG_SINCRONIA, "v" + versao + " - " + mensagem);
	    }
	    catch(IOException e){
	      e.printStackTrace();
	    }
	    }

	/**
	 * dataInicial is in epoch milliseconds, as from Date.getTime(). For example, a start 250 ms
	 * ago with 30 "clientes" logs "30 clientes buscados em 250 milissegundos".
	 */
	public static void logaTempo(long dataInicial, long tamanhoLista, String nomeObjeto, String versao) {
		long tempo = new Date().getTime() - dataInicial;
		logaPerformance(tamanhoLista + " " + nomeObjeto + " buscados em " + tempo + " milissegundos", versao);
	}

    public static void logaGeral(String mensagem, String versao) {
        try {
            gravaNoInicioDoArquivo(NOME_ARQUIVO_LOG_GERAL, "v" + versao + " - " + mensagem);
        }
        catch(IOException e){
            e.printStackTrace();
        }
    }

}
