/*
 * Shows the "QRCODE" string extra as a QR image in this activity. The result is set to RESULT_OK
 * with "input"="qrcode" before the user does anything, so leaving by back returns OK. The cancel
 * button replaces that result with RESULT_CANCELED and finishes. The static myQRCode holds the
 * most recently created instance for getInstance.
 */
package br.com.mellero.base.sitef;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import br.com.mellero.base.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class MyActivitySitefQRCode extends Activity {

	/**
	 * Set in onCreate and not cleared here, so getInstance keeps returning the last created
	 * activity even after it finishes.
	 */
	public static MyActivitySitefQRCode myQRCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qrcode);

		MyActivitySitefQRCode.myQRCode = this;
		String QRCode = this.getIntent().getStringExtra("QRCODE");

		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

		try {

			DisplayMetrics displayMetrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

			int height = displayMetrics.heightPixels;
			int width = displayMetrics.widthPixels;

			// The matrix is full screen width by half screen height; for example, a 1080×1920
			// display gives 1080×960. If encoding fails, the catch only logs, so no image, result
			// or cancel listener is set.
			BitMatrix bitMatrix = multiFormatWriter.encode(QRCode, BarcodeFormat.QR_CODE, width, height / 2);

			BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
			Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

			ImageView imageQrCode = (ImageView) findViewById(R.id.imageQrCodeId);
			imageQrCode.setImageBitmap(bitmap);
			Intent returnIntent = new Intent();
			returnIntent.putExtra("input", "qrcode");
			// Set up front so that any exit other than the cancel button reports success.
			setResult(Activity.RESULT_OK, returnIntent);

			Button btn = (Button) findViewById(R.id.btnMenuCancelar);
		    btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent returnIntent = new Intent();
					MyActivitySitefQRCode.this.setResult(Activity.RESULT_CANCELED, returnIntent);
					finish();
				}
		    });
		} catch (WriterException e) {

			e.printStackTrace();
			System.out.print("Problemas para gerar o QRCode");
		}
	}

	public static MyActivitySitefQRCode getInstance() {

		return myQRCode;
	}

	@Override
	public void finish() {

		super.finish();
	}
}
