package com.xg.roomba.cloud.entity;

import java.util.List;

/**
 * unbind push: the uids of the devices unbound from the user.
 */
public class UnbindUidsEntity {
    private List<String> uids;

    public List<String> getUids() {
        return uids;
    }
}
