/*
 * Keeps one shared object that checks, removes and clears keys held in the native JniEncrypt
 * store, and tells registered observers when a key changes. Every key is built as the server
 * session id, an underscore and the handle, so session "abc" with handle 2 gives "abc_2".
 */
package com.xg.roomba.cloud.key;

import com.velrivik.tbencrypt.JniEncrypt;

import java.util.Observable;

/**
 * key缓存类
 */
public class KeyCache extends Observable {

    private static KeyCache keyCache;

    /**
     * Returns an existing instance without locking, and only when none exists does it lock and
     * create one.
     */
    public static KeyCache instance() {
        if (keyCache != null) {
            return keyCache;
        }
        synchronized (KeyCache.class) {
            if (keyCache == null) {
                keyCache = new KeyCache();
            }
        }
        return keyCache;
    }

    private KeyCache() {

    }

    private String getKey(String serverSessionId, int handle) {
        return serverSessionId + "_" + handle;
    }

    public boolean hasServerSessionId(String serverSessionId, int handle) {
        String key = getKey(serverSessionId, handle);
        JniEncrypt jniEncrypt = JniEncrypt.getInstance();
        return jniEncrypt.isKey(key);
    }

    public void notifChange(String serverSessionId, int handle) {
        // setChanged must come first, because Observable.notifyObservers does nothing unless the
        // changed flag is set.
        setChanged();
        notifyObservers(getKey(serverSessionId, handle));
    }

    public void removeSessionId(String serverSessionId, int handle) {
        String key = getKey(serverSessionId, handle);
        JniEncrypt jniEncrypt = JniEncrypt.getInstance();
        jniEncrypt.removeKey(key);
    }

    public void clearAll() {
        JniEncrypt.getInstance().removeAllKey();
    }


    /**
     * Drops all observers, wipes every native key and clears the instance, so the next instance()
     * call builds a fresh one.
     */
    public void release() {
        deleteObservers();
        clearAll();
        keyCache = null;
    }
}
