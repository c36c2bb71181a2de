package com.dexafree.materialList.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for MaterialList's com.dexafree.materialList.card.Card: a card shown in a view of its
 * provider's layout and filled by the provider.
 */
public class Card {

    private final CardProvider mProvider;

    public Card(CardProvider provider) {
        mProvider = provider;
    }

    /** Inflates the provider's layout for parent and renders this card on it. */
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mProvider.getLayout(), parent, false);
        mProvider.render(view, this);
        return view;
    }
}
