package com.garbenor.im;

/**
 * A chat message: its type, the sender's name and its content (a JSON body for the link types).
 */
public class XMessage {

    public static final int TYPE_TEXT = 1;
    /** An appointment reminder, RemindInfo. */
    public static final int TYPE_REMIND_LINK_V1 = 2;
    /** A report or waiting-in-line reminder, RemindInfoV2. */
    public static final int TYPE_REMIND_LINK_V2 = 3;
    /** An online business reminder, UnifiedRemindInfo. */
    public static final int TYPE_UNIFIED_REMIND_LINK = 4;
    /** A web page notice, NoticeInfo. */
    public static final int TYPE_WEB_LINK = 5;

    private final int mType;
    private final String mUserName;
    private final String mContent;

    public XMessage(int type, String userName, String content) {
        mType = type;
        mUserName = userName;
        mContent = content;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getContent() {
        return mContent;
    }

    public boolean isRemindLinkTypeV1() {
        return mType == TYPE_REMIND_LINK_V1;
    }

    public boolean isRemindLinkTypeV2() {
        return mType == TYPE_REMIND_LINK_V2;
    }

    public boolean isUnifiedRemindLinkType() {
        return mType == TYPE_UNIFIED_REMIND_LINK;
    }

    public boolean isWebLinkType() {
        return mType == TYPE_WEB_LINK;
    }
}
