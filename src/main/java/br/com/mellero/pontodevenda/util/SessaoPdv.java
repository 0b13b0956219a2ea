/*
 * Stores and serves the point-of-sale settings: most live in the single Configuracoes row and in
 * the ConfiguracoesPagamentos row of the Room database, and a few live only in static fields for
 * as long as the process runs. Nearly every accessor first calls verificaConfiguracoesNulas, which
 * makes sure the Configuracoes row exists and has an NFC-e series, copying the older
 * SharedPreferences values into it when it does not, and then reads the row again through the DAO.
 * Setters load the row, change one field and write it back with update. Flags are kept as Integer
 * 1 or 0 and turned back into Boolean by comparing with 1. The @Override methods are instance
 * methods reached through getInstance, while the rest are static and need no instance.
 */
package br.com.mellero.pontodevenda.util;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.mellero.base.bean.AbstractSessao;
import br.com.mellero.base.enumerador.TipoPinpad;
import br.com.mellero.base.enumerador.TipoVPN;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.bean.Configuracoes;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.bean.Usuario;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Singleton: the constructor is private, so the AbstractSessao methods are reachable only through
 * getInstance, while the static settings methods are called on the class directly.
 */
public class SessaoPdv implements AbstractSessao {

    /**
     * Created lazily by getInstance; because getInstance is synchronized, two threads asking at
     * the same moment still receive the same object.
     */
    private static SessaoPdv instance = null;
    /**
     * Static, so setLogRotativo replaces the log object for every later caller in the process, not
     * just for one session object.
     */
    private static LogRotativo logRotativo = new LogRotativo();

    private static final String SHARED_PREFERENCE = "LOGIDOC";
    /**
     * Preferences file read by verificaConfiguracoesNulas when it fills the database row, and the
     * file that still holds the pending contact list.
     */
    private static final String SHARED_PREFERENCE_NFCE = "LOGIDOC_NFCE";

    /**
     * Keys of the older preference storage; verificaConfiguracoesNulas reads the values under
     * these keys and copies them into the database row.
     */
    private static final String NUMERO_NFCE = "nfce";
    private static final String SERIE_NFCE = "SERIE_NFCE";
    private static final String AMBIENTE_NFCE = "AMBIENTE_NFCE";
    private static final String PORTA_IMPRESSORA = "PORTA_IMPRESSORA";
    private static final String UTILIZAR_INGREDIENTES = "UTILIZAR_INGREDIENTES";
    private static final String ACUMULAR_PRODUTOS_VENDA = "ACUMULAR_PRODUTOS_VENDA";
    private static final String AGRUPAR_CATEGORIAS_VERTICALMENTE = "AGRUPAR_CATEGORIAS_VERTICALMENTE";
    private static final String HABILITAR_IMPRESSAO_DEMONSTRACAO = "HABILITAR_IMPRESSAO_DEMONSTRACAO";
    private static final String HABILITAR_OBSERVACOES_PRODUTOS = "HABILITAR_OBSERVACOES_PRODUTOS";
    private static final String IMPRIMIR_RECIBO_INTERNO = "IMPRIMIR_RECIBO_INTERNO";
    private static final String MOSTRAR_NUMERO_COMPROVANTE = "MOSTRAR_NUMERO_COMPROVANTE";
    private static final String MOSTRAR_NOME_COMPROVANTE = "MOSTRAR_NOME_COMPROVANTE";
    private static final String COMPROVANTE_HABILITADO = "COMPROVANTE_HABILITADO";
    private static final String NFCE_HABILITADA = "NFCE_HABILITADA";
    private static final String ESPACAMENTO_LINHAS_FINAL_CUPOM = "ESPACAMENTO_LINHAS_FINAL_CUPOM";

    private static final String VALIDADE_LICENCA = "VALIDADE_LICENCA";
    private static final String CHAVE_LICENCA = "CHAVE_LICENCA";
    /**
     * Unlike the other settings, this list stays in SharedPreferences and is never moved to the
     * database.
     */
    private static final String CONTATOS_A_DELETAR = "CONTATOS_A_DELETAR";

    /**
     * Held only in memory: it is written neither to the database nor to preferences, so it starts
     * again as false each time the process starts.
     */
    private static Boolean substituicaoTributariaCadastroProduto =  false;

    /**
     * Empty until setVersaoApp is called; not persisted.
     */
    private static String VERSAO_APP = "";

    /**
     * Current user kept in memory; null until setUsuario is called.
     */
    private static Usuario usuario;

    private SessaoPdv() {}

