/*
 * Receives server pushes through one method per message kind, each with its own typed entity:
 * releases, notices, bind results, warnings, experience, sharing and material changes.
 * Implementers must provide all seven methods, because the interface has no defaults.
 */
package com.xg.roomba.cloud.api;

import com.xg.roomba.cloud.entity.BusinessBind;
import com.xg.roomba.cloud.entity.ChangeMaterialMessage;
import com.xg.roomba.cloud.entity.ExperienceMessage;
import com.xg.roomba.cloud.entity.MessageRelease;
import com.xg.roomba.cloud.entity.NoticeMessage;
import com.xg.roomba.cloud.entity.ShareMessage;
import com.xg.roomba.cloud.entity.WarningMessage;

public interface ServerPushCallback {

    void messageRelease(MessageRelease message);

    void noticesPush(NoticeMessage message);

    void bindResultPush(BusinessBind message);

    void warningPush(WarningMessage message);

    void experiencePush(ExperienceMessage message);

    void shareDevicePush(ShareMessage message);

    void changeMaterialPush(ChangeMaterialMessage message);


}
