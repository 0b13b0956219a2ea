/*
 * Keeps process-wide session state for the app in static fields and a few printer and backup
 * settings in one private SharedPreferences file. Most members are getters and setters over static
 * fields, so every caller shares the same values and all of them are lost when the process ends.
 * getMacImpressora picks a printer address in a fixed order: the device check, then the in-memory
 * test settings, then the stored preference. configuraCliSitef builds the bracketed parameter
 * string for CliSiTef, calls configure, and loads a translation file only after configure
 * succeeds.
 */
package br.com.mellero.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import br.com.mellero.base.bean.ConfiguracaoConexao;
import br.com.mellero.base.enumerador.TipoPinpad;
import br.com.mellero.base.enumerador.TipoVPN;
import br.com.mellero.base.log.LogUtil;
import br.com.jaldazo.sitef.android.CliSiTef;

import java.util.Date;

/**
 *
 * Classe de sessão para controle de dados não persistentes...
 *
 */
public class Sessao {

    /**
     * Instancia unica da classe sessão
     */
    private static Sessao instance = null;

    /**
     * Null until setConfiguracaoConexao is called; the getter returns the same reference that was
     * set.
     */
    private static ConfiguracaoConexao configuracaoConexao;

    /**
     * Chaves das configurações salvas nas preferências
     */
    public static final String IMPRESSORA_PREFERENCE = "IMPRESSORA";
    /**
     * Of these keys, the methods in this class read or write only IMPRESSORA_PREFERENCE and
     * ULTIMO_BACKUP; the others are only exposed as constants.
     */
    public static final String IP_IMPRESSORA_PREFERENCE = "IP_IMPRESSORA";
    public static final String TIPO_IMPRESSORA_PREFERENCE = "TIPO_IMPRESSORA";
    public static final String NOME_IMPRESSORA_PREFERENCE = "NOME_IMPRESSORA";
    public static final String TAMANHO_IMPRESSAO = "TAMANHO_IMPRESSAO";
    public static final String VALIDADE_CERTIFICADO_DIGITAL = "VALIDADE_CERTIFICADO_DIGITAL";
    public static final String DIAS_AVISO_VALIDADE_CERTIFICADO = "DIAS_AVISO_VALIDADE_CERTIFICADO";
    public static final String POSSUI_GUILHOTINA = "POSSUI_GUILHOTINA";
    public static final String ULTIMO_BACKUP = "ULTIMO_BACKUP";
    /**
     * Every accessor opens this same file with MODE_PRIVATE, so all keys above live in one
     * preferences file.
     */
    private static final String SHARED_PREFERENCE = "LOGIDOC";

    private static final int PERMISSION_ANDROID = 1000;

    /**
     * Configurações Geradas pelo Sessao
     */
    private static String sessionId;
    /**
     * Returned by getInformacoesUsuario until setInformacoesUsuario replaces it.
     */
    private static String informacoesUsuario = "Nenhum usuário logado";

    /**
     * Atributos referentes ao controle de testes de impressora
     */
    private static Boolean testandoImpressora = false;
    /**
     * These test values are held only in memory, and getMacImpressora reads only
     * macImpressoraTeste among them.
     */
    private static String macImpressoraTeste = "";
    private static String ipImpressoraTeste = "";
    private static Integer tipoImpressoraTeste = 0;
    private static Integer larguraImpressaoTeste = 0;
    private static Boolean possuiGuilhotinaTeste = false;

    /**
     * Tempo máximo em milisegundos de espera para resposta no Sitef
     */
    public static final long TEMPO_MAXIMO_ESPERA = 10000;

    /**
     * Guarda o último momento em que um evento foi enviado para o SiTef
     */
    private static Date dataUltimaTransacaoSitef;

    /**
     * Starts at 0 and changes only through setEstagioPagamento.
     */
    private static int estagioPagamento;

    /**
     * <p>
     * Contrutor protegido
     */
    protected Sessao() {
    }

    /**
     * <p>
     * Retorna a instancia única da classe sessão
     *
     * @return Sessao
     */
    public static synchronized Sessao getInstance() {
        // Creates the object lazily, and synchronized keeps two threads from creating two of them;
        // the object holds no fields of its own, because all state is static.
        if ( instance == null ) {
            instance = new Sessao();
        }

        return instance;
    }