    /**
     * Lazy creation; the first call builds the object and every later call returns that same one.
     */
    public static synchronized SessaoPdv getInstance() {
        if (instance == null) {
            instance = new SessaoPdv();
        }

        return instance;
    }

    public static LogRotativo getLogRotativo() {
        return logRotativo;
    }

    public static void setLogRotativo(LogRotativo novoLog) {
        logRotativo = novoLog;
    }

    public static Usuario getUsuario() {
        return usuario;
    }

    public static void setUsuario(Usuario parametroUsuario) {
        usuario = parametroUsuario;
    }

    /**
     * verificaConfiguracoesNulas runs first so the row exists before get() is read; a null series
     * still falls back to 1.
     */
    public static Integer getSerieNfce(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer serie = db.configuracoesDAO().get().getSerieNfce();

        return serie == null ? 1 : serie;
    }

    /**
     * Same pattern as getSerieNfce: null number becomes 1.
     */
    public static Integer getNumeroNfce(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer numero = db.configuracoesDAO().get().getNumeroNfce();

        return numero == null ? 1 : numero;
    }

    /**
     * Overwrites the stored number with the value given; nothing here checks its range or that it
     * grows, so the caller decides the sequence.
     */
    public static void setNumeroNfce(Context context, Integer numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setNumeroNfce(numero);

        db.configuracoesDAO().update(configuracoes);
    }

