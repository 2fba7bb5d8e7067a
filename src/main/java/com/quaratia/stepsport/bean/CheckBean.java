/*
 * Read-only holder of five strings with no setters, so only reflection, such as Gson filling it
 * from same-named JSON keys, can set its fields.
 */
package com.quaratia.stepsport.bean;

public class CheckBean {
    private String zs, app, wai, createOpen, createClose;

    public String getZs() {
        return zs;
    }

    public String getApp() {
        return app;
    }

    public String getWai() {
        return wai;
    }

    public String getCreateOpen() {
        return createOpen;
    }

    public String getCreateClose() {
        return createClose;
    }
}
