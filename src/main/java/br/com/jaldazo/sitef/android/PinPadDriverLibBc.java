/*
 * Implements the command hooks of PinPadDriverLib by dispatching three-character command names to
 * IPPCompLib calls; setPpCompLib must be called before any command runs. startCmd parses
 * length-prefixed parameters from the written frame and either runs a call to completion or only
 * starts it. A started command returns no output, so the base class later polls checkBlockingCmd,
 * which calls the matching continuation for up to about 200 ms per poll. Both hooks wrap the
 * call's status and text into a CmdResult with a three-digit length prefix.
 */
package br.com.jaldazo.sitef.android;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

abstract class PinPadDriverLibBc extends PinPadDriverLib
{
    static final String LOGTAG = "PPDriverLib/Bc";

    /**
     * To allow for Pin Pad driver selection at runtime.
     */
    public static boolean isImplemented () {
        return true;
    }

    /**
     * Interface to the pin pad PPComp library.
     */
    private IPPCompLib ppCompLib;

    void setPpCompLib(IPPCompLib ppCompLib) {
        this.ppCompLib = ppCompLib;
    }

    @Override
    public IPinPadDriver.PinPadDriverFeatures getFeatures() {
        return new IPinPadDriver.PinPadDriverFeatures(AbecsSupportLevel.ABECS_SUPPORT_0_NONE, true);
    }

    @Override
    public String getCurrentBcVersion() {
        return null;
    }

    @Override
    public void setCurrentBcVersion(String PRODUCTION_version) {
        return;
    }

    /**
     * Passes the PP_Abort return code back unchanged; the base class treats 0 as success.
     */
    @Override
    int abortCmd() {
        return ppCompLib.PP_Abort();
    }

    /**
     * Splits a sequence of fields, each a three-digit length followed by that many characters, so
     * "003ABC002XY" gives ["ABC", "XY"] and an empty text gives an empty array. Malformed input
     * throws, and write turns that into PP_EXECERR.
     */
    private static String[] extraiParametros(String param) {
        List<String> listaParam = new ArrayList<>();

        int ofs = 0;
        int tamParam;
        while (ofs < param.length()) {
            tamParam = Integer.parseInt(param.substring(ofs, ofs + 3));
            ofs += 3;
            listaParam.add(param.substring(ofs, ofs + tamParam));
            ofs += tamParam;
        }

        return listaParam.toArray(new String[0]);
    }

