package com.velrivik.lib.authorize.entity;

/** Stand-in (WeChat share service): what to share; type 2 an image, 4 a video, url its file. */
public class WeChatShareParams {
    public int type;
    public String url;
}
