/*
 * Public-field holder for the version info that the update request parses into.
 */
package com.renledex.introduction.application.module.setting.update.model;

/**
 * 版本信息类
 */
public class AppVersionBean {
    public String version;
    public int version_code;
    public String msg;
    public String url;
}
