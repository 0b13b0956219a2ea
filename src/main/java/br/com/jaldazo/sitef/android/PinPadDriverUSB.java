/*
 * Drives a USB pinpad through the Android USB host API. The constructor finds a device with a
 * matching vendor and product ID and, if needed, blocks until the user answers the permission
 * prompt. start opens the device, sends vendor setup control requests, claims the data interface
 * and picks its bulk endpoints. write, readCtrl, readSyn and readData then exchange bytes. The
 * three readers share readBuf and readBufLength, so bytes received after a control byte or frame
 * are kept for the next read. A detach broadcast clears connected, which flush, write, readCtrl
 * and readSyn check before using the connection.
 */
package br.com.jaldazo.sitef.android;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

final class PinPadDriverUSB extends PinPadDriverExternal {

	/**
	 * 
	 * +================
	 * +Classe Package privada.
	 * +================
	 * 
	 */

	private final static String LOGTAG = "PPUSB";

	private Context context;
	private boolean connected = false;

	private static final String ACTION_USB_PERMISSION = "com.android.pinpad.USB_PERMISSION";
	/**
	 * Monitor the constructor waits on while the permission prompt is open; the permission
	 * receiver notifies it.
	 */
	private final Object permissaoLock = new Object();
	/**
	 * Set before requestPermission and cleared by the receiver under the lock, so a reply that
	 * arrives before the wait begins is not missed.
	 */
	private boolean aguardandoPermissao;
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) {
				synchronized (permissaoLock) {
					aguardandoPermissao = false;
					permissaoLock.notify();
				}
				// The permission receiver unregisters itself after the first matching broadcast,
				// because the constructor registers it anew each time it asks.
				context.unregisterReceiver(this);
			}
		}
	};

	private UsbManager mUsbManager = null;
	private UsbDevice mUsbDevice = null;
	private UsbInterface mUsbInterface = null;
	private UsbDeviceConnection mUsbCon = null;
	private UsbEndpoint mUsbEndpR = null;
	private UsbEndpoint mUsbEndpW = null;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			PinPadCtrl.trace(LOGTAG, "Evento receiver: " + action);
			if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				// Clearing connected makes the guarded I/O methods fail fast once the device is
				// unplugged; the connection itself is only closed by terminate.
				connected = false;
				pinpad.sendMessage(7);
			}
		}
	};

	/**
	 * Host-to-device vendor request type, used for every control transfer sent by start and flush.
	 */
	private final int requestType = UsbConstants.USB_DIR_OUT
			| UsbConstants.USB_TYPE_VENDOR;

	/**
	 * Index of the interface that carries the bulk endpoints; the constructor sets it from the
	 * matched device and start checks it against the interface count.
	 */
	private int interfaceIndex = 1;
	/**
	 * Holds received bytes that have not been consumed yet; the valid bytes always start at index
	 * 0 and readBufLength counts them.
	 */
	private final byte[] readBuf;
	private int readBufLength;

	// --------------------------------------------------------------------
	PinPadDriverUSB(Context ctx, PinPadCtrl ctrl) throws Exception {
		super(ctx, ctrl);

		this.context = ctx;

		aguardandoPermissao = false;

		readBuf = new byte[4160];
		readBufLength = 0;

		mUsbManager = (UsbManager) ctx
				.getSystemService(Context.USB_SERVICE);

		{
			Intent argIntent = new Intent(context.getApplicationContext(),
					ctx.getClass());
			// A device extra is read from an intent built here; when it yields null, the attached
			// devices are scanned instead.
			mUsbDevice = argIntent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
		}

		if (mUsbDevice == null) {
			// Procura um pinpad conhecido pelos IDs de fabricante/produto
			HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
			Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
			// The scan stops at the first device that matches one of the ID rules, so with several
			// pinpads attached, iteration order of the device map decides which one is used.
			while ((mUsbDevice == null) && deviceIterator.hasNext()) {
				UsbDevice mDevice = deviceIterator.next();
				int idv = mDevice.getVendorId();
				int idp = mDevice.getProductId();
				PinPadCtrl.trace(LOGTAG, String.format("Vendor:%x; ProductId:%x", idv, idp));

				if ((idv == 0x079B) && (idp == 0x0028)) {
					interfaceIndex = 1;
					mUsbDevice = mDevice;

				} else if ((idv == 0x0b00) && ((idp == 0x0061) || (idp == 0x0062) || (idp == 0x0066))) {
					interfaceIndex = 1;
					mUsbDevice = mDevice;

				} else if ((idv == 0x0b00) && ((idp == 0x0052) || (idp == 0x0053) || (idp == 0x0054) || 
							(idp == 0x0055) || (idp == 0x0056) || (idp == 0x0057))) {
					interfaceIndex = 1;
					mUsbDevice = mDevice;

				} else if (idv == 0x1753) {
					interfaceIndex = 1;
					mUsbDevice = mDevice;

				} else if ((idv == 0x1234 ) && (idp == 0x0101)) {
					// This device is the only match that uses interface 0, so start sends its
					// setup requests and transfers data on the same claimed interface.
					interfaceIndex = 0;
					mUsbDevice = mDevice;

				} else if ((idv == 0x11AA) && ((idp == 0x0207) || (idp == 0x0219) || (idp == 0xAAAA))) {
					interfaceIndex = 1;
					mUsbDevice = mDevice;
				}
			}
		}

		if (mUsbDevice == null) {
			throw new Exception("Nao encontrado pinpad USB compativel");
		}

		// ====================================================================
		// Solicitacao da permissao para acessar a porta

		if (mUsbManager.hasPermission(mUsbDevice) == false) {
			int argPermissionFlag = 0;
			// From API 23 the flag makes the permission PendingIntent immutable; on older releases
			// no flags are passed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				argPermissionFlag = PendingIntent.FLAG_IMMUTABLE;
			}
			PendingIntent argPermissionIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0,
					new Intent(ACTION_USB_PERMISSION), argPermissionFlag);
			IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
			context.registerReceiver(mUsbReceiver, filter);

			// Set before the request, so the check inside the synchronized block sees whether the
			// answer already came.
			aguardandoPermissao = true;
			mUsbManager.requestPermission(mUsbDevice, argPermissionIntent);

			synchronized (permissaoLock) {
				if (aguardandoPermissao == true) {
					PinPadCtrl.trace(LOGTAG, "Consultando permissao USB do usuario");
					// Waits at most 180 seconds; the constructor then returns without checking
					// whether permission was granted.
					permissaoLock.wait(180000L);
				}
			}
		}
	}

	// --------------------------------------------------------------------
	@Override
	protected String getCurrentDeviceUniqueId() {
		if (mUsbDevice != null) {
			// Vendor and product IDs are concatenated as decimal numbers, separated by semicolons
			// after the device name.
			return (mUsbDevice.getDeviceName() + ";" + mUsbDevice.getVendorId() + ";" + mUsbDevice.getProductId());
		}
		return null;
	}

	// --------------------------------------------------------------------
	@Override
	public boolean start() {
		boolean main_ret = false;

		PinPadCtrl.trace(LOGTAG, "Abrindo disp");

		// Registered before the open attempt, so a failed start still leaves this receiver active
		// until terminate unregisters it.
		context.registerReceiver(mReceiver, new IntentFilter(
				UsbManager.ACTION_USB_DEVICE_DETACHED));

		try {
			mUsbCon = mUsbManager.openDevice(mUsbDevice);
			if (null == mUsbCon) {
				throw new Exception("USBDriver: Erro abrindo conexao com pinpad");
			}

			if (interfaceIndex >= mUsbDevice.getInterfaceCount()) {
				throw new Exception("USBDriver: Numero de Interface invalido" + interfaceIndex
						+ "/" + mUsbDevice.getInterfaceCount());
			}

			PinPadCtrl.trace(LOGTAG, "Abrindo if 0");
			// Interface 0 is claimed first in every case, because the vendor setup requests below
			// are sent while it is held.
			mUsbInterface = mUsbDevice.getInterface(0);
			if (false == mUsbCon.claimInterface(mUsbInterface, true)) {
				throw new Exception("USBDriver: Erro na solicitacao de Interface 0");
			}

			// Envia controlTransfer's (SETUP da interface da Vendor)
			//
			mUsbCon.controlTransfer(requestType, 0x00, 0x00, 0x0, null, 0, 0);
			mUsbCon.controlTransfer(requestType, 0x00, 0x02, 0x0, null, 0, 0);
			mUsbCon.controlTransfer(requestType, 0x02, 0x00, 0x0, null, 0, 0);
			mUsbCon.controlTransfer(requestType, 0x03, 0x8003, 0x0, null, 0, 0);

			// For devices whose data interface is not 0, interface 0 is released and the data
			// interface claimed in its place.
			if (0 != interfaceIndex) {
				// Fecha e Reabre interface
				//
				mUsbCon.releaseInterface(mUsbInterface);
				PinPadCtrl.trace(LOGTAG, "Abrindo if " + interfaceIndex);
				mUsbInterface = mUsbDevice.getInterface(interfaceIndex);
				if (false == mUsbCon.claimInterface(mUsbInterface, true)) {
					throw new Exception(
							"USBDriver: Erro na solicitacao de Interface "
									+ interfaceIndex);
				}
			}

			// Identifica os enpoints
			//
			for (int i = 0; i < mUsbInterface.getEndpointCount(); i++) {
				UsbEndpoint tmp = mUsbInterface.getEndpoint(i);

				if (tmp.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
					if (tmp.getDirection() == UsbConstants.USB_DIR_IN) {
						mUsbEndpR = tmp;

					} else {
						mUsbEndpW = tmp;
					}
				}
			}

			if ((null == mUsbEndpR) || (null == mUsbEndpW)) {
				throw new Exception(
						"USBDriver: Endpoints invalidos para interface "
								+ interfaceIndex);
			}

			PinPadCtrl.trace(LOGTAG, "Conectado");
			connected = true;

		} catch (Exception ex) {
			PinPadCtrl.traceException(LOGTAG, ex);
			// The connection is closed and its reference cleared; the receiver stays registered
			// until terminate.
			if (mUsbCon != null) {
				if (mUsbInterface != null) {
					mUsbCon.releaseInterface(mUsbInterface);
				}
				mUsbCon.close();
			}
			mUsbCon = null;
		}

		// Success is judged by the connection surviving; the catch block nulls it on any failure.
		main_ret = (mUsbCon != null);
		return main_ret;
	}

	// --------------------------------------------------------------------
	@Override
	public void terminate() {
		PinPadCtrl.trace(LOGTAG, "Finalizando");

		try {
			context.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			// Ignora se o receiver nao estiver ativo
			//
		}

		mUsbEndpW = null;
		mUsbEndpR = null;

		if (mUsbCon != null) {
			// Releases whichever interface start claimed last: the data interface, or interface 0
			// when the index is 0.
			mUsbCon.releaseInterface(mUsbInterface);

			mUsbCon.close();
			mUsbCon = null;
		}

		connected = false;
	}

	@Override
	public void flush() {
		if (!connected) {
			return;
		}

		// Envia controlTransfer's de limpeza
		//
		mUsbCon.controlTransfer(requestType, 0x00, 0x01, 0x0, null, 0, 0);
		mUsbCon.controlTransfer(requestType, 0x00, 0x02, 0x0, null, 0, 0);

		// Faz leituras para drenar buffer da USB
		byte[] readRemainderBuf = new byte[mUsbEndpR.getMaxPacketSize()];
		//noinspection StatementWithEmptyBody
		while (0 < mUsbCon.bulkTransfer(mUsbEndpR, readRemainderBuf, readRemainderBuf.length, 100));

		readBufLength = 0;
	}

	@Override
	public int write(byte[] buffer) {
		if (!connected) {
			return -1;
		}

		int ret = 0;

		// When the length is an exact multiple of the packet size, the first transfer sends one
		// byte less so the last packet is short. For example, with a 64-byte packet size and 128
		// bytes, it sends 127 and then 1.
		int remainder = (buffer.length % mUsbEndpW.getMaxPacketSize() == 0) ? buffer.length - 1 : buffer.length;
		while (true) {
			// Sends from offset ret with no timeout (0); each pass continues where the previous
			// partial transfer stopped.
			int retPrt = mUsbCon.bulkTransfer(mUsbEndpW, buffer, ret, remainder, 0);
			if (retPrt <= 0) {
				PinPadCtrl.trace(LOGTAG, "Erro na escrita: " + retPrt);
				ret = -1;
				break;
			}

			ret += retPrt;
			remainder = (buffer.length - ret);
			PinPadCtrl.trace(LOGTAG, "Escreveu " + ret + "/" + buffer.length);

			if (ret >= buffer.length) {
				break;
			}
		}

		// Buffered received bytes are dropped after every write, so a reply is only read from data
		// that arrives after the command.
		readBufLength = 0;
		return ret;
	}

	@Override
	public PinPadDriverReadResult<Byte> readCtrl(int timeout) {
		PinPadCtrl.trace(LOGTAG, "Lendo ACK/NAK/EOT");
		PinPadDriverReadResult<Byte> result = new PinPadDriverReadResult<>();
		result.error = false;
		result.complete = false;
		result.data = null;

		if (!connected) {
			result.error = true;
			return result;
		}

		if (timeout < 0 || timeout == -1) {
			PinPadCtrl.trace(LOGTAG, "Erro interno: timeout obrigatorio, assumindo 2000.");
			timeout = 2000;
		}

		while (true) {
			// Each pass reads a single packet into the start of readBuf, overwriting any bytes
			// buffered earlier.
			int rd = mUsbCon.bulkTransfer(mUsbEndpR, readBuf, mUsbEndpR.getMaxPacketSize(), timeout);
			if (rd <= 0) {
				result.error = true;
				if (rd == 0) {
					PinPadCtrl.trace(LOGTAG, "Timeout ACK/NAK/EOT");
				} else {
					PinPadCtrl.trace(LOGTAG, "Erro na leitura: " + rd);
				}
				break;
			}

			for (int i = 0; i < rd; i++) {
				// The three values are the control bytes named in the trace above; any other byte
				// is skipped.
				if ((readBuf[i] == 4) ||
						(readBuf[i] == 6) || (readBuf[i] == 21)) {
					result.error = false;
					result.complete = true;
					result.data = readBuf[i];

					// Bytes after the control byte are kept for the next reader. For example, with
					// rd = 5 and the byte at i = 1, bytes 2 to 4 move to 0 to 2 and readBufLength
					// becomes 3.
					readBufLength = rd - i - 1;
					System.arraycopy(readBuf, i + 1, readBuf, 0, readBufLength);
					break;
				}

				// Ignora leituras indesejadas
				//
			}

			if (result.complete) {
				break;
			}
		}

		return result;
	}

	@Override
	public PinPadDriverReadResult<Byte> readSyn(int timeout) {
		PinPadCtrl.trace(LOGTAG, "Lendo SYN");
		PinPadDriverReadResult<Byte> result = new PinPadDriverReadResult<>();
		result.error = false;
		result.complete = false;
		result.data = null;

		if (!connected) {
			result.error = true;
			return result;
		}

		while (true) {
			// Buffered bytes are searched before reading, so a SYN (22) left over from readCtrl or
			// an earlier read is found without waiting.
			int idxEnqFrameHead = PinPadCtrl.obtemIndiceCaractere(readBuf, 0, readBufLength, 22);
			if (idxEnqFrameHead >= 0) {
				if (idxEnqFrameHead > 0) {
					// Remove os bytes anteriores ao frame de resposta lido
					//
					System.arraycopy(readBuf, idxEnqFrameHead, readBuf, 0, readBufLength - idxEnqFrameHead);
					readBufLength -= idxEnqFrameHead;
				}

				result.error = false;
				result.complete = true;
				result.data = (byte) 22;
				break;
			}

			// A timeout of -1 means a 250 ms poll; when nothing arrives, the result has neither
			// error nor complete set.
			int rd = mUsbCon.bulkTransfer(mUsbEndpR, readBuf, readBuf.length, (timeout == -1) ? 250 : timeout);
			if (rd <= 0) {
				if (timeout != -1) {
					result.error = true;
					PinPadCtrl.trace(LOGTAG, "Erro na leitura ou timeout: " + rd);
				}
				break;
			}

			// A new read replaces the buffer contents rather than appending, so bytes without a
			// SYN are discarded.
			readBufLength = rd;
		}

		return result;
	}

	@Override
	public PinPadDriverReadResult<byte[]> readData(int timeout) {
		PinPadCtrl.trace(LOGTAG, "Lendo");
		PinPadDriverReadResult<byte[]> result = new PinPadDriverReadResult<>();
		result.error = false;
		result.complete = false;
		result.data = null;

		if (timeout < 0 || timeout == -1) {
			PinPadCtrl.trace(LOGTAG, "Erro interno: timeout obrigatorio, assumindo 10000.");
			timeout = 10000;
		}

		while (true) {
			// The head byte 22 and tail byte 23 are searched from the buffer start, with the
			// bounds reserved for the two bytes that follow the tail.
			int idxEnqFrameHead = PinPadCtrl.obtemIndiceCaractere(readBuf, 0, readBufLength - 3, 22);
			int idxEnqFrameTail = PinPadCtrl.obtemIndiceCaractere(readBuf, 0, readBufLength - 2, 23);
			// A frame is taken only when the first tail found lies after the head; otherwise more
			// data is appended and the search repeats.
			if ((idxEnqFrameHead >= 0) && (idxEnqFrameTail > idxEnqFrameHead)) {

				result.complete = true;
				// The copy runs from the head through the tail plus the two bytes after it. For
				// example, head 0 and tail 10 give a 13-byte frame.
				result.data = Arrays.copyOfRange(readBuf, idxEnqFrameHead, idxEnqFrameTail + 3);

				// Remove o frame lido e os bytes ate o proximo SYN
				//
				idxEnqFrameHead = PinPadCtrl.obtemIndiceCaractere(readBuf, idxEnqFrameTail + 3, readBufLength, 22);
				if (idxEnqFrameHead >= 0) {
					System.arraycopy(readBuf, idxEnqFrameHead, readBuf, 0, readBufLength - idxEnqFrameHead);
					readBufLength -= idxEnqFrameHead;
				} else {
					readBufLength = 0;
				}

				break;
			}

			// If the buffer fills with no complete frame, the read fails rather than overflowing.
			if (readBuf.length <= readBufLength) {
				result.error = true;
				break;
			}

			if (readBuf.length > 16384) {
				throw new UnsupportedOperationException("mUsbCon.bulkTransfer nao aceita buffers acima de 16k - fazer particionamento");
			}

			// Appends after the bytes already buffered, so a frame split across several USB
			// packets is assembled in place.
			int rd = mUsbCon.bulkTransfer(mUsbEndpR, readBuf, readBufLength, readBuf.length - readBufLength, timeout);
			if (rd <= 0) {
				result.error = true;
				PinPadCtrl.trace(LOGTAG, "Erro na leitura ou timeout nao esperado: " + rd);
				break;
			}

			PinPadCtrl.trace(LOGTAG, "Leu " + rd);
			readBufLength += rd;
		}

		return result;
	}

	// --------------------------------------------------------------------

}
