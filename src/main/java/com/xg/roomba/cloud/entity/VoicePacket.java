/*
 * Describes one section of a voice packet to send: its kind, which section it is, whether it
 * belongs to the first or second set, and its body text. The constructor is private, so instances
 * come only from newCustomVoice, and the setters allow later changes.
 */
package com.xg.roomba.cloud.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 发送的语音包类型
 */

public class VoicePacket {
    /**
     * Source-retention marker placed on int parameters to show they take one of the VOICE_TYPE_
     * constants; nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoiceType {
    }

    public static final int VOICE_TYPE_CUSTOM = 1; //自定义语音包
    public static final int VOICE_TYPE_STANDARD = 2; //标准语音包
    public static final int VOICE_TYPE_ZHILING = 3; //智灵语音包

    /**
     * 语音包类型
     *
     * @see VoiceType
     */
    private int voiceType;  //语音包类型,1:自定义语音包,2:标准语音包,3:智灵语音包
    private int section;    //传输语音包的段
    private int handle;     //传输语音包的类型,1:第一套语音包;2:第二套语音包
    private String data;        //自定义语音包包体

    private VoicePacket() {
    }

    /**
     * 创建自定义语音包
     *
     * @param secondSet 是否是第二套，false：第一套，true：第二套
     * @param voiceType 语音包类型
     * @param section   第几段
     * @param data      语音包包体，为null时使用空字符串
     * @return 语音包
     */
    public static VoicePacket newCustomVoice(boolean secondSet, @VoiceType int voiceType, int section, String data) {
        VoicePacket voicePacket = new VoicePacket();
        voicePacket.setVoiceType(voiceType);
        // Maps the flag to the handle code: false gives 1 (first set) and true gives 2 (second
        // set).
        int handle = secondSet ? 2 : 1;
        voicePacket.setHandle(handle);
        voicePacket.setSection(section);
        // A null body becomes an empty string, so a packet fresh from this factory never holds
        // null data.
        if (data == null) {
            data = "";
        }
        voicePacket.setData(data);
        return voicePacket;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
