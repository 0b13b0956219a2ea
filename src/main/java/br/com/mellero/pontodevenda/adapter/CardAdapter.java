/*
 * Declares what a source of CardView items must provide: how many cards there are, each card by
 * position, and a base elevation.
 */
package br.com.mellero.pontodevenda.adapter;

import androidx.cardview.widget.CardView;

/**
 * Adapter para um componente CardView.
 */
public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
