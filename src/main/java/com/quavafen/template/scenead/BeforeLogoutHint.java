/*
 * On logout, run stores false as the flag and an empty string as the text in ConfigCache, and does
 * nothing else.
 */
package com.quavafen.template.scenead;

import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import unnamed.ConfigCache;

/**
 * 注销账号前：清掉本地保存的启动状态（同意标记与渠道），下次启动重新走隐私协议
 */
public class BeforeLogoutHint implements IBeforeLogoutHint {

    @Override
    public void run() {
        ConfigCache.setFlagStored(false);
        ConfigCache.setTextStored("");
    }
}
