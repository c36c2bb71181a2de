package com.dexafree.materialList.card;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Stand-in for MaterialList's com.dexafree.materialList.card.CardProvider: the layout of a card
 * and how its view is filled. Subclasses add their own fields and fill them in render.
 */
public class CardProvider<T extends CardProvider> {

    private int mLayoutId;

    @SuppressWarnings("unchecked")
    public T setLayout(int layoutId) {
        mLayoutId = layoutId;
        return (T) this;
    }

    public int getLayout() {
        return mLayoutId;
    }

    /** Fills the card's view; the base card has no fields of its own to show. */
    public void render(@NonNull View view, @NonNull Card card) {
    }
}
