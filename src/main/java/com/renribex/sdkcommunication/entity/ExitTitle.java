package com.renribex.sdkcommunication.entity;

/**
 * 退出框的标题配置
 */
public class ExitTitle {
}
