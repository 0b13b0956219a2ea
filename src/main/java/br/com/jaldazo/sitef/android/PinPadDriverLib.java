/*
 * Emulates a pin pad serial link on top of command-level driver calls: the caller writes framed
 * commands and reads back control bytes and framed responses as if they came from a device. write
 * extracts the three-character command, passes it to the subclass through startCmd and stores an
 * ACK-prefixed response in the shared PPBuffer. readCtrl then consumes the ACK, readSyn the SYN
 * and readData the rest of the frame, so the buffer layout assumes that order of calls. When a
 * command leaves nothing to read, readSyn drains queued notifications or polls checkBlockingCmd
 * until a final status arrives.
 */
package br.com.jaldazo.sitef.android;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

abstract class PinPadDriverLib implements IPinPadDriver
{
    static final String LOGTAG = "PPDriverLib";

    /**
     * Building and parsing data buffers between the CliSiTef stack and the pin pad driver.
     */
    private final PPBuffer ppCompResult;

    /**
     * Queue of pin pad asynchronous messages.
     * It shall also be used to simulate asynchronous messages.
     */
    private Queue<String> notifyQueue;

    /**
     * Command currently being executed.
     */
    private String ppCompCmd;

    public PinPadDriverLib() {
        this.ppCompResult = new PPBuffer();
        this.notifyQueue = new LinkedList<>();
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public void terminate() {
    }

    /**
     * Discards any pending response so the next read starts from an empty buffer.
     */
    @Override
    public void flush() {
        ppCompResult.clear();
    }

    @Override
    public int write(byte [] data) {
        // A single byte is a control code from the host rather than a command frame: 0x18 aborts
        // the running command, 0x15 (NAK) asks for the last response again, and any other single
        // byte is accepted and ignored.
        if (data.length == 1) {
            int rc = data.length;
            if (data[0] == 0x18) {
                // The EOT reply is stored even when the abort fails; only the -1 return value and
                // the cleared command report the failure.
                int abortRc = abortCmd();
                if (abortRc != 0) {
                    Log.e(LOGTAG, "PP_Abort error: " + abortRc);
                    ppCompCmd = null;
                    rc = -1;
                }
                // EOT
                ppCompResult.setByteResult((byte) 0x04);
            } else if (data[0] == 0x15) {
                // Rewinds the stored response so it is read again from its start, past a leading
                // ACK.
                ppCompResult.reset();
            }
            return rc;
        }
        // Seven bytes is the smallest frame: one leading byte, a three-character command and three
        // trailing bytes; the Bc subclass reads its parameters from offset 4 up to the last three
        // bytes.
        if (data.length < 7) {
            throw new Error("Invalid PPComp input (" + data.length + ").");
        }
        // The command name is bytes 1 to 3, so a frame starting SYN 'O' 'P' 'N' gives "OPN"; it is
        // kept so readSyn can poll that same command later.
        ppCompCmd = new String(data, 1, 3, StandardCharsets.ISO_8859_1);
        CliSiTefI.log(LOGTAG, "cmd [" + ppCompCmd + "]");

        // Clear old notifications
        synchronized (notifyQueue) {
            // Notifications left over from a previous command must not be delivered as part of
            // this one.
            notifyQueue.clear();
        }
        CmdResult cmdResult;
        // Any throwable from the subclass, including parameter parsing errors or an unknown
        // command, becomes a PP_EXECERR result instead of propagating.
        try {
            cmdResult = startCmd(ppCompCmd, data);
        } catch (Throwable e) {
            PinPadCtrl.traceException("PPEnvia", e);
            PinPadCtrl.trace("Ocorreu excecao na biblioteca do pinpad, vamos forcar status 16.", null);
            cmdResult = new CmdResult(StCode.PP_EXECERR);
        }

        // The stored response starts with ACK; with ST_OK and no output it is the ACK alone, which
        // makes the next readSyn poll for the real result.
        ppCompResult.setResult(ppCompCmd, cmdResult.getPpStatus(), cmdResult.getPpOutput(), true);
        return data.length;
    }

    @Override
    public PinPadDriverReadResult<Byte> readCtrl(int timeout) {
        // Starts as an error and is marked complete only when the next unread byte is EOT, ACK or
        // NAK; any other byte is still consumed.
        PinPadDriverReadResult<Byte> result = new PinPadDriverReadResult<>();
        result.error = true;
        result.complete = false;
        result.data = null;

        // On an empty buffer readFirst returns null, which is reported as an error result.
        Byte b = ppCompResult.readFirst();
        // EOT, ACK or NAK
        if (b != null && (b == 0x04 || b == 0x06 || b == 0x15)) {
            result.error = false;
            result.complete = true;
            result.data = b;
        }
        return result;
    }

    @Override
    public PinPadDriverReadResult<Byte> readSyn(int timeout) {
        PinPadDriverReadResult<Byte> result = new PinPadDriverReadResult<>();
        result.error = true;
        result.complete = false;
        result.data = null;

        // Polling happens only once everything stored earlier has been read; otherwise the pending
        // response is used.
        if (ppCompResult.length() == 0) {
            long t0 = System.currentTimeMillis();
            // The body runs at least once: a timeout of -1 or 0 gives a single check, while a
            // positive timeout keeps polling for that many milliseconds as long as the status
            // stays PP_PROCESSING.
            do {
                boolean hasNotify;
                StringBuffer notifyBuffer = new StringBuffer();
                synchronized (notifyQueue) {
                    // A queued notification takes precedence over polling the driver and is
                    // wrapped as a PP_NOTIFY result with a three-digit length prefix.
                    if (!notifyQueue.isEmpty()) {
                        notifyBuffer.setLength(0);
                        notifyBuffer.append(notifyQueue.remove());
                        hasNotify = true;
                    } else {
                        hasNotify = false;
                    }
                }

                CmdResult r;
                if (!hasNotify) {
                    r = checkBlockingCmd(ppCompCmd, notifyBuffer);
                } else {
                    r = new CmdResult(StCode.PP_NOTIFY, notifyBuffer, true);
                }

                // The poll itself succeeded, so error is cleared even when the command has not
                // finished; the caller then sees complete=false with no data.
                result.error = false;
                if (r.getPpStatus() != StCode.PP_PROCESSING) {
                    if (r.getPpStatus() == StCode.PP_NOTIFY) {
                        // Deliver the notification as an NTM message.
                        ppCompResult.setResult("NTM", StCode.ST_OK, r.getPpOutput(), false);
                    } else {
                        // Final statuses, errors included, are framed without ACK under the
                        // current command name.
                        ppCompResult.setResult(ppCompCmd, r.getPpStatus(), r.getPpOutput(), false);
                    }
                    result.complete = true;
                    break;
                } else {
                    result.complete = false;
                }
            } while (timeout != -1 && ((System.currentTimeMillis() - t0) < timeout));
        }

        {
            // Returns data only when the frame's SYN is the next byte; readData later steps back
            // over it.
            Byte b = ppCompResult.readFirst();
            // SYN
            if (b != null && b == 0x16) {
                result.error = false;
                result.complete = true;
                result.data = b;
            }
        }

        return result;
    }

    @Override
    public PinPadDriverReadResult<byte[]> readData(int timeout) {
        PinPadDriverReadResult<byte[]> result = new PinPadDriverReadResult<>();
        result.error = false;
        result.complete = false;
        result.data = null;

        // Meant to run after readSyn consumed SYN, so an empty remainder means the call sequence
        // was broken.
        if (ppCompResult.length() == 0) {
            throw new Error("Invalid PIN pad response length");
        }

        // Steps back one byte so the returned data starts with the SYN already read; when the read
        // position is still 0 this fails and the result is an error.
        result.complete = ppCompResult.rewind(1);
        result.error = !result.complete;
        if (result.complete) {
            result.data = ppCompResult.read();
        }

        return result;
    }

    /**
     * Normalises a text for the notification queue: tabs and line breaks become spaces, the result
     * is trimmed, non-ASCII characters become '_' and it is cut to 32 characters; readSyn later
     * delivers it as an NTM message.
     */
    private void forceNotify(String message) {
        message = message.replace('\r', ' ');
        message = message.replace('\n', ' ');
        message = message.replace('\t', ' ');
        message = message.trim();
        message = message.replaceAll("[^\\p{ASCII}]", "_");
        if (message.length() > 32) {
            message = message.substring(0, 32);
        }
        synchronized (notifyQueue) {
            notifyQueue.add(message);
        }
    }


    /**
     * Pairs a status with the bytes placed after the command and status in a response frame; null
     * output means nothing follows them.
     */
    static class CmdResult {
        private byte[] ppOutput;
        private StCode ppStatus;

        private void init(StCode status, byte[] output) {
            this.ppOutput = output;
            this.ppStatus = status;
        }

        public CmdResult(StCode status, byte[] output) {
            init(status, output);
        }

        /**
         * Output is kept only for ST_OK or PP_NOTIFY and dropped for other statuses. With addSize
         * a non-empty text gets its length as three decimal digits in front, so "ABC" becomes
         * "003ABC", while an empty text gives a zero-length array, not null.
         */
        public CmdResult(StCode status, StringBuffer output, boolean addSize) {
            byte[] data = null;
            if (output != null && (status == StCode.ST_OK || status == StCode.PP_NOTIFY)) {
                int dataOffset;
                if (addSize && output.length() > 0) {
                    data = new byte[3 + output.length()];
                    dataOffset = 3;
                    byte[] size = String.format("%03d", output.length()).getBytes();
                    data[0] = size[0];
                    data[1] = size[1];
                    data[2] = size[2];
                } else {
                    data = new byte[output.length()];
                    dataOffset = 0;
                }
                // ISO-8859-1 encodes each char as one byte, so output.length() is also the number
                // of bytes copied.
                System.arraycopy(output.toString().getBytes(StandardCharsets.ISO_8859_1), 0, data, dataOffset, output.length());
            }
            init(status, data);
        }

        public CmdResult(StCode status) {
            init(status, (byte[]) null);
        }

        public byte[] getPpOutput() {
            return ppOutput;
        }

        public String getPpOutputString() {
            return (ppOutput == null) ? null : new String(ppOutput, StandardCharsets.ISO_8859_1);
        }

        public StCode getPpStatus() {
            return ppStatus;
        }
    }


    /**
     * Build the message expected by CliSiTef protocol and keeps track of the reads.
     */
    private final class PPBuffer {
        /**
         * Buffer holds the whole pending response and ReadPos the next byte to hand out; clear,
         * setByteResult and setResult replace Buffer and set ReadPos to 0.
         */
        private byte[] Buffer;
        private int ReadPos;

        PPBuffer() {
            clear();
        }

        void clear() {
            Buffer = new byte[0];
            ReadPos = 0;
        }

        void reset() {
            // Skip a leading ACK
            if ((Buffer.length > 0) && (Buffer[0] == 0x06)) {
                ReadPos = 1;
            } else {
                ReadPos = 0;
            }
        }

        public int length() {
            return Buffer.length - ReadPos;
        }

        /**
         * A null code leaves an empty buffer, so readers find nothing to consume.
         */
        public void setByteResult(Byte ctrlCode) {
            ReadPos = 0;
            if (ctrlCode == null) {
                Buffer = new byte[0];
            } else {
                Buffer = new byte[1];
                Buffer[0] = ctrlCode;
            }
        }

        /**
         * Concatenates the first three bytes of cmd, the status code as three decimal digits and
         * the data, so "OPN" with code 0 and no data gives "OPN000".
         */
        private byte[] adicionaCmdEStatus(String cmd, StCode status, byte[] data) {
            byte[] buf = new byte[6 + data.length];
            int i = 0;
            byte[] alfa;
            alfa = cmd.getBytes(StandardCharsets.ISO_8859_1);
            for (int j = 0; j < 3; j++) {
                buf[i++] = alfa[j];
            }

            alfa = String.format(Locale.ENGLISH, "%03d", status.code()).getBytes(StandardCharsets.ISO_8859_1);
            for (int j = 0; j < 3; j++) {
                buf[i++] = alfa[j];
            }

            System.arraycopy(data, 0, buf, i, data.length);
            return buf;
        }

        /**
         * The output is sized for the worst case where every byte is escaped, then trimmed. For
         * example, 0x16 becomes 0x13 0x36, so the frame's own SYN and ETB markers never occur
         * inside the body.
         */
        private byte[] escapaCtrl(byte[] bufferOrig) {
            byte[] buf2 = new byte[2 * bufferOrig.length + 6];
            int j = 0;
            for (byte b : bufferOrig) {
                // SYN, DC3 and ETB are escaped as DC3 followed by the byte + 0x20
                if (b == 0x16 || b == 0x13 || b == 0x17) {
                    buf2[j++] = 0x13;
                    b = (byte) (b + 0x20);
                }
                buf2[j++] = b;
            }
            return Arrays.copyOfRange(buf2, 0, j);
        }

        /**
         * The frame layout is [ACK] SYN escaped(cmd status data) ETB CRC-high CRC-low, with the
         * CRC computed over the unescaped bytes. For "OPN" with code 0 and empty data nothing is
         * escaped, so the size is 6+1+1+2 = 10, or 11 with the ACK.
         */
        public void setResult(String command, StCode status, byte[] data, boolean ACK) {
            ReadPos = 0;
            // A null command yields a lone NAK, whatever the status and data are.
            if (command == null) {
                // NAK
                Buffer = new byte[1];
                Buffer[0] = 0x15;
                return;
            }
            if (data == null) {
                if (status == StCode.ST_OK) {
                    if (ACK) {
                        Buffer = new byte[1];
                        Buffer[0] = 0x06;
                    } else {
                        Buffer = new byte[0];
                    }
                    return;
                }
                // A status other than ST_OK with no data is still framed, with an empty data part.
                data = new byte[0];
            }

            // PP_NOTIFY results are reported as an NTM frame with status ST_OK.
            if (status == StCode.PP_NOTIFY) {
                status = StCode.ST_OK;
                command = "NTM";
            }

            byte[] src = adicionaCmdEStatus(command, status, data);
            byte[] dst = escapaCtrl(src);
            short crc16 = PinPadCtrl.crc16(src, 0, src.length, true);
            int ofs = 0;
            int size = dst.length + 1 + 1 + 2;
            if (ACK) {
                ofs++;
                size++;
            }
            Buffer = new byte[size];
            if (ACK) {
                Buffer[0] = 0x06;
            }
            // SYN <data> ETB <crc16>
            Buffer[ofs++] = 0x16;
            System.arraycopy(dst, 0, Buffer, ofs, dst.length);
            ofs += dst.length;
            Buffer[ofs++] = 0x17;
            Buffer[ofs++] = (byte) ((crc16 >> 8) & 0xFF);
            Buffer[ofs] = (byte) ((crc16) & 0xFF);
        }

        /**
         * Returns null once everything has been read; an unexpected byte is logged but still
         * consumed and returned.
         */
        public Byte readFirst() {
            Byte c = null;
            if (ReadPos < Buffer.length) {
                c = Buffer[ReadPos];
                // ACK, NAK, EOT, SYN
                if (c != 0x06 && c != 0x15 && c != 0x04 && c != 0x16) {
                    Log.e(LOGTAG, "Unexpected byte: " + c.toString());
                }
                ReadPos++;
            }
            return c;
        }

        /**
         * Moves the read position back by len and fails, leaving it unchanged, when the new
         * position falls outside the buffer.
         */
        public boolean rewind(int len) {
            boolean ok = true;

            int nextPos = ReadPos - len;
            if ((nextPos < 0) || (nextPos >= Buffer.length)) {
                ok = false;
            } else {
                ReadPos = nextPos;
            }
            return ok;
        }

        /**
         * Hands out every unread byte and marks the buffer as fully read.
         */
        public byte[] read() {
            byte[] b = Arrays.copyOfRange(Buffer, ReadPos, Buffer.length);
            ReadPos = Buffer.length;
            return b;
        }
    }


    /**
     * Aborts the command in progress. Returns 0 on success.
     */
    abstract int abortCmd();

    /**
     * Command to be executed can be sync or async <br/>
     * For ASync commands it starts the command in the pin pad driver <br/>
     * For Sync commands it will not return before it get's the result/status
     */
    abstract CmdResult startCmd(String command, byte[] data);

    /**
     * Check if the pin pad driver is done with the command. If so, return the result.
     */
    abstract CmdResult checkBlockingCmd(String command, StringBuffer output);
}
