package com.garbenor.im.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garbenor.core.BaseActivity;
import com.garbenor.im.IMStore;
import com.garbenor.im.XMessage;
import com.garbenor.utils.FindIDUtils;
import com.yht.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat screen, opened with the chat's "id" and "name": its title, the chat's messages from the IM
 * store (a tap calls onViewClicked) and the input box. The subclass gives the layout (activity_chat_xbcx).
 */
public abstract class BaseChatActivity extends BaseActivity {

    /** The action of onViewClicked: the message was tapped. */
    protected static final int ACTION_CLICK = 1;

    protected String mId;
    protected String mName;
    protected TextView mTextViewTitle;
    protected View mEditView;
    protected ListView mListView;

    private List<XMessage> mMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        super.onCreate(savedInstanceState);
        mTextViewTitle = findViewById(FindIDUtils.getIdResIDByName(this, "chat_title"));
        mEditView = findViewById(FindIDUtils.getIdResIDByName(this, "chat_input"));
        mListView = findViewById(FindIDUtils.getIdResIDByName(this, "chat_list"));
        mTextViewTitle.setText(getTitle());

        mMessages = IMStore.getMessages(mId);
        List<String> rows = new ArrayList<>();
        for (XMessage msg : mMessages) {
            rows.add(isGroupChat() ? msg.getUserName() + ": " + msg.getContent() : msg.getContent());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onViewClicked(mMessages.get(position), ACTION_CLICK);
            }
        });
    }

    /** Shows the chat's name on title when the screen gave it no title of its own. */
    protected void setName(TextView title, String id, String name) {
        if (TextUtils.isEmpty(title.getText())) {
            title.setText(name);
        }
    }

    /** A message was tapped; a plain message has nothing to open. */
    public void onViewClicked(XMessage msg, int action) {
        Logger.d("BaseChatActivity", "message tapped in " + mId + ": " + msg.getContent());
    }

    /** The kind of chat the screen shows. */
    protected abstract int getFromType();

    /** Whether the chat is a group's: the rows then show each sender's name. */
    protected abstract boolean isGroupChat();

    /** The title of a message's context menu. */
    protected abstract String getContextMenuTitle(XMessage msg);
}
