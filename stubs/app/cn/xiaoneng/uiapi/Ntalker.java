package cn.xiaoneng.uiapi;

import android.content.Context;

/**
 * Stand-in for the Ntalker customer-service chat SDK (a chat service; not rebuilt here): the
 * members the app calls. login signs a visitor in; startChat opens a chat with the service desk
 * named by the setting id for the signed-in visitor, and is refused (non-zero) before a login.
 * What was opened stays readable, as the chat window the SDK would show.
 */
public class Ntalker {
    private static final Ntalker INSTANCE = new Ntalker();

    private String userId;
    private String userName;
    private String chatSetting;
    private String chatUser;

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    public synchronized int login(String userId, String userName, int userLevel) {
        this.userId = userId;
        this.userName = userName;
        return 0;
    }

    public synchronized int startChat(Context context, String settingId, String groupName, Object chatParams) {
        if (userId == null) return 1;
        chatSetting = settingId;
        chatUser = userName;
        return 0;
    }

    /** The setting id of the chat opened last, or null. */
    public synchronized String openChat() {
        return chatSetting;
    }

    /** The visitor name the last chat was opened for. */
    public synchronized String chatUser() {
        return chatUser;
    }
}
