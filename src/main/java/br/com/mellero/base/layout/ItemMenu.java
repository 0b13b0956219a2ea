/*
 * Builds a dashboard menu row entirely in code: a CardView holding a RelativeLayout with a tinted
 * icon on the left, a bold label in the middle, a right arrow, a bottom divider and a hidden
 * spinner. The image, the label and the icon size come from XML attributes through inicializa, or
 * from defaults. These fields are read only while the constructor builds the child views. A click
 * on the card is forwarded to this view's own click handling. alternaCarregando swaps the arrow
 * for the spinner while something loads.
 */
package br.com.mellero.base.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import br.com.mellero.base.R;

public class ItemMenu extends LinearLayout {

    /**
     * Fixed ids for the inner views, used both by the RelativeLayout position rules and by the
     * findViewById lookups in alternaCarregando; they only need to differ from each other within
     * this row.
     */
    private final int LAYOUT_IMAGEM = 3;
    private final int IMAGEM = 4;
    private final int LAYOUT_TEXTO = 5;
    private final int TEXTO = 6;
    private final int LAYOUT_SETA = 7;
    private final int SETA = 8;
    private final int PROGRESS_BAR = 9;

    private int imagem;
    private int texto;

    private boolean iconeGrande;

    /**
     * The code-only constructor skips attribute parsing and the weighted layout params, so imagem
     * and texto stay 0 and the row is built with no icon image and no text.
     */
    public ItemMenu(Context context) {
        super(context);
        iconeGrande = true;
        addView(getCardView());
    }

