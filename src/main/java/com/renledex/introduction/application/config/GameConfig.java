/*
 * Builds every server endpoint as a constant by appending a fixed path to a root read from the
 * system property named by SERVER_KEY, with a built-in root used when the property is unset.
 * Because the URLs are static final strings computed when the class is initialised, the property
 * must be set before GameConfig is first used; later changes have no effect. Two getters return
 * the fixed game id and the launcher icon name.
 */
package com.renledex.introduction.application.config;

/**
 * 服务器地址配置: 所有接口地址都由系统属性 renledex.server 指定的服务器根地址拼成
 */
public class GameConfig {
    public static final String SERVER_KEY = "renledex.server";
    public static final String SERVER_ROOT = System.getProperty(SERVER_KEY, "http://www.gamehub.example");
    public static final String GAME_ID = "qqdzz";
    public static final String LAUNCHER_ICON_NAME = "ic_launcher";

    public static final String GAME_INDEX_URL = SERVER_ROOT + "/index";
    public static final String QQDZZ_INDEX_URL = SERVER_ROOT + "/qqdzz/index";
    public static final String NAVIGATION_URL = SERVER_ROOT + "/navigation";
    public static final String AD_URL = SERVER_ROOT + "/ad";
    public static final String HOT_WORDS_URL = SERVER_ROOT + "/hotwords";
    public static final String GAME_SEARCH_URL = SERVER_ROOT + "/search";
    public static final String GAME_LIST_URL = SERVER_ROOT + "/list";
    public static final String GAME_DETAIL_URL = SERVER_ROOT + "/detail";
    public static final String ARTICLE_FOOTER_URL = SERVER_ROOT + "/footer";
    public static final String GAME_TUJIAN_URL = SERVER_ROOT + "/tujian";
    public static final String GAME_TUJIAN_LIST_URL = SERVER_ROOT + "/tujianlist";
    public static final String GAME_FEEDBACK_URL = SERVER_ROOT + "/feedback";
    public static final String APP_VERSION_URL = SERVER_ROOT + "/version";

    public static String resolveGameId() {
        return GAME_ID;
    }

    public static String getLauncherIconName() {
        return LAUNCHER_ICON_NAME;
    }
}
