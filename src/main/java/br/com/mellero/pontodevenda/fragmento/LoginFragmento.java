/*
 * Runs the point-of-sale login screen, from first launch through to opening a sale. Building the
 * view loads the stored settings for an optional logo and deletes two fixed budget records. Once
 * the view exists, error tracing is set up and seven runtime permissions are checked; while any is
 * missing, only the first missing one is requested. When all are granted, iniciaAplicacao chooses
 * between the restore dialog, company registration, or seeding default records, checking NFC-e
 * data and the licence, and showing the login fields. A login attempt is checked locally, then
 * UserLoginTask queries the user off the main thread, with mAuthTask allowing only one attempt at
 * a time; a match fills the session and swaps in the sale fragment.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import br.com.mellero.base.adapter.Backup;
import br.com.mellero.base.bean.LogLogidoc;
import br.com.mellero.base.enumerador.TipoEnvioFTP;
import br.com.mellero.base.erro.TraceDroid;
import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.FTPUtil;
import br.com.mellero.base.util.LicencaUtil;
import br.com.mellero.base.util.Sessao;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.asynctask.SincroniaLicencaSilenciosaTask;
import br.com.mellero.pontodevenda.bean.Configuracoes;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.bean.Usuario;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.dialog.LicencaDialog;
import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class LoginFragmento extends FragmentoAbstratoRetorno {

    /**
     * Tag used by every Log.i call in this fragment, so the steps of a login can be filtered
     * together in logcat.
     */
    private final String LOG_LOGIN = "LOGIN";

    /**
     * Layout com os campos e o botão de login
     */
    private LinearLayout layoutComandos;

    /**
     * Task com funcionamento de background
     */
    private UserLoginTask mAuthTask = null;

    /**
     * Componentes visuais
     */
    private TextInputLayout layoutCodigo;
    /**
     * layoutSenha shows the error text for an empty or wrong password, while campoSenha is the
     * field that takes focus in those same cases.
     */
    private TextInputLayout layoutSenha;
    private TextInputEditText campoCodigo;
    private TextInputEditText campoSenha;

    /**
     * Contexto necessário para a execução de algumas tarefas
     */
    private Context contexto;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay even though it adds nothing.
     */
    public LoginFragmento() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hides the action bar, builds the form with its command area hidden, and wires the keyboard
     * actions and the button to attemptLogin; onDestroy shows the action bar again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.login_fragmento, container, false);

        // The settings row is read only to pick the login logo, and it may be null before anything
        // has been configured, which the check below allows for.
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        Configuracoes configuracoes = db.configuracoesDAO().get();
        // Runs each time the view is created, so the two budget records are removed before the
        // login form is ever shown.
        removeVendasProblematicas(db);

        // The logo is replaced only when a settings row exists and holds image bytes; otherwise
        // the image defined in the layout stays.
        if (configuracoes != null && configuracoes.getLogoWhiteLabel() != null) {
            ImageView imagemLogin = (ImageView) view.findViewById(R.id.imagem_login);
            // decodeByteArray returns null for bytes that are not a decodable image, and
            // setImageBitmap(null) then leaves the view blank.
            Bitmap bm = BitmapFactory.decodeByteArray(configuracoes.getLogoWhiteLabel(), 0, configuracoes.getLogoWhiteLabel().length);
            imagemLogin.setImageBitmap(bm);
        }

        // The command area starts hidden and only the last branch of iniciaAplicacao shows it, so
        // no one can log in while permissions, restore or company registration are pending.
        layoutComandos = (LinearLayout) view.findViewById(R.id.layout_comandos);
        layoutComandos.setVisibility(View.GONE);

        layoutCodigo = (TextInputLayout) view.findViewById(R.id.layout_codigo);
        layoutSenha = (TextInputLayout) view.findViewById(R.id.layout_senha);
        campoCodigo = (TextInputEditText) view.findViewById(R.id.codigo);
        // Done on the soft keyboard, or Enter on a hardware keyboard (reported as IME_NULL), moves
        // to the password field instead of submitting.
        campoCodigo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    // campoSenha is assigned further down, but this listener can only fire after
                    // onCreateView has returned, by which time the field exists.
                    campoSenha.requestFocus();
                    // Returning true consumes the action, so the keyboard's default handling does
                    // not run as well.
                    return true;
                }
                return false;
            }
        });


        campoSenha = (TextInputEditText) view.findViewById(R.id.senha);
        campoSenha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Done or Enter in the password field submits exactly as the Entrar button does.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        Button botaoEntrar = (Button) view.findViewById(R.id.entrar);
        botaoEntrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
        return view;
    }

    // Remove os orçamentos de código 2 e 16, se existirem
    private void removeVendasProblematicas(DatabaseRoom db) {
        // Each record is looked up by its key and deleted only when it exists, so repeating this
        // on every screen creation does no harm.
        Orcamento orcamento = db.orcamentoDao().get(2);
        if (orcamento != null) {
            db.orcamentoDao().delete(orcamento);
        }
        orcamento = db.orcamentoDao().get(16);
        if (orcamento != null) {
            db.orcamentoDao().delete(orcamento);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context saved here is what the login task and the licence dialogs use; it is set
        // before onCreateView runs.
        this.contexto = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each LogLogidoc that TraceDroid hands over is inserted into the database; getContext()
        // is evaluated at call time, not when the callback is built.
        Callable<LogLogidoc> callable = new Callable<LogLogidoc>() {
            @Override
            public void call(LogLogidoc input) {
                DatabaseRoom.getDatabase(LoginFragmento.this.getContext()).logLogidocDAO().insert(input);
            }
        };

        // Inicializa o TraceDroid gravando os logs no banco
        TraceDroid.init(getActivity(), callable, "1.0");

        // One flag per runtime permission; each turns true only if that permission is already
        // granted at this moment.
        boolean permissaoArmazenamentoExterno = false;
        boolean permissaoEstadoTelefone = false;
        boolean permissaoLerContatos = false;
        boolean permissaoEscreverContatos = false;
        boolean permiteEnviarSms = false;
        boolean permiteLerSms = false;
        boolean permiteCamera = false;
        if (ActivityCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            permissaoArmazenamentoExterno = true;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            permissaoEstadoTelefone = true;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            permissaoLerContatos = true;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            permissaoEscreverContatos = true;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
            permiteEnviarSms = true;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            permiteLerSms = true;
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), CAMERA) == PackageManager.PERMISSION_GRANTED) {
            permiteCamera = true;
        }
        // The app proceeds only when all seven are granted; otherwise one request is made, for the
        // first missing permission in this fixed order, with request codes 0 to 6 telling them
        // apart. Example: storage and phone state granted but contact writing denied gives a
        // single request for WRITE_CONTACTS with code 2.
        if (permissaoArmazenamentoExterno && permissaoEstadoTelefone && permissaoEscreverContatos && permissaoLerContatos
                && permiteEnviarSms && permiteLerSms && permiteCamera) {
            iniciaAplicacao();
        } else {
            if (!permissaoArmazenamentoExterno) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 0);
            } else if (!permissaoEstadoTelefone) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{READ_PHONE_STATE}, 1);
            } else if (!permissaoEscreverContatos) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_CONTACTS}, 2);
            } else if (!permissaoLerContatos) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{READ_CONTACTS}, 3);
            } else if (!permiteEnviarSms) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{SEND_SMS}, 4);
            } else if (!permiteLerSms) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{READ_SMS}, 5);
            } else if (!permiteCamera) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA}, 6);
            }
        }

    }

    /**
     * Starts the silent licence sync with the company CNPJ reduced to digits and the device id in
     * upper case; it reads the company row directly, so it relies on being called only after
     * iniciaAplicacao has found that row.
     */
    private void atualizaLicenca() {
        DatabaseRoom db = DatabaseRoom.getDatabase(getActivity());
        String cnpj = Conversor.getSomenteNumeros(db.empresaDAO().get().getCnpj());
        String serial = LicencaUtil.getUniqueID(getContext()).toUpperCase();
        new SincroniaLicencaSilenciosaTask(getActivity(), Conversor.getSomenteNumeros(cnpj), serial).execute();
    }

    /**
     * Chooses by the stored licence key: no usable key opens the licence dialog, a key of exactly
     * 19 characters only runs the daily backup check, and any other key is checked through
     * getValidaLicenca.
     */
    private void verificaLicenca() {
        DatabaseRoom db = DatabaseRoom.getDatabase(getActivity());
        final String cnpj = Conversor.getSomenteNumeros(db.empresaDAO().get().getCnpj());

        // A null key, an empty key, or one for which getValidadeLicenca returns null all lead to
        // the licence dialog, and no backup is attempted.
        if (SessaoPdv.getChaveLicenca(contexto) == null || SessaoPdv.getChaveLicenca(contexto).length() == 0
                || LicencaUtil.getValidadeLicenca(contexto, SessaoPdv.getChaveLicenca(contexto), cnpj) == null) {
            new LicencaDialog((AppCompatActivity) getActivity(), cnpj).show();
        } else if (SessaoPdv.getChaveLicenca(contexto).length() == 19) {
            if (SessaoPdv.getHabilitarBackupAutomatico(getContext())) {
                // The last backup time is kept as a string of epoch milliseconds, written by
                // CriaBackupAutomaticoTask.
                long ultimoBackup = Long.valueOf(SessaoPdv.getUltimoBackup(getContext()));
                Calendar dataLimite = Calendar.getInstance();
                // Going back one calendar day gives the same clock time yesterday. Example: at
                // 10:00 a backup from 09:59 yesterday is older than the limit and a new one
                // starts, while one from 10:01 yesterday is not and nothing runs.
                dataLimite.add(Calendar.DAY_OF_MONTH, -1);
                if (ultimoBackup < dataLimite.getTime().getTime()) {
                    new CriaBackupAutomaticoTask().execute();
                    File arquivos = new File(Environment.getExternalStorageDirectory() + "/logidoc/logs/");
                    if (arquivos.exists() && arquivos.isDirectory()) {
                        // Logs are uploaded only when the directory holds more than one file; a
                        // single log file does not trigger an upload.
                        if (arquivos.listFiles() != null && arquivos.listFiles().length > 1) {
                            // The upload is tagged LOG_ERRO and receives the current time in
                            // milliseconds as a string, along with the CNPJ digits.
                            new FTPUtil.EnviarArquivoTask(getContext(), TipoEnvioFTP.LOG_ERRO, null, String.valueOf(new Date().getTime()),
                                    Conversor.getSomenteNumeros(DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getCnpj())).execute(arquivos.listFiles());
                        }
                    }
                }
            }
        } else {
            try {
                // The NFC-e series from the settings row is sent along with the key and CNPJ, and
                // the response says whether they match the licence.
                Integer serieNFCE = DatabaseRoom.getDatabase(getActivity()).configuracoesDAO().get().getSerieNfce();

                JSONObject jsonValida = LicencaUtil.getValidaLicenca(contexto, SessaoPdv.getChaveLicenca(contexto), cnpj, serieNFCE);
                // A "retorno" of 1 accepts the licence: the daily backup check runs, then the
                // expiry date in the response decides whether to warn.
                if (jsonValida.getInt("retorno") == 1) {

                    if (SessaoPdv.getHabilitarBackupAutomatico(getContext())) {
                        long ultimoBackup = Long.valueOf(SessaoPdv.getUltimoBackup(getContext()));
                        Calendar dataLimite = Calendar.getInstance();
                        dataLimite.add(Calendar.DAY_OF_MONTH, -1);
                        if (ultimoBackup < dataLimite.getTime().getTime()) {
                            new CriaBackupAutomaticoTask().execute();
                            File arquivos = new File(Environment.getExternalStorageDirectory() + "/logidoc/logs/");
                            if (arquivos.exists() && arquivos.isDirectory()) {
                                if (arquivos.listFiles() != null && arquivos.listFiles().length > 1) {
                                    new FTPUtil.EnviarArquivoTask(getContext(), TipoEnvioFTP.LOG_ERRO, null, String.valueOf(new Date().getTime()),
                                            Conversor.getSomenteNumeros(DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getCnpj())).execute(arquivos.listFiles());
                                }
                            }
                        }
                    }


                    // "data_validade" must be dd/MM/yyyy; SimpleDateFormat.parse throws
                    // ParseException for any other text.
                    SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");

                    final Date date1 = fmt.parse(jsonValida.getString("data_validade"));
                    // Today is zeroed to midnight before the difference is taken, so the hour of
                    // login does not change the count.
                    Long diasDalidade = Util.calcularDiferencaEmDias(Util.zerarComponenteTempo(new Date()), date1);

                    // The warning appears for any result of 7 or less, and its OK button opens the
                    // licence dialog so a new licence can be requested.
                    if (diasDalidade <= 7) {
                        AlertDialog.Builder alerta = new AlertDialog.Builder(contexto);
                        alerta.setMessage("Atenção, faltam " + diasDalidade.toString() + " dias para terminar a validade da licença !" +
                                "\nDeseja solicitar nova licença ? ");
                        alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.dismiss();
                                new LicencaDialog((AppCompatActivity) getActivity(), cnpj).show();
                            }
                        });

                        alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                dialog.dismiss();
                            }
                        });
                        alerta.show();
                    }
                } else if (jsonValida.getInt("retorno") == -2) {
                    // A "retorno" of -2 carries the series number held by the licence in
                    // "SERIE_NFCE"; Yes writes it over the local series and No opens the licence
                    // dialog instead.
                    final Integer nroserie = jsonValida.getInt("SERIE_NFCE");
                    AlertDialog.Builder alerta = new AlertDialog.Builder(contexto);
                    alerta.setMessage("Erro :" + jsonValida.getString("msg") +
                            "\nDeseja sincronizar o nro de série com a licença ? ");
                    alerta.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            // The settings row is read again at click time and only the series is
                            // changed before the update, so other settings keep their current
                            // values.
                            Configuracoes configuracoes = DatabaseRoom.getDatabase(getActivity()).configuracoesDAO().get();
                            configuracoes.setSerieNfce(nroserie);
                            DatabaseRoom.getDatabase(getActivity()).configuracoesDAO().update(configuracoes);
                            dialog.dismiss();
                        }
                    });
                    alerta.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new LicencaDialog((AppCompatActivity) getActivity(), cnpj).show();
                        }
                    });
                    alerta.show();
                } else {
                    // Any other "retorno" shows the message from the response, and OK goes
                    // straight to the licence dialog.
                    AlertDialog.Builder alerta = new AlertDialog.Builder(contexto);
                    alerta.setMessage("Erro :" + jsonValida.getString("msg") +
                            "\nDeseja solicitar nova licença ? ");
                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new LicencaDialog((AppCompatActivity) getActivity(), cnpj).show();
                        }
                    });
                    alerta.show();
                }
            } catch (Exception e) {
                new JSONObject();
            }
        }
    }

    /**
     * onPreExecute empties the backup sync folder on the UI thread, doInBackground builds the
     * database backup off it, and onPostExecute uploads the result and records the time the daily
     * check compares against.
     */
    private class CriaBackupAutomaticoTask extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            File arquivo = new File(Environment.getExternalStorageDirectory() + "/logidoc/backup/sinc");
            if (arquivo.exists()) {
                // Deletes two levels: the files inside each subfolder first, then the subfolder,
                // since File.delete cannot remove a directory that still has contents.
                for (File file : arquivo.listFiles()) {
                    for (File file2 : file.listFiles()) {
                        file2.delete();
                    }
                    file.delete();
                }
            }
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            // Runs on the background thread; its Boolean result decides in onPostExecute whether
            // anything is uploaded.
            return Backup.criaBackupBanco(getContext(), true, "LOGIDOCMOBILE.s3db", null);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            File[] arquivosBackup = new File(Environment.getExternalStorageDirectory() + "/logidoc/backup/sinc/").listFiles();
            // Nothing is uploaded or recorded unless the backup succeeded and left at least one
            // file in the folder; only the first file listed is sent.
            if (!Boolean.TRUE.equals(aBoolean) || arquivosBackup == null || arquivosBackup.length == 0) {
                return;
            }
            new FTPUtil.EnviarArquivoTask(getContext(), TipoEnvioFTP.BACKUP, null, null,
                    Conversor.getSomenteNumeros(DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getCnpj())).
                    execute(arquivosBackup[0]);
            // The timestamp is saved as soon as the upload task is started, not when it finishes,
            // since execute returns at once.
            SessaoPdv.setUltimoBackup(getContext(), String.valueOf(new Date().getTime()));
        }
    }


    /**
     * Opens a non-cancellable dialog with two ways out: Yes opens the licence dialog in restore
     * mode, and No goes to the new-user screen.
     */
    private void abreDialogRestauracao() {
        AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());

        alerta.setCancelable(false);

        alerta.setTitle(R.string.titulo_restauracao);
        alerta.setMessage(R.string.mensagem_restauracao);

        alerta.setPositiveButton(R.string.botao_sim, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback given to the licence dialog shows a restore error whose OK reopens
                // this dialog, so the user is asked again rather than left on an empty screen.
                LicencaDialog licencaDialog = new LicencaDialog((AppCompatActivity) getActivity(), true, new Callable() {
                    @Override
                    public void call(Object input) {

                        AlertDialog.Builder erroBackup = new AlertDialog.Builder(getContext());

                        erroBackup.setCancelable(false);

                        erroBackup.setTitle(R.string.titulo_erro);
                        erroBackup.setMessage(R.string.mensagem_erro_restauracao);

                        erroBackup.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                abreDialogRestauracao();
                            }
                        });
                        erroBackup.show();
                    }
                });
                licencaDialog.show();
            }
        });

        alerta.setNegativeButton(R.string.botao_nao, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no restore, the login fragment is replaced by the user form so a first user
                // can be created.
                Util.trocaFragmento(getActivity(), new UsuarioFragmento(), getString(R.string.titulo_novo_usuario), false);
            }
        });
        alerta.show();
    }


    /**
     * Looks up the typed code and password off the main thread and reports an Integer result code
     * that onPostExecute turns into screen actions.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Integer> {

        private final String codigo;
        private final String senha;
        private DatabaseRoom db;
        /**
         * usuarioBanco is set in doInBackground and read in onPostExecute; AsyncTask makes the
         * background thread's writes visible to the UI thread callback.
         */
        private Usuario usuarioBanco;

        UserLoginTask(String codigo, String senha) {
            this.codigo = codigo;
            this.senha = senha;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(LOG_LOGIN, "Iniciando progressbar");
            // Runs on the UI thread right after attemptLogin starts the task, while the view is
            // known to exist; the button text is cleared so the progress bar can replace it.
            getView().findViewById(R.id.progress_bar_login).setVisibility(View.VISIBLE);
            ((Button) getView().findViewById(R.id.entrar)).setText("");
        }

        @Override
        protected Integer doInBackground(Void... params) {

            Log.i(LOG_LOGIN, "Verificando base");

            db = DatabaseRoom.getDatabase(contexto);
            // tentaLogin matches on both code and password; a null result means no user matched.
            usuarioBanco = db.usuarioDao().tentaLogin(codigo, senha);

            // Returns 1 when a user matched and 3 otherwise.
            if (usuarioBanco != null) {
                return 1;
            }
            return 3;
        }

        @Override
        protected void onPostExecute(final Integer success) {

            // Clearing the task reference first lets attemptLogin start a new attempt, whatever
            // happens in the rest of this method.
            mAuthTask = null;

            Log.i(LOG_LOGIN, "Verificou base");

            // The view is gone if the fragment was left before the task finished, so the progress
            // bar and button text are restored only when it still exists.
            if (getView() != null) {
                getView().findViewById(R.id.progress_bar_login).setVisibility(View.GONE);
                ((Button) getView().findViewById(R.id.entrar)).setText("Entrar");
            }

            // Code 1 logs in with the matched user, 3 marks the password as wrong and focuses it,
            // and 4 shows a connection error alert.
            if (success.equals(1)) {
                efetuaLogin(usuarioBanco);
            } else if (success.equals(3)) {
                layoutSenha.setError(getString(R.string.error_incorrect_password));
                campoSenha.requestFocus();
            } else if (success.equals(4)) {

                AlertDialog.Builder alerta = new AlertDialog.Builder(contexto);

                alerta.setTitle(R.string.titulo_erro);
                alerta.setMessage(R.string.mensagem_verificar_conexao);

                alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // The connection alert cannot be cancelled, so it must be closed with OK.
                alerta.setCancelable(false);
                alerta.show();
            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled task also clears the reference, otherwise attemptLogin would ignore
            // every later attempt.
            mAuthTask = null;
        }
    }

    /**
     * Seeds default records that the rest of the app expects; each block checks first, so calling
     * it on every start does not create duplicates.
     */
    private void persistePreCadastros(DatabaseRoom db){

        // The four standard stock movement subtypes go in only when the table is empty; one object
        // is reused, with its fields changed before each insert. Venda and Estorno de compra use
        // movement type 2, Compra and Estorno de venda use 1.
        if(db.subtipoMovimentoEstoqueDAO().getAll().isEmpty()){
            SubtipoMovimentoEstoque subtipoMovimentoEstoque = new SubtipoMovimentoEstoque();
            subtipoMovimentoEstoque.setId(1);
            subtipoMovimentoEstoque.setDescricao("Venda");
            subtipoMovimentoEstoque.setEditavel(0);
            subtipoMovimentoEstoque.setTipoMovimento(2);
            db.subtipoMovimentoEstoqueDAO().insert(subtipoMovimentoEstoque);
            subtipoMovimentoEstoque.setId(2);
            subtipoMovimentoEstoque.setDescricao("Compra");
            subtipoMovimentoEstoque.setEditavel(0);
            subtipoMovimentoEstoque.setTipoMovimento(1);
            db.subtipoMovimentoEstoqueDAO().insert(subtipoMovimentoEstoque);
            subtipoMovimentoEstoque.setId(3);
            subtipoMovimentoEstoque.setDescricao("Estorno de venda");
            subtipoMovimentoEstoque.setEditavel(0);
            subtipoMovimentoEstoque.setTipoMovimento(1);
            db.subtipoMovimentoEstoqueDAO().insert(subtipoMovimentoEstoque);
            subtipoMovimentoEstoque.setId(4);
            subtipoMovimentoEstoque.setDescricao("Estorno de compra");
            subtipoMovimentoEstoque.setEditavel(0);
            subtipoMovimentoEstoque.setTipoMovimento(2);
            db.subtipoMovimentoEstoqueDAO().insert(subtipoMovimentoEstoque);
        }

        // The manual quantity change subtype is checked on its own so tables seeded earlier also
        // gain it; its id comes from getProximoId and it is given no movement type.
        if(db.subtipoMovimentoEstoqueDAO().getAlteracaoManualquantidade() == null){
            SubtipoMovimentoEstoque subtipoMovimentoEstoque = new SubtipoMovimentoEstoque();
            subtipoMovimentoEstoque.setId(db.subtipoMovimentoEstoqueDAO().getProximoId());
            subtipoMovimentoEstoque.setEditavel(0);
            subtipoMovimentoEstoque.setDescricao("Alteração manual de quantidade");
            db.subtipoMovimentoEstoqueDAO().insert(subtipoMovimentoEstoque);
        }

        ConfiguracoesPagamentos configuracoesPagamentos = db.configuracoesPagamentoDAO().get();

        // With no stored payment settings a new object is built here, which then has a null id and
        // is inserted below.
        if(configuracoesPagamentos == null){
            configuracoesPagamentos = new ConfiguracoesPagamentos();
        }

        // Defaults are applied when the address is null or empty or the homologation flag is null;
        // the flag is set to 0 in every such case.
        if(configuracoesPagamentos.getEnderecoSitef() == null || configuracoesPagamentos.getEnderecoSitef().isEmpty()
                || configuracoesPagamentos.getHomologacaoSitefHabilitada() == null){
            configuracoesPagamentos.setEnderecoSitef("203.0.113.10");
            configuracoesPagamentos.setHomologacaoSitefHabilitada(0);
            // A null id means the row was never stored, so it is inserted with id 1; a stored row
            // is updated in place.
            if(configuracoesPagamentos.getId() == null){
                configuracoesPagamentos.setId(1);
                db.configuracoesPagamentoDAO().insert(configuracoesPagamentos);
            } else {
                db.configuracoesPagamentoDAO().update(configuracoesPagamentos);
            }
        }

        // Payment method 6 is inserted with one instalment and no surcharge only when no method
        // with that code exists.
        if(db.formaPagamentoDao().get(6) == null){
            FormaPagamento formaPagamento = new FormaPagamento();
            formaPagamento.setCodigo(6);
            formaPagamento.setDescricao("Cartão Banrisul");
            formaPagamento.setStatus(1);
            formaPagamento.setNumeroParcelas(1);
            formaPagamento.setTaxaAcres(0.0);

            db.formaPagamentoDao().insert(formaPagamento);
        }

        // Methods 7 and 8 are added together only when neither exists; if either is already
        // present, neither is inserted.
        if(db.formaPagamentoDao().get(7) == null && db.formaPagamentoDao().get(8) == null){
            FormaPagamento formaPagamento = new FormaPagamento();
            formaPagamento.setCodigo(7);
            formaPagamento.setDescricao("Cartão com taxa pelo estabelecimento");
            formaPagamento.setStatus(1);
            formaPagamento.setNumeroParcelas(1);
            formaPagamento.setTaxaAcres(0.0);

            db.formaPagamentoDao().insert(formaPagamento);

            formaPagamento = new FormaPagamento();
            formaPagamento.setCodigo(8);
            formaPagamento.setDescricao("Cartão com taxa pela administradora");
            formaPagamento.setStatus(1);
            formaPagamento.setNumeroParcelas(1);
            formaPagamento.setTaxaAcres(0.0);

            db.formaPagamentoDao().insert(formaPagamento);
        }
    }

    /**
     * Three paths: no users opens restore, no company opens company registration, otherwise
     * defaults are seeded, NFC-e data and licence are checked and the login form is shown.
     */
    private void iniciaAplicacao() {
        // Pending contacts are cleared before any of the three paths runs.
        SessaoPdv.deletaContatosPendentes(getContext());
        DatabaseRoom db = DatabaseRoom.getDatabase(getActivity());
        // The user count is checked before the company, so an install with no users always gets
        // the restore offer first.
        if (db.usuarioDao().getQuantidadeUsuarios() < 1) {
            abreDialogRestauracao();
        } else if (db.empresaDAO().get() == null) {
            // Carrega tela para cadastrar nova empresa
            Util.trocaFragmento(getActivity(), new EmpresaFragmento(), getString(R.string.titulo_empresa), false);
        } else {
            persistePreCadastros(db);

            // Sem ambiente, série e número da NFC-e, o diálogo os pede e, ao fechar, verifica a licença.
            if (SessaoPdv.informacoesNfceCadastradas(getContext())) {
                verificaLicenca();
            } else {
                criaDialogoInformacoesNfce();
            }
            // The silent licence sync starts right away and does not wait for the NFC-e dialog or
            // the licence checks above.
            atualizaLicenca();
            layoutComandos.setVisibility(View.VISIBLE);
            // Posting to the field delays focus and the keyboard until the now-visible form has
            // been laid out; the activity check covers the fragment detaching before the runnable
            // runs.
            campoCodigo.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        campoCodigo.requestFocus();
                        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context
                                .INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(campoCodigo, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
    }

    /**
     * Builds a non-cancellable dialog asking for environment, NFC-e series and number, saves them
     * in the session when both fields are filled, and checks the licence once it closes.
     */
    private void criaDialogoInformacoesNfce() {
        AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity());

        final View view = getLayoutInflater().inflate(R.layout.informacoes_iniciais_nfce, null);

        alerta.setView(view);

        alerta.setCancelable(false);

        alerta.setTitle(R.string.informacoes_iniciais_nfce);

        // An empty listener is given so the OK button exists; its click handler is replaced after
        // showing so a click with invalid input does not close the dialog.
        alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        final AlertDialog dialogo = alerta.create();

        // runOnUiThread runs the Runnable at once when called on the UI thread, so the dialog is
        // shown before getButton is called below.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                dialogo.show();
            }
        });

        // getButton returns null until the dialog has been shown, which is why this comes after
        // show.
        dialogo.getButton(dialogo.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RadioGroup rg = (RadioGroup) view.findViewById(R.id.radio_group);
                EditText txtNumero = (EditText) view.findViewById(R.id.numero_nfce);
                EditText txtSerie = (EditText) view.findViewById(R.id.serie_nfce);

                Boolean valido = true;

                // Both fields are checked before returning, so an empty series and an empty number
                // show their errors together.
                if (txtSerie.getText() == null || txtSerie.getText().toString().isEmpty()) {
                    valido = false;
                    Util.adicionaErroFormulario(txtSerie, "Inválida");
                }

                if (txtNumero.getText() == null || txtNumero.getText().toString().isEmpty()) {
                    valido = false;
                    Util.adicionaErroFormulario(txtNumero, "Inválido");
                }

                if (valido) {
                    Integer serie = Integer.valueOf(txtSerie.getText().toString());
                    Integer numero = Integer.valueOf(txtNumero.getText().toString());

                    // Environment "2" is stored when the homologation radio is checked and "1"
                    // otherwise.
                    SessaoPdv.setDadosNfce(contexto, rg.getCheckedRadioButtonId() == R.id.radio_homologacao ? "2" : "1", serie, numero);

                    // Dismissing is the only way this dialog closes, since it cannot be cancelled,
                    // so the listener below runs only after valid data is saved.
                    dialogo.dismiss();
                }
            }
        });

        dialogo.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The licence check that iniciaAplicacao skipped for missing NFC-e data runs here,
                // after the data has been saved.
                verificaLicenca();
            }
        });
    }

    /**
     * Attempts to sign in with the code and password given in the login form.
     * If there are form errors (missing fields), the errors are presented
     * and no actual login attempt is made.
     */
    private void attemptLogin() {

        // The keyboard is hidden first, even when the attempt is then ignored.
        Util.escondeTeclado(getActivity());
        Log.i(LOG_LOGIN, "Iniciando login");

        // While a login task is running, further taps and keyboard submits are ignored, so there
        // is at most one query at a time.
        if (mAuthTask != null) {
            return;
        }

        // Reset errors.
        layoutCodigo.setError(null);
        layoutSenha.setError(null);

        // Store values at the time of the login attempt.
        String codigo = campoCodigo.getText().toString();
        String senha = campoSenha.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check that a password was entered.
        if (TextUtils.isEmpty(senha)) {
            layoutSenha.setError(getString(R.string.error_invalid_password));
            focusView = campoSenha;
            cancel = true;
        }

        // Check that a user code was entered.
        if (TextUtils.isEmpty(codigo)) {
            layoutCodigo.setError(getString(R.string.error_field_required));
            focusView = campoCodigo;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            mAuthTask = new UserLoginTask(codigo, senha);
            // executeOnExecutor runs the query on the thread pool instead of AsyncTask's default
            // serial executor, so it does not wait behind backup or licence tasks started earlier.
            mAuthTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The code field is read from the current view again because onResume also runs when the
        // user returns to this screen.
        final TextInputEditText editText = ((TextInputEditText) getView().findViewById(R.id.codigo));
        // The 200 ms delay lets the window take focus before the keyboard is asked for; a
        // NullPointerException is caught when the activity is gone by then.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(editText, 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * Required by FragmentoAbstratoRetorno; the login screen does nothing with the data it
     * receives.
     */
    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * Stores the matched user in the session, sets the header text, starts the side menu and
     * replaces the login screen with a new sale.
     */
    private void efetuaLogin(Usuario usuario) {

        Log.i(LOG_LOGIN, "Iniciando método efetuaLogin");

        DrawerActivity drawerActivity = (DrawerActivity) getActivity();

        SessaoPdv.getInstance();
        SessaoPdv.setUsuario(usuario);
        // The header text is the user's name followed by the number in parentheses, for example
        // "Maria (3)".
        Sessao.setInformacoesUsuario(SessaoPdv.getUsuario().getNome()
                + " (" + SessaoPdv.getUsuario().getNumero() + ")");
        //Chama o fragmento da venda
        OrcamentoFragmento novaVendaFragmento = new OrcamentoFragmento();
        //Inicia o menu lateral e troca para o fragmento da venda
        if (drawerActivity != null) {
            // The side menu is set up only after login; with no activity the session is still
            // filled but the screen stays as it is.
            drawerActivity.iniciaNavigationDrawer();
            Util.trocaFragmento(drawerActivity, novaVendaFragmento, "Nova venda", false);
        }

    }

    @Override
    public void onDestroy() {
        // Shows again the action bar that onCreateView hid, so the screens that follow have it.
        super.onDestroy();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

}
