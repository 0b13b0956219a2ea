/*
 * Shows the settings menu as a set of ItemMenu cards, each of which opens another screen, a dialog
 * or a background task when tapped. Screens are opened through Util.trocaFragmento, and the
 * company, advanced, update, license and payment cards run their action only inside the callback
 * they pass to Util.solicitaSenhaDia. The full-sync card is hidden when the stored configuration
 * has usaSincronia null or 0. The company CNPJ read through empresaDAO serves as the identifier
 * for backups, log uploads and the license dialog.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.enumerador.TipoEnvioFTP;
import br.com.mellero.base.fragmentos.BackupFragmento;
import br.com.mellero.base.layout.ItemMenu;
import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.FTPUtil;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.api.APIUtil;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.dialog.LicencaDialog;

import java.io.File;
import java.util.Date;

public class ConfiguracoesFragmento extends Fragment {

    /**
     * Both parameters are ignored; the fragment is returned with no arguments.
     */
    public static ConfiguracoesFragmento newInstance(String param1, String param2) {
        ConfiguracoesFragmento fragment = new ConfiguracoesFragmento();
        return fragment;
    }

    public ConfiguracoesFragmento() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity)getActivity()).useUpButton(false);

        Util.escondeTeclado(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Registers for menu callbacks, but onCreateOptionsMenu below only calls super and adds no
        // items of its own.
        setHasOptionsMenu(true);


        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_configuracoes);
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.menu_configuracoes_fragmento, container, false);

        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());

        // Reads usaSincronia from the stored configuration row; a null value is treated the same
        // as 0.
        Integer usaSincronia = db.configuracoesDAO().get().getUsaSincronia();

        if(usaSincronia == null || usaSincronia.equals(0)){
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.menu_configuracoes);
            // Lowering the weight sum by one as the card is hidden keeps the remaining weighted
            // cards filling the layout, instead of leaving an empty share for the card that is
            // gone.
            layout.setWeightSum(layout.getWeightSum() - 1);

            ItemMenu itemMenu = (ItemMenu) view.findViewById(R.id.item_menu_sincronia_completa);
            itemMenu.setVisibility(View.GONE);
        }

        ItemMenu cardEmpresa = (ItemMenu) view.findViewById(R.id.item_menu_empresa);


        cardEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs inside the callback handed to solicitaSenhaDia rather than
                // directly, so the company screen opens only when that helper invokes it.
                Util.solicitaSenhaDia(getActivity(), new Callable() {
                    @Override
                    public void call(Object input) {

                        Util.trocaFragmento(getActivity(), new EmpresaFragmento(),
                                "empresa", true);
                    }
                });

            }
        });


        ItemMenu cardFormaPagamento = (ItemMenu) view.findViewById(R.id.item_menu_forma_pagamento);


        cardFormaPagamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Util.trocaFragmento(getActivity(), new ListaFormasPagamentoFragmento(),
                        "Formas de Pgto", true);

            }
        });

        ItemMenu cardTesteImpressao = (ItemMenu) view.findViewById(R.id.item_menu_teste_impressao);


        cardTesteImpressao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Util.trocaFragmento(getActivity(), new ConfiguracoesImpressaoFragmento(),
                        "impressao", true);

            }
        });

        ItemMenu cardXml = (ItemMenu) view.findViewById(R.id.item_menu_lista_xml);


        cardXml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Util.trocaFragmento(getActivity(), new ComprovantesFragmento(), null, true);

            }
        });

        ItemMenu cardBackup = (ItemMenu) view.findViewById(R.id.item_menu_backup);


        cardBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                BackupFragmento backupFragmento = new BackupFragmento();

                Bundle bundle = new Bundle();
                // The backup identifier is the company CNPJ passed through
                // Conversor.getSomenteNumeros, read again from the database at the moment of the
                // tap.
                bundle.putString("identificacao",
                        Conversor.getSomenteNumeros(DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getCnpj()));


                // Fixed database file name handed to BackupFragmento under the nomeBase key.
                bundle.putString("nomeBase", "LOGIDOCMOBILE.s3db");
                backupFragmento.setArguments(bundle);

                Util.trocaFragmento(getActivity(), backupFragmento, null, true);

            }
        });



        ItemMenu cardGeral = (ItemMenu) view.findViewById(R.id.item_menu_preferencias);


        cardGeral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Util.trocaFragmento(getActivity(), new ConfiguracoesGeraisFragmento(), null, true);

            }
        });


        ItemMenu cardEnvioLogs = (ItemMenu) view.findViewById(R.id.item_menu_enviar_logs);


        cardEnvioLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Log files are looked for in the logidoc/logs folder under the external storage
                // root.
                final File arquivos = new File(Environment.getExternalStorageDirectory() + "/logidoc/logs/");


                // listFiles() returns null when the path is not a readable directory, so a null
                // result and an empty array both lead to the toast instead of the dialog.
                if(arquivos.exists() && arquivos.listFiles() != null && arquivos.listFiles().length > 0) {

                    AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                    alerta.setTitle(R.string.titulo_atencao);
                    alerta.setMessage(R.string.mensagem_envio_erros);

                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The upload runs as an AsyncTask and gets the current time in
                            // milliseconds as a string, plus the CNPJ passed through
                            // getSomenteNumeros. listFiles() is called again when OK is pressed,
                            // so files added after the check are included.
                            new FTPUtil.EnviarArquivoTask(getContext(), TipoEnvioFTP.LOG_ERRO,
                                    null, String.valueOf(new Date().getTime()),
                                    Conversor.getSomenteNumeros(DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getCnpj())).execute(arquivos.listFiles());
                        }
                    });

                    alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    // The dialog cannot be dismissed by tapping outside or pressing back; it
                    // closes only through OK or Cancel.
                    alerta.setCancelable(false);
                    alerta.show();



                }else {

                    Toast.makeText(getContext(), "Nenhum registro encontrado", Toast.LENGTH_LONG).show();

                }

            }
        });


        ItemMenu cardAvancadas = (ItemMenu) view.findViewById(R.id.item_menu_avancadas);


        cardAvancadas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.solicitaSenhaDia(getActivity(), new Callable() {
                    @Override
                    public void call(Object input) {

                        Util.trocaFragmento(getActivity(), new ConfiguracoesAvancadasFragmento(), null, true);
                    }
                });

            }
        });

        ItemMenu cardAtualizacao = (ItemMenu) view.findViewById(R.id.item_menu_atualizacao);


        cardAtualizacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.solicitaSenhaDia(getActivity(), new Callable() {
                    @Override
                    public void call(Object input) {

                        Util.trocaFragmento(getActivity(), new ConfiguracoesAtualizacaoFragmento(), null, true);
                    }
                });

            }
        });

        ItemMenu cardlicenca = (ItemMenu) view.findViewById(R.id.item_menu_licenca);


        cardlicenca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.solicitaSenhaDia(getActivity(), new Callable() {
                    @Override
                    public void call(Object input) {

                        // Unlike backup and log upload, the license dialog gets the CNPJ exactly
                        // as stored, without getSomenteNumeros, and an empty completion callback.
                        LicencaDialog licencaDialog = new LicencaDialog((AppCompatActivity) getActivity(),
                                DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getCnpj(), new Callable() {
                            @Override
                            public void call(Object input) {

                            }
                        });

                        licencaDialog.show();
                    }
                });

            }
        });


        ItemMenu cardPagamentos = (ItemMenu) view.findViewById(R.id.item_menu_pagamento);


        cardPagamentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.solicitaSenhaDia(getActivity(), new Callable() {
                    @Override
                    public void call(Object input) {

                        Util.trocaFragmento(getActivity(), new ConfiguracoesPagamentoFragmento(), null, true);
                    }
                });

            }
        });

        ItemMenu cardSincronia = (ItemMenu) view.findViewById(R.id.item_menu_sincronia_completa);


        cardSincronia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
                // Deletes every record in the sync register before the initial sync task starts,
                // so the task begins with an empty register.
                db.registradorSincroniaDAO().deleteAll();

                // The task takes the hosting activity as a DrawerActivity, so this screen must be
                // hosted by one.
                new APIUtil.SincroniaInicialAsyncTask((DrawerActivity) getActivity()).execute();

            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

}
