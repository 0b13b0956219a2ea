package br.com.mellero.pontodevenda.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.mellero.base.bean.ConfiguracaoConexao;
import br.com.mellero.pontodevenda.BR;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;
import br.com.mellero.pontodevenda.bean.Ingrediente;

@RunWith(RobolectricTestRunner.class)
public class FragmentosBindingTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    private <T extends ViewDataBinding> T infla(int layout) {
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    private static void executaPendentes() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todoLayoutDoMapperGeraSuaBindingComAsViews() {
        int[] layouts = {R.layout.categoria_fragmento, R.layout.configuracoes_pagamentos_fragmento,
                R.layout.dados_conexao_fragmento, R.layout.dados_gerais_empresa_fragmento, R.layout.fornecedor_fragmento,
                R.layout.impressao_texto_fragmento, R.layout.informacoes_gerais_movimento_estoque,
                R.layout.informacoes_produto_dialogo, R.layout.ingrediente_fragmento, R.layout.ncm_fragmento,
                R.layout.pagamento_fragmento, R.layout.produto_fragmento, R.layout.produto_movimento_estoque_dialogo,
                R.layout.produto_orcamento_dialogo, R.layout.produtos_movimento_estoque_fragmento,
                R.layout.produtos_orcamento_fragmento, R.layout.resumo_orcamento_fragmento,
                R.layout.subtipo_movimento_estoque_fragmento, R.layout.usuario_fragmento};
        for (int layout : layouts) {
            ViewDataBinding binding = infla(layout);
            assertNotNull(binding);
            // The layout tag is consumed; the binding is found again from its root.
            assertNull(binding.getRoot().getTag());
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            executaPendentes();
            assertFalse(binding.hasPendingBindings());
        }
        ImpressaoTextoFragmentoBinding impressao = infla(R.layout.impressao_texto_fragmento);
        assertEquals(R.id.texto_impressao, impressao.textoImpressao.getId());
    }

    @Test
    public void configuracoesPagamentosSeguemOBeanNosDoisSentidos() {
        ConfiguracoesPagamentos config = new ConfiguracoesPagamentos();
        config.setCodigoLoja("00000001");
        config.setUtilizaSitef(1);
        ConfiguracoesPagamentosFragmentoBinding binding = infla(R.layout.configuracoes_pagamentos_fragmento);
        binding.setConfiguracaoPagamento(config);

        // The rebind waits for the main looper.
        assertTrue(binding.hasPendingBindings());
        assertEquals("", binding.loja.getText().toString());
        executaPendentes();
        assertEquals("00000001", binding.loja.getText().toString());
        assertTrue(binding.switchUtilizaTefSitef.isChecked());
        assertEquals(View.VISIBLE, binding.containerConfiguracoesSitef.getVisibility());

        binding.terminal.setText("PDV00001");
        assertEquals("PDV00001", config.getCodigoTerminal());

        config.setUtilizaSitef(0);
        config.notifyPropertyChanged(BR.utilizaSitef);
        executaPendentes();
        assertFalse(binding.switchUtilizaTefSitef.isChecked());
        assertEquals(View.GONE, binding.containerConfiguracoesSitef.getVisibility());

        assertEquals(View.GONE, binding.botaoSelecaoPinpad.getVisibility());
        config.getEditando().set(true);
        executaPendentes();
        assertEquals(View.VISIBLE, binding.botaoSelecaoPinpad.getVisibility());
        assertEquals(TextInputLayout.END_ICON_CUSTOM, binding.layoutMac.getEndIconMode());
    }

    @Test
    public void beanTrocadoDeixaDeMoverATela() {
        ConfiguracoesPagamentos antigo = new ConfiguracoesPagamentos();
        ConfiguracoesPagamentos novo = new ConfiguracoesPagamentos();
        novo.setCodigoLoja("00000002");
        ConfiguracoesPagamentosFragmentoBinding binding = infla(R.layout.configuracoes_pagamentos_fragmento);
        binding.setConfiguracaoPagamento(antigo);
        executaPendentes();
        binding.setConfiguracaoPagamento(novo);
        executaPendentes();

        antigo.getEditando().set(true);
        antigo.notifyChange();
        assertFalse(binding.hasPendingBindings());
        binding.loja.setText("00000003");
        assertEquals("00000003", novo.getCodigoLoja());
        assertEquals("", antigo.getCodigoLoja());
        assertEquals(View.GONE, binding.botaoSelecaoPinpad.getVisibility());
    }

    @Test
    public void dadosConexaoHabilitamCamposSoEmEdicao() {
        ConfiguracaoConexao conexao = new ConfiguracaoConexao();
        conexao.setUsuario("operador");
        DadosConexaoFragmentoBinding binding = infla(R.layout.dados_conexao_fragmento);
        binding.setConfiguracaoConexao(conexao);
        executaPendentes();
        assertEquals("operador", binding.usuario.getText().toString());
        assertFalse(binding.porta.isEnabled());

        conexao.getEditando().set(true);
        executaPendentes();
        assertTrue(binding.porta.isEnabled());
        binding.porta.setText("8443");
        assertEquals("8443", conexao.getPorta());
    }

    @Test
    public void ingredienteMostraCodigoERecebeDescricaoDigitada() {
        Ingrediente ingrediente = new Ingrediente();
        ingrediente.setId(7);
        ingrediente.setDescricao("Queijo");
        IngredienteFragmentoBinding binding = infla(R.layout.ingrediente_fragmento);
        binding.setIngrediente(ingrediente);
        executaPendentes();
        assertEquals("7", binding.codigo.getText().toString());
        assertEquals("Queijo", binding.descricao.getText().toString());

        binding.descricao.setText("Bacon");
        assertEquals("Bacon", ingrediente.getDescricao());
        ingrediente.setId(8);
        ingrediente.notifyChange();
        executaPendentes();
        assertEquals("8", binding.codigo.getText().toString());
    }
}
