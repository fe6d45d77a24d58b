package com.xm.ark.adcore.web;

/**
 * 打开方式 1 的网页页面：与 CommonWebViewActivity 相同，由跳转参数关闭标题栏等（见 JsonJumpHandler），
 * 单独的页面使其在清单中可有自己的启动模式与主题
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
