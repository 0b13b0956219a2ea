/*
 * Runs continuous barcode scanning in a DecoratedBarcodeView and passes each accepted read to the
 * Callable given to the constructor. inicializaLeitorCodigoBarras must run first, since it creates
 * the decode callback and the BeepManager and wires both buttons. After that, reads go through a
 * duplicate check that uses lastText and tempoLeituraCodigoBarras, then a beep, then
 * callable.call. The scan button flips the view between scanning and hidden. ligarLanterna is
 * shared by the flash button, resume and pause, so the torch can be restored or cleared.
 */
package br.com.mellero.base.servico;

import android.app.Activity;
import android.view.View;

import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.Util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Classe responsavel por efetuar processos de leitura de códigos de barras por API
 */
public class LeitorCodigoBarrasServico {

	private BarcodeCallback callback;
	private BeepManager beepManager;
	private Activity activity;
	/**
	 * Epoch milliseconds of the last accepted read, used with lastText for the two-second repeat
	 * check.
	 */
	private long tempoLeituraCodigoBarras;
	private Callable callable;
	private DecoratedBarcodeView barcodeView;
	/**
	 * Torch state the user chose, reapplied on resume and cleared on pause.
	 */
	private Boolean ligarLanterna = false;
	private View btnFlash, btnLeitor;
	// ultimo valor lido
	private String lastText;

	public LeitorCodigoBarrasServico(Activity activity, Callable callable, View btnLeitor, DecoratedBarcodeView barcodeView, View btnFlash) {

		this.callable = callable;
		this.activity = activity;
		this.barcodeView = barcodeView;
		this.btnFlash = btnFlash;
		this.btnLeitor = btnLeitor;
	}

	public void inicializaLeitorCodigoBarras() {

		callback = new BarcodeCallback() {

			@Override
			public void barcodeResult(BarcodeResult result) {

				String textoLido = Util.converteCodigoBarrasValido(result);

				// The same text within 2000 ms of the last accepted read is rejected. For example,
				// a code accepted at 10,000 and seen again at 11,500 is rejected, since 11,500 <
				// 12,000; seen again at 12,500 it is accepted. A rejection does not move the
				// timestamp.
				if (textoLido.equals(lastText) && new Date().getTime() < tempoLeituraCodigoBarras + 2000) {

					barcodeView.setStatusText("Produto " + textoLido + " recém lido");
					return;
				}

				// A read with no raw text is dropped without a beep, and lastText and the
				// timestamp stay as they were.
				if (result.getText() == null) {

					return;
				}

				tempoLeituraCodigoBarras = new Date().getTime();
				barcodeView.setStatusText("");
				lastText = textoLido;
				beepManager.playBeepSoundAndVibrate();
				// The callable receives the whole BarcodeResult, not the converted text.
				callable.call(result);
			}

			@Override
			public void possibleResultPoints(List<ResultPoint> resultPoints) {
			}

		};

		// Only these five formats are decoded; codes in any other format produce no callback.
		Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13);
		barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
		barcodeView.initializeFromIntent(activity.getIntent());
		barcodeView.decodeContinuous(callback);
		barcodeView.setStatusText("");
		// Starts the camera at once, so the view scans from the moment it is set up.
		retornaLeituraCodigoBarras();
		beepManager = new BeepManager(activity);

		btnLeitor.setOnClickListener(new ListenerCodigoBarras());
		btnFlash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				//Botao lanterna
				if (ligarLanterna) {

					ligarLanterna = false;
					barcodeView.setTorchOff();
				} else {

					ligarLanterna = true;
					barcodeView.setTorchOn();
				}
			}
		});
	}

	public void retornaLeituraCodigoBarras() {

		barcodeView.resume();

		// pausaLeituraCodigoBarras clears ligarLanterna, so the torch comes back here only if it
		// was switched on after the last pause.
		if (barcodeView.getVisibility() == View.VISIBLE && ligarLanterna) {

			barcodeView.setTorchOn();
		}
	}

	public void pausaLeituraCodigoBarras() {

		barcodeView.pause();
		// Clears the flag together with the torch so that the flag matches the hardware after a
		// pause.
		ligarLanterna = false;
		barcodeView.setTorchOff();
	}

	/**
	 * Metodo responsavel por verificar se o aparelho possui flash
	 */
	private boolean hasFlash() {

		return activity.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
	}

	/**
	 * Toggles between showing and scanning, and hiding and pausing. The flash button is shown or
	 * hidden only on devices that report a camera flash.
	 */
	public class ListenerCodigoBarras implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			if (barcodeView.getVisibility() == View.GONE) {

				retornaLeituraCodigoBarras();

				if (hasFlash()) {

					btnFlash.setVisibility(View.VISIBLE);
				}

				barcodeView.setVisibility(View.VISIBLE);
			} else {

				pausaLeituraCodigoBarras();

				if (hasFlash()) {

					btnFlash.setVisibility(View.GONE);
				}

				barcodeView.setVisibility(View.GONE);
			}
		}
	}
}
