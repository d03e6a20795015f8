/*
 * Gson target for the config request's data: a first-launch notice, a code that picks the first
 * login page, an id, and the game download address. SdkBootstrap.getConfig keeps it in
 * SdkState.config.
 */
package com.tellerel.sdk2.beans;

public class Config {
    public static class Data {
        private String gonggao;//首次启动公告
        private int first_login;//首登页: 1手机 2账号 其他一键
        private String juliang_appid;
        private String appdown;//游戏下载地址

        public String getGonggao() {
            return gonggao;
        }

        public int getFirst_login() {
            return first_login;
        }

        public String getJuliang_appid() {
            return juliang_appid;
        }

        public String getAppdown() {
            return appdown;
        }
    }
}
