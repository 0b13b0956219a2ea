package br.com.mellero.base.util;

import android.content.Context;
import android.net.Uri;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;

import com.blackcat.currencyedittext.CurrencyEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Métodos utilitários de conversão
 */
public class Conversor {

    public static final String PREFIXO_REAL = "R$";
    public static final Integer TAG_MOEDA = 1;
    public static final Integer TAG_MOEDA_PREFIXO = 2;

    public static final int TAMANHO_CPF = 11;
    public static final int TAMANHO_CNPJ = 14;
    public static final int TAMANHO_CEP = 8;
    public static final int TAMANHO_TELEFONE_CELULAR = 11;
    public static final int TAMANHO_TELEFONE_RESIDENCIAL = 10;

    /**
     * Converte uma String de moeda em formato brasileiro para um valor double
     * @param valor String de moeda (R$ 3.745,38)
     * @return double (3745.38)
     */
    public static Double realToDouble(String valor) {
        // Order matters: thousands dots are removed before the comma becomes the decimal point, so
        // "R$ 3.745,38" gives "3745.38". Doing it the other way round would drop the decimal point
        // too.
        String s = valor.replace(PREFIXO_REAL, "")
                .replaceAll("\\.", "")
                .replace(",", ".")
                .replaceAll("\\s", "");
        Double valorFloat;

        try {
            valorFloat = Double.valueOf(s);
        } catch (NumberFormatException e) {
            // Any text that still fails to parse yields 0 instead of an exception. A null input is
            // not covered and throws NullPointerException at the replace call.
            valorFloat = 0d;
        }
        return valorFloat;
    }

    /**
     * Converte um valor decimal para moeda em String no formato brasileiro
     * @param valor    double (3745.38)
     * @param prefixo  Se vai usar o prefixo "R$ "
     * @return String de moeda (R$ 3.745,38)
     */
    public static String doubleToReal(Double valor, Boolean prefixo) {
        return doubleToReal(valor, prefixo, 2);
    }

    /**
     * Retirar o ponto decimal de um valor numérico
     * @param valor String numérica
     * @return String numérica sem ponto
     */
    public static String retiraPonto(String valor) {
        return valor.replaceAll("\\.", "");
    }

    /**
     * Trocar a virgula por ponto
     * @param valor String numérica
     * @return String numérica com ponto
     */
    public static String trocaVirgulaParaPonto(String valor){
        return valor.replaceAll(",", ".");
    }


    /**
     * Converte um valor decimal para String de quantidade sem prefixo monetário "R$"
     * @param valor             double (3745.38)
     * @param digitosDecimais   Quantidade de dígitos após a virgula
     * @return String de moeda (3,450 ou 3)
     */
    public static String doubleToQuantidade(Double valor, int digitosDecimais) {
        if (valor == null) valor = Double.valueOf(0);
        // An integral value such as 3.0 has remainder 0 and takes the integer branch. A negative
        // fraction has a negative remainder, which is still nonzero.
        Double resto = valor % 1;
        // Going through Double.toString keeps the short decimal text, so 2.675 rounds to 2.68
        // instead of inheriting the binary error of new BigDecimal(double).
        BigDecimal bd = new BigDecimal(Double.toString(valor));
        bd = bd.setScale(digitosDecimais, BigDecimal.ROUND_HALF_UP);
        String valorFormatado;
        if (resto == 0) {
            // Whole numbers print with no decimals and four trailing spaces, so 3.0 gives "3    ".
            // Callers that compare or trim the result must allow for this padding.
            valorFormatado = bd.toBigInteger().toString() + "    ";
        } else {
            // Fractional values keep exactly digitosDecimais places, e.g. 3.45 with 3 digits gives
            // "3,450".
            valorFormatado = bd.toString().replace(".", ",");
        }
        return valorFormatado;
    }


    /**
     * Converte um valor decimal para moeda em String no formato brasileiro
     * @param valor    double (3745.38)
     * @param prefixo  Se vai usar o prefixo "R$ "
     * @param digitosDecimais Quantidade de dígitos após a virgula
     * @return String de moeda (R$ 3.745,38)
     */
    public static String doubleToReal(Double valor, Boolean prefixo, int digitosDecimais) {
        if (valor == null) valor = Double.valueOf(0);
        //Formata o valor do campo em um objeto BigDecimal
        BigDecimal bd = new BigDecimal(Double.toString(valor));
        // HALF_UP rounding, e.g. 3745.385 with 2 digits becomes 3745.39.
        bd = bd.setScale(digitosDecimais, BigDecimal.ROUND_HALF_UP);

        //Formata o BigDecimal em uma String "R$ 0,00"
        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        // The pt-BR currency format may place a non-breaking space after "R$". The replace forces
        // a plain space, so the "R$ " prefix removal below matches.
        String valorFormatado = nf.format(bd).replace(PREFIXO_REAL, PREFIXO_REAL + " ");

        //Tira o prefixo monetário se estiver vindo
        if (!prefixo) valorFormatado = valorFormatado.replace(PREFIXO_REAL + " ", "").replaceAll("[\\s\\u00A0]", "");

        return valorFormatado;
    }

