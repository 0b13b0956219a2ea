/*
 * Resolves a picked Uri to a filesystem path. It tries, in order: a plain file Uri, the document
 * providers whose ids carry a path, the provider's data column, and finally a byte copy into the
 * app cache. getColuna is the single-column query used both for the data column and for the
 * display name that names the cached copy. copiaParaCache is reached only when that query yields
 * null.
 */
package br.com.mellero.base.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked content Uri into a file path.
 */
public class FileUtil {

    /**
     * Storage and download documents map to their file; otherwise the _data column is read, and
     * when the provider has none the content is copied under the cache folder with its own name.
     * Returns null when nothing works.
     */
    public static String getPath(Context contexto, Uri uri) {
        // A file Uri already carries the path, so no provider is asked.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Uri consulta = uri;
        if (DocumentsContract.isDocumentUri(contexto, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            // External storage ids look like "primary:Download/a.pdf", which maps to the storage
            // root plus "/Download/a.pdf"; ids of other volumes fall through to the column query.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && id.startsWith("primary:")) {
                return Environment.getExternalStorageDirectory() + "/" + id.substring("primary:".length());
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (id.startsWith("raw:")) {
                    return id.substring("raw:".length());
                }
                // A purely numeric download id is rewritten to a public downloads Uri so the data
                // column can be queried there; other ids keep the original Uri.
                if (id.matches("\\d+")) {
                    consulta = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                }
            }
        }
        String caminho = getColuna(contexto, consulta, MediaStore.MediaColumns.DATA);
        // The copy reads the original uri, not the rewritten one.
        return caminho != null ? caminho : copiaParaCache(contexto, uri);
    }

    private static String getColuna(Context contexto, Uri uri, String coluna) {
        try (Cursor cursor = contexto.getContentResolver().query(uri, new String[]{coluna}, null, null, null)) {
            // Null when the provider returns no cursor, no rows or a null value; exceptions such
            // as an unknown column are printed and also give null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copiaParaCache(Context contexto, Uri uri) {
        String nome = getColuna(contexto, uri, OpenableColumns.DISPLAY_NAME);
        // getName keeps only the last segment of the display name, so the file lands directly in
        // the cache folder; an existing file with that name is overwritten.
        File arquivo = new File(contexto.getCacheDir(), nome != null ? new File(nome).getName() : "arquivo");
        try (InputStream entrada = contexto.getContentResolver().openInputStream(uri);
             OutputStream saida = new FileOutputStream(arquivo)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = entrada.read(buffer)) > 0) {
                saida.write(buffer, 0, n);
            }
            return arquivo.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
