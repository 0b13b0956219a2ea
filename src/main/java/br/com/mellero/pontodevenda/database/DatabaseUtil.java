/*
 * Seeds the app's SQLite database from a bundled asset and makes timestamped backup copies of the
 * live database. copyDataBase copies an asset file into the app's databases directory only when no
 * file of that name exists there yet. criaBackupBanco copies LOGIDOCMOBILE.s3db and its -wal and
 * -shm companions into a new folder under PATH. The two methods share only the class; neither
 * calls the other.
 */
package br.com.mellero.pontodevenda.database;

import android.content.Context;
import android.os.Environment;

import br.com.mellero.base.util.AbstractDatabaseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseUtil extends AbstractDatabaseUtil {

    /**
     * Evaluated once, when the class loads, from the external storage root; the trailing slash
     * lets callers append a folder name directly.
     */
    public static final String PATH = Environment.getExternalStorageDirectory() + "/logidoc/backup/";

    public static void copyDataBase(Context context, String DB_NAME) throws IOException {

        InputStream myInput = context.getAssets().open(DB_NAME);

        File diretorioBase = new File("/data/data/" + context.getApplicationContext().getPackageName() + "/databases");
        File arquivoBase = new File(diretorioBase.getAbsolutePath() + "/" + DB_NAME);
        if (!diretorioBase.exists()){
            diretorioBase.mkdirs();
        }
        // An existing database file is never overwritten, so a first-run copy is not repeated over
        // user data on later launches.
        if (arquivoBase.exists()) {
            System.out.println("Não foi necessário copiar a base.");
            return;
        } else {
            arquivoBase.createNewFile();
        }

        OutputStream myOutput = new FileOutputStream(arquivoBase);


        byte[] buffer = new byte[1024];
        int length;
        // Copies 1024 bytes at a time; the loop ends when read returns -1 at the end of the asset.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }


    /**
     * Copia o banco e seus arquivos -wal e -shm para uma nova pasta de backup.
     */
    public static  Boolean criaBackupBanco(Context contexto, Boolean automatico) {
        String diretorio = PATH;
        // Each backup gets its own folder named by the current time in milliseconds, so successive
        // backups do not overwrite each other.
        File sdir = new File(diretorio + File.separator + System.currentTimeMillis() + "/");
        if(!sdir.exists()){
            sdir.mkdirs();
        }
        File dbfile = contexto.getDatabasePath("LOGIDOCMOBILE.s3db");
        // The -wal and -shm files hold SQLite write-ahead state; copying them with the main file
        // keeps changes not yet merged into it.
        File[] arquivos = { dbfile, new File(dbfile.getPath()+"-wal"), new File(dbfile.getPath()+"-shm")};
        for (File arquivo : arquivos) {
            // Companion files that do not exist are skipped rather than treated as errors.
            if(!arquivo.exists()){
                continue;
            }
            String caminho = sdir.getPath() +File.separator + arquivo.getName();
            System.out.println(caminho);
            File savefile = new File(caminho);
            try {
                savefile.createNewFile();
                int buffersize = 8192;
                byte[] buffer = new byte[buffersize];
                OutputStream savedb = new FileOutputStream(caminho);
                InputStream indb = new FileInputStream(arquivo);
                int bytes_read;
                while ((bytes_read = indb.read(buffer, 0, buffersize)) > 0) {
                    savedb.write(buffer, 0, bytes_read);
                }
                savedb.flush();
                indb.close();
                savedb.close();
            } catch (Exception e) {
                e.printStackTrace();
                // On the first failing file the method stops with false; files already copied stay
                // in the backup folder.
                return false;
            }
        }

        // Also returns true when none of the three files exist, leaving an empty folder.
        return true;

    }

}
