/*
 * Numbers five event kinds from 1 to 5: session, send, timeout, TCP and received data.
 */
package com.xg.roomba.cloud.constant;

public interface EventType {
    int TYPE_SESSION = 1;
    int TYPE_SEND = 2;
    int TYPE_TIMEOUT = 3;
    int TYPE_TCP = 4;// 发送用户登录信息
    int TYPE_RECEIVE_DATA = 5;
}
