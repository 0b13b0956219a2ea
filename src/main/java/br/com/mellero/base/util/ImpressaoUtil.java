/*
 * Builds ESC/POS byte blocks and sends them to the printer whose type, address and options the
 * session holds. A text or image job becomes an initialise block, content blocks and a finishing
 * block (feed and optional cut) built by getFinalizacao from session settings. envia then opens
 * one Bluetooth or TCP connection per job, and escreve writes the blocks in order. geraBitmapTexto
 * renders text to a bitmap of the kind getBytesImagem rasterises, and getBoundedPrinters lists
 * paired devices to choose a printer from.
 */
package br.com.mellero.base.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.bean.AbstractSessao;
import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.fragmentos.DispositivoPareado;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * ESC/POS printing to the printer chosen in the settings: Bluetooth (RFCOMM serial port profile)
 * or IP socket ("host" or "host:port", port 9100 by default). With no printer nothing is sent.
 */
public class ImpressaoUtil {

    public static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Used when neither the IP setting nor the port setting names a port.
     */
    public static final int PORTA_PADRAO = 9100;

    private static final byte[] INICIALIZA = {0x1B, 0x40};
    /**
     * Sent after the feed only when the session says the printer has a cutter.
     */
    private static final byte[] CORTE = {0x1D, 0x56, 0x01};

