package com.health.patient;

import android.text.TextUtils;

public class ConstantDef {

    /** The function id of the account item, which shows the associated QQ, WeChat and Weibo accounts. */
    public static final String FUNCTION_ID_ASSOCIATED_ACCOUNT = "guanlianzhanghao";

    public static boolean isAssociatedAccount(String funcId) {
        return TextUtils.equals(FUNCTION_ID_ASSOCIATED_ACCOUNT, funcId);
    }
}
