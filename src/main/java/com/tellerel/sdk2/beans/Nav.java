/*
 * Describes one page to open: a name used as its title, a type, and an optional url, back flag,
 * android_app value and payload o. BaseFragment.jump builds pages with NavBuilder and posts them
 * as JSON, so o has to be something Gson can write.
 */
package com.tellerel.sdk2.beans;

import java.io.Serializable;

/** A page of the float panel or the login: type picks the page in NavUtils2, o carries its data. */
public class Nav implements Serializable {
    private String name;
    private String type;
    private String url;
    /**
     * Boxed, so a Nav read without a back value holds null rather than false.
     */
    private Boolean back;
    private String android_app;
    private Object o;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getBack() {
        return back;
    }

    public String getAndroid_app() {
        return android_app;
    }

    public Object getO() {
        return o;
    }

    @Override
    public String toString() {
        return "Nav{name='" + name + "', type='" + type + "', url='" + url + "', back=" + back + ", android_app='" + android_app + "'}";
    }

    /**
     * Writes into one Nav and build returns that same instance every time, so calling a setter
     * after build changes a Nav already handed out.
     */
    public static class NavBuilder {
        private final Nav nav = new Nav();

        public NavBuilder(String name, String type) {
            nav.name = name;
            nav.type = type;
        }

        public NavBuilder setO(Object o) {
            nav.o = o;
            return this;
        }

        public NavBuilder setBack(boolean back) {
            nav.back = back;
            return this;
        }

        public Nav build() {
            return nav;
        }
    }
}
