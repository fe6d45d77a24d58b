package com.obraren.toolmodularui.bean;

import java.io.Serializable;

/**
 * 模块化页面里的一个内部条目（列表中可点击的一项）
 */
public class ModularInner implements Serializable {
}
