package br.com.jaldazo.sitef.android;

/**
 * Stand-in for the CliSiTef library's IPPCompLib (no registry serves it): the PPComp pin pad calls
 * a terminal's library offers. Each returns a pin pad status (0 ok, 1 still processing); replies go
 * into the StringBuffers.
 */
interface IPPCompLib {

    int PP_Open();

    int PP_Close(String msgIdle);

    int PP_Abort();

    int PP_Display(String msg);

    int PP_DisplayEx(String msg);

    int PP_StartGetKey();

    int PP_GetKey();

    int PP_StartGetPIN(String input);

    int PP_GetPIN(StringBuffer notificacao, StringBuffer output);

    int PP_StartRemoveCard(String msg);

    int PP_RemoveCard(StringBuffer notificacao);

    int PP_StartGenericCmd(String input);

    int PP_GenericCmd(StringBuffer notificacao, StringBuffer output);

    int PP_StartCheckEvent(String input);

    int PP_CheckEvent(StringBuffer output);

    int PP_StartGetCard(String input);

    int PP_ResumeGetCard();

    int PP_GetCard(StringBuffer notificacao, StringBuffer output);

    int PP_StartGoOnChip(String input, String tags, String tagsOpt);

    int PP_GoOnChip(StringBuffer notificacao, StringBuffer output);

    int PP_FinishChip(String input, String tags, StringBuffer output);

    int PP_StartChipDirect(String input);

    int PP_ChipDirect(StringBuffer output);

    int PP_ChangeParameter(String input);

    int PP_GetInfo(String input, StringBuffer output);

    int PP_EncryptBuffer(String input, StringBuffer output);

    int PP_TableLoadInit(String input);

    int PP_TableLoadRec(String input);

    int PP_TableLoadEnd();

    int PP_GetDUKPT(String input, StringBuffer output);

    int PP_GetTimeStamp(String input, StringBuffer output);

    int PP_DefineWKPAN(String input, StringBuffer output);
}
