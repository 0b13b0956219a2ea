/*
 * A fragment with two independent ViewPagers, each with its own row of three dot indicators under
 * it. Each pager's listener rebuilds its dot row on page selection and colours the current page's
 * dot with the accent colour. The listeners are field initializers, so they exist before
 * onCreateView attaches them.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.adapter.CardFragmentPagerAdapter;

public class WelcomeActivity extends Fragment {

    private LinearLayout layoutPontosSuperiores;
    /**
     * Replaced with a new array of three views each time the dots are rebuilt.
     */
    private TextView[] pontosSuperiores;

    private ViewPager viewPagerSuperior;

    private ViewPager viewPagerInferior;

    private LinearLayout layoutPontosInferiores;
    private TextView[] pontosInferiores;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.relatorio_fragmento, null);

        viewPagerSuperior = view.findViewById(R.id.view_pager);

        layoutPontosSuperiores = view.findViewById(R.id.layoutDots);
        // Dots are drawn before the adapter is attached, with page 0 highlighted, because no
        // selection event fires for the initial page.
        adicionaPontosSuperiores(0);

        // Each pager gets its own adapter instance, built with the same arguments.
        viewPagerSuperior.setAdapter(new CardFragmentPagerAdapter(getActivity(), 0));

        viewPagerSuperior.addOnPageChangeListener(getViewPagerSuperiorListener);

        viewPagerInferior = view.findViewById(R.id.view_pager_inferior);

        layoutPontosInferiores = view.findViewById(R.id.layout_pontos_inferiores);
        adicionaPontosInferiores(0);

        viewPagerInferior.setAdapter(new CardFragmentPagerAdapter(getActivity(), 0));

        viewPagerInferior.addOnPageChangeListener(viewPagerInferiorListener);

        return view;
    }

    private void adicionaPontosInferiores(int currentPage) {
        // The dot count is fixed at three whatever the adapter's page count; a selected index of 3
        // or more highlights no dot.
        pontosInferiores = new TextView[3];

        // Clearing first keeps repeated rebuilds from stacking extra dots.
        layoutPontosInferiores.removeAllViews();
        for (int i = 0; i < pontosInferiores.length; i++) {
            pontosInferiores[i] = new TextView(getContext());
            pontosInferiores[i].setText(Html.fromHtml("&#8226;"));
            pontosInferiores[i].setTextSize(35);
            // Example: with page 1 selected, dot 1 gets colorAccent and dots 0 and 2 get
            // colorPrimaryLight.
            pontosInferiores[i].setTextColor(getResources().getColor(i == currentPage ? R.color.colorAccent : R.color.colorPrimaryLight));

            layoutPontosInferiores.addView(pontosInferiores[i]);
        }
    }

    /**
     * Only page selection matters; the scroll callbacks are left empty.
     */
    ViewPager.OnPageChangeListener viewPagerInferiorListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            adicionaPontosInferiores(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void adicionaPontosSuperiores(int currentPage) {
        // Same rebuild as the lower row, applied to the upper pager's dots.
        pontosSuperiores = new TextView[3];

        layoutPontosSuperiores.removeAllViews();
        for (int i = 0; i < pontosSuperiores.length; i++) {
            pontosSuperiores[i] = new TextView(getContext());
            pontosSuperiores[i].setText(Html.fromHtml("&#8226;"));
            pontosSuperiores[i].setTextSize(35);
            pontosSuperiores[i].setTextColor(getResources().getColor(i == currentPage ? R.color.colorAccent : R.color.colorPrimaryLight));

            layoutPontosSuperiores.addView(pontosSuperiores[i]);
        }
    }

    /**
     * Rebuilds the upper dots on each page selection; scroll events are ignored.
     */
    ViewPager.OnPageChangeListener getViewPagerSuperiorListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            adicionaPontosSuperiores(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
}
