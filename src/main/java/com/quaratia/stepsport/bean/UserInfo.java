/*
 * LitePal-stored user profile holding only a name; MineFragment reads and saves the first stored
 * row.
 */
package com.quaratia.stepsport.bean;

import org.litepal.LitePalSupport;

public class UserInfo extends LitePalSupport {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
