package com.garbenor.core;

public class EventCode {

    /** A group chat was renamed; params: the group id, the new name. */
    public static final int IM_ChangeGroupChatName = 1;
}
