/*
 * Shows a product's registration form in a point-of-sale app and saves it to the local Room
 * database, either creating a new product or editing one passed in the arguments under "produto".
 * onCreateView builds the data binding once. It loads the unit, CFOP, CST, CSOSN, origin, ICMS and
 * PIS/COFINS spinners from database tables and wires each selection back into the bound Produto.
 * The tax spinners form a chain: a CFOP choice reloads the CST and CSOSN lists, and a CST or CSOSN
 * choice reloads the ICMS list. The ICMS choice then copies rates into the product through
 * defineIcms, according to the tax rule found for that CFOP and code. Categories and ingredients
 * are picked in list fragments, come back through onDataSent and are shown as chips. The confirm
 * menu item validates and writes the product, records a stock movement when an edited quantity
 * changed, and then syncs the category and ingredient link tables.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.servico.LeitorCodigoBarrasServico;
import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.ListenersPadroes;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.SpinnerAdapter;
import br.com.mellero.pontodevenda.bean.CFOP;
import br.com.mellero.pontodevenda.bean.CSOSN;
import br.com.mellero.pontodevenda.bean.CST;
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.bean.CategoriaProduto;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.bean.Icms;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.IngredienteProduto;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;
import br.com.mellero.pontodevenda.bean.Ncm;
import br.com.mellero.pontodevenda.bean.OrigemIcms;
import br.com.mellero.pontodevenda.bean.Pis;
import br.com.mellero.pontodevenda.bean.Produto;
import br.com.mellero.pontodevenda.bean.RegrasTributarias;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.ProdutoFragmentoBinding;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.robertlevonyan.views.chip.Chip;
import com.robertlevonyan.views.chip.OnCloseClickListener;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extends the base fragment whose onDataSent receives results from list fragments that were given
 * this one through setFragmentoRetorno.
 */
public class ProdutoFragmento extends FragmentoAbstratoRetorno {

