/*
 * Renders a list of beans in a spinner, using one large-text layout for both the closed field and
 * the drop-down rows and showing each bean's toString(). Each row view is tagged with its bean;
 * drop-down rows also get full-width layout params with a uniform margin and a white background.
 */
package br.com.mellero.pontodevenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.mellero.base.bean.AbstractBean;
import br.com.mellero.pontodevenda.R;

import java.util.List;

public class SpinnerAdapter<T extends AbstractBean> extends ArrayAdapter<AbstractBean> {
    private List<T> objects;
    private LayoutInflater inflater;

    /**
     * The unchecked cast lets the typed list feed ArrayAdapter<AbstractBean>, while the same
     * reference is kept as objects so getObjects returns it with its element type.
     */
    @SuppressWarnings("unchecked")
    public SpinnerAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, (List<AbstractBean>) objects);

        this.objects = objects;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewInternal(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getViewInternal(position, convertView, parent, true);
    }

    private View getViewInternal(int position, View convertView, ViewGroup parent, boolean isDropdownView) {
        View view = convertView;

        // Only a missing view is inflated, without a parent, so drop-down margins are applied
        // through the params set below.
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_item_texto_grande, null);
        }

        TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);

        if (isDropdownView) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // getDimension returns the dp10 dimension in pixels; the cast truncates it to whole
            // pixels.
            int dpIntValue = (int) getContext().getResources().getDimension(R.dimen.dp10);

            lp.setMargins(dpIntValue, dpIntValue, dpIntValue, dpIntValue);

            nameTextView.setLayoutParams(lp);
        }


        if (isDropdownView) {
            view.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        // The bean read from the kept list becomes the row tag, and its toString() is the visible
        // text.
        AbstractBean objectBean = objects.get(position);
        view.setTag(objectBean);
        nameTextView.setText(objectBean.toString());

        return view;
    }

    public List<T> getObjects() {
        return objects;
    }
}
