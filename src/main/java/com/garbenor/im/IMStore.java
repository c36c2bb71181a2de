package com.garbenor.im;

import com.garbenor.core.Event;
import com.garbenor.core.EventCode;
import com.garbenor.core.EventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's IM state, kept in memory: each chat's messages and each group's members.
 */
public class IMStore {

    private static final Map<String, List<XMessage>> sMessages = new HashMap<>();
    private static final Map<String, List<String>> sGroupMembers = new HashMap<>();

    public static void addMessage(String chatId, XMessage msg) {
        List<XMessage> messages = sMessages.get(chatId);
        if (messages == null) {
            messages = new ArrayList<>();
            sMessages.put(chatId, messages);
        }
        messages.add(msg);
    }

    /** The chat's messages, oldest first. */
    public static List<XMessage> getMessages(String chatId) {
        List<XMessage> messages = sMessages.get(chatId);
        return messages == null ? new ArrayList<XMessage>() : new ArrayList<>(messages);
    }

    public static void setGroupMembers(String groupId, List<String> memberIds) {
        sGroupMembers.put(groupId, new ArrayList<>(memberIds));
    }

    public static int getGroupMemberCount(String groupId) {
        List<String> members = sGroupMembers.get(groupId);
        return members == null ? 0 : members.size();
    }

    /** Renames the group: ends EventCode.IM_ChangeGroupChatName with the group id and the new name. */
    public static void renameGroup(String groupId, String name) {
        EventManager.runEnd(new Event(EventCode.IM_ChangeGroupChatName, true, groupId, name));
    }
}