    public ItemMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before getCardView runs, because building the children reads
        // imagem, texto and iconeGrande.
        inicializa(context, attrs);
        addView(getCardView());
    }

    public ItemMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inicializa(context, attrs);
        addView(getCardView());
    }

    private void inicializa(Context context, AttributeSet attrs) {
        // A height of 0 with weight 1 makes sibling rows in a vertical LinearLayout parent share
        // its height equally; for example, four rows each get a quarter.
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        p.weight = 1;
        setLayoutParams(p);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ItemMenu);
        // A missing attribute gives 0, which the builders treat as no image or no text;
        // iconeGrande defaults to true, matching the one-argument constructor.
        imagem = arr.getResourceId(R.styleable.ItemMenu_imagem, 0);
        texto = arr.getResourceId(R.styleable.ItemMenu_texto, 0);
        iconeGrande = arr.getBoolean(R.styleable.ItemMenu_iconeGrande, true);
        arr.recycle();
    }

    private CardView getCardView() {
        CardView cardView = new CardView(getContext());

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cardView.setLayoutParams(lp);
        cardView.setClickable(true);
        // The card handles its own touches, so callOnClick re-dispatches each tap to any listener
        // set on this ItemMenu.
        cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callOnClick();
            }
        });

        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground to a resource id so the card can show the
        // standard press feedback as a foreground over its content.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

        cardView.setForeground(ContextCompat.getDrawable(getContext(), typedValue.resourceId));
        cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.darhboard_item_2));
        cardView.setRadius(0);

        cardView.addView(getRelativeLayout());

        return cardView;
    }

    private RelativeLayout getRelativeLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(lp);

        // Children draw in the order they are added, so the progress bar, added last, sits on top
        // where it overlaps the arrow's area.
        relativeLayout.addView(getIcone());
        relativeLayout.addView(getLabel());
        relativeLayout.addView(getSeta());
        relativeLayout.addView(getSeparador());
        relativeLayout.addView(getProgressBar());

        return relativeLayout;
    }

    private RelativeLayout getIcone() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setId(LAYOUT_IMAGEM);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeLayout.setLayoutParams(lp);

        int padding = (int) getContext().getResources().getDimension(R.dimen.dp30);
        boolean iconeGrande = this.iconeGrande;
        // The right padding is twice the left, for example 30dp and 60dp, which leaves a gap
        // between the icon and the label.
        relativeLayout.setPadding(padding, 0, padding * 2, 0);

        ImageView imageView = new ImageView(getContext());
        imageView.setId(IMAGEM);

        // The icon is square: 60dp on each side when iconeGrande is set, otherwise 30dp.
        int tamanhoImageView = (int) getContext().getResources().getDimension(this.iconeGrande ? R.dimen.dp60 : R.dimen.dp30);

        RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(tamanhoImageView, tamanhoImageView);
        layoutParamsImageView.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParamsImageView);

        // With no image id the ImageView stays empty but keeps its size, so the label still starts
        // in the same place.
        if (getImagem() != 0) {
            Drawable d = ContextCompat.getDrawable(getContext(), getImagem());
            // Wrapping and mutating give this row its own drawable state, so the primary-colour
            // tint does not change other users of the same resource.
            d = DrawableCompat.wrap(d);
            DrawableCompat.setTint(d.mutate(), ContextCompat.getColor(getContext(), R.color.colorPrimary));
            imageView.setImageDrawable(d);
        }

        relativeLayout.addView(imageView);

        return relativeLayout;
    }

    private RelativeLayout getSeta() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setId(LAYOUT_SETA);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.setLayoutParams(lp);

        int padding = (int) getContext().getResources().getDimension(R.dimen.dp30);
        // Rows with a small icon halve the arrow padding, from 30dp to 15dp on every side, to
        // match the smaller row style.
        padding = iconeGrande ? padding : padding / 2;
        relativeLayout.setPadding(padding, padding, padding, padding);

        ImageView imageView = new ImageView(getContext());
        imageView.setId(SETA);

        RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParamsImageView.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParamsImageView);

        // The arrow is tinted with the same colour as the label text so the two match.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.texto_menu_dashboard)));

        imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp);
        relativeLayout.addView(imageView);

        return relativeLayout;
    }

    private RelativeLayout getLabel() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setId(LAYOUT_TEXTO);
        // Width 0 combined with LEFT_OF the arrow block and RIGHT_OF the icon block stretches the
        // label across the space between them.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.LEFT_OF, LAYOUT_SETA);
        lp.addRule(RelativeLayout.RIGHT_OF, LAYOUT_IMAGEM);
        relativeLayout.setLayoutParams(lp);


        TextView textView = new TextView(getContext());
        textView.setId(TEXTO);
        RelativeLayout.LayoutParams layoutParamsTextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTextView.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParamsTextView);

        if (getTexto() != 0) {
            // setText with an int looks it up as a string resource id, so texto must hold a string
            // resource, not a number to display.
            textView.setText(getTexto());
        }
        textView.setTypeface(Typeface.create("sans-serif-smallcaps", Typeface.BOLD));
        textView.setTextColor(getContext().getResources().getColor(R.color.texto_menu_dashboard));
        // The size is in sp, so it scales with the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        relativeLayout.addView(textView);

        return relativeLayout;
    }

    private ProgressBar getProgressBar() {
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setId(PROGRESS_BAR);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        progressBar.setLayoutParams(lp);
        // The bar starts hidden and is right-aligned and vertically centred so that, when shown,
        // it takes the arrow's place.
        progressBar.setVisibility(GONE);

        int padding = (int) getContext().getResources().getDimension(R.dimen.dp30);
        progressBar.setPadding(padding, padding, padding, padding);

        return progressBar;
    }

    private View getSeparador() {
        View separador = new View(getContext());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp1));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        separador.setLayoutParams(lp);

        int[] attrs = new int[] { android.R.attr.listDivider };
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
        // Falls back to 0 when the theme defines no listDivider; setBackgroundResource with 0
        // leaves the separator with no background.
        int backgroundResource = typedArray.getResourceId(0, 0);
        separador.setBackgroundResource(backgroundResource);
        typedArray.recycle();

        return separador;
    }

    public int getImagem() {
        return imagem;
    }

    /**
     * Only the field changes; the icon and label read it while the constructor builds them.
     */
    public void setImagem(int imagem) {
        this.imagem = imagem;
    }

    public int getTexto() {
        return texto;
    }

    public void setTexto(int texto) {
        this.texto = texto;
    }

    public boolean getIconeGrande() {
        return iconeGrande;
    }

    /**
     * The size is read while the constructor builds the icon and arrow blocks.
     */
    public void setIconeGrande(boolean iconeGrande) {
        this.iconeGrande = iconeGrande;
    }

    /**
     * Passing true hides the arrow and shows the spinner, and passing false does the reverse; both
     * lookups search this view's own subtree by the fixed ids.
     */
    public void alternaCarregando(boolean ligar) {
        this.findViewById(SETA).setVisibility(ligar ? GONE : VISIBLE);
        this.findViewById(PROGRESS_BAR).setVisibility(ligar ? VISIBLE : GONE);
    }

}
