/*
 * Edits and saves the point-of-sale connection settings and the sync flag, and checks them against
 * the back-office server, inside a parent EmpresaFragmento. onCreateView fills a data binding from
 * the single stored rows, or from default strings when no connection row exists yet. The parent
 * calls validaDadosConexao first: it checks the fields, then blocks on the server requests and, if
 * needed, registers this device as a pdv. salvaConfiguracoes then writes both rows. When sync
 * turns on, it also blocks the products, clears the sync register and starts the initial sync
 * task. The dialogs go through runOnUiThread, so validation can run off the main thread.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import br.com.mellero.base.api.Resposta;
import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.base.bean.ConfiguracaoConexao;
import br.com.mellero.base.bean.ConfiguracoesAdicionais;
import br.com.mellero.base.excecao.LoginInvalidoExcecao;
import br.com.mellero.base.excecao.RequestFalhoExcecao;
import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.CriptografiaUtil;
import br.com.mellero.base.util.RequestUtil;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.api.APIUtil;
import br.com.mellero.pontodevenda.bean.Configuracoes;
import br.com.mellero.pontodevenda.bean.Pdv;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.DadosConexaoFragmentoBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DadosConexaoFragmento extends FragmentoAbstratoRetorno {

    /**
     * Holds the layout binding whose two bound beans, ConfiguracaoConexao and Configuracoes, are
     * the working copies that salvaConfiguracoes and validaDadosConexao read.
     */
    public DadosConexaoFragmentoBinding binding;

    /**
     * Parent fragment, cast in onCreateView. Both public methods rely on it for the NFC-e state,
     * the informed series and CNPJ, and the activity used for threads and requests.
     */
    private EmpresaFragmento empresaFragmento;

    /**
     * Created inside a runOnUiThread block and dismissed in a later one, so the same instance
     * spans the blocking server calls.
     */
    private ProgressDialog progressoIntegracao;
    // Toques restantes no título até liberar a recriação do menu de opções
    private int liberarRedefinicao = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute items to the activity's options menu, which the title tap
        // counter later invalidates.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dados_conexao_fragmento, container, false);

        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());

        // Binds the stored Configuracoes row; the switch listener and the initial setChecked below
        // read its usaSincronia right away.
        binding.setConfiguracoesAvancadas(db.configuracoesDAO().get());

        empresaFragmento = (EmpresaFragmento) getParentFragment();

        // The listener is registered before the switch's initial state is set at the end of this
        // block. Restoring a stored flag of 1 therefore runs it and shows the settings container.
        binding.switchHailitarSincronia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written before the NFC-e check, so the bean and the switch agree
                // even when the check reverts them.
                binding.getConfiguracoesAvancadas().setUsaSincronia(isChecked ? 1 : 0);
                if (isChecked && !empresaFragmento.getNfceHabilitada()) {
                    // Unchecking here calls this listener again with false, which also hides the
                    // container. The next line then forces the flag to 0.
                    binding.switchHailitarSincronia.setChecked(false);
                    binding.getConfiguracoesAvancadas().setUsaSincronia(0);
                    AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                    alerta.setTitle(R.string.titulo_erro);
                    alerta.setMessage(R.string.mensagem_habilitar_emissao_nfce);
                    alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alerta.setCancelable(false);
                    alerta.show();
                } else if (isChecked) {
                    binding.containerConfiguracoes.setVisibility(View.VISIBLE);
                } else {
                    binding.containerConfiguracoes.setVisibility(View.GONE);
                }
            }
        });

        // Only an Integer equal to 1 counts as enabled; null or any other value leaves the switch
        // off.
        binding.switchHailitarSincronia.setChecked(binding.getConfiguracoesAvancadas().getUsaSincronia() != null && binding.getConfiguracoesAvancadas().getUsaSincronia().equals(1));
        ConfiguracaoConexao configuracaoConexao = db.configuracaoConexaoDAO().get();
        // No stored connection yet: builds a default one so the form opens filled in.
        if(configuracaoConexao == null)
        {
            configuracaoConexao = new ConfiguracaoConexao();

            // The connection table is treated as one row with id 1, which salvaConfiguracoes later
            // updates or inserts.
            configuracaoConexao.setId(1);

            configuracaoConexao.setNomeConexaoInterna(getActivity().getString(R.string.nome_interna_padrao));
            configuracaoConexao.setHostnameInterno("https://203.0.113.10");
            configuracaoConexao.setNomeConexaoExterna(getActivity().getString(R.string.nome_externa_padrao));
            configuracaoConexao.setHostnameExterno("https://203.0.113.10");
            configuracaoConexao.setPorta(getActivity().getString(R.string.porta_padrao));
            configuracaoConexao.setUsuario(getActivity().getString(R.string.username_padrao));
            configuracaoConexao.setSenha(getActivity().getString(R.string.senha_padrao));

            // Sets the bean's editando flag on the new default configuration.
            configuracaoConexao.getEditando().set(true);
        }
        binding.setConfiguracaoConexao(configuracaoConexao);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.titulo_dados_conexao_interna).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println(liberarRedefinicao);
                // Starting at 10, the first ten taps only count down to 0. The 11th tap and every
                // tap after it invalidate the options menu.
                if(liberarRedefinicao != 0)
                {
                    liberarRedefinicao--;

                }else if(liberarRedefinicao == 0){
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
    }

    @Override
    public void onDataSent(Object... dado) {}

    /**
     * Upserts the connection row. Then it saves the sync flag into the single Configuracoes row
     * (id 1), inserting the bound bean when no row exists and otherwise updating only usaSincronia
     * on the stored row.
     */
    public void salvaConfiguracoes()
    {
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        Configuracoes configuracoes = db.configuracoesDAO().get();

        Boolean inserir = false;

        if(configuracoes == null)
        {
            inserir = true;
            configuracoes = new Configuracoes();
            configuracoes.setId(1);
        }

        if(db.configuracaoConexaoDAO().get() != null)
            db.configuracaoConexaoDAO().update(binding.getConfiguracaoConexao());
        else
            db.configuracaoConexaoDAO().insert(binding.getConfiguracaoConexao());

        // Runs only on a switch from off (null or 0 stored) to on (1 in the form). Blocking every
        // product and deleting the sync register means the first sync starts from scratch.
        if((configuracoes.getUsaSincronia() == null || configuracoes.getUsaSincronia().equals(0)) && binding.getConfiguracoesAvancadas().getUsaSincronia() != null && binding.getConfiguracoesAvancadas().getUsaSincronia().equals(1)) {
            db.produtoDao().bloqueiaTodosProdutos();
            if(db.registradorSincroniaDAO().get() != null)
                db.registradorSincroniaDAO().delete(db.registradorSincroniaDAO().get());
        }

        if(inserir)
            db.configuracoesDAO().insert(binding.getConfiguracoesAvancadas());
        else {
            configuracoes.setUsaSincronia(binding.getConfiguracoesAvancadas().getUsaSincronia());
            db.configuracoesDAO().update(configuracoes);
        }

        // The flag is read from the configuracoes object, not from the binding. After an update
        // both hold the same value.
        Integer usaSincronia = configuracoes.getUsaSincronia();
        if(usaSincronia != null && usaSincronia.equals(1))
            new APIUtil.SincroniaInicialAsyncTask((DrawerActivity) getActivity()).execute();

        if(empresaFragmento.getActivity() != null)
            ((DrawerActivity) empresaFragmento.getActivity()).alternarVisualizacaoMenu(R.id.nav_sincronizar, usaSincronia != null && usaSincronia.equals(1));
    }

    /**
     * Returns true only if every field is filled and, when sync is on, the server confirms an
     * active pdv or accepts a new one. Each check only sets retorno to false, so every empty field
     * gets its own form error in one pass.
     */
    public Boolean validaDadosConexao()
    {
        Boolean retorno = true;

        if(binding.getConfiguracaoConexao().getHostnameExterno()== null || binding.getConfiguracaoConexao().getHostnameExterno().isEmpty())
        {
            retorno = false;
            Util.adicionaErroFormulario(binding.hostnameExterno, "Inv\u00e1lido");
        }

        if(binding.getConfiguracaoConexao().getNomeConexaoExterna() == null || binding.getConfiguracaoConexao().getNomeConexaoExterna().isEmpty())
        {
            retorno = false;
            Util.adicionaErroFormulario(binding.nomeConexaoExterna, "Inv\u00e1lido");
        }

        if(binding.getConfiguracaoConexao().getHostnameInterno() == null || binding.getConfiguracaoConexao().getHostnameInterno().isEmpty())
        {
            retorno = false;
            Util.adicionaErroFormulario(binding.hostnameInterno, "Inv\u00e1lido");
        }

        if(binding.getConfiguracaoConexao().getNomeConexaoInterna() == null || binding.getConfiguracaoConexao().getNomeConexaoInterna().isEmpty())
        {
            retorno = false;
            Util.adicionaErroFormulario(binding.nomeConexaoInterna, "Inv\u00e1lido");
        }

        if(binding.getConfiguracaoConexao().getUsuario() == null || binding.getConfiguracaoConexao().getUsuario().isEmpty())
        {
            retorno = false;
            Util.adicionaErroFormulario(binding.usuario, "Inv\u00e1lido");
        }

        if(binding.getConfiguracaoConexao().getSenha() == null || binding.getConfiguracaoConexao().getSenha().isEmpty())
        {
            retorno = false;
            Util.adicionaErroFormulario(binding.senha, "Inv\u00e1lido");
        }

        if(binding.getConfiguracaoConexao().getPorta() == null || binding.getConfiguracaoConexao().getPorta().isEmpty())
        {
            retorno = false;
            Util.adicionaErroFormulario(binding.porta, "Inv\u00e1lido");
        }


        Boolean nfceHabilitada = empresaFragmento.getNfceHabilitada();
        Integer usaSincronia = binding.getConfiguracoesAvancadas().getUsaSincronia();
        // A null nfceHabilitada here would throw on unboxing; the parent is expected to return a
        // value.
        if(usaSincronia != null && usaSincronia.equals(1) && !nfceHabilitada)
        {
            retorno = false;
            final AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
            alerta.setTitle(R.string.titulo_erro);
            alerta.setMessage(R.string.mensagem_habilitar_emissao_nfce);
            alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alerta.setCancelable(false);
            // Posts the alert to the main thread, since this method may run on a worker thread.
            empresaFragmento.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    alerta.show();
                }
            });
        }

        // Com sincronia ativa, confere no servidor se a integração e o pdv estão liberados
        if(retorno && binding.getConfiguracoesAvancadas().getUsaSincronia() != null && binding.getConfiguracoesAvancadas().getUsaSincronia().equals(1))
        {
            // Called before the requests below.
            RequestUtil.ignorarCertificados();

            // Pessimistic default: only an active matching pdv or a successful creation sets this
            // back to true.
            retorno = false;
            String mensagemErro = null;

            empresaFragmento.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressoIntegracao = new ProgressDialog(empresaFragmento.getContext());
                    progressoIntegracao.setTitle("Verificando integra\u00e7\u00e3o");
                    progressoIntegracao.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressoIntegracao.setIndeterminate(true);
                    progressoIntegracao.setCancelable(false);
                    progressoIntegracao.setProgressNumberFormat(null);
                    progressoIntegracao.setProgressPercentFormat(null);
                    progressoIntegracao.show();
                }
            });

            try {
                br.com.mellero.base.endpoint.Configuracoes configuracoes = new br.com.mellero.base.endpoint.Configuracoes();
                // First request: the additional settings endpoint. Only the first item of its JSON
                // list is read, and an empty list throws from get(0).
                String resposta = RequestUtil.getJson(empresaFragmento.getActivity(),
                        binding.getConfiguracaoConexao().getHostnameInterno(),
                        binding.getConfiguracaoConexao().getHostnameExterno(),
                        binding.getConfiguracaoConexao().getPorta(),
                        binding.getConfiguracaoConexao().getUsuario(),
                        binding.getConfiguracaoConexao().getSenha(),
                        configuracoes.getUrlRecebimento(),
                        "GET",
                        null);
                JSONObject jsonObject = new JSONObject(resposta);
                ConfiguracoesAdicionais configuracoesAdicionais = (ConfiguracoesAdicionais) br.com.mellero.base.util.APIUtil.fromJson(ConfiguracoesAdicionais.class, jsonObject.getJSONArray(configuracoes.getNomeListaJson())).get(0);

                // usaPdv null or 0 means the back office does not offer the pdv integration, so no
                // pdv lookup is made.
                if(configuracoesAdicionais.getUsaPdv() == null || configuracoesAdicionais.getUsaPdv().equals(0))
                {
                    retorno = false;
                    mensagemErro = "A integra\u00e7\u00e3o n\u00e3o est\u00e1 dispon\u00edvel";
                }
                else {
                    br.com.mellero.pontodevenda.endpoint.Pdv pdvEndPoint = new br.com.mellero.pontodevenda.endpoint.Pdv();
                    String respostaPdv = RequestUtil.getJson(
                            empresaFragmento.getActivity(),
                            binding.getConfiguracaoConexao().getHostnameInterno(),
                            binding.getConfiguracaoConexao().getHostnameExterno(),
                            binding.getConfiguracaoConexao().getPorta(),
                            binding.getConfiguracaoConexao().getUsuario(),
                            binding.getConfiguracaoConexao().getSenha(),
                            pdvEndPoint.getUrlRecebimento(),
                            "GET",
                            null);
                    JSONObject jsonObjectPdv = new JSONObject(respostaPdv);

                    // Second request: the list of pdvs registered on the server.
                    List<Pdv> listaPdv = (List<Pdv>) br.com.mellero.base.util.APIUtil.fromJson(Pdv.class, jsonObjectPdv.getJSONArray(pdvEndPoint.getNomeListaJson()));

                    String serieInformada = empresaFragmento.getSerieNfceInformada();
                    // The CNPJ is reduced to digits so that a masked entry still equals the
                    // server's value.
                    String cnpjInformado = Conversor.getSomenteNumeros(empresaFragmento.getCnpjInformado());
                    String codigoDispositivo = CriptografiaUtil.getCodigoDispositivo(getActivity());

                    if (listaPdv != null) {
                        for (AbstractBean abstractBean : listaPdv) {
                            Pdv pdv = (Pdv) abstractBean;
                            // A pdv matches only when the series, the device code and the CNPJ all
                            // equal the informed ones. The series is compared as text against the
                            // number's toString.
                            if (serieInformada.equals(pdv.getSerieNfce().toString()) &&
                                    codigoDispositivo.equals(pdv.getNumeroSerieEquipamento()) &&
                                    cnpjInformado.equals(pdv.getCnpj())) {
                                // Status 0 accepts this device. Any other status stops the search
                                // with a blocked message, and the creation request below is still
                                // tried.
                                if (pdv.getStatus().equals(0)) {
                                    retorno = true;
                                    break;
                                } else {
                                    mensagemErro = "Esta s\u00e9rie est\u00e1 bloqueada para este dispositivo";
                                    break;
                                }
                            }
                        }
                    } else {
                        mensagemErro = "Nenhum pdv cadastro no sitema de retaguarda ";
                    }

                    // Pdv não encontrado ou não liberado: solicita o cadastro ao servidor
                    if (!retorno) {
                        br.com.mellero.pontodevenda.requisicao.Pdv pdv = new br.com.mellero.pontodevenda.requisicao.Pdv();
                        pdv.setCnpj(cnpjInformado);
                        pdv.setNumeroSerieEquipamento(CriptografiaUtil.getCodigoDispositivo(empresaFragmento.getActivity()));
                        // Integer.valueOf throws NumberFormatException when the informed series is
                        // not numeric, and the catch below does not handle it.
                        pdv.setSerieNfce(Integer.valueOf(serieInformada));

                        Resposta respostaCriaPdv = (Resposta) br.com.mellero.base.util.APIUtil.fromJson(Resposta.class,
                                new JSONObject(RequestUtil.getJson(empresaFragmento.getActivity(),
                                        binding.getConfiguracaoConexao().getHostnameInterno(),
                                        binding.getConfiguracaoConexao().getHostnameExterno(),
                                        binding.getConfiguracaoConexao().getPorta(),
                                        binding.getConfiguracaoConexao().getUsuario(),
                                        binding.getConfiguracaoConexao().getSenha(),
                                        new br.com.mellero.pontodevenda.endpoint.Pdv().getUrlRecebimento(),
                                        "POST",
                                        new Pair<>(null, br.com.mellero.base.util.APIUtil.toJson(pdv)))));
                        // Server status 1 means the pdv was created and accepted.
                        if (respostaCriaPdv.getCodigoStatus().equals(1))
                            retorno = true;
                        else {
                            retorno = false;
                            // Tidies the server text. For example, "Erro :  serie  duplicada !"
                            // becomes "Erro:   serie  duplicada !", then "Erro:   serie
                            // duplicada", and then "Erro: serie duplicada" once the spaces are
                            // collapsed and trimmed.
                            mensagemErro = respostaCriaPdv.getDescricaoStatus().replaceAll(" :", ": ").replaceAll(" !","").replaceAll(" +", " ").trim();
                        }
                    }
                }
            }catch (LoginInvalidoExcecao | RequestFalhoExcecao | JSONException erro) {
                erro.printStackTrace();
                mensagemErro = empresaFragmento.getString(R.string.erro_request);
                retorno = false;
            }

            // Dismissed after the requests finish, whether they succeeded or failed.
            empresaFragmento.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressoIntegracao.dismiss();
                }
            });

            // Any message recorded above is shown, even if a later step set retorno to true.
            if(mensagemErro != null)
            {
                AlertDialog.Builder alerta = new AlertDialog.Builder(empresaFragmento.getContext());
                alerta.setTitle(R.string.titulo_erro);
                alerta.setMessage(mensagemErro);
            alerta.setPositiveButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
                alerta.setCancelable(false);
                // Shown through Util.mostraDialog with the parent's activity.
                Util.mostraDialog(empresaFragmento.getActivity(), alerta);
            }
        }

        return retorno;
    }

}
