package br.com.mellero.base.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import br.com.mellero.base.R;

import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: fragment swapping, keyboard, form errors, documents, dates and
 * small view builders.
 */
public class Util {

    /**
     * The 27 two-letter state codes in alphabetical order; getEstados hands out copies.
     */
    private static final String[] ESTADOS = {"AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS",
            "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"};

    /**
     * Replaces the fragment in R.id.fragment_container; titulo is used as the tag and back stack
     * name, and voltar adds the swap to the back stack.
     */
    public static void trocaFragmento(FragmentActivity activity, Fragment fragmento, String titulo, boolean voltar) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragmento, titulo);
        if (voltar) {
            ft.addToBackStack(titulo);
        }
        // Callers also swap from onPostExecute, possibly after the state was saved.
        ft.commitAllowingStateLoss();
    }

    public static void escondeTeclado(Activity activity) {
        // Callers run it from delayed and dismiss callbacks, after their fragment may have left.
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View stands in, so a View is always passed.
        hideKeyboardFrom(activity, view != null ? view : new View(activity));
    }

    public static void hideKeyboardFrom(Context contexto, View view) {
        InputMethodManager imm = (InputMethodManager) contexto.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void mostraTeclado(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles: when the keyboard is already showing, the call can hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Shows the error on the TextInputLayout around the field when there is one, else on the field,
     * until the field is changed. Called off the UI thread (validations in an AsyncTask), it is
     * posted to the field.
     */
    public static void adicionaErroFormulario(final EditText campo, final String mensagem) {
        // Any thread other than the main one re-enters through post, so the views are only touched
        // on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            campo.post(new Runnable() {
                @Override
                public void run() {
                    adicionaErroFormulario(campo, mensagem);
                }
            });
            return;
        }
        final TextInputLayout layout = getTextInputLayout(campo);
        if (layout != null) {
            layout.setError(mensagem);
        } else {
            campo.setError(mensagem);
        }
        // Every call adds its own watcher; the next edit clears the error and removes that
        // watcher.
        campo.addTextChangedListener(new ListenersPadroes.TextWatcherPadrao() {
            @Override
            public void afterTextChanged(Editable s) {
                final TextWatcher watcher = this;
                // Removed once the field has handed the change to all its watchers.
                campo.post(new Runnable() {
                    @Override
                    public void run() {
                        campo.removeTextChangedListener(watcher);
                    }
                });
                if (layout != null) {
                    layout.setError(null);
                } else {
                    campo.setError(null);
                }
            }
        });
    }

    /**
     * As above; with foca true the field also takes the focus.
     */
    public static void adicionaErroFormulario(EditText campo, String mensagem, boolean foca) {
        adicionaErroFormulario(campo, mensagem);
        if (foca) {
            campo.requestFocus();
        }
    }

    private static TextInputLayout getTextInputLayout(View campo) {
        ViewParent pai = campo.getParent();
        // TextInputEditText sits in a FrameLayout inside the TextInputLayout.
        for (int i = 0; i < 2 && pai != null; i++, pai = pai.getParent()) {
            if (pai instanceof TextInputLayout) {
                return (TextInputLayout) pai;
            }
        }
        // No layout within two levels, so callers fall back to the field itself.
        return null;
    }

    /**
     * Shows or hides the TextInputLayout around the field, or the field itself when it has none.
     */
    public static void defineVisualizacaoInputTextLayout(View campo, boolean visivel) {
        View alvo = getTextInputLayout(campo);
        (alvo != null ? alvo : campo).setVisibility(visivel ? View.VISIBLE : View.GONE);
    }

    /**
     * Top of the view measured from its ScrollView ancestor (or the root).
     */
    public static int getTopoRelativo(View view) {
        ViewParent pai = view.getParent();
        // Stops at a ScrollView or at the root, so the sum is the offset within the scrolled
        // content.
        if (!(pai instanceof View) || pai instanceof ScrollView) {
            return view.getTop();
        }
        return view.getTop() + getTopoRelativo((View) pai);
    }

    public static void mostraDialog(Activity activity, final AlertDialog.Builder dialogo) {
        // The builder may be prepared off the UI thread; show always runs on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogo.show();
            }
        });
    }

    /**
     * Asks for the password of the day and calls callable only when it matches.
     */
    public static void solicitaSenhaDia(Activity activity, final Callable callable) {
        final EditText senha = new EditText(activity);
        // Digits only, shown masked.
        senha.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        final AlertDialog dialogo = new AlertDialog.Builder(activity)
                .setTitle("Senha do dia")
                .setView(senha)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialogo.show();
        // Set after show() so a wrong password keeps the dialog open.
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expected password is built from the day at the moment of the click.
                if (getSenhaDia(new Date()).equals(senha.getText().toString())) {
                    dialogo.dismiss();
                    callable.call(null);
                } else {
                    senha.setError("Inválida");
                }
            }
        });
    }

    /**
     * Six digits taken from the date (ddMMyyyy), so the password changes every day.
     */
    static String getSenhaDia(Date data) {
        // SimpleDateFormat uses the default time zone, so the day is the device's local day.
        int codigo = new SimpleDateFormat("ddMMyyyy").format(data).hashCode();
        // The remainder keeps its sign and lies in -999999..999999, so Math.abs cannot overflow.
        // %06d pads to six digits; e.g. 4321 gives "004321".
        return String.format("%06d", Math.abs(codigo % 1000000));
    }

    public static String getSetterAtributo(String atributo) {
        // e.g. "nome" gives "setNome"; an empty name throws StringIndexOutOfBoundsException.
        return "set" + atributo.substring(0, 1).toUpperCase() + atributo.substring(1);
    }

    public static String getGetterAtributo(String atributo) {
        return "get" + atributo.substring(0, 1).toUpperCase() + atributo.substring(1);
    }

    public static Date zerarComponenteTempo(Date data) {
        // Uses the default time zone, so the result is that day's local midnight.
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data);
        calendario.set(Calendar.HOUR_OF_DAY, 0);
        calendario.set(Calendar.MINUTE, 0);
        calendario.set(Calendar.SECOND, 0);
        calendario.set(Calendar.MILLISECOND, 0);
        return calendario.getTime();
    }

    /**
     * Whole days from inicio to fim (negative when fim is earlier); rounding absorbs the hour
     * lost or gained at a daylight saving change.
     */
    public static Long calcularDiferencaEmDias(Date inicio, Date fim) {
        // e.g. 23 h apart is 0.96 days, which rounds to 1.
        return Math.round((fim.getTime() - inicio.getTime()) / 86400000d);
    }

    /**
     * Backup folders are named by the epoch in milliseconds; a name without it gives 0.
     */
    public static Long getEpochNomeArquivo(String nome) {
        try {
            // Takes the leading digits up to the first non-digit, so "123_x" gives 123. A name
            // starting with a non-digit gives an empty first part, and one with no digits gives no
            // parts; both throw and give 0.
            return Long.valueOf(nome.split("\\D")[0]);
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static String getVersaoApp(Context contexto) {
        try {
            return contexto.getPackageManager().getPackageInfo(contexto.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // "" when the package info cannot be read.
            return "";
        }
    }

    public static String[] getEstados(Context contexto) {
        // A copy, so callers cannot change the shared array.
        return ESTADOS.clone();
    }

    public static String getStringFromFile(String caminho) throws IOException {
        File arquivo = new File(caminho);
        if (!arquivo.exists()) {
            // null, unlike an empty string, means the file does not exist.
            return null;
        }
        byte[] bytes = new byte[(int) arquivo.length()];
        FileInputStream entrada = new FileInputStream(arquivo);
        try {
            int lidos = 0;
            // read may return fewer bytes than asked, so the loop continues until the array is
            // full or the stream ends.
            while (lidos < bytes.length) {
                int n = entrada.read(bytes, lidos, bytes.length - lidos);
                if (n < 0) break;
                lidos += n;
            }
        } finally {
            entrada.close();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static boolean validaCPF(String cpf) {
        // Punctuation is ignored; null counts as empty and fails.
        String numeros = cpf == null ? "" : cpf.replaceAll("\\D", "");
        // Eleven equal digits pass the check-digit arithmetic, so they are refused here.
        if (numeros.length() != 11 || numeros.matches("(\\d)\\1{10}")) {
            return false;
        }
        return numeros.equals(numeros.substring(0, 9) + digitoCpf(numeros, 9) + digitoCpf(numeros, 10));
    }

    private static int digitoCpf(String numeros, int tamanho) {
        int soma = 0;
        for (int i = 0; i < tamanho; i++) {
            // Weights run from tamanho+1 down to 2: 10..2 over 9 digits for the first check digit,
            // and 11..2 over 10 digits for the second.
            soma += (numeros.charAt(i) - '0') * (tamanho + 1 - i);
        }
        int resto = soma % 11;
        // A remainder of 0 or 1 gives the digit 0.
        return resto < 2 ? 0 : 11 - resto;
    }

    public static boolean validaCNPJ(String cnpj) {
        String numeros = cnpj == null ? "" : cnpj.replaceAll("\\D", "");
        // Fourteen equal digits are refused for the same reason as in validaCPF.
        if (numeros.length() != 14 || numeros.matches("(\\d)\\1{13}")) {
            return false;
        }
        // Recomputes both check digits from the first 12 digits and compares the whole number.
        return numeros.equals(retornaDigitosVerificadorCNPJ(numeros.substring(0, 12)));
    }

    /**
     * Appends the two check digits to the 12-digit base of a CNPJ.
     */
    public static String retornaDigitosVerificadorCNPJ(String base) {
        String cnpj = base;
        for (int digito = 0; digito < 2; digito++) {
            int soma = 0;
            int peso = 2;
            // Weights are 2..9 from the right, wrapping back to 2; over 12 digits that is
            // 5,4,3,2,9,8,7,6,5,4,3,2 from the left.
            for (int i = cnpj.length() - 1; i >= 0; i--) {
                soma += (cnpj.charAt(i) - '0') * peso;
                peso = peso == 9 ? 2 : peso + 1;
            }
            int resto = soma % 11;
            // The second pass runs over 13 characters, including the digit just added. The base
            // must be digits only, since any other character is counted by its char value.
            cnpj += resto < 2 ? 0 : 11 - resto;
        }
        return cnpj;
    }

    /**
     * Read text without control characters and surrounding blanks; a null text gives "".
     */
    public static String converteCodigoBarrasValido(BarcodeResult resultado) {
        String texto = resultado.getText();
        // Control characters are removed anywhere in the text, not only at its ends.
        return texto == null ? "" : texto.replaceAll("\\p{Cntrl}", "").trim();
    }

    /**
     * Deletes the phone contacts whose number matches; failures are only printed.
     */
    public static void deletarContato(Context contexto, String telefone) {
        try {
            // The number is encoded as one path segment of the lookup Uri.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(telefone));
            Cursor cursor = contexto.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.LOOKUP_KEY}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                // Deleting by lookup key removes the whole contact, not only the matching number.
                contexto.getContentResolver().delete(
                        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, cursor.getString(0)), null, null);
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ProgressBar getProgressBarActionBar(Context contexto) {
        return new ProgressBar(contexto, null, android.R.attr.progressBarStyleSmall);
    }

    /**
     * Dashed separator for print layouts: bold black text on white, sized in raw pixels.
     */
    public static TextView getLinhaPontilhada(Context contexto, int tamanhoFonte) {
        TextView linha = new TextView(contexto);
        linha.setTextColor(Color.BLACK);
        linha.setBackgroundColor(Color.WHITE);
        linha.setTypeface(null, Typeface.BOLD);
        linha.setTextSize(TypedValue.COMPLEX_UNIT_PX, tamanhoFonte);
        linha.setSingleLine(true);
        StringBuilder tracos = new StringBuilder();
        // The dashes are kept to one row by the single-line setting, so the line runs to the
        // view's width.
        for (int i = 0; i < 200; i++) tracos.append('-');
        linha.setText(tracos);
        linha.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return linha;
    }

    /**
     * Stacks the two parts and writes the result to logidoc/nfce.png on external storage.
     */
    public static Bitmap concatenaImagens(Context contexto, Bitmap parte1, Bitmap parte2) throws IOException {
        // The width is that of the wider part; the narrower one leaves white to its right.
        Bitmap imagem = Bitmap.createBitmap(Math.max(parte1.getWidth(), parte2.getWidth()),
                parte1.getHeight() + parte2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imagem);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(parte1, 0, 0, null);
        // The second part starts where the first ends.
        canvas.drawBitmap(parte2, 0, parte1.getHeight(), null);
        File diretorio = new File(Environment.getExternalStorageDirectory() + "/logidoc/");
        diretorio.mkdirs();
        // Each call overwrites the same file.
        OutputStream saida = new FileOutputStream(new File(diretorio, "nfce.png"));
        try {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        } finally {
            saida.close();
        }
        return imagem;
    }

    /**
     * Tab pages with their titles, for a ViewPager.
     */
    public static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentos = new ArrayList<>();
        private final List<String> titulos = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragmento, String titulo) {
            // Both lists grow together, so a position indexes a page and its title.
            fragmentos.add(fragmento);
            titulos.add(titulo);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentos.get(position);
        }

        @Override
        public int getCount() {
            return fragmentos.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titulos.get(position);
        }
    }

    /**
     * Limits typing to digitosAntes integer digits and digitosDepois decimals after a comma;
     * other characters (dots, currency prefix) are left out of the check.
     */
    public static class DecimalDigitsInputFilter implements InputFilter {
        private final Pattern padrao;

        public DecimalDigitsInputFilter(int digitosAntes, int digitosDepois) {
            // e.g. (3, 2) accepts "-", "123", "12,5" and "123,45", and refuses "1234" and "1,234".
            // The minus is allowed only at the start.
            padrao = Pattern.compile("-?[0-9]{0," + digitosAntes + "}(,[0-9]{0," + digitosDepois + "})?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks the whole text as it would be after the edit, not only the typed part.
            String resultado = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // null keeps the edit and "" drops it. Characters other than digits, comma and minus
            // are removed before matching, so "R$ 1.234" is checked as "1234".
            return padrao.matcher(resultado.replaceAll("[^0-9,-]", "")).matches() ? null : "";
        }
    }
}