    /**
     * Converte um valor decimal para moeda em String no formato Americano
     * @param valor    double (3745.38)
     * @param prefixo  Se vai usar o prefixo "R$ "
     * @param digitosDecimais Quantidade de dígitos após a virgula
     * @return String de moeda (R$ 3745.38)
     */
    public static String doubleToString(Double valor, Boolean prefixo, int digitosDecimais) {
        if (valor == null) valor = Double.valueOf(0);
        //Formata o valor do campo em um objeto BigDecimal
        BigDecimal bd = new BigDecimal(Double.toString(valor));
        bd = bd.setScale(digitosDecimais, BigDecimal.ROUND_HALF_UP);

        //Formata o BigDecimal em uma String "R$ 0,00"
        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        String valorFormatado = nf.format(bd).replace(PREFIXO_REAL, PREFIXO_REAL + " ");

        //Tira o prefixo monetário se estiver vindo
        if (!prefixo) valorFormatado = valorFormatado.replace(PREFIXO_REAL + " ", "").replaceAll("[\\s\\u00A0]", "");

        // Thousands dots must be removed before the comma is swapped, or the result would hold
        // several dots: "3.745,38" becomes "3745.38".
        return trocaVirgulaParaPonto(retiraPonto(valorFormatado));
    }

    /**
     * Setter que faz a conversão de inteiro para string no formato para um campo TextView
     * @param view
     * @param value
     */
    @BindingAdapter("android:text")
    public static void setInteger(TextView view, Integer value) {
        if (value == null) {
            view.setText("");
        } else {
            view.setText(String.valueOf(value));
        }
    }