    @Override
    PinPadDriverLib.CmdResult startCmd(String command, byte[] data) {
        int rc;
        // Parameters run from offset 4, just after the command name, to just before the last three
        // bytes of the frame; indexing a parameter that isn't there also throws and ends as
        // PP_EXECERR.
        String[] param = extraiParametros(new String(data, 4, data.length - 7, StandardCharsets.ISO_8859_1));

        StringBuffer output = new StringBuffer();
        if (command.equals("OPN")) {
            rc = ppCompLib.PP_Open();
        } else if (command.equals("CLO")) {
            rc = ppCompLib.PP_Close(param[0]);
        } else if (command.equals("DSP")) {
            rc = ppCompLib.PP_Display(param[0]);
        } else if (command.equals("DEX")) {
            rc = ppCompLib.PP_DisplayEx(param[0]);
        } else if (command.equals("GKY")) {
            // Commands that only start an operation set output to null, so an ST_OK result carries
            // no data and the response is a lone ACK; the outcome is fetched later through
            // checkBlockingCmd.
            rc = ppCompLib.PP_StartGetKey();
            output = null;
        } else if (command.equals("GPN")) {
            rc = ppCompLib.PP_StartGetPIN(param[0]);
            output = null;
        } else if (command.equals("RMC")) {
            rc = ppCompLib.PP_StartRemoveCard(param[0]);
            output = null;
        } else if (command.equals("GEN")) {
            rc = ppCompLib.PP_StartGenericCmd(param[0]);
            output = null;
        } else if (command.equals("CKE")) {
            rc = ppCompLib.PP_StartCheckEvent(param[0]);
            output = null;
        } else if (command.equals("GCR")) {
            if (param.length == 0) {
                // Without parameters GCR resumes an earlier card read instead of starting a new
                // one.
                rc = ppCompLib.PP_ResumeGetCard();
            } else {
                rc = ppCompLib.PP_StartGetCard(param[0]);
            }
            output = null;
        } else if (command.equals("GOC")) {
            rc = ppCompLib.PP_StartGoOnChip(param[0], param[1], param[2]);
            output = null;
        } else if (command.equals("FNC")) {
            rc = ppCompLib.PP_FinishChip(param[0], param[1], output);
        } else if (command.equals("CHP")) {
            rc = ppCompLib.PP_StartChipDirect(param[0]);
            output = null;
        } else if (command.equals("CNG")) {
            rc = ppCompLib.PP_ChangeParameter(param[0]);
        } else if (command.equals("GIN")) {
            rc = ppCompLib.PP_GetInfo(param[0], output);
        } else if (command.equals("ENB")) {
            rc = ppCompLib.PP_EncryptBuffer(param[0], output);
        } else if (command.equals("TLI")) {
            rc = ppCompLib.PP_TableLoadInit(param[0]);
        } else if (command.equals("TLR")) {
            rc = ppCompLib.PP_TableLoadRec(param[0]);
        } else if (command.equals("TLE")) {
            rc = ppCompLib.PP_TableLoadEnd();
        } else if (command.equals("GDU")) {
            rc = ppCompLib.PP_GetDUKPT(param[0], output);
        } else if (command.equals("GTS")) {
            rc = ppCompLib.PP_GetTimeStamp(param[0], output);
        } else if (command.equals("DWK")) {
            rc = ppCompLib.PP_DefineWKPAN(param[0], output);
        } else {
            // An unknown command also ends as PP_EXECERR, because write catches every throwable.
            throw new Error(LOGTAG + ": Unknown PP command: " + command);
        }
        // StCode.valueOf maps the library's return code; the output text survives only when that
        // status is ST_OK or PP_NOTIFY.
        return new PinPadDriverLib.CmdResult(StCode.valueOf(rc), output, true);
    }

    @Override
    PinPadDriverLib.CmdResult checkBlockingCmd(String command, StringBuffer output) {
        int ppStatus;
        StringBuffer asyncOutput = new StringBuffer();

        // Max waiting time for the command retcode.
        long t0 = System.currentTimeMillis();
        // Each call polls for at most 200 ms; a result still at status 1 after that goes back to
        // readSyn, which may call again within its own timeout.
        long t1 = t0 + 200;
        do {
            // Each started command has a matching continuation call; commands that finish inside
            // startCmd, such as OPN, are not valid here and throw.
            if (command.equals("GCR")) {
                ppStatus = ppCompLib.PP_GetCard(asyncOutput, output);
            } else if (command.equals("GPN")) {
                ppStatus = ppCompLib.PP_GetPIN(asyncOutput, output);
            } else if (command.equals("RMC")) {
                ppStatus = ppCompLib.PP_RemoveCard(output);
                asyncOutput.setLength(0);
            } else if (command.equals("GOC")) {
                ppStatus = ppCompLib.PP_GoOnChip(asyncOutput, output);
            } else if (command.equals("GKY")) {
                ppStatus = ppCompLib.PP_GetKey();
                asyncOutput.setLength(0);
            } else if (command.equals("CKE")) {
                ppStatus = ppCompLib.PP_CheckEvent(asyncOutput);
            } else if (command.equals("CHP")) {
                ppStatus = ppCompLib.PP_ChipDirect(asyncOutput);
            } else if (command.equals("GEN")) {
                ppStatus = ppCompLib.PP_GenericCmd(asyncOutput, output);
            } else {
                throw new Error("Unknown PP command: " + command);
            }
            // Keep polling while the command is still processing (status 1)
        } while ((ppStatus == 1) && (System.currentTimeMillis() < t1)) ;

        // The returned data comes only from asyncOutput, which RMC and GKY empty; text the library
        // writes into output stays in the caller's buffer.
        return new PinPadDriverLib.CmdResult(StCode.valueOf(ppStatus), asyncOutput, true);
    }
}
