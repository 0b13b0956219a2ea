/*
 * Shows the reports screen: it sets the action bar title and fills a ViewPager with a card pager
 * adapter whose card elevation is given in pixels. The static dpToPixels converts dp to pixels
 * with the screen density.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.CardFragmentPagerAdapter;

public class RelatorioFragmento extends FragmentoAbstratoRetorno {
    /**
     * Multiplies by the display density, so 2 dp on a screen of density 2.0 gives 4.0 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        ActionBar toolbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Inflated with no parent, so the layout's root parameters are not applied here.
        View view = inflater.inflate(R.layout.relatorio_fragmento, null);

        String titulo = "Relatórios";

        toolbar.setTitle(titulo);

        // The adapter is built with a 2 dp card elevation in pixels and shows the chart cards.
        ((ViewPager) view.findViewById(R.id.view_pager)).setAdapter(new CardFragmentPagerAdapter(getActivity(), dpToPixels(2,getContext())));

        return view;

    }

    /**
     * This screen takes no data back from other fragments.
     */
    @Override
    public void onDataSent(Object... dado) {
    }

    @Override
    public void onResume() {
        // Passes false to the activity's useUpButton each time the screen returns, so the activity
        // must be a DrawerActivity.
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(false);
    }

}
