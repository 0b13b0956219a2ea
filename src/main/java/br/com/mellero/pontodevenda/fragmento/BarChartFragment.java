/*
 * Shows a horizontal bar chart of daily sales totals inside a card. onCreateView inflates the card
 * and passes the chart to configuraGrafico, which styles the axes, fills the data through
 * setGraphData and then starts the animation. setGraphData queries the database once per day for
 * five days in a row. XAxisValueFormatter builds the five date labels from the same starting day,
 * so bar index i and label i name the same date.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.fragmentos.FragmentoAbstratoListaBusca;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BarChartFragment extends Fragment {

    private CardView cardView;

    /**
     * Stores the position in the arguments bundle under the key "position".
     */
    public static Fragment getInstance(int position) {
        BarChartFragment f = new BarChartFragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(br.com.mellero.pontodevenda.R.layout.relatorio_card, container, false);
        cardView = (CardView) view.findViewById(br.com.mellero.pontodevenda.R.id.card_relatorio);
        HorizontalBarChart chart = (HorizontalBarChart) view.findViewById(br.com.mellero.pontodevenda.R.id.chart);

        // The negative extra offset reduces the space below the plot.
        chart.setExtraBottomOffset(-50f);
        configuraGrafico(chart);
        return view;
    }

    public CardView getCardView() {
        return cardView;
    }

    private void configuraGrafico(HorizontalBarChart chart) {
        chart.setDrawBarShadow(false);

        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.getLegend().setEnabled(false);

        chart.setPinchZoom(false);
        chart.setDrawValueAboveBar(false);

        // x-axis
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);

        // y-axis
        YAxis yLeft = chart.getAxisLeft();
        // Bars start from zero even though the left axis itself is hidden.
        yLeft.setAxisMinimum(0f);
        yLeft.setEnabled(false);
        // Five labels for five bars; the formatter turns each bar index into its date.
        xAxis.setLabelCount(5);
        xAxis.setValueFormatter(new XAxisValueFormatter());


        YAxis yRight = chart.getAxisRight();
        yRight.setDrawAxisLine(true);
        yRight.setDrawGridLines(false);
        yRight.setEnabled(false);

        // set data
        setGraphData(chart);

        chart.animateY(1000);
    }

    /**
     * One bar per x index from 0 to 4: the total of the sales not cancelled on the day its label
     * names; each bar takes the matching colour from grafico_1 to grafico_5.
     */
    private void setGraphData(HorizontalBarChart chart) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        Calendar dia = Calendar.getInstance();
        // Starts six days back and steps one day per bar, so if today is day D the bars cover D-6
        // to D-2. The for header moves the calendar forward after each query.
        dia.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 5; i++, dia.add(Calendar.DAY_OF_MONTH, 1)) {
            String data = FragmentoAbstratoListaBusca.SDF.format(dia.getTime());
            // Passing the same date as start and end limits the sum to that single day; "%%" goes
            // in as the first filter argument.
            Double total = DatabaseRoom.getDatabase(chart.getContext()).orcamentoDao().pesquisaTotalOrcamentosPorData("%%", data, data);
            // A null total is drawn as a zero-length bar instead of throwing on floatValue.
            barEntries.add(new BarEntry(i, total == null ? 0 : total.floatValue()));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "Bar Data Set");
        // Colours apply to the bars in order: bar 0 gets grafico_1 and bar 4 gets grafico_5.
        barDataSet.setColors(ContextCompat.getColor(chart.getContext(), R.color.grafico_1),
                ContextCompat.getColor(chart.getContext(), R.color.grafico_2),
                ContextCompat.getColor(chart.getContext(), R.color.grafico_3),
                ContextCompat.getColor(chart.getContext(), R.color.grafico_4),
                ContextCompat.getColor(chart.getContext(), R.color.grafico_5));

        // Turns bar shadows on again after configuraGrafico turned them off, so the shadow colour
        // below takes effect.
        chart.setDrawBarShadow(true);
        // An alpha of 40 out of 255 makes the shadow a faint grey behind each bar.
        barDataSet.setBarShadowColor(Color.argb(40, 150, 150, 150));

        BarData barData = new BarData(barDataSet);
        // Each bar takes 0.9 of its one-unit slot, which leaves a 0.1 gap between neighbours.
        barData.setBarWidth(0.9f);
        chart.setData(barData);
        chart.invalidate();
    }

    /**
     * Computes its labels once, at construction, from the same six-days-back start and one-day
     * steps as setGraphData, so labels match the bars only if both run on the same day.
     */
    public class XAxisValueFormatter extends ValueFormatter {

        private String[] values;

        public XAxisValueFormatter() {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -6);

            values = new String[5];

            for(int i = 0;i < 5;i++) {
                values[i] = Conversor.getDataFormatadaRelatorio(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        
            this.values = values;
        }

        @Override
        public String getFormattedValue(float value) {
            // Truncates the float to an index; values outside 0 to 4 throw
            // ArrayIndexOutOfBoundsException.
            return values[(int)value];
        }

    }
}
