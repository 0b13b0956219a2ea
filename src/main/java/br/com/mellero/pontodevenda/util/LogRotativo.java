/*
 * Appends timestamped lines to log_app.txt in the logidoc/logs folder on external storage. It
 * rotates that file once it grows past 5 MB. Each append reopens the folder and file, writes one
 * line and measures the file. If the file is too large, it is renamed with the current date, and
 * the next append starts a new log_app.txt.
 */
package br.com.mellero.pontodevenda.util;

import android.os.Environment;

import br.com.mellero.base.util.Conversor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogRotativo {

    private File logFile;
    private long currentSize;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private static final long MAX_SIZE_BYTES = 5 * 1024 * 1024; // Limite de 5 MB

    public LogRotativo() {
        File logDir = new File(Environment.getExternalStorageDirectory(), "/logidoc/logs/");

        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        logFile = new File(logDir, "log_app.txt");
        currentSize = logFile.length();
    }

    /**
     * Each line is the timestamp, the version and the text joined by " - ". The method is
     * synchronized, so appends and rotation on one instance don't interleave. I/O errors are
     * printed and otherwise ignored.
     */
    public synchronized void appendLog(String text, String version) {
        try {
            String conteudoLog =
                  Conversor.getDataHoraLog(new Date())
                + " - "
                + version
                + " - "
                + text;

            // Rebuilt on every call, so a folder removed since construction is created again.
            File logDir = new File(Environment.getExternalStorageDirectory(), "/logidoc/logs/");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            logFile = new File(logDir, "log_app.txt");
            currentSize = logFile.length();

            // Append mode keeps earlier lines and creates the file when it is missing, as after a
            // rotation.
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(conteudoLog);
            buf.newLine();
            buf.close();

            // Measured after close, so the size includes the line just written.
            currentSize = logFile.length();

            checkLogSize();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void checkLogSize() {
        if (currentSize > MAX_SIZE_BYTES) {
            rotateLogs();
        }
    }

    private void rotateLogs() {
        Date dataExemplo = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        String dataFormatada = sdf.format(dataExemplo);

        // The name uses only day, month and year, so rotations on the same day produce the same
        // name.
        File newLogFile = new File(logFile.getParent(), "app_log_" + dataFormatada + ".txt");
        logFile.renameTo(newLogFile); // Renomeia o log atual

        /*
        Os novos logs serão criados automaticamente na próxima
        chamada de appendLog.
        */
        currentSize = 0; // Zera o tamanho após rotacionar
    }

}
