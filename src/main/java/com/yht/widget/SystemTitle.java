/*
 * A horizontal bar built in code from three TextViews, each padded on all sides by
 * R.dimen.system_title_padding. Callers fill in the title text and the click listeners.
 */
package com.yht.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yht.R;

/**
 * The title bar of a screen: back, close (shown once it has a listener) and the title.
 */
public class SystemTitle extends LinearLayout {

    private final TextView mBack;
    private final TextView mClose;
    private final TextView mTitle;

    public SystemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The order of the addText calls is the left-to-right order: back, close, title.
        mBack = addText(R.string.system_title_back);
        mClose = addText(R.string.system_title_close);
        mClose.setVisibility(GONE);
        // 0 stands for no text resource, so the title stays empty until setTitle.
        mTitle = addText(0);
    }

    private TextView addText(int textResId) {
        TextView text = new TextView(getContext());
        if (textResId != 0) {
            text.setText(textResId);
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.system_title_padding);
        text.setPadding(padding, padding, padding, padding);
        addView(text);
        return text;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public CharSequence getTitle() {
        return mTitle.getText();
    }

    public void setLeftBack(View.OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setLeftClose(View.OnClickListener listener) {
        mClose.setOnClickListener(listener);
        // Nothing hides the close button again, so once set it stays shown, even after a later
        // call with null.
        mClose.setVisibility(VISIBLE);
    }
}
