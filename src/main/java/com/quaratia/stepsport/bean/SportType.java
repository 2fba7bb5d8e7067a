/*
 * Sports offered for scoring, each with a display label, a drawable icon and a numeric type code;
 * MainFragment lists every value and passes the chosen one on.
 */
package com.quaratia.stepsport.bean;

import com.quaratia.stepsport.R;

public enum SportType {
    BASKETBALL("篮球", R.drawable.ic_basketball, 1),
    FOOTBALL("足球", R.drawable.ic_football, 2);

    private final String desc;
    private final int icon, type;

    SportType(String desc, int icon, int type) {
        this.desc = desc;
        this.icon = icon;
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