    public static ConfiguracaoConexao getConfiguracaoConexao() {
        return Sessao.configuracaoConexao;
    }

    public static void setConfiguracaoConexao(ConfiguracaoConexao configuracaoConexao) {
        Sessao.configuracaoConexao = configuracaoConexao;
    }

    public static void removeImpressora(final Context context ) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE,
                Context.MODE_PRIVATE );

        // After the key is removed, getMacImpressora falls back to its default address; commit
        // writes synchronously, and its boolean result is ignored.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(IMPRESSORA_PREFERENCE);
        editor.commit();
    }

    /**
     * @return Session ID do Usuário logado
     */
    public static String getSessionId() {
        return Sessao.sessionId;
    }

    /**
     * Seta a ID da Sessão.
     */
    public static void setSessionId(
            final String sessionId ) {
        Sessao.sessionId = sessionId;
    }

    /**
     * @return Informações Sobre o usuario logado
     */
    public static String getInformacoesUsuario() {
        return Sessao.informacoesUsuario;
    }

    /**
     * Seta as Informações do Usuário
     */
    public static void setInformacoesUsuario(
            final String informacoesUsuario ) {
        Sessao.informacoesUsuario = informacoesUsuario;
    }

    /**
     * Retorna o MAC da impressora configurada no Aplicativo
     */
    public static String getMacImpressora( final Context context ) {

        // The device check comes first, so on a matching device neither test mode nor the stored
        // value is consulted.
        if (isAparelhoGertec()) {
            return "11:22:33:44:55:66";
        }

        // testandoImpressora is unboxed here, so it must never be set to null.
        if (getTestandoImpressora()) {
            return getMacImpressoraTeste();
        }

        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE,
                Context.MODE_PRIVATE );

        // The default is used when no address has been saved or after removeImpressora.
        return preferences.getString(IMPRESSORA_PREFERENCE, "11:22:33:44:55:66");
    }

    public static void setMacImpressora( final Context context, final String macImpressora ) {

        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE,
                Context.MODE_PRIVATE );

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString( IMPRESSORA_PREFERENCE, macImpressora );
        // commit blocks until the value is written, unlike setUltimoBackup, which uses apply.
        editor.commit();
    }

    /**
     * Retorna o último número usado para o backup
     */
    public static String getUltimoBackup ( final Context context ) {

        SharedPreferences preferences = context.getSharedPreferences(
                SHARED_PREFERENCE,
                Context.MODE_PRIVATE );

        // The number is stored and returned as a String, so "1" is returned on first use and
        // callers must parse it themselves.
        return preferences.getString(ULTIMO_BACKUP, "1");
    }

    public static void setUltimoBackup ( final Context context, final String numeroBackup ) {

        SharedPreferences preferences = context.getSharedPreferences( SHARED_PREFERENCE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ULTIMO_BACKUP, numeroBackup);
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getUltimoBackup already sees the new number.
        editor.apply();
    }

    public static Boolean getTestandoImpressora() {
        return Sessao.testandoImpressora;
    }

    public static void setTestandoImpressora(
            final Boolean testandoImpressora ) {
        // Passing null makes the next getMacImpressora call throw when it unboxes the flag.
        Sessao.testandoImpressora = testandoImpressora;
    }

    public static String getMacImpressoraTeste() {
        return Sessao.macImpressoraTeste;
    }

    public static void setMacImpressoraTeste(
            final String portaTeste ) {
        // Whatever is passed as portaTeste becomes the address that getMacImpressora returns while
        // testing.
        Sessao.macImpressoraTeste = portaTeste;
    }

    public static String getIpImpressoraTeste() {
        return Sessao.ipImpressoraTeste;
    }

    public static void setIpImpressoraTeste(
            final String ipTeste ) {
        Sessao.ipImpressoraTeste = ipTeste;
    }

    public static Integer getTipoImpressoraTeste() {
        return Sessao.tipoImpressoraTeste;
    }

    public static void setTipoImpressoraTeste(
            final Integer tipoImpressoraTeste ) {
        Sessao.tipoImpressoraTeste = tipoImpressoraTeste;
    }

    public static Integer getLarguraImpressaoTeste() {
        return Sessao.larguraImpressaoTeste;
    }

    public static void setLarguraImpressaoTeste(
            final Integer larguraImpressaoTeste ) {
        Sessao.larguraImpressaoTeste = larguraImpressaoTeste;
    }

    public static Date getDataUltimaTransacaoSitef() {
        return Sessao.dataUltimaTransacaoSitef;
    }

    public static void setDataUltimaTransacaoSitef(final Date dataUltimaTransacaoSitef) {
        // Stores the caller's Date reference itself, so later changes to that object show through
        // the getter.
        Sessao.dataUltimaTransacaoSitef = dataUltimaTransacaoSitef;
    }

    /**
     * Verifica se o aparelho é Gertec
     */
    public static Boolean isAparelhoGertec() {
        // Both values must match exactly with case-sensitive equals, and the Build fields are
        // fixed for the device, so the result is the same for the whole run.
        return ( android.os.Build.MANUFACTURER.equals( "GERTECT" )
                && android.os.Build.MODEL.equals( "G800" ) );
    }

    public static Boolean getPossuiGuilhotinaTeste() {
        return possuiGuilhotinaTeste;
    }

    public static void setPossuiGuilhotinaTeste(Boolean possuiGuilhotinaTeste) {
        Sessao.possuiGuilhotinaTeste = possuiGuilhotinaTeste;
    }

    @SuppressWarnings( "unused" )
    public static Boolean configuraCliSitef(Activity activity, int tipoPinpad, String macPinPad, String estabelecimento, String cnpj, String serverSitef, String codigoLoja, String numeroTerminal, int tipoVpn) {

        /**
         * Chama a função construtora para que a DLL funcione.
         * Caso não dê erro, segue com a configuração e o loadTranslationFile para setar o idioma padrão da DLL
         */
        try {
            // The object is built only for its side effect on the library; any Exception is logged
            // by its message and ends the method with false.
            CliSiTef cliSiTef = new CliSiTef(activity.getApplicationContext());

        } catch (Exception ex) {
            LogUtil.logaErro(ex.getMessage(), "base");
            return false;
        }

        // Example: USB pinpad with GSURF gives "[TipoPinPad=ANDROID_USB;];[" + paramClient +
        // "];[TipoComunicacaoExterna=GSURF.SSL;]".
        String strParamAdic = "[";

        String tipoPP = "";
        // macPinPad is used only for Bluetooth, and any other tipoPinpad leaves the first block as
        // "[]".
        if( tipoPinpad == TipoPinpad.BLUETOOTH.intValue() ) {
            tipoPP = "TipoPinPad=ANDROID_BT;PinPad.MAC=" + macPinPad + ";";
        } else if ( tipoPinpad == TipoPinpad.USB.intValue() ) {
            tipoPP = "TipoPinPad=ANDROID_USB;";
        }

        strParamAdic += tipoPP;
        strParamAdic += "];";

        String paramClient = "ParmsClient=1=00000000000000;2=00000000000000";
        strParamAdic = strParamAdic + "[" + paramClient + "];";

        String tipoComunicacaoExterna = "";
        // A tipoVpn matching neither constant produces an empty last block "[]", which has no
        // trailing semicolon.
        if( tipoVpn == TipoVPN.GSURF.intValue() ) {
            tipoComunicacaoExterna = "TipoComunicacaoExterna=GSURF.SSL;";
        } else if( tipoVpn == TipoVPN.COMNECT.intValue() ) {
            tipoComunicacaoExterna = "TipoComunicacaoExterna=COMNECT;";
        }

        strParamAdic += "[" + tipoComunicacaoExterna + "]";

        // Any non-zero result returns false before the translation file is loaded.
        int resultado = CliSiTef.getInstance().configure(serverSitef, codigoLoja, numeroTerminal, strParamAdic);

        if (resultado != 0) {
            return false;
        }

        /**
         * Função para setar o idioma padrão da DLL como Inglês
         */
        CliSiTef.getInstance().loadTranslationFile("MENS_EN.TXT");

        // Reached only after configure returned 0; the result of loadTranslationFile is not
        // checked.
        return true;
    }

    public static int getEstagioPagamento() {
        return estagioPagamento;
    }

    /**
     * Stored as a plain static int with no range check.
     */
    public static void setEstagioPagamento(int estagioPagamento) {
        Sessao.estagioPagamento = estagioPagamento;
    }
}
