/*
 * Edits the company's general registration data, which is bound through data binding to the
 * Empresa object held by the parent EmpresaFragmento, and checks that data before it is saved. CEP
 * lookup goes to getViaCep and city choice to ListenerDropDownCidade. A certificate flow lets the
 * user pick a .pfx or .p12 file, asks for its password and checks it through DrawerActivity before
 * storing the bytes and password on the Empresa. validaEmpresa marks every invalid field instead
 * of stopping at the first, scrolls to the first error and, when nfceHabilitada is true, also
 * checks the CSC fields and the stored certificate. Most methods read binding without a null
 * check, so they need onCreateView to have run.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.FileUtil;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.databinding.DadosGeraisEmpresaFragmentoBinding;

import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class DadosGeraisEmpresaFragmento extends FragmentoAbstratoRetorno {

    private Boolean cadastroInicial = false;

    private DadosGeraisEmpresaFragmentoBinding binding;
    private Menu menu;

    /**
     * This method can be called before the view exists, because binding is only set in
     * onCreateView and the call does nothing until then.
     */
    public void setVisibilidadeLayoutSelecaoCertificado(boolean visibilidade) {
        if(binding != null) {
            binding.layoutSelecaoCertificado.setVisibility(visibilidade ? View.VISIBLE : View.GONE);
        }
    }

    public DadosGeraisEmpresaFragmento() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.dados_gerais_empresa_fragmento, container, false);
        // The cast requires this fragment to be a child of EmpresaFragmento. The binding and
        // validaEmpresa both work on the Empresa instance that the parent returns.
        binding.setEmpresa(((EmpresaFragmento) getParentFragment()).getEmpresa());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, Util.getEstados(getActivity()));
        // With a threshold of 1, the UF field offers suggestions after a single typed character.
        binding.uf.setThreshold(1);
        // This adapter is replaced in onViewCreated by one built from the keys of cidades, so that
        // list is the one the field ends up showing.
        binding.uf.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // inicializaCidades must run first, because the next line reads the keys of cidades and
        // the city listener receives the same map.
        inicializaCidades();
        binding.uf.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cidades.keySet().toArray(new String[0]) ));
        binding.cidade.setOnFocusChangeListener(new ListenerDropDownCidade(getActivity(), cidades, binding.getEmpresa()));
        ProgressBar progressBarViaCep = view.findViewById(R.id.progress_via_cep);
        ImageButton botaoCep = view.findViewById(R.id.btn_busca_endereco);
        botaoCep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CEP is read from the Empresa at click time, so the value typed last is used.
                // The progress bar and the button are passed along with the CEP and the address
                // views.
                getViaCep(progressBarViaCep, botaoCep, binding.getEmpresa().getCep(),
                        binding.cep, binding.endereco,
                        binding.cidade, binding.codigoMunicipio,
                        binding.bairro, binding.uf);
            }
        });
        ImageButton botaoArquivoCertificado = view.findViewById(R.id.btn_busca_arquivo);
        botaoArquivoCertificado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A certificate can only be picked once CNPJ and UF are filled in, because the
                // password step checks the certificate against the CNPJ digits and the UF text.
                if(binding.cnpj.getText().toString().isEmpty() || binding.uf.getText().toString().isEmpty()) {
                    AlertDialog.Builder alertaCnpj = new AlertDialog.Builder(getContext());
                    alertaCnpj.setMessage(R.string.mensagem_preenchimento_cnpj);
                    alertaCnpj.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertaCnpj.setCancelable(false);
                    alertaCnpj.show();
                } else {
                    String ufSelecionada = binding.uf.getText().toString();
                    // Only the UF values "RS" and "PR" open the file chooser. Any other value,
                    // such as "SP", gets the invalid-UF message.
                    if(ufSelecionada.equals("RS") || ufSelecionada.equals("PR")) {
                        onBrowse();
                    } else {
                        AlertDialog.Builder alertaCnpj = new AlertDialog.Builder(getContext());
                        alertaCnpj.setMessage(R.string.mensagem_uf_invalida);
                        alertaCnpj.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertaCnpj.setCancelable(false);
                        alertaCnpj.show();
                    }
                }
            }
        });
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * onActivityResult matches request code 6 to recognise the file picked here.
     */
    public void onBrowse() {
        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("*/*");
        Intent intent = Intent.createChooser(chooseFile, "Escolha um arquivo");
        startActivityForResult(intent, 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == 6) {
                Uri uri = data.getData();
                // The extension test is case-sensitive: "cert.p12" passes, while "cert.P12" or
                // "cert.pem" gets the extension error dialog.
                final String caminho = FileUtil.getPath(getActivity(), uri);
                if(caminho.endsWith(".pfx") || caminho.endsWith(".p12")) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(R.string.titulo_senha_certificado);
                    final View dialogLayout = getLayoutInflater().inflate(R.layout.unico_campo_dialogo, null, false);
                    final TextInputEditText txtSenhaDoDia = dialogLayout.findViewById(R.id.texto);
                    alertDialog.setView(dialogLayout);
                    // The empty listener only makes the builder create a positive button. Its real
                    // handler is attached after show() below.
                    alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    alertDialog.setNegativeButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog alert = alertDialog.create();
                    // SOFT_INPUT_STATE_VISIBLE opens the keyboard together with the dialog, so the
                    // password can be typed at once.
                    alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    alert.show();
                    // The password variation hides the typed characters.
                    txtSenhaDoDia.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtSenhaDoDia.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                alert.getButton(DialogInterface.BUTTON_POSITIVE).callOnClick();
                                return true;
                            }
                            return false;
                        }
                    });
                    // Replacing the button's listener after show() stops the dialog from closing
                    // by itself on OK, so a wrong password can be retried. From here on, the
                    // dialog closes only through the explicit dismiss calls.
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                byte[] arrayCertificado = Conversor.fileParaBlob(caminho.toString());
                                String password = txtSenhaDoDia.getText().toString();
                                // Both calls get the same bytes and password. The SSL setup also
                                // gets the UF text, and the private key check gets the CNPJ after
                                // getSomenteNumeros.
                                boolean inicializouSsl = ((DrawerActivity) getActivity()).inicializaSsl(arrayCertificado, password, binding.uf.getText().toString());
                                int respostaCertificado = ((DrawerActivity) getActivity()).inicializaPrivateKey(arrayCertificado, password, Conversor.getSomenteNumeros(binding.cnpj.getText().toString()));
                                // Code 1 means accepted. Code 2 keeps the dialog open and puts an
                                // error on the password field. Any other code closes the dialog
                                // and shows an error dialog.
                                if(respostaCertificado != 1) {
                                    if(respostaCertificado == 2) {
                                        Util.adicionaErroFormulario(txtSenhaDoDia, "Não foi possível carregar o certificado");
                                    } else {
                                        final AlertDialog.Builder mensagemErro = new AlertDialog.Builder(getActivity());
                                        mensagemErro.setTitle(R.string.titulo_erro);
                                        mensagemErro.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        mensagemErro.setCancelable(false);
                                        // Codes 3, 4 and 5 pick the CNPJ-mismatch, expired and
                                        // import-failure messages. Any other code shows the dialog
                                        // with only its title.
                                        switch(respostaCertificado) {
                                            case 3:
                                                mensagemErro.setMessage(R.string.mensagem_cnpj_inconsistente);
                                                break;
                                            case 4:
                                                mensagemErro.setMessage(R.string.mensagem_certificado_expirado);
                                                break;
                                            case 5:
                                                mensagemErro.setMessage(R.string.mensagem_erro_importacao_certificado);
                                                break;
                                        }
                                        // The password dialog is closed before the error dialog
                                        // appears, so a new attempt starts again from the file
                                        // button.
                                        alert.dismiss();
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mensagemErro.show();
                                            }
                                        });
                                    }
                                } else {
                                    // The certificate and password are stored only when the key
                                    // check returns 1 and inicializouSsl is true. If the key is
                                    // accepted but inicializouSsl is false, nothing is stored and
                                    // the dialog stays open.
                                    if (inicializouSsl) {
                                        try {
                                            // The file is read again from caminho for storage,
                                            // rather than reusing arrayCertificado.
                                            binding.getEmpresa().setCertificado(Conversor.fileParaBlob(caminho));
                                            binding.getEmpresa().setSenhaCertificado(password);
                                            alert.dismiss();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                // A read failure only prints the trace, and the password dialog
                                // stays open.
                                e.printStackTrace();
                            }
                        }
                    });
                    txtSenhaDoDia.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                alert.getButton(DialogInterface.BUTTON_POSITIVE).callOnClick();
                                return true;
                            }
                            return false;
                        }
                    });

                    // The keyboard is hidden on every way the dialog closes: Fechar, an error code
                    // or success.
                    alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialog) {
                            Util.escondeTeclado(getActivity());
                        }
                    });
                    System.out.println("Pegou arquivo");
                } else {
                    // A file with any other extension is rejected before any password is asked
                    // for.
                    final AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity());
                    alerta.setTitle(R.string.titulo_erro);
                    alerta.setMessage(R.string.mensagem_extensao_arquivo_certificado);
                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alerta.setCancelable(false);
                    alerta.show();
                }
            }
        }
    }

    /**
     * Returns whether all checks passed. Field errors are always marked with adicionaErro, while
     * mostrarDialogErro only controls whether certificate problems also raise a dialog.
     */
    public Boolean validaEmpresa(Boolean mostrarDialogErro, Boolean nfceHabilitada) {
        // Each failed check clears valida but none returns early, so every invalid field gets its
        // own error.
        Boolean valida = true;
        String cnpj = binding.getEmpresa().getCnpj();
        // A boxed zero is compared with equals, so a codigoMunicipio or idCsc of 0 counts as
        // missing, the same as null.
        Integer integer = 0;
        if (cnpj == null || cnpj.isEmpty()) {
            adicionaErro(binding.cnpj, "Obrigatório.");
            valida = false;
        } else {
            // A CNPJ typed with dots, slash and dash goes through getSomenteNumeros. It must then
            // be 14 characters long and pass Util.validaCNPJ before it is written back in the form
            // given by Conversor.formataCadastro.
            cnpj = Conversor.getSomenteNumeros(cnpj);
            if (cnpj.length() != 14) {
                adicionaErro(binding.cnpj, "Inválido.");
                valida = false;
            } else {
                if (!Util.validaCNPJ(cnpj)) {
                    adicionaErro(binding.cnpj, "Inválido.");
                    valida = false;
                } else {
                    binding.getEmpresa().setCnpj(Conversor.formataCadastro(cnpj));
                }
            }
        }
        if (binding.getEmpresa().getRazaoSocial() == null || binding.getEmpresa().getRazaoSocial().isEmpty()) {
            adicionaErro(binding.razaoSocial, "Obrigatório");
            valida = false;
        }
        if (binding.getEmpresa().getIe() == null || binding.getEmpresa().getIe().isEmpty()) {
            adicionaErro(binding.inscricaoEstadual, "Obrigatório");
            valida = false;
        }
        if (binding.getEmpresa().getEndereco() == null || binding.getEmpresa().getEndereco().isEmpty()) {
            adicionaErro(binding.endereco, "Obrigatório");
            valida = false;
        }
        if (binding.getEmpresa().getNumeroEndereco() == null || binding.getEmpresa().getNumeroEndereco().isEmpty()) {
            adicionaErro(binding.numero, "Obrigatório");
            valida = false;
        }
        if (binding.getEmpresa().getBairro() == null || binding.getEmpresa().getBairro().isEmpty()) {
            adicionaErro(binding.bairro, "Obrigatório");
            valida = false;
        }
        if (binding.getEmpresa().getNomeMunicipio() == null || binding.getEmpresa().getNomeMunicipio().isEmpty()) {
            adicionaErro(binding.cidade, "Obrigatória");
            valida = false;
        }
        if (binding.getEmpresa().getUf() == null || binding.getEmpresa().getUf().isEmpty()) {
            adicionaErro(binding.uf, "Obrigatório");
            valida = false;
        }
        if (binding.getEmpresa().getCep() == null || binding.getEmpresa().getCep().isEmpty()) {
            adicionaErro(binding.cep, "Obrigatório");
            valida = false;
        }
        if (binding.getEmpresa().getCodigoMunicipio() == null || binding.getEmpresa().getCodigoMunicipio().equals(integer)) {
            adicionaErro(binding.codigoMunicipio, "Obrigatório");
            valida = false;
        }

        // The scroll happens before the NFC-e checks, so it only reacts to the errors found above.
        // If only CSC or certificate checks fail, nothing scrolls.
        if (!valida) {
            focaViewPrimeiroErro(-((EmpresaFragmento) getParentFragment()).getAlturaAbas());
        }

        if(nfceHabilitada) {
            if (binding.getEmpresa().getIdCsc() == null || binding.getEmpresa().getIdCsc().equals(integer)) {
                adicionaErro(binding.idToken, "Obrigatório");
                valida = false;
            }

            // The CSC must be exactly 36 characters long. The null and empty tests come first, so
            // length() is never called on null.
            if (binding.getEmpresa().getCsc() == null || binding.getEmpresa().getCsc().isEmpty() || binding.getEmpresa().getCsc().length() != 36) {
                adicionaErro(binding.token, "Inválido");
                valida = false;
            }

            // The stored certificate is checked again against the digits of the CNPJ field text.
            // It uses the same result codes as the password dialog.
            if(binding.getEmpresa().getCertificado() != null && binding.getEmpresa().getSenhaCertificado() != null) {
                int respostaCertificado = ((DrawerActivity) getActivity()).inicializaPrivateKey(binding.getEmpresa().getCertificado(), binding.getEmpresa().getSenhaCertificado(), Conversor.getSomenteNumeros(binding.cnpj.getText().toString()));
                if (respostaCertificado != 1) {
                    if (mostrarDialogErro) {
                        AlertDialog.Builder mensagemErro = new AlertDialog.Builder(getActivity());
                        mensagemErro.setTitle(R.string.titulo_erro);
                        mensagemErro.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        mensagemErro.setCancelable(false);
                        switch (respostaCertificado) {
                            case 3:
                                mensagemErro.setMessage(R.string.mensagem_cnpj_inconsistente);
                                break;
                            case 4:
                                mensagemErro.setMessage(R.string.mensagem_certificado_expirado);
                                break;
                            case 5:
                                mensagemErro.setMessage(R.string.mensagem_erro_importacao_certificado);
                                break;
                        }
                        // Posting through runOnUiThread lets the dialog be shown even when
                        // validaEmpresa runs on another thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mensagemErro.show();
                            }
                        });
                    }
                    // Any code other than 1 makes the form invalid, whether or not a dialog was
                    // shown.
                    valida = false;
                }
            } else {
                // With NFC-e enabled, a missing certificate or password always makes the form
                // invalid, even when dialogs are off.
                valida = false;
                if(mostrarDialogErro) {
                    final AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity());
                    alerta.setTitle(R.string.titulo_atencao);
                    alerta.setMessage(R.string.mensagem_certificado_nao_selecionado);
                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alerta.setCancelable(false);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            alerta.show();
                            // Focus moves to the file button so the user lands on the control that
                            // picks a certificate.
                            binding.btnBuscaArquivo.requestFocus();
                        }
                    });
                }
            }
        }

        try {
            // Conversor.trimCampos runs on the Empresa on every call, valid or not. Its reflection
            // exceptions only print traces and do not change the result.
            Conversor.trimCampos(binding.getEmpresa());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return valida;
    }

    /**
     * Returns the CNPJ text as typed, with any formatting, unlike the digits-only value that
     * validaEmpresa checks.
     */
    public String getCnpjInformado() {
        return binding.cnpj.getText().toString();
    }
}
