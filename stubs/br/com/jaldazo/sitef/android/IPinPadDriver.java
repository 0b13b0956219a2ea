package br.com.jaldazo.sitef.android;

/**
 * Stand-in for the CliSiTef library's pin pad driver interface (no registry serves it): the byte
 * stream between the library and a pin pad (write a frame, read ACK/NAK/EOT, SYN and the reply).
 */
public interface IPinPadDriver {

    enum AbecsSupportLevel { ABECS_SUPPORT_0_NONE, ABECS_SUPPORT_2_ENCRYPTED }

    /** ABECS level the pin pad speaks, and whether it is built into the terminal (driver library) rather than external. */
    class PinPadDriverFeatures {
        public final AbecsSupportLevel abecsSupportLevel;
        public final boolean integrado;

        public PinPadDriverFeatures(AbecsSupportLevel abecsSupportLevel, boolean integrado) {
            this.abecsSupportLevel = abecsSupportLevel;
            this.integrado = integrado;
        }
    }

    /** Outcome of one read: failed, finished, and the data read. */
    class PinPadDriverReadResult<T> {
        public boolean error;
        public boolean complete;
        public T data;
    }

    PinPadDriverFeatures getFeatures();

    String getCurrentBcVersion();

    void setCurrentBcVersion(String bcVersion);

    boolean start();

    void terminate();

    void flush();

    int write(byte[] data);

    PinPadDriverReadResult<Byte> readCtrl(int timeout);

    PinPadDriverReadResult<Byte> readSyn(int timeout);

    PinPadDriverReadResult<byte[]> readData(int timeout);
}