    /**
     * Created on the first onCreateView and kept afterwards. When the fragment comes back from a
     * list fragment on the back stack, the same Produto, selections and chips are reused instead
     * of being rebuilt.
     */
    private ProdutoFragmentoBinding binding;
    private DatabaseRoom db;
    /**
     * String resource id for the action bar title, chosen when the binding is first built and
     * applied again on every later onCreateView.
     */
    private int titulo;
    private Menu menu;
    /**
     * Camera barcode reader bound to this view's scan button, preview container and torch button;
     * it is recreated on each onCreateView and paused and resumed with the fragment.
     */
    private LeitorCodigoBarrasServico leitorCodigoBarrasServico;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database handle is taken here, before onCreateView, because the view setup queries
        // it right away.
        db = DatabaseRoom.getDatabase(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Needed so that onCreateOptionsMenu is called and the edit and confirm items appear.
        setHasOptionsMenu(true);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Everything inside this block runs once per fragment instance; the code after it runs
        // each time the view is recreated.
        if (binding == null) {
            Produto produto = null;
            if (getArguments() != null) {
                produto = (Produto) getArguments().getSerializable("produto");
            }
            // No product in the arguments means a new one. It starts in editing mode with zero
            // quantity, cost and price. Its proposed code is the next code from the DAO, with 0
            // turned into 1, so the first product gets code "1".
            if (produto == null) {
                produto = new Produto();
                produto.getEditando().set(true);
                produto.setQuantidade(0D);
                int proximoCodigo = db.produtoDao().getProximoCodigo();
                if (proximoCodigo == 0) {
                    proximoCodigo = 1;
                }
                produto.setCusto(0D);
                produto.setPreco(0D);
                produto.setCodigo(String.valueOf(proximoCodigo));
                titulo = R.string.titulo_novo_produto;
            } else {
                titulo = R.string.titulo_edicao_produto;
            }

            binding = DataBindingUtil.inflate(inflater, R.layout.produto_fragmento, container, false);

            // Product and company are set on the binding before the spinner setup below, because
            // every inicializa method reads the product through binding.getProduto().
            binding.setProduto(produto);
            binding.setEmpresa(db.empresaDAO().get());

            // Order matters: CFOP is set up before CST and CSOSN, which look up their lists by the
            // product's CFOP and skip everything while it is null.
            inicializaSpinnerStatus();
            inicializaSpinnerUnidade();
            inicializaSpinnerCFOP();
            inicializaSpinnerCST();
            inicializaSpinnerCSOSN();
            inicializaSpinnerOrigem();
            inicializaAutoCompleteNcm();
            inicializaSpinnerIcms();
            inicializaSpinnerPisCofins();

            // Copies the tax burden percentage typed in the field into the product through the
            // callback.
            binding.cargaTributaria.addTextChangedListener(new ListenersPadroes.DescontoListener(binding.cargaTributaria, input -> {
                binding.getProduto().setPCargaTributaria(input);
            }));

            // Cost and price fields format their values with the Brazilian locale.
            Locale locale = new Locale("pt", "BR");

            binding.custo.setLocale(locale);
            binding.preco.setLocale(locale);

            binding.imagemAdicionarCategoria.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("selecao", true);
                    // When every category is already on the product there is nothing left to pick,
                    // so an alert is shown instead of opening the list.
                    if (binding.getProduto().getCategorias().size() == db.categoriaDAO().getQuantidadeCategorias()) { // significa que o usuário já selecionou todas as categorias possíveis
                        AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                        alerta.setTitle(R.string.titulo_indisponivel);
                        alerta.setMessage(R.string.mensagem_todas_categorias_selecionadas);
                        alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alerta.setCancelable(false);
                        alerta.show();
                    } else {
                        if (!binding.getProduto().getCategorias().isEmpty()) { // significa que o usuário já tem categorias selecionadas

                            // The ids of the categories already chosen are sent under
                            // "excludentes"; the key is added only when at least one category
                            // exists.
                            ArrayList<Integer> excludentes = new ArrayList<>();

                            for (Categoria categoria : binding.getProduto().getCategorias()) {
                                excludentes.add(categoria.getId());
                            }

                            bundle.putIntegerArrayList("excludentes", excludentes);
                        }

                        ListaCategoriaFragmento listaCategorias = new ListaCategoriaFragmento();
                        listaCategorias.setArguments(bundle);
                        // The list fragment gets this fragment as its return target, and the
                        // category the user picks arrives in onDataSent.
                        listaCategorias.setFragmentoRetorno(ProdutoFragmento.this);

                        // Replacing the container and adding to the back stack keeps this fragment
                        // instance, so back navigation returns to the same binding and product.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fragment_container, listaCategorias);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                }
            });

            binding.imagemAdicionarIngrediente.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // No exclusion list is passed here, unlike the category button.
                    bundle.putBoolean("selecao", true);

                    ListaIngredientesFragmento listaIngredientesFragmento = new ListaIngredientesFragmento();
                    listaIngredientesFragmento.setArguments(bundle);
                    listaIngredientesFragmento.setFragmentoRetorno(ProdutoFragmento.this);

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.fragment_container, listaIngredientesFragmento);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            });

            // Draws the chips from the product's current lists and shows the empty-state text when
            // a list is empty.
            atualizaCategorias();
            atualizaIngredientes();

        }

        binding.cargaTributaria.addTextChangedListener(new ListenersPadroes.DescontoListener(binding.cargaTributaria));

        // A null preference counts as false for the layout flag.
        Boolean utilizarIngredientes = SessaoPdv.getUtilizarIngredientes(getContext());
        binding.setUtilizarIngredientes(utilizarIngredientes != null && utilizarIngredientes);

        // The reader hands each scan to the callback field, which writes it into the code field.
        leitorCodigoBarrasServico = new LeitorCodigoBarrasServico(getActivity(), callback, binding.botaoLerCodigoBarras, binding.containerBarCode, binding.botaoLanterna);
        leitorCodigoBarrasServico.inicializaLeitorCodigoBarras();

        actionBar.setTitle(titulo);

        // With "mostrar_erros" set, validation runs at once, so the field errors are visible as
        // soon as the form opens.
        if (getArguments() != null && getArguments().getBoolean("mostrar_erros", false)) {
            validaProduto();
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the reading paused in onPause. The reader already exists here because
        // onCreateView runs before onResume.
        leitorCodigoBarrasServico.retornaLeituraCodigoBarras();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops camera reading while the fragment is not in front.
        leitorCodigoBarrasServico.pausaLeituraCodigoBarras();
    }

    private void inicializaAutoCompleteNcm() {
        List<Ncm> ncms = db.ncmDAO().getAll();
        binding.ncm.setAdapter(new ArrayAdapter<Ncm>(getContext(), android.R.layout.simple_list_item_1, ncms));
        // Suggestions appear after a single typed character.
        binding.ncm.setThreshold(1);
    }

    /**
     * Receives each decoded barcode and puts its text in the product code field.
     */
    private Callable<BarcodeResult> callback = new Callable<BarcodeResult>() {
        @Override
        public void call(BarcodeResult param) {
            binding.codigo.setText(param.getText());
        }
    };

    //Ativo/Normal
    private void inicializaSpinnerStatus() {
        // Checked maps to status 1 and unchecked maps to 0.
        binding.switchProdutoAtivo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.getProduto().setStatus(isChecked ? 1 : 0);
            }
        });

        // A product without a status is set to active (1) before the switch is set, so a new
        // product starts with the switch on.
        Integer status = 1;
        if (binding.getProduto().getStatus() == null) {
            binding.getProduto().setStatus(status);
        }
        binding.switchProdutoAtivo.setChecked(binding.getProduto().getStatus() != null && binding.getProduto().getStatus().equals(status));
    }

    private void inicializaSpinnerUnidade() {

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_item, new String[]{"UN", "KG"});

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerUnidade.setAdapter(adapter);
        binding.spinnerUnidade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The product unit is the chosen text, "UN" or "KG".
                binding.getProduto().setUnidade(adapter.getItem(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A new product (no unit) gets the first entry. The loop stops at the last index, so a unit
        // not found in the list ends up selecting the last entry ("KG").
        if (binding.getProduto().getUnidade() != null) {
            int cont = 0;
            while (cont < binding.spinnerUnidade.getAdapter().getCount() - 1) {
                if (binding.spinnerUnidade.getAdapter().getItem(cont).equals(binding.getProduto().getUnidade())) {
                    break;
                }
                cont++;
            }

            binding.spinnerUnidade.setSelection(cont);
        } else {
            binding.spinnerUnidade.setSelection(0);
        }
    }

    private void inicializaSpinnerCFOP() {
        List<CFOP> cfops;
        // A company regime (CRT) of 1 selects the simple-regime CFOP list; any other value selects
        // the normal list.
        if (db.empresaDAO().get().getCrt().equals(1)) {
            cfops = db.cfopDAO().getCfopsAtivosSimples();
        } else {
            cfops = db.cfopDAO().getCfopsAtivosNormal();
        }
        // With no active CFOPs, the spinner gets no adapter and the product's CFOP is left as it
        // was.
        if (cfops != null && !cfops.isEmpty()) {

            final SpinnerAdapter<CFOP> adapter = new SpinnerAdapter<CFOP>(getActivity(), R.layout.spinner_item_texto_grande, cfops);

            adapter.setDropDownViewResource(R.layout.spinner_item_texto_grande);
            binding.spinnerCfop.setAdapter(adapter);
            binding.spinnerCfop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A new CFOP reloads both the CSOSN and CST lists, which depend on it. When
                    // their own selections fire, those reloads in turn rebuild the ICMS spinner.
                    binding.getProduto().setCfop(Integer.valueOf(adapter.getObjects().get(position).getCfop()));
                    inicializaSpinnerCSOSN();
                    inicializaSpinnerCST();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The loop has no break, so it selects every entry whose code equals the product's
            // CFOP and the last match wins. No match leaves the spinner's selection as it is.
            if (binding.getProduto().getCfop() != null) {
                for (int j = 0; j < binding.spinnerCfop.getAdapter().getCount(); j++) {
                    CFOP cfop = ((SpinnerAdapter<CFOP>) binding.spinnerCfop.getAdapter()).getObjects().get(j);
                    if (Integer.valueOf(cfop.getCfop()).equals(binding.getProduto().getCfop())) {
                        binding.spinnerCfop.setSelection(j);
                    }
                }
            } else {
                // A product with no CFOP gets the first entry both on screen and in the model, so
                // the CST and CSOSN setup has a CFOP to query with.
                binding.spinnerCfop.setSelection(0);
                binding.getProduto().setCfop(Integer.valueOf(cfops.get(0).getCfop()));
            }
        }
    }

    private void inicializaSpinnerCST() {

        // Nothing happens without a CFOP, since the active CST list is looked up by the CFOP code
        // as text.
        if (binding.getProduto().getCfop() != null) {

            List<CST> csts = db.cstDAO().getAtivos(binding.getProduto().getCfop().toString());

            if (csts != null && !csts.isEmpty()) {

                final SpinnerAdapter<CST> adapter = new SpinnerAdapter<CST>(getActivity(), R.layout.spinner_item_texto_grande, csts);

                adapter.setDropDownViewResource(R.layout.spinner_item_texto_grande);
                binding.spinnerCst.setAdapter(adapter);
                binding.spinnerCst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        String cst = adapter.getObjects().get(position).getCst();

                        // Choosing a CST clears the CSOSN, and the CSOSN listener does the
                        // reverse, so each selection leaves only one of the two codes set on the
                        // product.
                        binding.getProduto().setIcmsCst(cst);
                        binding.getProduto().setIcmsCsosn(null);
                        defineVisibilidadeCest();

                        // The session flag for tax substitution follows CST "60" here and CSOSN
                        // "500" in the CSOSN listener. The ICMS spinner is then rebuilt so that
                        // defineIcms runs with the new code.
                        SessaoPdv.getInstance().setSubstituicaoTributariaCadastroProduto(cst.equals("60"));
                        inicializaSpinnerIcms();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                if (binding.getProduto().getIcmsCst() != null) {
                    for (int j = 0; j < binding.spinnerCst.getAdapter().getCount(); j++) {
                        CST cst = ((SpinnerAdapter<CST>) binding.spinnerCst.getAdapter()).getObjects().get(j);
                        if (cst.getCst().equals(binding.getProduto().getIcmsCst())) {
                            binding.spinnerCst.setSelection(j);
                        }
                    }
                } else {
                    // Default case: the first CST becomes both the selection and the product's
                    // value, and the CSOSN is cleared.
                    binding.spinnerCst.setSelection(0);
                    binding.getProduto().setIcmsCst(csts.get(0).getCst());
                    binding.getProduto().setIcmsCsosn(null);
                }
            }
        }

    }

    /**
     * Shows the CEST field only for tax substitution: a company regime other than 1 with CST "60",
     * or regime 1 with CSOSN "500". When the field is hidden, the product's CEST is set to null,
     * so any value typed earlier is dropped. Example: regime 3 with CST "00" hides the field and
     * clears CEST.
     */
    private void defineVisibilidadeCest() {
        boolean visivel = false;

        Integer crt = db.empresaDAO().get().getCrt();

        if (crt != null
                && (!crt.equals(1)
                && binding.getProduto().getIcmsCst() != null
                && binding.getProduto().getIcmsCst().equals("60")) ||
                (crt != null
                        && crt.equals(1)
                        && binding.getProduto().getIcmsCsosn() != null
                        && binding.getProduto().getIcmsCsosn().equals("500"))) {
            visivel = true;
        }

        if (!visivel) {
            binding.getProduto().setCest(null);
        }

        Util.defineVisualizacaoInputTextLayout(binding.cest, visivel);

    }

    private void inicializaSpinnerCSOSN() {

        // Like the CST setup, this does nothing until the product has a CFOP.
        if (binding.getProduto().getCfop() != null) {

            List<CSOSN> csosns = db.csosnDAO().getAtivos(binding.getProduto().getCfop().toString());

            if (csosns != null && !csosns.isEmpty()) {

                final SpinnerAdapter<CSOSN> adapter = new SpinnerAdapter<CSOSN>(getActivity(), R.layout.spinner_item_texto_grande, csosns);

                adapter.setDropDownViewResource(R.layout.spinner_item_texto_grande);
                binding.spinnerCsosn.setAdapter(adapter);
                binding.spinnerCsosn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        CSOSN csosn = adapter.getObjects().get(position);

                        binding.getProduto().setIcmsCsosn(csosn.getCsosn());
                        binding.getProduto().setIcmsCst(null);
                        defineVisibilidadeCest();

                        SessaoPdv.getInstance().setSubstituicaoTributariaCadastroProduto(csosn.getCsosn().equals("500"));
                        inicializaSpinnerIcms();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                if (binding.getProduto().getIcmsCsosn() != null) {
                    for (int j = 0; j < binding.spinnerCsosn.getAdapter().getCount(); j++) {
                        CSOSN csosn = ((SpinnerAdapter<CSOSN>) binding.spinnerCsosn.getAdapter()).getObjects().get(j);
                        if (csosn.getCsosn().equals(binding.getProduto().getIcmsCsosn())) {
                            binding.spinnerCsosn.setSelection(j);
                        }
                    }
                } else {
                    // Default case mirrors the CST setup: the first CSOSN becomes the selection
                    // and the product's value, and the CST is cleared.
                    binding.spinnerCsosn.setSelection(0);
                    binding.getProduto().setIcmsCsosn(csosns.get(0).getCsosn());
                    binding.getProduto().setIcmsCst(null);
                }
            }
        }

    }

    private void inicializaSpinnerIcms() {

        // The ICMS list is rebuilt each time a CST or CSOSN is chosen. Its listener then fires
        // again, and defineIcms recalculates with the current code.
        final SpinnerAdapter<Icms> adapter = new SpinnerAdapter<Icms>(getActivity(), R.layout.spinner_item_texto_grande, db.icmsDAO().getAll());

        adapter.setDropDownViewResource(R.layout.spinner_item_texto_grande);
        binding.spinnerIcms.setAdapter(adapter);
        binding.spinnerIcms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Icms icms = adapter.getObjects().get(position);
                // Stores the ICMS id, then copies its rate and base reduction into the product as
                // far as the tax rule allows.
                binding.getProduto().setIcms(icms.getId());
                defineIcms(icms);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selects the product's stored ICMS id again. Without a stored id the first entry is
        // selected, and its listener then stores that id.
        if (binding.getProduto().getIcms() != null) {
            for (int j = 0; j < binding.spinnerIcms.getAdapter().getCount(); j++) {
                Icms icms = ((SpinnerAdapter<Icms>) binding.spinnerIcms.getAdapter()).getObjects().get(j);
                if (icms.getId().equals(binding.getProduto().getIcms())) {
                    binding.spinnerIcms.setSelection(j);
                }
            }
        } else {
            binding.spinnerIcms.setSelection(0);
        }

    }

    private void inicializaSpinnerPisCofins() {
        // For company regime 1, each active PIS entry gets a full description of the form "code -
        // description"; for other regimes descricaoCompleta is not touched.
        List<Pis> listaPisAtivos = db.pisDAO().getAtivos();
        Empresa empresa = db.empresaDAO().get();
        if (empresa.getCrt().equals(1)) {
            for (Pis pis : listaPisAtivos) {
                pis.setDescricaoCompleta(pis.getCodigo() + " - " + pis.getDescricao());
            }
        }

        final SpinnerAdapter<Pis> adapter = new SpinnerAdapter<Pis>(getActivity(), R.layout.spinner_item_texto_grande, listaPisAtivos);

        adapter.setDropDownViewResource(R.layout.spinner_item_texto_grande);
        binding.spinnerPis.setAdapter(adapter);
        binding.spinnerPis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Pis pis = adapter.getObjects().get(position);
                // Only the code is kept, in the product field shared by PIS and COFINS.
                binding.getProduto().setCodigoPisCofins(pis.getCodigo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (binding.getProduto().getCodigoPisCofins() != null) {
            for (int j = 0; j < binding.spinnerPis.getAdapter().getCount(); j++) {
                Pis pis = ((SpinnerAdapter<Pis>) binding.spinnerPis.getAdapter()).getObjects().get(j);
                if (pis.getCodigo().equals(binding.getProduto().getCodigoPisCofins())) {
                    binding.spinnerPis.setSelection(j);
                }
            }
        } else {
            binding.spinnerPis.setSelection(0);
        }
    }

    /**
     * Finds the tax rule for the product's CFOP together with its CSOSN (regime 1) or its CST (any
     * other regime), then applies two flags. CalculaIcms equal to 1 copies the ICMS rate and base
     * reduction into the normal ICMS fields. CalculaIcmsEfetivo equal to 1 copies the same two
     * values into the effective ICMS fields. A flag with any other value sets its pair to null.
     * When no rule is found the product is left unchanged. The product must already have a CFOP,
     * since its text form is used in the lookup.
     */
    public void defineIcms(Icms icms) {

        RegrasTributarias regra;
        Integer crt = db.empresaDAO().get().getCrt();

        if (crt.equals(1)) {
            regra = db.regrasTributariasDAO().getRegraCsosn(binding.getProduto().getCfop().toString(), binding.getProduto().getIcmsCsosn());
        } else {
            regra = db.regrasTributariasDAO().getRegraCst(binding.getProduto().getCfop().toString(), binding.getProduto().getIcmsCst());
        }

        if (regra != null) {

            if (regra.getCalculaIcms().equals(1)) {
                binding.getProduto().setIcmsAliquota(icms.getAliquota());
                binding.getProduto().setIcmsBase(icms.getPercentualReducaoBase());
            } else {
                binding.getProduto().setIcmsAliquota(null);
                binding.getProduto().setIcmsBase(null);
            }

            if (regra.getCalculaIcmsEfetivo().equals(1)) {
                binding.getProduto().setIcmsEfetivoAliquota(icms.getAliquota());
                binding.getProduto().setIcmsEfetivoBase(icms.getPercentualReducaoBase());
            } else {
                binding.getProduto().setIcmsEfetivoAliquota(null);
                binding.getProduto().setIcmsEfetivoBase(null);
            }
        }

    }

    private void inicializaSpinnerOrigem() {

        // Origins come from the whole table, and the product keeps the code of the chosen entry.
        final SpinnerAdapter<OrigemIcms> adapter = new SpinnerAdapter<OrigemIcms>(getActivity(), R.layout.spinner_item_texto_grande, db.origemIcmsDAO().getAll());

        adapter.setDropDownViewResource(R.layout.spinner_item_texto_grande);
        binding.spinnerOrigemIcms.setAdapter(adapter);
        binding.spinnerOrigemIcms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                binding.getProduto().setIcmsOrigem(adapter.getObjects().get(position).getCodigo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (binding.getProduto().getIcmsOrigem() != null) {
            for (int j = 0; j < binding.spinnerOrigemIcms.getAdapter().getCount(); j++) {
                OrigemIcms origemIcms = ((SpinnerAdapter<OrigemIcms>) binding.spinnerOrigemIcms.getAdapter()).getObjects().get(j);
                // Origin codes are converted with Integer.valueOf before being compared with the
                // product's integer origin.
                if (Integer.valueOf(origemIcms.getCodigo()).equals(binding.getProduto().getIcmsOrigem())) {
                    binding.spinnerOrigemIcms.setSelection(j);
                }
            }
        } else {
            binding.spinnerOrigemIcms.setSelection(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);
        // Edit is offered only when the product is not being edited and the session does not use
        // sync; confirm is offered only while editing.
        menu.findItem(R.id.editar).setVisible(!binding.getProduto().getEditando().get() && !SessaoPdv.getUsaSincronia(getContext()));
        menu.findItem(R.id.confirmar).setVisible(binding.getProduto().getEditando().get());

        // The two calls differ only in R.id.codigo, which is passed in addition for a product that
        // has no id yet.
        if (binding.getProduto().getId() == null) {
            disableEnableControls(binding.getProduto().getEditando().get(), (ViewGroup) getView(), R.id.codigo, R.id.flex_box_ingredientes, R.id.titulo_ingredientes, R.id.titulo_categorias, R.id.texto_sem_ingredientes, R.id.botao_lanterna);
        } else {
            disableEnableControls(binding.getProduto().getEditando().get(), (ViewGroup) getView(), R.id.flex_box_ingredientes, R.id.titulo_ingredientes, R.id.titulo_categorias, R.id.texto_sem_ingredientes, R.id.botao_lanterna);
        }

        // In editing mode, CEST visibility is recomputed from the current CST or CSOSN, which also
        // clears CEST when it does not apply.
        if (binding.getProduto().getEditando().get()) {
            defineVisibilidadeCest();
        }

        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.confirmar) {

            // Nothing is saved unless validation passes; validaProduto has already marked the
            // fields that are in error.
            if (validaProduto()) {
                try {
                    // Trims the product's fields by reflection. A reflection failure is only
                    // printed, and saving goes on with the values as they were.
                    Conversor.trimCampos(binding.getProduto());
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // A product without an id is new: it takes the next id from the DAO and is
                // inserted, and no stock movement is written for its starting quantity.
                if (binding.getProduto().getId() == null) {
                    binding.getProduto().setId(db.produtoDao().getProximoId());
                    db.produtoDao().insert(binding.getProduto());
                } else {

                    Produto produtoExistente = db.produtoDao().buscaPorId(binding.getProduto().getId());

                    // Worked example: a stored quantity of 10 and an edited quantity of 14 give 4,
                    // an entry valued at cost. An edited quantity of 7 gives -3, an exit of 3
                    // valued at price. A difference of zero writes no movement.
                    Double diferenca = binding.getProduto().getQuantidade() - produtoExistente.getQuantidade();

                    if (diferenca != 0) {

                        Integer proximoIdMovimentoEstoque = db.movimentoEstoqueDAO().getProximoId();
                        // A null next id starts numbering at 1; the item id below follows the same
                        // rule.
                        if (proximoIdMovimentoEstoque == null) {
                            proximoIdMovimentoEstoque = 1;
                        }

                        MovimentoEstoque movimentoEstoque = new MovimentoEstoque();
                        movimentoEstoque.setId(proximoIdMovimentoEstoque);
                        movimentoEstoque.setSubTipo(db.subtipoMovimentoEstoqueDAO().getAlteracaoManualquantidade().getId());
                        // The timestamp is stored as text in "dd/MM/yyyy HH:mm" form, using the
                        // device's default locale.
                        movimentoEstoque.setDataHora(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
                        // The movement is attributed to the user held in the session.
                        movimentoEstoque.setIdVendedor(SessaoPdv.getInstance().getUsuario().getNumero());

                        MovimentoEstoqueItem movimentoEstoqueItem = new MovimentoEstoqueItem();
                        // The item always stores a positive quantity, and the movement type
                        // carries the direction.
                        movimentoEstoqueItem.setQuantidade(Math.abs(diferenca));

                        Integer proximoIdItemMovimento = db.movimentoEstoqueItemDAO().getProximoId();
                        if (proximoIdItemMovimento == null) {
                            proximoIdItemMovimento = 1;
                        }

                        movimentoEstoqueItem.setId(proximoIdItemMovimento);
                        movimentoEstoqueItem.setIdMovimentoEstoque(movimentoEstoque.getId());
                        movimentoEstoqueItem.setIdProduto(binding.getProduto().getId());

                        if (diferenca > 0) { // movimento de entrada
                            movimentoEstoque.setTipo(TipoMovimentoEstoque.ENTRADA.getCodigo());
                            // Entry values use cost. With cost 2.5 and a difference of 4, both the
                            // header total and the item total are 10.0; the item total is computed
                            // through BigDecimal built from the double values.
                            movimentoEstoque.setTotalCusto(diferenca * binding.getProduto().getCusto());

                            movimentoEstoqueItem.setCusto(binding.getProduto().getCusto());
                            movimentoEstoqueItem.setTotalCusto(new BigDecimal(binding.getProduto().getCusto()).multiply(new BigDecimal(Math.abs(diferenca))).doubleValue());
                        } else { // movimento de saida
                            movimentoEstoque.setTipo(TipoMovimentoEstoque.SAIDA.getCodigo());
                            // Exit values use price and negate the negative difference. With price
                            // 3 and a difference of -3, the total is 9.0.
                            movimentoEstoque.setTotalPreco(-diferenca * binding.getProduto().getPreco());

                            movimentoEstoqueItem.setPreco(binding.getProduto().getPreco());
                            movimentoEstoqueItem.setTotalPreco(new BigDecimal(binding.getProduto().getPreco()).multiply(new BigDecimal(Math.abs(diferenca))).doubleValue());
                        }
                        // The header is inserted before its item, which carries the header's id.
                        db.movimentoEstoqueDAO().insert(movimentoEstoque);
                        db.movimentoEstoqueItemDAO().insert(movimentoEstoqueItem);
                    }

                    // The update runs only after the difference was computed from the row that
                    // still held the old quantity.
                    db.produtoDao().update(binding.getProduto());

                }

                // Link tables are synced only after the insert or update, once the product has its
                // id.
                persisteCategorias();
                persisteIngredientes();

                // Leaving editing mode and invalidating the menu reruns onCreateOptionsMenu, which
                // swaps confirm for edit and updates the controls.
                binding.getProduto().getEditando().set(false);
                getActivity().invalidateOptionsMenu();

                atualizaListagem(binding.getProduto());

            }

        } else if (item.getItemId() == R.id.editar) {
            binding.getProduto().getEditando().set(true);
            getActivity().invalidateOptionsMenu();
        }
        // Runs for every menu item, so the chips become closable or fixed to match the new editing
        // state; every item returns true.
        atualizaCategorias();
        atualizaIngredientes();
        return true;
    }

    /**
     * Syncs the category links with the chips by comparing ids. Ids that are selected but not
     * stored are inserted, and ids that are stored but not selected are deleted. Example: stored
     * [1, 2] and selected [2, 3] insert 3 and delete 1, leaving category 2 untouched. Deletes run
     * before inserts.
     */
    private void persisteCategorias() {

        List<CategoriaProduto> excluir = new ArrayList<>();
        List<CategoriaProduto> incluir = new ArrayList<>();

        List<Integer> categoriasSalvas = db.categoriaProdutoDAO().getCategoriasProduto(binding.getProduto().getId());
        List<Integer> categoriasSelecionadas = new ArrayList<>();

        for (Categoria categoria : binding.getProduto().getCategorias()) {

            categoriasSelecionadas.add(categoria.getId());

            if (!categoriasSalvas.contains(categoria.getId())) {
                incluir.add(new CategoriaProduto(categoria.getId(), binding.getProduto().getId()));
            }
        }

        for (Integer categoriaSalva : categoriasSalvas) {
            if (!categoriasSelecionadas.contains(categoriaSalva)) {
                excluir.add(new CategoriaProduto(categoriaSalva, binding.getProduto().getId()));
            }
        }

        db.categoriaProdutoDAO().delete(excluir);
        db.categoriaProdutoDAO().insertAll(incluir);
    }

    /**
     * Same id comparison as persisteCategorias, applied to the ingredient links of the product.
     */
    private void persisteIngredientes() {

        List<IngredienteProduto> excluir = new ArrayList<>();
        List<IngredienteProduto> incluir = new ArrayList<>();

        List<Integer> ingredientesSalvos = db.ingredienteProdutoDAO().getIdsIngredientes(binding.getProduto().getId());
        List<Integer> ingredientesSelecionados = new ArrayList<>();

        for (Ingrediente ingrediente : binding.getProduto().getIngredientes()) {

            ingredientesSelecionados.add(ingrediente.getId());

            if (!ingredientesSalvos.contains(ingrediente.getId())) {
                incluir.add(new IngredienteProduto(ingrediente.getId(), binding.getProduto().getId()));
            }
        }

        for (Integer ingredienteSalvo : ingredientesSalvos) {
            if (!ingredientesSelecionados.contains(ingredienteSalvo)) {
                excluir.add(new IngredienteProduto(ingredienteSalvo, binding.getProduto().getId()));
            }
        }

        // Each placeholder marked for deletion is replaced by the stored row for that product and
        // ingredient, so delete receives the entity as it is held in the database. set keeps the
        // list size, so the loop can run over the same list.
        for (IngredienteProduto ingredienteProduto : excluir) {
            excluir.set(excluir.indexOf(ingredienteProduto), db.ingredienteProdutoDAO().getIngredienteProduto(ingredienteProduto.getIdProduto(), ingredienteProduto.getIdIngrediente()));
        }

        db.ingredienteProdutoDAO().delete(excluir);
        db.ingredienteProdutoDAO().insert(incluir);

    }

    /**
     * Return point for the list fragments. The first element decides the type: a Categoria or
     * Ingrediente is appended to the product and its chips are redrawn, and anything else is
     * ignored.
     */
    @Override
    public void onDataSent(Object... dado) {
        if (dado[0] instanceof Categoria) {
            Categoria categoria = (Categoria) dado[0];
            binding.getProduto().getCategorias().add(categoria);
            atualizaCategorias();
        } else if (dado[0] instanceof Ingrediente) {
            Ingrediente ingrediente = (Ingrediente) dado[0];
            binding.getProduto().getIngredientes().add(ingrediente);
            atualizaIngredientes();
        }
    }

    /**
     * Rebuilds the category chips from scratch each time. Chips are closable only while editing,
     * and closing one removes the category from the product and redraws. Nothing is written to the
     * database until confirm.
     */
    private void atualizaCategorias() {
        binding.textoSemCategorias.setVisibility(binding.getProduto().getCategorias().isEmpty() ? View.VISIBLE : View.GONE);
        binding.flexBox.removeAllViews();

        for (Categoria categoria : binding.getProduto().getCategorias()) {
            Chip chipView = new Chip(getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margem = (int) getResources().getDimension(R.dimen.dp10);
            lp.setMargins(0, 0, margem, margem);
            chipView.setLayoutParams(lp);
            chipView.setChipText(categoria.getDescricao());
            chipView.setClosable(binding.getProduto().getEditando().get());
            chipView.setTag(categoria);
            chipView.setOnCloseClickListener(new OnCloseClickListener() {
                @Override
                public void onCloseClick(View v) {
                    binding.getProduto().getCategorias().remove(categoria);
                    atualizaCategorias();
                }
            });
            binding.flexBox.addView(chipView);
        }
    }

    /**
     * Same as atualizaCategorias for ingredients, but skipped entirely when the ingredients
     * preference is off.
     */
    private void atualizaIngredientes() {

        if (!SessaoPdv.getUtilizarIngredientes(getContext())) {
            return;
        }

        binding.textoSemIngredientes.setVisibility(binding.getProduto().getIngredientes().isEmpty() ? View.VISIBLE : View.GONE);
        binding.flexBoxIngredientes.removeAllViews();

        for (Ingrediente ingrediente : binding.getProduto().getIngredientes()) {
            Chip chipView = new Chip(getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margem = (int) getResources().getDimension(R.dimen.dp10);
            lp.setMargins(0, 0, margem, margem);
            chipView.setLayoutParams(lp);
            chipView.setChipText(ingrediente.getDescricao());
            chipView.setClosable(binding.getProduto().getEditando().get());
            chipView.setTag(ingrediente);
            chipView.setOnCloseClickListener(new OnCloseClickListener() {
                @Override
                public void onCloseClick(View v) {
                    binding.getProduto().getIngredientes().remove(ingrediente);
                    atualizaIngredientes();
                }
            });
            binding.flexBoxIngredientes.addView(chipView);
        }
    }

    /**
     * Checks every rule and marks each failing field instead of stopping at the first one, then
     * focuses the first error. Code, description, price, status and quantity must be set, and a
     * new product's code must not already exist. With NFC-e enabled, the NCM is required and must
     * match a stored NCM. A CEST that is not null must have exactly 7 characters, and CST "60" or
     * CSOSN "500" requires a CEST.
     */
    private Boolean validaProduto() {

        Produto produto = binding.getProduto();
        Boolean valido = true;

        Boolean nfceHabilitada = SessaoPdv.getNfceHabilitada(getContext());

        if (produto.getCodigo() == null) {
            valido = false;
            adicionaErro(binding.codigo, "Inválido");
        } else if (binding.getProduto().getId() == null) {
            // Only new products are checked for a duplicate code, so an edited product is not
            // matched against its own row.
            Produto produtoExistente = db.produtoDao().buscaPorCodigo(binding.getProduto().getCodigo());
            if (produtoExistente != null) {
                valido = false;
                adicionaErro(binding.codigo, "Já existe um produto com este código.");
            }
        }

        if (produto.getDescricao() == null) {
            valido = false;
            adicionaErro(binding.descricao, "Inválida");
        }

        if (produto.getPreco() == null) {
            valido = false;
            adicionaErro(binding.preco, "Inválido");
        }

        if (produto.getStatus() == null) {
            valido = false;
            Toast.makeText(getContext(), "Status inválido", Toast.LENGTH_LONG).show();
        }

        if (produto.getQuantidade() == null) {
            valido = false;
            adicionaErro(binding.quantidade, "Inválida");
        }

        if (nfceHabilitada) {

            if (produto.getNcm() != null) {
                // The lookup uses the text typed in the field rather than the product's value, so
                // a code not in the NCM table is rejected.
                Ncm ncm = db.ncmDAO().get(binding.ncm.getText().toString());
                if (ncm == null) {
                    valido = false;
                    adicionaErro(binding.ncm, "Inválido");
                }
            } else {
                valido = false;
                adicionaErro(binding.ncm, "Inválido");
            }

            if (produto.getCest() != null)

                if (produto.getCest().length() != 7) {
                    valido = false;
                    adicionaErro(binding.cest, "Inválido");
                }

            // Example: CSOSN "500" with no CEST fails with the substitution message, while CST
            // "00" with no CEST passes.
            if ((produto.getIcmsCst() != null && produto.getIcmsCst().equals("60")) || (produto.getIcmsCsosn() != null && produto.getIcmsCsosn().equals("500"))) {
                if (produto.getCest() == null || produto.getCest().isEmpty()) {
                    valido = false;
                    adicionaErro(binding.cest, "Obrigatório para substituição tributária");
                }
            }

        }

        if (!valido) {
            focaViewPrimeiroErro();
        }

        return valido;
    }
}
