/*
 * A match result stored through LitePal: sport type, two team names, their scores, a slogan and a
 * creation time, with getTeams joining names and scores into one display line.
 */
package com.quaratia.stepsport.bean;

import org.litepal.LitePalSupport;

public class GameDetailBean extends LitePalSupport {
    private int type, leftScore, rightScore;
    private String slogan, leftTeamName, rightTeamName;
    /**
     * Epoch milliseconds, since RecordFragment formats it with DateUtils.timeToYMDHMS.
     */
    private long createTime;

    public void setType(int type) {
        this.type = type;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setLeftTeamName(String leftTeamName) {
        this.leftTeamName = leftTeamName;
    }

    public void setRightTeamName(String rightTeamName) {
        this.rightTeamName = rightTeamName;
    }

    public void setLeftScore(int leftScore) {
        this.leftScore = leftScore;
    }

    public void setRightScore(int rightScore) {
        this.rightScore = rightScore;
    }

    /**
     * For example, teams A and B with scores 3 and 2 give "A 3 : 2 B"; an unset name prints as
     * "null".
     */
    public String getTeams() {
        return leftTeamName + " " + leftScore + " : " + rightScore + " " + rightTeamName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
