package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One user's base info as the server sends it; every value, including the point count, is a raw
 * string.
 */
public class UserInfoEntity implements Serializable{

    private String id;
    private String login_token;
    private String msg_status;
    private String mobile;
    private String name;
    private String nickname;
    private String avatar;
    /**
     * A string like every value here; setPoint lets the client change it locally.
     */
    private String point;
    private String delay;
    /**
     * Main card type. Nothing reads it from this class, but it must survive the stored user info,
     * which ExpertConsulationAppintmentActivity parses as a card to read getType().
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getLogin_token() {
        return login_token;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * Only name, nickname, avatar and point have setters, so only they can change in a stored
     * copy; the rest stay as parsed.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getDelay() {
        return delay;
    }
}
