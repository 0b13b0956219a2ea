package br.com.mellero.base.util;

import android.app.Activity;
import android.content.Context;

import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.annotation.ChavePrimaria;
import br.com.mellero.base.bean.AbstractBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractDatabaseUtil implements Serializable {

	public static void restauraBase( Activity activity, String nomeBanco, File[] arquivos ) throws IOException {

		File diretorioBase = activity.getDatabasePath(nomeBanco).getParentFile();

		// The old database is deleted first; if a later copy fails the app is left without it.
		activity.deleteDatabase(nomeBanco);

		for (File file : arquivos) {

			// Each file is copied under its own name, so companion files such as journals must be
			// passed in arquivos too.
			File novaBase = new File(diretorioBase.getAbsolutePath()+"/"+file.getName());
			novaBase.createNewFile();

			byte[] buffer = new byte[1024];

			OutputStream myOutput = new FileOutputStream(novaBase);
			InputStream myInput = new FileInputStream(file);

			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();

		}

		((ImpressoraActivity)activity).resetaBase();
	}

	/**
	 * Metodo responsavel por copiar as informações da base
	 * @param context
	 * @param dbName
	 * @throws IOException
	 */
    public static void copyDataBase(Context context, String dbName) throws IOException {

		//Open your local db as the input stream
		InputStream myInput = context.getAssets().open(dbName);

		File diretorioBase = new File("/data/data/" + context.getApplicationContext().getPackageName() + "/databases");
		File arquivoBase = new File(diretorioBase.getAbsolutePath() + "/" + dbName);
		if (!diretorioBase.exists()) {

			diretorioBase.mkdirs();
		}

		// An existing database file is never overwritten, so a newer asset only takes effect on a
		// fresh install or after deletion.
		if (arquivoBase.exists()) {

			System.out.println("Não foi necessário copiar a base.");
			myInput.close();
			return;
		}

		arquivoBase.createNewFile();

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(arquivoBase);


		// Transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Retorna o valor da chave primaria do objeto, obtido pelo metodo anotado com ChavePrimaria.
	 * @param objeto
	 * @return
	 */
	public static Integer getChavePrimaria(AbstractBean objeto){

		// Recolhe todos os métodos do objeto.
		List<Method> allMethods = new ArrayList<Method>( Arrays.asList(objeto.getClass().getDeclaredMethods()) );
		// Only methods declared on the bean's own class are searched, not inherited ones; the
		// first annotated one wins.
		for (Method method : allMethods) {

			if(method.isAnnotationPresent(ChavePrimaria.class)){

				Method metodoChavePrimaria = method;

				try {

					return (Integer) metodoChavePrimaria.invoke(objeto);
				} catch (IllegalAccessException e) {

					e.printStackTrace();
				} catch (InvocationTargetException e) {

					e.printStackTrace();
				}
			}
		}

		// Null when no method carries ChavePrimaria or its call failed.
		return null;
	}

	public static Map<String, List<? extends AbstractBean>> getInserirAtualizar(List existentes, List recebidos){
		List<AbstractBean> atualizar = new ArrayList<>();
		List<AbstractBean> inserir = new ArrayList<>();

		for (AbstractBean recebido : (List<AbstractBean>) recebidos) {
			boolean found = false;
			for (AbstractBean existente : (List<AbstractBean>) existentes) {
				// A received bean with a null key is classed as new; matching is by key
				// only, in O(n*m) time.
				if(getChavePrimaria(recebido) != null && getChavePrimaria(recebido).equals(getChavePrimaria(existente))){
					atualizar.add(recebido);
					System.out.println("Inseriu um existente");
					found = true;
					break;
				}
			}
			if(!found){
				inserir.add(recebido);
				System.out.println("Inseriu um novo");
			}
		}
		Map<String, List<? extends AbstractBean>> mapa = new HashMap<>();
		// The map always holds both keys, each possibly empty.
		mapa.put("atualizar", atualizar);
		mapa.put("inserir", inserir);
		return mapa;
	}
}
