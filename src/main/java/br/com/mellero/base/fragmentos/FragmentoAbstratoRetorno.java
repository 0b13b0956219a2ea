/*
 * Provides a base Fragment for data-entry screens that send a result back to a target fragment. It
 * locks or unlocks a form by walking the view tree recursively. adicionaErro flags invalid fields
 * and remembers the first one, so focaViewPrimeiroErro can scroll to it, show a toast and then
 * forget it. A map of cities keyed by state abbreviation is filled from a raw JSON resource and
 * used by ListenerDropDownCidade. getViaCep fills address fields from a postal-code web lookup
 * through one Volley queue shared by all instances, and the nested focus listeners reformat phone,
 * registration and postal-code text when a field loses focus.
 */
package br.com.mellero.base.fragmentos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.R;
import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.base.bean.Local;
import br.com.mellero.base.callback.FragmentoRetorno;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FragmentoAbstratoRetorno extends Fragment implements FragmentoRetorno {

    /**
     * Outer TextInputLayout of the first field flagged since the last scroll; adicionaErro sets it
     * only while it is null, and the posted scroll in focaViewPrimeiroErro resets it to null.
     */
    protected View viewPrimeiroErro;
    private FragmentoRetorno fragmentoRetorno;
    private String termo;
    /**
     * Maps a state abbreviation to its list of city names; it stays empty until inicializaCidades
     * runs and is handed by reference to ListenerDropDownCidade, which reads it later.
     */
    protected Map<String, List> cidades = new HashMap<>();
    private Boolean dialogoAberto = false;
    /**
     * Static, so one Volley queue, built lazily from the application context in getViaCep, serves
     * every instance instead of a new queue per lookup.
     */
    private static RequestQueue filaRequisicoes;

    //Realiza um unlock e lock recursivo nos componentes da view
    protected void disableEnableControls(boolean enable, ViewGroup vg, int... ignorar){
        // Only direct children are handled in this loop; deeper views are reached by the recursive
        // call further down, so one call covers the whole subtree of vg.
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);

            Log.i("DisableEnable", child.getClass().getSimpleName());

            // FloatingActionButtons are left untouched, and their children, if any, are not
            // visited.
            if(!(child instanceof FloatingActionButton)) {
                boolean ignora = false;
                for (int indice = 0; indice < ignorar.length; indice++) {
                    if (child.getId() == ignorar[indice]) {
                        ignora = true;
                        break;
                    }
                }
                // A child whose id is in ignorar is skipped before the recursion, so its whole
                // subtree keeps its current state.
                if (ignora) {
                    continue;
                }
                // Touch-mode focusability is saved before focus is switched off during the changes
                // and restored at the end, while plain focusability is set to true for every
                // visited view.
                boolean focavel = child.isFocusableInTouchMode();
                child.setFocusable(false);
                if (child instanceof SwitchCompat) {
                    child.setEnabled(enable);
                }
                // ImageButtons are hidden while locked unless their grandparent is a
                // TextInputLayout, which keeps a text field's own end icons visible.
                if (child instanceof ImageButton && !(child.getParent().getParent() != null && child.getParent().getParent() instanceof TextInputLayout)) {
                    child.setVisibility(enable ? View.VISIBLE : View.GONE);
                }
                if (child instanceof AppCompatCheckBox) {
                    child.setEnabled(enable);
                }
                if (child instanceof MaterialButton){
                    child.setVisibility(enable ? View.VISIBLE : View.GONE);
                }
                if (child instanceof Chip){
                    // In a single-selection ChipGroup, a locked form still shows the checked chip
                    // and hides the others; chips in other groups only lose clickability.
                    if (child.getParent() instanceof ChipGroup && ((ChipGroup) child.getParent()).isSingleSelection()) {
                        child.setVisibility(((((Chip) child).isChecked() || enable) ? View.VISIBLE : View.GONE));
                    }
                    child.setClickable(enable);
                }
                // A text field stays visible when locked only if it has content; an empty field is
                // shown just when enabled, through Util.defineVisualizacaoInputTextLayout.
                if (child instanceof TextInputEditText || child instanceof AppCompatAutoCompleteTextView) {
                    Util.defineVisualizacaoInputTextLayout(child,
                            !((EditText) child).getText().toString().isEmpty() || enable);
                }
                if (child instanceof AutoCompleteTextView || child instanceof EditText || child instanceof TextInputEditText || child instanceof RadioButton || child instanceof AppCompatSpinner) {
                    child.setEnabled(enable);
                }
                if (child instanceof RadioButton || child instanceof EditText) {
                    child.setClickable(enable);
                }
                if (child instanceof RadioButton) {
                    // Like single-selection chips, a locked radio group keeps only the checked
                    // option visible.
                    child.setVisibility(((((RadioButton) child).isChecked() || enable) ? View.VISIBLE : View.GONE));
                }
                if (child instanceof TextInputEditText || child instanceof AutoCompleteTextView) {
                    // Runs on both lock and unlock passes, and each pass appends one more AllCaps
                    // filter to the field's filter list.
                    defineFiltrosEditText((EditText) child);
                }
                // The barcode scanner is paused and hidden only when locking; unlocking does not
                // resume or show it here.
                if (child instanceof DecoratedBarcodeView && !enable) {
                    ((DecoratedBarcodeView) child).pause();
                    child.setVisibility(View.GONE);
                }
                // The same enable flag and ignore list are passed down, so nested layouts get
                // identical treatment.
                if (child instanceof ViewGroup) {
                    disableEnableControls(enable, (ViewGroup) child, ignorar);
                }
                child.setFocusable(true);
                child.setFocusableInTouchMode(focavel);
            }
        }
    }

    /**
     * Define os filtros dos campos de edição
     */
    private void defineFiltrosEditText(EditText editText){
        // Keeps the field's existing filters and appends AllCaps at the end; for example, a field
        // with one length filter ends up with two filters, the length filter first and AllCaps
        // second.
        InputFilter[] editFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        newFilters[editFilters.length] = new InputFilter.AllCaps();
        editText.setFilters(newFilters);
    }


    /**
     * Define a mensagem de erro para o campo específico e adiciona o error para colocar o foco na view faltante
     */
    protected void adicionaErro(final EditText campo, final String mensagemErro){
        // The error text is set on the UI thread, so this may be called during validation off that
        // thread; the first-error bookkeeping below runs at once on the caller's thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Util.adicionaErroFormulario(campo, mensagemErro);
            }
        });
        // Only the first flagged field is remembered; later calls leave it alone until
        // focaViewPrimeiroErro consumes it. The field is expected to sit two levels inside its
        // TextInputLayout.
        if (viewPrimeiroErro == null) {
            viewPrimeiroErro = (TextInputLayout) campo.getParent().getParent();
        }
    }

    /**
     * Procura a scrollView e simula um scroll até o primeiro elemento com erro. Além de exibir
     * um toast de erro geral no formulário
     *
     */
    protected void focaViewPrimeiroErro(){
        focaViewPrimeiroErro(0);
    }

    /**
     * Tem o mesmo efeito do focaViewPrimeiroErro, porém com um escroll a mais de acordo com o passado por parametro
     */
    protected void focaViewPrimeiroErro(final int ajuste){
        // adicionaErro must have recorded a view first; the loop climbs ancestors until it reaches
        // the nearest ScrollView or runs out of parents.
        ViewParent parent = viewPrimeiroErro.getParent();

        while (parent != null && !(parent instanceof ScrollView)){
            parent = parent.getParent();
        }

        if (parent != null && parent instanceof ScrollView) {
            final ScrollView scrollViewFinal = (ScrollView) parent;
            // The scroll is posted to the main looper, so it runs after error texts already queued
            // there by adicionaErro.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (viewPrimeiroErro != null) {
                        // The target y is the view's relative top minus its height plus ajuste;
                        // for example, top 600, height 80 and ajuste 20 scroll to 540, which
                        // leaves some space above the field.
                        scrollViewFinal.smoothScrollTo(0,
                                Util.getTopoRelativo(viewPrimeiroErro) -
                                        viewPrimeiroErro.getHeight() + ajuste);
                        // Cleared so the next validation round starts with no remembered error.
                        viewPrimeiroErro = null;
                    }
                }
            });
        }

        // The toast is shown even when no ScrollView ancestor was found.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "Corrija os problemas do formulário", Toast.LENGTH_LONG).show();
            }
        });

    }

    public Boolean getDialogoAberto() {
        return dialogoAberto;
    }

    public void setDialogoAberto(Boolean dialogoAberto) {
        this.dialogoAberto = dialogoAberto;
    }

    /**
     * Reads the raw cidades resource fully as UTF-8 text, in chunks of up to 1024 characters,
     * before handing the whole string to the JSON parser.
     */
    public void inicializaCidades(){
        try {
            // Parse do JSON complexo
            InputStream is = getResources().openRawResource(R.raw.cidades);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                // The stream is closed even if reading fails, and the IOException then reaches the
                // catch below.
                is.close();
            }

            String jsonString = writer.toString();

                JSONObject jsonObject = new JSONObject(jsonString);
                // Expects a top-level estados array whose entries each hold a sigla string and a
                // cidades array of names.
                JSONArray jsonEstados = jsonObject.getJSONArray("estados");
                for (int i = 0; i < jsonEstados.length(); i++){
                    JSONObject jsonEstado = jsonEstados.getJSONObject(i);
                    List<String> cidadesEstado = new ArrayList<>();
                    JSONArray jsonCidades = jsonEstado.getJSONArray("cidades");
                    for (int indiceCidade = 0; indiceCidade < jsonCidades.length(); indiceCidade++){
                        cidadesEstado.add(jsonCidades.getString(indiceCidade));
                    }
                    // A repeated sigla replaces the earlier list, and calling the method again
                    // overwrites entries in the same map.
                    cidades.put(jsonEstado.getString("sigla"), cidadesEstado);
                }

        } catch (IOException | JSONException e) {
            // A read or parse failure is only printed, leaving cidades with whatever states were
            // added before it.
            e.printStackTrace();
        }
    }

    /**
     * Hides the button and shows the spinner first, and every path restores them: at once for
     * invalid input, or in the Volley callbacks. views must hold, in order, the field that
     * receives errors, then street, city, IBGE code, district and state.
     */
    protected void getViaCep(final ProgressBar progressBar, final ImageButton imageButton, final String cep, EditText... views){
        imageButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (filaRequisicoes == null) {
            filaRequisicoes = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        RequestQueue queue = filaRequisicoes;
        String url = "";
        // Request a string response from the provided URL.
        if (cep != null && !cep.isEmpty()) {
            // Accepts 8 or 9 characters, such as 12345678 or 12345-678; hyphens are stripped
            // before the request path is built.
            if (cep.length() < 8 || cep.length() > 9) {
                adicionaErro(views[0], "Inválido.");
            } else {
                url = "https://viacep.com.br/ws/" + cep.replaceAll("-", "") + "/json/";
            }
        } else {
            // A null or empty CEP flags views[0] as invalid and sends no request.
            adicionaErro(views[0], "Inválido.");
        }
        // An empty url means validation failed, so only the spinner and the button are restored.
        if (!url.isEmpty()) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Volley delivers responses on the main thread, so the views are
                            // updated directly here.
                            progressBar.setVisibility(View.GONE);
                            imageButton.setVisibility(View.VISIBLE);
                            System.out.println(response);
                            try {
                                JSONObject jsonEndereco = new JSONObject(response);
                                // A response that contains an erro key counts as not found and
                                // leaves the fields untouched.
                                if (jsonEndereco.has("erro")) {
                                    Toast.makeText(getContext(), "Não foi possível buscar o endereço.", Toast.LENGTH_LONG).show();
                                } else {
                                    String logradouro = jsonEndereco.getString("logradouro");
                                    String localidade = jsonEndereco.getString("localidade");
                                    String ibge = jsonEndereco.getString("ibge");
                                    String bairro = jsonEndereco.getString("bairro");
                                    String uf = jsonEndereco.getString("uf");
                                    // All five getString calls run before any setText, so one
                                    // missing key throws and leaves every field unchanged; empty
                                    // values are skipped so they don't wipe existing text.
                                    if (!logradouro.isEmpty()) views[1].setText(jsonEndereco.getString("logradouro"));
                                    if (!localidade.isEmpty()) views[2].setText(jsonEndereco.getString("localidade"));
                                    if (!ibge.isEmpty()) views[3].setText(jsonEndereco.getString("ibge"));
                                    if (!bairro.isEmpty()) views[4].setText(jsonEndereco.getString("bairro"));
                                    if (!uf.isEmpty()) views[5].setText(jsonEndereco.getString("uf"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    imageButton.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), "Não foi possível buscar o endereço.", Toast.LENGTH_LONG).show();
                }
            });
            queue.add(stringRequest);
        } else {
            progressBar.setVisibility(View.GONE);
            imageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the bean to the target fragment's onActivityResult with the target request code,
     * RESULT_OK and the extra key bean; without a target fragment nothing happens.
     */
    protected void atualizaListagem(AbstractBean bean) {
        if(getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("bean", bean));
    }

    public FragmentoRetorno getFragmentoRetorno() {
        return fragmentoRetorno;
    }

    public void setFragmentoRetorno(FragmentoRetorno fragmentoRetorno) {
        this.fragmentoRetorno = fragmentoRetorno;
    }

    public String getTermo() {
        return termo;
    }

    @Override
    public void setTermo(String termo) {
        this.termo = termo;
    }

    /**
     * Reformats the text through Conversor when the field loses focus; the view must be a
     * TextInputEditText or the cast fails.
     */
    public static class ListenerFocoTelefone implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus){
                TextInputEditText view = (TextInputEditText) v;
                view.setText(Conversor.formataTelefone(view.getText().toString()));
            }
        }
    }

    /**
     * Same pattern as the phone listener, using Conversor.formataCadastro on focus loss.
     */
    public static class ListenerFocoCadastro implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus){
                TextInputEditText view = (TextInputEditText) v;
                view.setText(Conversor.formataCadastro(view.getText().toString()));
            }
        }
    }

    /**
     * Same pattern, using Conversor.formataCep on focus loss.
     */
    public static class ListenerFocoCep implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus){
                TextInputEditText view = (TextInputEditText) v;
                view.setText(Conversor.formataCep(view.getText().toString()));
            }
        }
    }

    public static class ListenerDropDownCidade implements View.OnFocusChangeListener {

        private Map<String, List> cidades;
        private Context contexto;
        private Local local;

        public ListenerDropDownCidade(Context contexto, Map<String, List> cidades, Local local){
            this.cidades = cidades;
            this.contexto = contexto;
            this.local = local;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus){
                // The state is read from local when focus arrives, so a state chosen after the
                // listener was built is still honoured; an unknown or empty state leaves any
                // earlier adapter in place.
                List<String> listaCidades = cidades.get(local.getSiglaUf());
                if (listaCidades != null && !listaCidades.isEmpty()) {
                    String[] arrayCidades = listaCidades.toArray(new String[]{});
                    ArrayAdapter<String> adapter =
                            new ArrayAdapter<>(contexto, android.R.layout.simple_list_item_1, arrayCidades);
                    ((AutoCompleteTextView) v).setAdapter(adapter);
                }
            }
        }
    }
}