    /**
     * Getter que faz a conversão da string do campo TextView para inteiro
     * @param view
     * @return valor inteiro do campo
     */
    @InverseBindingAdapter(attribute = "android:text")
    public static Integer getInteger(TextView view) {
        Integer valor = Integer.valueOf(0);

        try {
            valor = Integer.valueOf(view.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return valor;
    }

    /**
     * Setter que faz a conversão de double para string no formato da moeda brasileira
     * @param view
     * @param value
     */
    @BindingAdapter("android:text")
    public static void setDouble(TextView view, double value) {
        // NaN clears the field, which matches getDouble returning 0 for empty text.
        if (Double.isNaN(value)) {
            view.setText("");
        } else if(view instanceof CurrencyEditText){

            // Uses the default locale, so the decimal separator follows the device setting; the
            // widget reads its own raw value back in getDouble.
            String valor = String.format("%.2f", value);
            view.setText(valor);

        } else if (view.getTag() != null && (view.getTag().equals(TAG_MOEDA) || view.getTag().equals(TAG_MOEDA_PREFIXO))) {
            view.setText(doubleToReal(value, view.getTag().equals(TAG_MOEDA_PREFIXO)));
        } else if ((int) value == value) {
            view.setText(String.valueOf((int) value));
        } else {
            view.setText(String.valueOf(value).replaceAll("\\.", ","));
        }
    }

    /**
     * Getter que faz a conversão da string no formato da moeda brasileira para double
     * @param view
     * @return valor double do campo
     */
    @InverseBindingAdapter(attribute = "android:text")
    public static double getDouble(TextView view) {
        double valor = 0d;
        String num = view.getText().toString();

        if(view instanceof CurrencyEditText) {
            // The raw value is in hundredths, so 374538 becomes 3745.38.
            valor = ((CurrencyEditText) view).getRawValue() / 100.0;
            return valor;
        }

        if (view.getTag() != null && (view.getTag().equals(TAG_MOEDA) || view.getTag().equals(TAG_MOEDA_PREFIXO))) {

            // Once a comma has been typed, the comma key is removed so a second one cannot be
            // entered.
            if (view.getText().toString().contains(",")) {
                view.setKeyListener(DigitsKeyListener.getInstance("-0123456789"));
            } else {
                view.setKeyListener(DigitsKeyListener.getInstance("-0123456789,"));
            }

            // A filter (6 digits, 2 decimals) is added only when the view has no filters, so
            // filters set elsewhere are kept.
            if (view.getFilters() == null || view.getFilters().length < 1) {
                view.setFilters(new InputFilter[]{new Util.DecimalDigitsInputFilter(6, 2)});
            }
        }

        if (num.isEmpty()) {
            // An empty field maps to 0 rather than going through the parser.
            return 0;
        }

        try {
            //Tira o prefixo monetário se estiver vindo
            valor = realToDouble(num);
        } catch (NumberFormatException e) {
            valor = 0;
        }

        return valor;
    }

    /**
     * Formata um cpf, cnpj ou outro cadastro.
     * @param cadastro a ser formatado.
     * @return cadastro formatado se encaixar em um destes padrões, senão retorna o cadastro original.
     */
    public static String formataCadastro(String cadastro){
        String cadastroFormatado = getSomenteNumeros(cadastro);
        // Formats by digit count only: 11 digits are treated as a CPF and 14 as a CNPJ. Any other
        // length returns the input unchanged, with its punctuation intact.
        if(cadastroFormatado.length() == TAMANHO_CPF){
            return formataCpf(cadastroFormatado);
        }else if(cadastroFormatado.length() == TAMANHO_CNPJ){
            return formataCnpj(cadastroFormatado);
        }else{
            return cadastro;
        }
    }

    /**
     * Formata um CNPJ cru (somente dígitos)
     * @param cnpjRaw Cnpj sem formatação
     * @return CNPJ formatado
     */
    public static String formataCnpj(String cnpjRaw) {
        MessageFormat formatoCnpj = new MessageFormat("{0}.{1}.{2}/{3}-{4}");

        // Requires at least 14 characters, or substring throws. Example: "12345678000195" becomes
        // "12.345.678/0001-95".
        String []cnpj = new String [] {
                cnpjRaw.substring(0,2),
                cnpjRaw.substring(2,5),
                cnpjRaw.substring(5,8),
                cnpjRaw.substring(8,12),
                cnpjRaw.substring(12,14)
        };

        String cpfFormatado = formatoCnpj.format(cnpj);
        System.out.println(cpfFormatado);
        return cpfFormatado;
    }

    /**
     * Formata valores de telefone de acordo com a quantidade de números
     * pode ser celular ou fixa.
     *
     * @param telefone a ser formatado
     * @return telefone formatado ou valor inicial.
     */
    public static String formataTelefone(String telefone){
        String telefoneFormatado = getSomenteNumeros(telefone);

       // 11 digits is a mobile number and 10 a landline; anything else is returned as given.
       if(telefoneFormatado.length() == TAMANHO_TELEFONE_CELULAR){
            return formataTelefoneCelular(telefoneFormatado);
        }else if(telefoneFormatado.length() == TAMANHO_TELEFONE_RESIDENCIAL){
            return formataTelefoneResidencial(telefoneFormatado);
        }else{
           return telefone;
       }
    }

    /**
     * Formata um Telefone Celular cru (somente dígitos)
     * @param telefone sem formatação
     * @return Telefone formatado.
     */
    private static String formataTelefoneCelular(String telefone){
        String telefoneFormatado = getSomenteNumeros(telefone);
        if(telefoneFormatado.length() != TAMANHO_TELEFONE_CELULAR){
            return telefone;
        }
        MessageFormat formatoTelefone = new MessageFormat("({0}) {1} {2}-{3}");

        // Example: "11987654321" becomes "(11) 9 8765-4321".
        String []arrayTelefone = new String [] {
                telefoneFormatado.substring(0,2),
                telefoneFormatado.substring(2,3),
                telefoneFormatado.substring(3,7),
                telefoneFormatado.substring(7,11)
        };

        return formatoTelefone.format(arrayTelefone);
    }

    /**
     * Formata um Telefone Fixo cru (somente dígitos)
     * @param telefone sem formatação
     * @return Telefone formatado.
     */
    private static String formataTelefoneResidencial(String telefone){
        String telefoneFormatado = getSomenteNumeros(telefone);
        if(telefoneFormatado.length() != TAMANHO_TELEFONE_RESIDENCIAL){
            return telefone;
        }
        MessageFormat formatoTelefone = new MessageFormat("({0}) {1}-{2}");

        // Example: "1134567890" becomes "(11) 3456-7890".
        String []arrayTelefone = new String [] {
                telefoneFormatado.substring(0,2),
                telefoneFormatado.substring(2,6),
                telefoneFormatado.substring(6,10)
        };

        return formatoTelefone.format(arrayTelefone);
    }

    /**
     * Formata um CPF cru (somente dígitos)
     * @param cpfRaw CPF sem formatação
     * @return CPF formatado
     */
    public static String formataCpf(String cpfRaw) {
        MessageFormat formatoCpf = new MessageFormat("{0}.{1}.{2}-{3}");

        // Requires at least 11 characters. Example: "12345678901" becomes "123.456.789-01".
        String []cpf = new String [] {
                cpfRaw.substring(0,3),
                cpfRaw.substring(3,6),
                cpfRaw.substring(6,9),
                cpfRaw.substring(9,11)
        };

        String cpfFormatado = formatoCpf.format(cpf);
        System.out.println(cpfFormatado);
        return cpfFormatado;
    }

    /**
     * Formata um CEP (99999999) se tiverem 8 caracteres
     * @param cepSujo String do cep com qualquer formatação
     * @return String do cep formatado (99999-999) ou o valor inicial
     */
    public static String formataCep(String cepSujo) {
        String cepLimpo = getSomenteNumeros(cepSujo);

        if (cepLimpo.length() != TAMANHO_CEP) {
            return cepSujo;
        }

        MessageFormat formatoCep = new MessageFormat("{0}-{1}");

        // Example: "01310100" becomes "01310-100".
        String[] cep = new String[]{
                cepLimpo.substring(0, 5),
                cepLimpo.substring(5, 8),
        };

        return formatoCep.format(cep);
    }

    public static String getDataFormatada(Date data) {
        // A new SimpleDateFormat is created on every call because the class is not thread-safe to
        // share. The same applies to the formatters below.
        final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        return formato.format(data);
    }

    public static String getDataFormatadaRelatorio(Date data) {
        final SimpleDateFormat formato = new SimpleDateFormat("dd/MM");
        return formato.format(data);
    }

    public static String getDataHoraFormatada(Date data) {
        final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return formato.format(data);
    }

    public static String getDataHoraLog(Date data) {
        final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
        return formato.format(data);
    }

    public static String getHoraFormatada(Date data) {
        final SimpleDateFormat formato = new SimpleDateFormat("HH:mm");
        return formato.format(data);
    }

    public static String getHoraSegundosFormatada(Date data) {
        final SimpleDateFormat formato = new SimpleDateFormat("HH:mm:ss");
        return formato.format(data);
    }

    public static String getDataHoraFormatadaAPI(Date data) {
        // Month comes before day here, unlike the display formats above.
        final SimpleDateFormat formato = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        return formato.format(data);
    }

    public static String getDataSemHora(String dataComHora) {
        // Assumes a "dd/MM/yyyy..." string of at least 10 characters; a shorter one throws.
        return dataComHora.substring(0, 10);
    }

    /**
     * Recebe uma data na string no formato padrão BR, converte para Date no formato Americano, e retorna em string
     *
     * @param stringData data que será convertida para o Formato Americano
     * @return String da data no formato Americano, ou null se não for possível converter.
     */
    public static String getDataFormatoAPI(String stringData) {
        // Converts day-first to month-first: "25/12/2020 10:00:00" becomes "12/25/2020 10:00:00".
        // Unparseable text returns null.
        SimpleDateFormat formatoAntigo = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        final SimpleDateFormat formatoNovo = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        Date data = null;

        try {
            data = formatoAntigo.parse(stringData);
            return formatoNovo.format(data);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Recebe uma data na string no formato do recebimento de dados, converte para Date, e retorna em um formato
     * em string para o envio de dados
     *
     * @param dataRecebida data no formato de recebimento (yyyy-MM-dd'T'HH:mm:ss.SSS'Z')
     * @return String da data no formato de envio (dd/MM/yyyy HH:mm:ss), ou null se não for possível converter.
     */
    public static String dataRecebidaParaDataEnvio(String dataRecebida) {
        // The 'Z' is matched as a literal, so the time is read in the device's default zone and
        // not converted from UTC.
        SimpleDateFormat formatoRecebido = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        final SimpleDateFormat formatoEnvio = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        Date data = null;

        try {
            data = formatoRecebido.parse(dataRecebida);
            return formatoEnvio.format(data);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date getData(String data) {
        if (data == null) {
            return null;
        }

        final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        try {
            return formato.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Substitui todos os caracteres não numéricos de uma String
     *
     * @param string String a ser substituída.
     * @return String somente com números.
     */
    public static String getSomenteNumeros(String string) {
        return string.replaceAll("[^0-9]+", "");
    }

    /**
     * Verifica se informacao é nula ou vazia. Após, ela concatena no espaco e retorna
     * o texto concatenado. Se a informação for vazia, ele retorna somente o endereço.
     *
     * @param endereco    que pode receber mais informacoes.
     * @param informacao  nome da rua, número, complemento, ou número, que podem receber vírgula.
     * @return o endereço com a informação.
     */
    public static String adicionaInformacaoEndereco(String endereco,String informacao) {
        if (informacao == null) return endereco;
        if (informacao.isEmpty()) return endereco;
        endereco += ", " + informacao;
        return endereco;
    }

    /**
     * Compila as informações da rua através do método adicionaInformacaoEndereco.
     *
     * @param rua         nome da rua
     * @param numero      número do endereço
     * @param complemento complemento do endereço
     * @param bairro      bairro do endereço
     * @return String com as informações concatenadas do endereço do iten
     */
    public static String getEnderecoCompilado(String rua, String numero, String complemento, String bairro) {
        String endereco = rua;
        endereco = adicionaInformacaoEndereco(endereco,numero);
        endereco = adicionaInformacaoEndereco(endereco,complemento);
        endereco = adicionaInformacaoEndereco(endereco,bairro);
        return endereco;
    }

    /**
     * Transforma um arquivo em um array de bytes
     * @param filePath Caminho do arquivo
     * @throws IOException
     */
    public static byte [] fileParaBlob(String filePath) throws IOException {

        File file = new File(filePath);
        // The buffer is sized from the file length cast to int, which limits it to files under 2
        // GB.
        byte[] fileContent = new byte[(int) file.length()];
        FileInputStream inputStream = null;

        try {

            // convert file into array of bytes
            inputStream = new FileInputStream(file);
            // A single read call; the result is not checked, so a short read leaves the tail of
            // the buffer as zeros.
            inputStream.read(fileContent);

        } catch (IOException e) {
            // Only the original exception's message is carried over; its cause and stack trace are
            // dropped.
            throw new IOException("Unable to convert file to byte array. " +
                    e.getMessage());
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        return fileContent;
    }

    /**
     * Não implementado: sempre retorna null.
     * @param context Contexto da chamada
     * @param fileUri Uri que responde por um arquivo
     * @throws IOException
     */
    public static byte [] fileStreamParaBlob(Context context, Uri fileUri) throws IOException {
        return null;
    }

    /**
     * Faz o trim de todas as strings de um objeto usando setters e getters
     * @param object
     */
    public static void trimCampos(Object object) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method metodos[] = object.getClass().getDeclaredMethods();

        for (Method metodo : metodos) {
            // getDeclaredMethods sees only methods declared by the object's own class, so String
            // getters inherited from superclasses are not trimmed.
            if (metodo.getName().startsWith("get") && metodo.getReturnType() == String.class) {

                try {
                    // The setter name comes from replace("get", "set"), which replaces every
                    // occurrence of "get" in the name, not just the prefix.
                    Method setter = object.getClass().getDeclaredMethod(metodo.getName().replace("get", "set"), String.class);
                    String valor = (String) metodo.invoke(object);

                    // Null values are skipped, so they stay null rather than becoming empty.
                    if(valor != null) {
                        setter.invoke(object, valor.trim());
                    }
                } catch (NoSuchMethodException e) {
                    System.out.println("Nenhum getter encontrado");
                }
            }
        }
    }

    /**
     * Verifica se o cnpj informado é válido.
     * @param cnpj A ser validado.
     * @return true se for válido, false se não for
     */
    public static Boolean validaCnpj(String cnpj) {

        Boolean b = false;

        // Verifica se a String está vazia
        if (cnpj == null || cnpj.isEmpty()) {
            return b;

        } else {

            // Retira os caracteres não numéricos
            String somenteNumeros = getSomenteNumeros(cnpj);

            // Verifica se a StringCnpj possui 14 digitos
            if (somenteNumeros.length() != 14) {
                // Punctuation is ignored, but exactly 14 digits are required before the
                // check-digit test is delegated.
                return b;

                // Se a String passou pelas condições acima, então faz as verificações
            } else {
                return Util.validaCNPJ(somenteNumeros);
            }
        }
    }

}
