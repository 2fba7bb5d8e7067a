/*
 * LitePal row holding one day's step count: date is a yyyy-MM-dd string and step a decimal count
 * kept as text.
 */
package com.quaratia.stepsport.step.bean;

import org.litepal.LitePalSupport;

public class StepData extends LitePalSupport {
    private String date, step;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
