package br.com.mellero.base.impressao.integrada;

import android.graphics.Bitmap;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds QR code and barcode bitmaps with ZXing and writes PNG files.
 */
public class BarCode {

    String sMsg;
    private static String fileName;

    public BarCode(String sMsg) {
        this.sMsg = sMsg;
    }

    /**
     * Always 200x200 pixels; returns null instead of throwing when sMsg is null or empty.
     */
    public static Bitmap genereteQRCodeToBitmap(String sMsg) throws WriterException {

        //setting size of qr code
        int width = 200;
        int height = 200;

        //Declaring object of MultiFormatWriter class
        MultiFormatWriter multiFormatWriter = null;

        //Declaring object of BitMatrix class
        BitMatrix bitMatrix;

        //Declaring object of BarcodeEncoder class
        BarcodeEncoder barcodeEncoder;


        //Initializing the MultiFormatWriter
            if (null!=sMsg && !sMsg.isEmpty() && !sMsg.equalsIgnoreCase("")) {
                multiFormatWriter = new MultiFormatWriter();
                //BitMatrix class to encode entered text and set Width & Height
                bitMatrix = multiFormatWriter.encode(sMsg, BarcodeFormat.QR_CODE, width, height);
                //this is the only thing you need if you display barcode in imageview
                barcodeEncoder = new BarcodeEncoder();
                //Bitmap of barcode
                Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                return bitmap;
            }

        return null;
    }

    /**
     * Like the QR version, but with a format and size chosen by the caller; returns null for null
     * or empty text.
     */
    public static Bitmap genereteBarCodeToBitmap(BarcodeFormat barcodeFormat, String sMsg, int width, int height) throws WriterException {

        //Declaring object of MultiFormatWriter class
        MultiFormatWriter multiFormatWriter = null;

        //Declaring object of BitMatrix class
        BitMatrix bitMatrix;

        //Declaring object of BarcodeEncoder class
        BarcodeEncoder barcodeEncoder;


        //Initializing the MultiFormatWriter
        if (null!=sMsg && !sMsg.isEmpty() && !sMsg.equalsIgnoreCase("")) {
            multiFormatWriter = new MultiFormatWriter();
            //BitMatrix class to encode entered text and set Width & Height
            bitMatrix = multiFormatWriter.encode(sMsg, barcodeFormat, width, height);
            //this is the only thing you need if you display barcode in imageview
            barcodeEncoder = new BarcodeEncoder();
            //Bitmap of barcode
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            return bitmap;
        }

        return null;
    }

    /**
     * Writes to the public Pictures directory, using the current time in milliseconds as the file
     * name; the PNG quality of 100 is ignored because PNG is lossless. The path is also kept in
     * the static fileName field.
     */
    public static String saveImage(Bitmap bImg) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bImg.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/"
                + System.currentTimeMillis() + ".png";
        // The stream is not closed if write throws.
        FileOutputStream fos = new FileOutputStream(fileName);
        fos.write(bytes);
        fos.close();
        return fileName;
    }

}
