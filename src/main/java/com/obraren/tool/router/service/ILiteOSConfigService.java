package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * OS功能: 轻统计的配置服务，在 init 中完成配置
 */
public interface ILiteOSConfigService extends IProvider {
}