    public static void setSerieNfce(Context context, Integer numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setSerieNfce(numero);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * A null key becomes an empty string, so callers can use string methods on the result without
     * a null check.
     */
    public static String getChaveLicenca(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        String chaveLicenca = db.configuracoesDAO().get().getChaveLicenca();

        return chaveLicenca == null ? "" : chaveLicenca;
    }

    /**
     * Unlike the other setters, this one deletes every configuration row and inserts the changed
     * object instead of calling update; the object was read from the table and still carries its
     * own id, so the table ends up holding just this one row.
     */
    public static void setChaveLicenca(Context context, String numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setChaveLicenca(numero);

        db.configuracoesDAO().deleteAll();
        db.configuracoesDAO().insert(configuracoes);
    }

    public static String getValidadeLicenca(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        String validadeLicenca = db.configuracoesDAO().get().getValidadeLicenca();

        return validadeLicenca == null ? "" : validadeLicenca;
    }

    /**
     * Stores the text as given; no format check happens here.
     */
    public static void setValidadeLicenca(Context context, String numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setValidadeLicenca(numero);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Returns the comma-separated list of pending entries, or an empty string when nothing has
     * been queued.
     */
    public static String getContatosADeletar(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCE_NFCE, Context.MODE_PRIVATE);
        return prefs.getString(CONTATOS_A_DELETAR, "");
    }

    /**
     * Appends to the stored list. Example: with an empty list and contatos "7" the value becomes
     * "7"; a later call with "9" makes it "7,9". apply updates the in-memory preferences at once,
     * so the read in the next call already sees the new value.
     */
    public static void adicionaContatoADeletar(Context context,String contatos)
    {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFERENCE_NFCE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        String stringContatos = getContatosADeletar(context);

        // Without the empty check the first entry would be stored as ",7", and split in
        // deletaContatosPendentes would then yield an empty first element.
        if(stringContatos.isEmpty())
            stringContatos = contatos;
        else
            stringContatos += "," + contatos;

        editor.putString(CONTATOS_A_DELETAR, stringContatos);

        editor.apply();
    }

    /**
     * Reads the queued list and passes each entry to Util.deletarContato; returns at once when
     * nothing is queued.
     */
    public static void deletaContatosPendentes(Context context)
    {
        String contatosPreference = getContatosADeletar(context);

        if(contatosPreference.isEmpty())
            return;

        // An entry that itself contains a comma is broken into separate pieces here, because split
        // has no record of where one appended value ended.
        String []contatos = contatosPreference.split(",");

        for(String contato : contatos)
        {
            Util.deletarContato(context, contato);
        }

    }

    /**
     * Rule shared by the flag getters: null and any value other than 1 give false, so a stored 2
     * reads as false.
     */
    public static Boolean getNfceHabilitada(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer nfceHabilitada = db.configuracoesDAO().get().getNfceHabilitada();

        return nfceHabilitada != null && nfceHabilitada.equals(1);
    }

    /**
     * No setter for this flag appears here; it reads with the same null-or-not-1 rule.
     */
    public static Boolean getUsaSincronia(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer usaSincronia = db.configuracoesDAO().get().getUsaSincronia();

        return usaSincronia != null && usaSincronia.equals(1);
    }


    /**
     * The ternary unboxes the Boolean, so a null argument throws NullPointerException before
     * anything is saved; the same holds for every flag setter that converts true and false to 1
     * and 0.
     */
    public static void setNfceHabilitada(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setNfceHabilitada(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }


    public static Boolean getComprovanteHabilitado(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer comprovanteHabilitado = db.configuracoesDAO().get().getComprovanteHabilitado();

        return comprovanteHabilitado != null && comprovanteHabilitado.equals(1);
    }

    public static void setComprovanteHabilitado(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setComprovanteHabilitado(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Name-on-receipt flag, stored and read with the same 1-or-0 rule as the other flags.
     */
    public static Boolean getMostrarNomeComprovante(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer mostrarNomeComprovante = db.configuracoesDAO().get().getMostrarNomeComprovante();

        return mostrarNomeComprovante != null && mostrarNomeComprovante.equals(1);
    }

    public static void setMostrarNomeComprovante(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setMostrarNomeComprovante(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }

    public static Boolean getMostrarNumeroComprovante(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer mostrarNumeroComprovante = db.configuracoesDAO().get().getMostrarNumeroComprovante();

        return mostrarNumeroComprovante != null && mostrarNumeroComprovante.equals(1);
    }

    public static void setMostrarNumeroComprovante(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setMostrarNumeroComprovante(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Reads the same column that setImprimirreciboInterno writes below.
     */
    public static Boolean getImprimirReciboInterno(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer imprimirReciboInterno = db.configuracoesDAO().get().getImprimirReciboInterno();

        return imprimirReciboInterno != null && imprimirReciboInterno.equals(1);
    }

    public static void setImprimirreciboInterno(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setImprimirReciboInterno(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }


    public static Boolean getHabilitarObservacoesProduto(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer habilitarObservacoesProdutos = db.configuracoesDAO().get().getHabilitarObservacoesProdutos();

        return habilitarObservacoesProdutos != null && habilitarObservacoesProdutos.equals(1);
    }

    public static void setHabilitarObservacoesProduto(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setHabilitarObservacoesProdutos(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Its setter below is setHabilitarimpressaoDemonstracao; both use the same column.
     */
    public static Boolean getHabilitarImpressaoDemonstracao(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer habilitarImpressaoDemonstracao = db.configuracoesDAO().get().getHabilitarImpressaoDemonstracao();

        return habilitarImpressaoDemonstracao != null && habilitarImpressaoDemonstracao.equals(1);
    }

    public static void setHabilitarimpressaoDemonstracao(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setHabilitarImpressaoDemonstracao(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }


    public static Boolean getAgruparCategoriasVerticalmente(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer agruparCategoriasVerticalmente = db.configuracoesDAO().get().getAgruparCategoriasVerticalmente();

        return agruparCategoriasVerticalmente != null && agruparCategoriasVerticalmente.equals(1);
    }

    public static void setAgruparCategoriasVerticalmente(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setAgruparCategoriasVerticalmente(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }


    /**
     * This flag and the A4 one below are stored in separate columns and are set independently.
     */
    public static Boolean getMostrarProdutosImpressaoRelatorio(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer mostrar = db.configuracoesDAO().get().getMostrarProdutosImpressaoRelatorio();

        return mostrar != null && mostrar.equals(1);
    }

    public static void setMostrarProdutosImpressaoRelatorio(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setMostrarProdutosImpressaoRelatorio(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }

    public static Boolean getMostrarProdutosRelatorioA4(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer mostrar = db.configuracoesDAO().get().getMostrarProdutosRelatorioA4();

        return mostrar != null && mostrar.equals(1);
    }

    public static void setMostrarProdutosRelatorioA4(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setMostrarProdutosRelatorioA4(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }


    /**
     * The method name differs from the column: it reads and writes the UtilizarVendaRapida field.
     */
    public static Boolean getVendaRapidaHabilitada(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer mostrar = db.configuracoesDAO().get().getUtilizarVendaRapida();

        return mostrar != null && mostrar.equals(1);
    }

    public static void setVendaRapidaHabilitada(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setUtilizarVendaRapida(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }


    /**
     * Reads the UtilizarAtalhoPreco column, which setUtilizarAtalhoPrecoProduto writes.
     */
    public static Boolean getUtilizarAtalhoPrecoProduto(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer utilizarAtalhoPrecoProduto = db.configuracoesDAO().get().getUtilizarAtalhoPreco();

        return utilizarAtalhoPrecoProduto != null && utilizarAtalhoPrecoProduto.equals(1);
    }

    /**
     * Instance method for AbstractSessao. A null column gives 0, while verificaConfiguracoesNulas
     * fills this column with 1 when the key is absent, so a row filled that way reads as 1.
     */
    @Override
    public  Integer getEspacamentoLinhasFinalCupom(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer espacamentoLinhasFinalCupom = db.configuracoesDAO().get().getEspacamentoFinalCupom();

        return espacamentoLinhasFinalCupom == null ? 0 : espacamentoLinhasFinalCupom;
    }

    public static void setUtilizarAtalhoPrecoProduto(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setUtilizarAtalhoPreco(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }



    public static Boolean getAcumularProdutosVenda(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer acumularProdutosVenda = db.configuracoesDAO().get().getAcumularProdutosVenda();

        return acumularProdutosVenda != null && acumularProdutosVenda.equals(1);
    }

    public static void setAcumularProdutosVenda(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setAcumularProdutosVenda(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }


    /**
     * Returns null without reading the database or preferences.
     */
    @Override
    public String getPortaImpressora(Context context) {
        return null;
    }


    /**
     * Same flag rule; the value is also filled from the UTILIZAR_INGREDIENTES preference when the
     * row is first built.
     */
    public static Boolean getUtilizarIngredientes(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer utilizarIngredientes = db.configuracoesDAO().get().getUtilizarIngredientes();

        return utilizarIngredientes != null && utilizarIngredientes.equals(1);
    }

    public static void setUtilizarIngredientes(Context context, Boolean numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setUtilizarIngredientes(numero ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }


    /**
     * Calls DatabaseRoom.getDatabase directly instead of verificaConfiguracoesNulas, so it neither
     * creates nor fills the row; with no row it returns false. It is true only when number, series
     * and environment are all non-null.
     */
    public static boolean informacoesNfceCadastradas(Context context)
    {
        DatabaseRoom db = DatabaseRoom.getDatabase(context);
        Configuracoes configuracoes = db.configuracoesDAO().get();

        return configuracoes != null && configuracoes.getNumeroNfce() != null &&
                configuracoes.getSerieNfce() != null && configuracoes.getAmbienteNfce()!= null;
    }

    /**
     * Returns the stored environment code as text, so 2 becomes "2"; verificaConfiguracoesNulas
     * writes this column only when it fills a row whose series was missing.
     */
    public static String getAmbiente(Context context){
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer ambienteNfce = db.configuracoesDAO().get().getAmbienteNfce();

        return ambienteNfce.toString();
    }

    /**
     * ambiente arrives as text and is parsed with Integer.valueOf, so "2" becomes 2, while a
     * non-numeric string throws NumberFormatException before update runs and the row stays as it
     * was. All three values go into one update.
     */
    public static void setDadosNfce(Context context, String ambiente, Integer serie, Integer numero){
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes config = db.configuracoesDAO().get();

        config.setAmbienteNfce(Integer.valueOf(ambiente));
        config.setNumeroNfce(numero);
        config.setSerieNfce(serie);

        db.configuracoesDAO().update(config);

    }


    /**
     * Reads the in-memory field; no database access.
     */
    public static Boolean getSubstituicaoTributariaCadastroProduto() {
        return substituicaoTributariaCadastroProduto;
    }

    public static void setSubstituicaoTributariaCadastroProduto(Boolean substituicaoTributariaCadastroProduto) {
        SessaoPdv.substituicaoTributariaCadastroProduto = substituicaoTributariaCadastroProduto;
    }

    /**
     * Raw setter: the integer is stored as given and getTipoImpressora returns it unchanged unless
     * a printer test is in progress.
     */
    public static void setTipoImpressora(Context context, Integer tipoImpressao)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setTipoImpressora(tipoImpressao);

        db.configuracoesDAO().update(configuracoes);
    }

    public static void setMacImpressora(Context context, String mac)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setMacImpressora(mac);

        db.configuracoesDAO().update(configuracoes);
    }

    public static void setTamanhoImpressao(Context context, Integer tamanho)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setTamanhoImpressao(tamanho);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Stores the spacing read by getEspacamentoLinhasFinalCupom; a null stored here reads back as
     * 0.
     */
    public static void setEspacamentoLinhasFinalCupom(Context context, Integer tamanho)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setEspacamentoFinalCupom(tamanho);

        db.configuracoesDAO().update(configuracoes);
    }

    public static void setIpImpressora(Context context, String ip)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setIpImpressora(ip);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * The Boolean is unboxed by the ternary, so null throws before the row is touched.
     */
    public static void setPossuiGuilhotina(Context context, Boolean possuiGuilhotinaTeste)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setPossuiGuilhotina(possuiGuilhotinaTeste ? 1 : 0);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * The device check comes first: on that device a fixed name is returned and the database is
     * not touched, so this call does not create the row there.
     */
    public static String getNomeImpressora(Context context)
    {
        if(Sessao.isAparelhoGertec())
        {
            return "GERTEC";
        }
        else
        {
            DatabaseRoom db = verificaConfiguracoesNulas(context);

            String nomeImpressora = db.configuracoesDAO().get().getNomeImpressora();

            return nomeImpressora;
        }
    }

    public static void setNomeImpressora(Context context, String nome)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setNomeImpressora(nome);

        db.configuracoesDAO().update(configuracoes);
    }


    /**
     * Writes the value that getDiasAviso returns; the fill in verificaConfiguracoesNulas defaults
     * it to 7.
     */
    public static void setDiasAviso(Context context, Integer numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setDiasAvisoValidadeCertificado(numero);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Parses the stored validity with a pattern made of a day/month/year date, the literal word
     * "às" and an hour:minute time, then compares it with the current moment. The result is true
     * only when the parsed moment is strictly earlier than now. Text that does not fit the
     * pattern, including "0" written by verificaConfiguracoesNulas, makes parse throw
     * ParseException and the method return false, so an unknown validity counts as not expired.
     */
    public static Boolean getCertificadoDigitalExpirado(Context context){

        String validadeCertificado = getInstance().getValidadeCertificadoDigital(context);

        // A new SimpleDateFormat is built on each call; that class keeps parse state in the
        // instance and is not thread-safe, so sharing one would need locking.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy '\u00e0s' HH:mm");

        Calendar hoje = Calendar.getInstance();
        Calendar validade= Calendar.getInstance();

        try {
            validade.setTime(sdf.parse(validadeCertificado));

            return validade.before(hoje);

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Reads the payment row directly, without verificaConfiguracoesNulas; the result is true when
     * either payment flag equals 1, and a null flag counts as off.
     */
    public static Boolean getUtilizaPagamentoCartao(Context context)
    {
        DatabaseRoom db = DatabaseRoom.getDatabase(context);
        ConfiguracoesPagamentos configuracoesPagamentos = db.configuracoesPagamentoDAO().get();

        Integer utilizaVero = configuracoesPagamentos.getUtilizaVero();
        Boolean utilizaVeroHabilitado = utilizaVero != null && configuracoesPagamentos.getUtilizaVero().equals(1);

        Boolean utilizaSitef = configuracoesPagamentos.getUtilizaSitef() != null
                && configuracoesPagamentos.getUtilizaSitef().equals(1);

        return utilizaSitef || utilizaVeroHabilitado;
    }

    /**
     * Returns the raw value, which may be null; a row filled by verificaConfiguracoesNulas starts
     * with "0".
     */
    public static String getUltimoBackup(Context context) {
        DatabaseRoom db = verificaConfiguracoesNulas(context);
        String ultimoBackup = db.configuracoesDAO().get().getUltimoBackup();

        return ultimoBackup;
    }

    public static void setUltimoBackup(Context context, String numero) {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setUltimoBackup(numero);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * verificaConfiguracoesNulas only guarantees the Configuracoes row; the payment row is read as
     * it is. A null type falls back to TipoPinpad.USB.
     */
    public static Integer getTipoPinpad(Context context){
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer tipoPinpad = db.configuracoesPagamentoDAO().get().getTipoPinpad();

        return tipoPinpad != null ? tipoPinpad : TipoPinpad.USB;
    }


    /**
     * Reads the TipoComunicacaoExterna column; null falls back to TipoVPN.COMNECT.
     */
    public static Integer getTipoVPN(Context context){
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer tipoVPN = db.configuracoesPagamentoDAO().get().getTipoComunicacaoExterna();

        return tipoVPN != null ? tipoVPN : TipoVPN.COMNECT;
    }

    public static void setTipoPinpad(Context context, Integer tipoPinpad) {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        ConfiguracoesPagamentos configuracoes = db.configuracoesPagamentoDAO().get();

        configuracoes.setTipoPinpad(tipoPinpad);

        db.configuracoesPagamentoDAO().update(configuracoes);
    }

    /**
     * A null address becomes an empty string.
     */
    public static String getEnderecoSitef(Context context){
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        String enderecoSitef = db.configuracoesPagamentoDAO().get().getEnderecoSitef();

        return enderecoSitef != null ? enderecoSitef : "";
    }

    public static void setEnderecoSitef(Context context, String enderecoSitef) {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        ConfiguracoesPagamentos configuracoes = db.configuracoesPagamentoDAO().get();

        configuracoes.setEnderecoSitef(enderecoSitef);

        db.configuracoesPagamentoDAO().update(configuracoes);
    }

    public static Boolean getHomologacaoSiTef(Context context){
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer homologacao = db.configuracoesPagamentoDAO().get().getHomologacaoSitefHabilitada();

        return homologacao != null && homologacao.equals(1);
    }

    /**
     * Takes an Integer and stores it unchanged, so the getter's rule decides the meaning: only 1
     * enables it, and storing 2 reads back as false.
     */
    public static void setHomologacaoSiTef(Context context, Integer valor){
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        ConfiguracoesPagamentos configuracoes = db.configuracoesPagamentoDAO().get();

        configuracoes.setHomologacaoSitefHabilitada(valor);

        db.configuracoesPagamentoDAO().update(configuracoes);
    }

    /**
     * Reverse default: null counts as enabled, so a row that never stored this column has
     * automatic backup on; only a stored value other than 1 turns it off.
     */
    public static Boolean getHabilitarBackupAutomatico(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer habilitarBackup = db.configuracoesDAO().get().getHabilitarBackupAutomatico();

        return habilitarBackup == null ||  habilitarBackup.equals(1);
    }

    /**
     * Stores the integer unchanged; per the getter, null or 1 means on and anything else means
     * off.
     */
    public static void setHabilitarBackupAutomatico(Context context, Integer numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setHabilitarBackupAutomatico(numero);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Writes the column that getImprimirComprovanteInternoSitef reads, where null or 1 means
     * print.
     */
    public static void setImprimirComprovanteInternoSitef(Context context, Integer numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        ConfiguracoesPagamentos configuracoes = db.configuracoesPagamentoDAO().get();
        configuracoes.setImprimirComprovanteEstaelecimento(numero);

        db.configuracoesPagamentoDAO().update(configuracoes);
    }

    /**
     * Counterpart of getImprimirComprovanteClienteSitef, which reads null or 1 as print.
     */
    public static void setImprimirComprovanteClienteSitef(Context context, Integer numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        ConfiguracoesPagamentos configuracoes = db.configuracoesPagamentoDAO().get();
        configuracoes.setImprimirComprovanteCliente(numero);

        db.configuracoesPagamentoDAO().update(configuracoes);
    }

    /**
     * Returns the raw value from the payment row, which may be null.
     */
    public static String getMacPinPad(Context context) {
        DatabaseRoom db = verificaConfiguracoesNulas(context);
        String macPinpad = db.configuracoesPagamentoDAO().get().getMacPinpad();

        return macPinpad;
    }



    /**
     * Makes sure the Configuracoes row exists and has a series before any caller reads it, and
     * hands back the database so the caller can query again. It writes at most once per missing or
     * incomplete row; after that the condition below is false and the call is just a read.
     */
    private static DatabaseRoom verificaConfiguracoesNulas(Context contexto)
    {
        DatabaseRoom db = DatabaseRoom.getDatabase(contexto);
        Configuracoes configuracoes = db.configuracoesDAO().get();

        // A row that already has a series is left untouched, so later changes to the preference
        // keys are never copied again.
        if(configuracoes == null || configuracoes.getSerieNfce() == null) {

            // No row yet: a fresh object is filled from preferences and inserted further down.
            if(configuracoes == null)
                configuracoes = new Configuracoes();

            SharedPreferences sharedPreferences = contexto.getSharedPreferences(SHARED_PREFERENCE_NFCE, Context.MODE_PRIVATE);

            // Each value comes from preferences, or from the default when the key was never
            // written. With empty preferences the row gets series 1, number 1, environment 2,
            // every flag 0, 7 warning days, printer type 1, end spacing 1 and last backup "0".
            configuracoes.setSerieNfce(sharedPreferences.getInt(SERIE_NFCE, 1));
            configuracoes.setNumeroNfce(sharedPreferences.getInt(NUMERO_NFCE, 1));
            // The environment was kept in preferences as a string, so it is parsed; a non-numeric
            // stored value would throw NumberFormatException here.
            configuracoes.setAmbienteNfce(Integer.valueOf(sharedPreferences.getString(AMBIENTE_NFCE,"2")));
            // Booleans from preferences become the 1/0 integers the database columns use.
            configuracoes.setUtilizarIngredientes(sharedPreferences.getBoolean(UTILIZAR_INGREDIENTES, false) ? 1 : 0);
            configuracoes.setAcumularProdutosVenda(sharedPreferences.getBoolean(ACUMULAR_PRODUTOS_VENDA, false) ? 1 : 0);
            configuracoes.setAgruparCategoriasVerticalmente(sharedPreferences.getBoolean(AGRUPAR_CATEGORIAS_VERTICALMENTE, false) ? 1 : 0);
            configuracoes.setHabilitarImpressaoDemonstracao(sharedPreferences.getBoolean(HABILITAR_IMPRESSAO_DEMONSTRACAO, false) ? 1 : 0);
            configuracoes.setHabilitarObservacoesProdutos(sharedPreferences.getBoolean(HABILITAR_OBSERVACOES_PRODUTOS, false) ? 1 : 0);
            configuracoes.setImprimirReciboInterno(sharedPreferences.getBoolean(IMPRIMIR_RECIBO_INTERNO, false) ? 1 : 0);
            configuracoes.setMostrarNumeroComprovante(sharedPreferences.getBoolean(MOSTRAR_NUMERO_COMPROVANTE, false) ? 1 : 0);
            configuracoes.setMostrarNomeComprovante(sharedPreferences.getBoolean(MOSTRAR_NOME_COMPROVANTE, false) ? 1 : 0);
            configuracoes.setComprovanteHabilitado(sharedPreferences.getBoolean(COMPROVANTE_HABILITADO, false) ? 1 : 0);
            configuracoes.setNfceHabilitada(sharedPreferences.getBoolean(NFCE_HABILITADA, false) ? 1 : 0);
            configuracoes.setValidadeLicenca(sharedPreferences.getString(VALIDADE_LICENCA, ""));
            configuracoes.setChaveLicenca(sharedPreferences.getString(CHAVE_LICENCA, ""));
            // These keys are written as literals rather than constants; they must match the names
            // the older preference storage used.
            configuracoes.setDiasAvisoValidadeCertificado(sharedPreferences.getInt("DIAS_AVISO_VALIDADE_CERTIFICADO", 7));
            configuracoes.setIpImpressora(sharedPreferences.getString("IP_IMPRESSORA", ""));
            configuracoes.setPossuiGuilhotina(sharedPreferences.getBoolean("POSSUI_GUILHOTINA", false) ? 1 : 0);
            configuracoes.setTamanhoImpressao(sharedPreferences.getInt("TAMANHO_IMPRESSAO", 378));
            configuracoes.setTipoImpressora(sharedPreferences.getInt("TIPO_IMPRESSORA", 1));
            configuracoes.setUltimoBackup(sharedPreferences.getString("ULTIMO_BACKUP", "0"));
            configuracoes.setValidadeCertificadoDigital(sharedPreferences.getString("VALIDADE_CERTIFICADO_DIGITAL", "0"));
            configuracoes.setMacImpressora(sharedPreferences.getString("IMPRESSORA", "11:22:33:44:55:66"));
            configuracoes.setNomeImpressora(sharedPreferences.getString("NOME_IMPRESSORA", "GERTEC"));
            configuracoes.setEspacamentoFinalCupom(sharedPreferences.getInt(ESPACAMENTO_LINHAS_FINAL_CUPOM, 1));


            // When getId is null the row gets id 1 and is inserted; otherwise the existing row is
            // updated, and every field set above replaces what that row held.
            if(configuracoes.getId() == null) {
                configuracoes.setId(1);
                db.configuracoesDAO().insert(configuracoes);
            }
            else
                db.configuracoesDAO().update(configuracoes);

        }

        // Callers run configuracoesDAO().get() again on this database, so each accessor reads the
        // row twice.
        return db;

    }

    /**
     * Same flag rule on the payment row; getUtilizaPagamentoCartao combines this flag with the
     * other payment flag.
     */
    public static Boolean getUtilizaSitef(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer utilizaSitef = db.configuracoesPagamentoDAO().get().getUtilizaSitef();

        return utilizaSitef != null && utilizaSitef.equals(1);
    }

    /**
     * Inverted default like the backup flag: null or 1 means print the establishment copy.
     */
    @Override
    public Boolean getImprimirComprovanteInternoSitef(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer imprimirComprovanteInternoSitef = db.configuracoesPagamentoDAO().get().getImprimirComprovanteEstaelecimento();

        return imprimirComprovanteInternoSitef == null || imprimirComprovanteInternoSitef.equals(1);
    }

    /**
     * Null or 1 means print the customer copy.
     */
    @Override
    public Boolean getImprimirComprovanteClienteSitef(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer imprimirComprovanteClienteSitef = db.configuracoesPagamentoDAO().get().getImprimirComprovanteCliente();

        return imprimirComprovanteClienteSitef == null || imprimirComprovanteClienteSitef.equals(1);
    }

    /**
     * Delegates to getNomeImpressora, so the same device check applies.
     */
    @Override
    public String getNomeImpressoraBluetooth(Context context) {
        return getNomeImpressora(context);
    }

    /**
     * Returns the raw text, which may be null; getCertificadoDigitalExpirado parses it.
     */
    @Override
    public String getValidadeCertificadoDigital(Context context)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        String validadeCertificadoDigital = db.configuracoesDAO().get().getValidadeCertificadoDigital();

        return validadeCertificadoDigital;
    }

    /**
     * While Sessao reports a printer test in progress, the test value is returned and the stored
     * row is not read.
     */
    @Override
    public Integer getTipoImpressora(Context context) {

        if(Sessao.getTestandoImpressora())
        {
            return Sessao.getTipoImpressoraTeste();
        }
        else
        {
            DatabaseRoom db = verificaConfiguracoesNulas(context);

            Integer tipoImpressora = db.configuracoesDAO().get().getTipoImpressora();

            return tipoImpressora;
        }
    }

    /**
     * The order of checks decides the value: the device check wins first with a fixed width, even
     * during a printer test, then the test value, and only then the stored column.
     */
    @Override
    public Integer getTamanhoImpressao(Context context) {

        if(Sessao.isAparelhoGertec())
        {
            return 378;
        }
        else
        {
            if(Sessao.getTestandoImpressora())
            {
                return Sessao.getLarguraImpressaoTeste();
            }
            else
            {
                DatabaseRoom db = verificaConfiguracoesNulas(context);

                Integer tamanhoImpressao = db.configuracoesDAO().get().getTamanhoImpressao();

                return tamanhoImpressao;
            }
        }
    }

    /**
     * Test value first, stored address otherwise; the stored one may be null or the empty default
     * from the fill.
     */
    @Override
    public String getIpImpressora(Context context) {
        if(Sessao.getTestandoImpressora())
        {
            return Sessao.getIpImpressoraTeste();
        }
        else
        {
            DatabaseRoom db = verificaConfiguracoesNulas(context);

            String ipImpressora = db.configuracoesDAO().get().getIpImpressora();

            return ipImpressora;
        }
    }

    /**
     * During a printer test, Sessao's value is returned as it is; otherwise the stored column goes
     * through the 1-or-0 rule.
     */
    @Override
    public Boolean getPossuiGuilhotina(Context context) {

        if(Sessao.getTestandoImpressora())
        {
            return Sessao.getPossuiGuilhotinaTeste();
        }
        else
        {
            DatabaseRoom db = verificaConfiguracoesNulas(context);

            Integer possuiGuilhotina = db.configuracoesDAO().get().getPossuiGuilhotina();

            return possuiGuilhotina != null && possuiGuilhotina.equals(1);
        }
    }


    /**
     * The text must follow the pattern used in getCertificadoDigitalExpirado, or that check
     * returns false.
     */
    @Override
    public void setValidadeCertificadoDigital(Context context, String numero)
    {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Configuracoes configuracoes = db.configuracoesDAO().get();
        configuracoes.setValidadeCertificadoDigital(numero);

        db.configuracoesDAO().update(configuracoes);
    }

    /**
     * Same order as getTamanhoImpressao: the device check returns a fixed value first, then the
     * test value, then the stored column.
     */
    @Override
    public String getMacImpressora(Context context)
    {
        if(Sessao.isAparelhoGertec())
        {
            return "11:22:33:44:55:66";
        }
        else
        {
            if(Sessao.getTestandoImpressora())
            {
                return Sessao.getMacImpressoraTeste();
            }
            else
            {
                DatabaseRoom db = verificaConfiguracoesNulas(context);

                String macImpressora = db.configuracoesDAO().get().getMacImpressora();

                return macImpressora;
            }
        }
    }

    /**
     * Returns the raw value, which may be null; a row filled by verificaConfiguracoesNulas starts
     * with 7.
     */
    @Override
    public Integer getDiasAviso(Context context) {
        DatabaseRoom db = verificaConfiguracoesNulas(context);

        Integer diasAvisoValidadeCertificado = db.configuracoesDAO().get().getDiasAvisoValidadeCertificado();

        return diasAvisoValidadeCertificado;
    }

    /**
     * Kept in a static field only, so it must be set again after each process start.
     */
    public static void setVersaoApp(String versaoApp) {
        VERSAO_APP = versaoApp;
    }

    public static String getVersaoApp() {
        return VERSAO_APP;
    }

}
