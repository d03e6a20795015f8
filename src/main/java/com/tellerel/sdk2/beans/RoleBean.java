/*
 * The game's role data that ApiService.upRole sends as one JSON string: server, name, level and
 * power, all as text. Level and power have setters, so the same bean can be changed and sent
 * again.
 */
package com.tellerel.sdk2.beans;

public class RoleBean {
    private String server;
    private String name;
    private String level;
    private String power;

    public RoleBean(String server, String name, String level, String power) {
        this.server = server;
        this.name = name;
        this.level = level;
        this.power = power;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    @Override
    public String toString() {
        return "RoleBean{server='" + server + "', name='" + name + "', level='" + level + "', power='" + power + "'}";
    }
}
