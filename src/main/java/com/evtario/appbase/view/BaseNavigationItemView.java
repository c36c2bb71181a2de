package com.evtario.appbase.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtario.appbase.R;
import com.evtario.appbase.bean.FirstPageItemInfo;

/**
 * The base of a navigation item's view: its content is stacked vertically at full width.
 */
public class BaseNavigationItemView extends LinearLayout {

    protected Context mContext;

    public BaseNavigationItemView(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
    }

    /** Shows the drawable that iconStr names, or the placeholder icon. */
    protected void setImageIcon(FirstPageItemInfo item, ImageView icon, String iconStr, Context context) {
        int id = iconStr == null ? 0 : context.getResources().getIdentifier(iconStr, "drawable", context.getPackageName());
        icon.setImageResource(id != 0 ? id : R.drawable.ic_navigation_default);
    }
}
