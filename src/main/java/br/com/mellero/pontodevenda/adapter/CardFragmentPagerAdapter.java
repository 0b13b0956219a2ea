package br.com.mellero.pontodevenda.adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.mellero.pontodevenda.fragmento.BarChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter das páginas de cards com gráficos dos relatórios; cada página é um BarChartFragment.
 */
public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    /**
     * Três páginas, a mesma quantidade de pontos indicadores das telas que usam o adapter.
     */
    private static final int QUANTIDADE_PAGINAS = 3;

    /**
     * Starts with one fragment per page; instantiateItem later swaps in the fragment actually
     * attached, so getCardViewAt reads the card on screen.
     */
    private List<BarChartFragment> fragmentos = new ArrayList<>();
    private float elevacaoBase;

    public CardFragmentPagerAdapter(FragmentActivity activity, float elevacaoBase) {
        // Only the visible page is moved to the resumed state; the other pages stay started.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.elevacaoBase = elevacaoBase;
        for (int i = 0; i < QUANTIDADE_PAGINAS; i++) {
            // The cast requires getInstance to return a BarChartFragment for every page index from
            // 0 to 2.
            fragmentos.add((BarChartFragment) BarChartFragment.getInstance(i));
        }
    }

    @Override
    public float getBaseElevation() {
        return elevacaoBase;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Position must be 0 to 2; any other value makes the list throw IndexOutOfBoundsException.
        return fragmentos.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragmentos.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentos.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Um fragmento restaurado pelo FragmentManager substitui o criado no construtor.
        Object fragmento = super.instantiateItem(container, position);
        fragmentos.set(position, (BarChartFragment) fragmento);
        return fragmento;
    }
}