    /**
     * Paired Bluetooth devices, or null when the device has no Bluetooth or it cannot be read.
     */
    public static List<DispositivoPareado> getBoundedPrinters() {
        try {
            BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
            if (adaptador == null) {
                return null;
            }
            List<DispositivoPareado> dispositivos = new ArrayList<>();
            // getBondedDevices needs Bluetooth permission; without it the SecurityException is
            // caught and null returned, the same result as having no adapter.
            for (BluetoothDevice dispositivo : adaptador.getBondedDevices()) {
                dispositivos.add(new DispositivoPareado(dispositivo.getName(), dispositivo.getAddress()));
            }
            return dispositivos;
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the text, one line per line break, black monospace on white at the given width. Lines
     * too long for the width are narrowed so every line fits.
     */
    public static Bitmap geraBitmapTexto(String texto, int largura, int tamanhoFonte) {
        // Limit -1 keeps trailing empty lines, so "a\n" gives two lines and the image keeps room
        // for a blank last row.
        String[] linhas = texto.split("\n", -1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        paint.setTextSize(tamanhoFonte);
        float maior = 0;
        for (String linha : linhas) {
            maior = Math.max(maior, paint.measureText(linha));
        }
        // Scaling is horizontal only and shared by all lines: if the longest line measures 768 px
        // on a 384 px width, every line is drawn at half width while the height stays.
        if (maior > largura) {
            paint.setTextScaleX(largura / maior);
        }
        Paint.FontMetrics metricas = paint.getFontMetrics();
        // Row height is the larger of the font size and the ascent-to-descent span rounded up.
        int alturaLinha = Math.max(tamanhoFonte, (int) Math.ceil(metricas.descent - metricas.ascent));
        Bitmap imagem = Bitmap.createBitmap(largura, Math.max(1, alturaLinha * linhas.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imagem);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < linhas.length; i++) {
            // ascent is negative, so subtracting it puts the baseline of line i one ascent below
            // the top of its row, keeping glyph tops inside the row.
            canvas.drawText(linhas[i], 0, i * alturaLinha - metricas.ascent, paint);
        }
        return imagem;
    }

    /**
     * Text command: accents are dropped, since the printers' code pages differ.
     */
    public static byte[] getBytesTexto(String texto) {
        // NFD splits letters from their accents, and removing the combining marks turns "ação"
        // into "acao".
        String semAcentos = Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        // Anything left outside printable ASCII, except line feed, becomes "?", so the US-ASCII
        // encoding loses nothing further; the appended line feed ends the last line.
        return (semAcentos.replaceAll("[^\\x0A\\x20-\\x7E]", "?") + "\n").getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Raster command (GS v 0) of the image scaled to the paper width; dark pixels print.
     */
    public static byte[] getBytesImagem(Bitmap imagem, int largura) {
        // largura 0 keeps the image as it is; otherwise the height follows the same ratio, e.g.
        // 600x300 at width 384 gives 384x192.
        if (largura > 0 && imagem.getWidth() != largura) {
            imagem = Bitmap.createScaledBitmap(imagem, largura, Math.max(1, imagem.getHeight() * largura / imagem.getWidth()), true);
        }
        // Each row packs 8 pixels per byte, rounded up: width 384 gives 48 bytes, width 100 gives
        // 13 with 4 unused bits.
        int bytesLinha = (imagem.getWidth() + 7) / 8;
        int altura = imagem.getHeight();
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // Header is the command, mode 0, then width in bytes and height in dots, each low byte
        // first; 384x192 gives 48, 0, 192, 0.
        saida.write(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) bytesLinha, (byte) (bytesLinha >> 8), (byte) altura, (byte) (altura >> 8)}, 0, 8);
        int[] pixels = new int[imagem.getWidth()];
        for (int y = 0; y < altura; y++) {
            imagem.getPixels(pixels, 0, imagem.getWidth(), 0, y, imagem.getWidth(), 1);
            byte[] linha = new byte[bytesLinha];
            for (int x = 0; x < pixels.length; x++) {
                int p = pixels[x];
                // Weighted luminance in 0..255; a pixel prints only when mostly opaque and darker
                // than mid-grey, so transparent areas stay blank. Pixel x sets bit 7-(x%8) of byte
                // x/8, leftmost pixel in the high bit.
                int luminancia = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) > 127 && luminancia < 128) {
                    linha[x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            saida.write(linha, 0, linha.length);
        }
        return saida.toByteArray();
    }

    /**
     * Prints the text, then the end-of-receipt feed and, when the printer has one, the cut.
     */
    public static void imprimeTexto(Context contexto, AbstractSessao sessao, String texto) throws IOException {
        envia(contexto, sessao, INICIALIZA, getBytesTexto(texto), getFinalizacao(contexto, sessao));
    }

    /**
     * Prints the image in slices of the paper width, then the feed and cut as for text.
     */
    public static void imprimeImagem(Context contexto, AbstractSessao sessao, Bitmap imagem) throws IOException {
        // A null paper width becomes 0, which leaves every slice at its own size in
        // getBytesImagem.
        Integer largura = sessao.getTamanhoImpressao(contexto);
        List<byte[]> partes = new ArrayList<>();
        partes.add(INICIALIZA);
        // Each slice becomes its own raster command, so the printer receives one header per slice;
        // how the image is cut is decided in ImpressoraActivity.divideImagens.
        for (Bitmap parte : ImpressoraActivity.divideImagens(imagem)) {
            partes.add(getBytesImagem(parte, largura != null ? largura : 0));
        }
        partes.add(getFinalizacao(contexto, sessao));
        envia(contexto, sessao, partes.toArray(new byte[0][]));
    }

    private static byte[] getFinalizacao(Context contexto, AbstractSessao sessao) {
        Integer linhas = sessao.getEspacamentoLinhasFinalCupom(contexto);
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // The feed count is the end-of-receipt spacing clamped to 0..255, since it travels as one
        // byte; null means no extra lines.
        saida.write(new byte[]{0x1B, 0x64, (byte) Math.max(0, Math.min(255, linhas != null ? linhas : 0))}, 0, 3);
        // Boolean.TRUE.equals treats a null setting as no cutter.
        if (Boolean.TRUE.equals(sessao.getPossuiGuilhotina(contexto))) {
            saida.write(CORTE, 0, CORTE.length);
        }
        return saida.toByteArray();
    }

    /**
     * Opens the connection of the configured printer type, writes every block and closes it.
     */
    public static void envia(Context contexto, AbstractSessao sessao, byte[]... blocos) throws IOException {
        Integer tipo = sessao.getTipoImpressora(contexto);
        // A type matching neither constant sends nothing and returns without error.
        if (TipoImpressora.BLUETOOTH.equals(tipo)) {
            BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
            if (adaptador == null) {
                throw new IOException("Bluetooth indispon\u00edvel");
            }
            // getRemoteDevice rejects a malformed MAC with IllegalArgumentException, which is not
            // an IOException.
            BluetoothSocket socket = adaptador.getRemoteDevice(sessao.getMacImpressora(contexto))
                    .createRfcommSocketToServiceRecord(UUID_SPP);
            try {
                // connect blocks until the link is made or fails; finally closes the socket on
                // both paths.
                socket.connect();
                escreve(socket.getOutputStream(), blocos);
            } finally {
                socket.close();
            }
        } else if (TipoImpressora.IP.equals(tipo)) {
            String[] endereco = sessao.getIpImpressora(contexto).trim().split(":");
            String porta = endereco.length > 1 ? endereco[1] : sessao.getPortaImpressora(contexto);
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(endereco[0],
                        porta != null && !porta.trim().isEmpty() ? Integer.parseInt(porta.trim()) : PORTA_PADRAO), 10000);
                escreve(socket.getOutputStream(), blocos);
            } finally {
                socket.close();
            }
        }
    }

    private static void escreve(OutputStream saida, byte[]... blocos) throws IOException {
        for (byte[] bloco : blocos) {
            saida.write(bloco);
        }
        // Flushes after the last block so nothing stays buffered when the caller closes the
        // socket.
        saida.flush();
    }
}
