/*
 * Shows one question with a text field as a full-page fragment and sends the typed text back to
 * the fragment returned by getFragmentoRetorno. The question and a type tag come from the
 * arguments under "campoPergunta" and "tipo". The answer travels as a DadosDialog that carries
 * that tag and the text, after which the fragment pops itself off the back stack. The action bar
 * is hidden while the view is built and shown again in onDestroy, and the keyboard is requested
 * after layout and again shortly after each resume.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.log.LogUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.DadosDialog;

import com.google.android.material.textfield.TextInputEditText;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class DialogFragmento extends FragmentoAbstratoRetorno {

    private String erro;

    private View mLoginFormView;

    private TextView campoPergunta;
    private TextInputEditText campoInput;
    private Button buttonOk;
    private Button buttonCancela;
    private String tipoMsg;


    public DialogFragmento() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A retained instance keeps fields such as tipoMsg when the activity is recreated.
        setRetainInstance(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_dialog_input_layout, container, false);

        // Arguments must be set before the fragment is shown. A null bundle fails on the next
        // line, which is outside the try block.
        Bundle bundle = getArguments();

        // tipoMsg is kept in a field because the listeners below read it only when they fire.
        tipoMsg = bundle.getString("tipo");

        // Any failure while wiring the views is printed and sent to LogUtil with the full stack
        // trace instead of being thrown, so the view is still returned.
        try {
            setHasOptionsMenu(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_menu);
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            campoPergunta = (TextView) view.findViewById(R.id.tv_msg);
            campoPergunta.setText(bundle.getString("campoPergunta"));
            campoInput = (TextInputEditText) view.findViewById(R.id.valor_numero);
            buttonOk = (Button) view.findViewById(R.id.dialogo_botao_confirma);
            buttonCancela = (Button) view.findViewById(R.id.dialogo_botao_cancela);
            buttonCancela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel sends no data. It only pops the back stack when a return fragment
                    // exists; otherwise the fragment stays in place.
                    if (getFragmentoRetorno() != null) {
                        getFragmentManager().popBackStack();
                    }
                }
            });

            campoInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // A hardware Enter delivers both a down and an up event, so skipping ACTION_UP
                    // sends the answer only once. An IME action comes with a null event and passes
                    // this test.
                    if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return false;
                    }
                    DadosDialog dados = new DadosDialog();
                    dados.setTipo(tipoMsg);
                    dados.setValor(campoInput.getText().toString());
                    if (getFragmentoRetorno() != null) {
                        getFragmentoRetorno().onDataSent(dados);
                        getFragmentManager().popBackStack();
                    }
                    // Returning false leaves the editor's default handling of the action in place.
                    return false;
                }
            });

            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This builds the same DadosDialog as the editor path, so Enter and OK deliver
                    // identical data.
                    DadosDialog dados = new DadosDialog();
                    dados.setTipo(tipoMsg);
                    dados.setValor(campoInput.getText().toString());
                    if (getFragmentoRetorno() != null) {
                        getFragmentoRetorno().onDataSent(dados);
                        getFragmentManager().popBackStack();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            String erroString = ExceptionUtils.getStackTrace(e);
            try {
                erroString = "\n\n" + erroString + "\n\n";
                LogUtil.logaErro(erroString, "2.3.1");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextInputEditText editText = (TextInputEditText) view.findViewById(R.id.valor_numero);
        // post delays the focus and keyboard request until the view is attached, because
        // showSoftInput on a detached view would not open the keyboard.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                editText.requestFocus();
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        final TextInputEditText editText = (TextInputEditText) getView().findViewById(R.id.valor_numero);
        // The keyboard is requested again 200 ms after resume. The null check covers the fragment
        // being detached by the time the runnable fires.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(editText, 0);
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        // Shows the action bar again, which onCreateView hid.
        super.onDestroy();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onDataSent(Object... dado) {

    }
}
