/*
 * Copies an app database file and its -wal and -shm companions into a new folder named by the
 * current epoch millis. The folder sits under a fixed backup root, optionally under a per-user
 * subfolder. Automatic runs go into a "sinc" subfolder that is pruned to make room before each
 * copy.
 */
package br.com.mellero.base.adapter;

import android.content.Context;
import android.os.Environment;

import br.com.mellero.base.erro.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Backup {
    /**
     * Evaluated once, when the class loads.
     */
    public static final String PATH = Environment.getExternalStorageDirectory() + "/logidoc/backup/";

    public static Boolean criaBackupBanco(Context contexto, Boolean automatico, String nomeBase, Integer numeroUsuario) {
        String dir = PATH;

        Integer MAXIMO_BACKUPS_AUTOMATICOS = 30;

        // A null user number keeps backups directly under the root.
        if (numeroUsuario != null) {
            if (dir.endsWith("/")) {
                dir += numeroUsuario;
            } else {
                dir += File.separator + numeroUsuario;
            }
        }

        if (automatico) {
            dir += File.separator + "sinc";

            File diretorio = new File(dir);
            if (diretorio.exists()) {
                File[] arquivos = diretorio.listFiles();
                // Pruning starts at 30 or more entries, i.e. length above 29, and removes only the
                // single oldest folder per call.
                if (arquivos != null && arquivos.length > (MAXIMO_BACKUPS_AUTOMATICOS - 1)) {
                    File arquivoMaisAntigo = null;

                    for (File arquivo : arquivos) {
                        // Folder names are parsed as epoch numbers, so any non-numeric entry in
                        // "sinc" throws NumberFormatException out of this method.
                        if (arquivoMaisAntigo == null || Long.valueOf(arquivoMaisAntigo.getName()) > Long.valueOf(arquivo.getName())) {
                            arquivoMaisAntigo = arquivo;
                        }
                    }

                    // The contents are deleted first because File.delete cannot remove a directory
                    // that still has files in it.
                    File[] arquivosADeletar = arquivoMaisAntigo.listFiles();
                    for (File arquivoADeletar : arquivosADeletar) {
                        arquivoADeletar.delete();
                    }

                    arquivoMaisAntigo.delete();
                }
            }


        }

        // The millisecond timestamp is the folder name that the pruning step above parses back
        // with Long.valueOf.
        File sdir = new File(dir + File.separator + System.currentTimeMillis() + "/");

        if (!sdir.exists()) {
            sdir.mkdirs();
        }

        File dbfile = contexto.getDatabasePath(nomeBase);
        // SQLite keeps uncommitted pages in the -wal file, so copying all three keeps the backup
        // consistent. Companions that do not exist are skipped.
        File[] arquivos = new File[]{dbfile, new File(dbfile.getPath() + "-wal"), new File(dbfile.getPath() + "-shm")};
        for (File arquivo : arquivos) {

            if (arquivo.exists()) {
                String caminho = sdir.getPath() + File.separator + arquivo.getName();
                File savefile = new File(caminho);

                int buffersize = 8192;

                try {
                    savefile.createNewFile();
                    byte[] buffer = new byte[buffersize];

                    OutputStream savedb = new FileOutputStream(caminho);
                    InputStream indb = new FileInputStream(arquivo);

                    int bytes_read = 0;
                    while ((bytes_read = indb.read(buffer, 0, buffersize)) > 0) {
                        savedb.write(buffer, 0, bytes_read);
                    }


                    savedb.flush();
                    indb.close();
                    savedb.close();

                    Log.i("banco corrompido", arquivo.length() == savefile.length() ? "mesmo tamanho" : "tamanhos diferentes");
                } catch (Exception e) {
                    e.printStackTrace();
                    // The first failed copy ends the method with false and leaves the partly
                    // written folder in place.
                    return false;
                }
            }
        }

        return true;
    }
}
