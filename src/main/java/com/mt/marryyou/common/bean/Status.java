/*
 * Serializable set of int values read from JSON. Every field is a primitive int, so a key missing
 * from the answer reads as 0, the same as an explicit 0. Most fields keep the snake_case key as
 * their Java name, which is why accessors such as getIf_lock and getMember_day carry underscores.
 * Six fields are instead renamed to camelCase with @JSONField.
 */
package com.mt.marryyou.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A user's flags as the server sends them. liked, online, if_lock and the *_status values are
 * 0/1 flags (avatarVerifyStatus also -1); likedCount, photo_count and member_day are counts.
 */
public class Status implements Serializable {
    private int liked;
    /**
     * liked_count is renamed to likedCount, while liked beside it keeps its key as its name.
     */
    @JSONField(name = "liked_count")
    private int likedCount;
    private int online;
    /**
     * if_lock through view_online_status have no annotation, so field name and key are the same
     * string; renaming one of them together with its accessors changes the key it reads.
     */
    private int if_lock;
    private int member_fees_status;
    private int auth_fees_status;
    private int info_status;
    private int info_identity_up_status;
    private int charm_status;
    @JSONField(name = "avatar_verify_status")
    private int avatarVerifyStatus;
    private int view_online_status;
    @JSONField(name = "appointment_status")
    private int appointmentStatus;
    /**
     * is_talk and old_member map to isTalk and oldMember; old_member is an int here, like
     * LoginUser's oldMember field.
     */
    @JSONField(name = "is_talk")
    private int isTalk;
    @JSONField(name = "old_member")
    private int oldMember;
    private int photo_count;
    /**
     * complete_mine_info maps to completeMineInfo.
     */
    @JSONField(name = "complete_mine_info")
    private int completeMineInfo;
    /**
     * The three video_* fields keep their key names, so their accessors also carry underscores.
     */
    private int video_status;
    private int video_house_status;
    private int video_link_status;
    private int recommended;
    /**
     * An int like the rest, 0 when the answer omits it.
     */
    private int member_day;

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * The underscore accessor gives the property name if_lock, matching the key.
     */
    public int getIf_lock() {
        return if_lock;
    }

    public void setIf_lock(int if_lock) {
        this.if_lock = if_lock;
    }

    public int getMember_fees_status() {
        return member_fees_status;
    }

    public void setMember_fees_status(int member_fees_status) {
        this.member_fees_status = member_fees_status;
    }

    public int getAuth_fees_status() {
        return auth_fees_status;
    }

    public void setAuth_fees_status(int auth_fees_status) {
        this.auth_fees_status = auth_fees_status;
    }

    public int getInfo_status() {
        return info_status;
    }

    public void setInfo_status(int info_status) {
        this.info_status = info_status;
    }

    public int getInfo_identity_up_status() {
        return info_identity_up_status;
    }

    public void setInfo_identity_up_status(int info_identity_up_status) {
        this.info_identity_up_status = info_identity_up_status;
    }

    public int getCharm_status() {
        return charm_status;
    }

    public void setCharm_status(int charm_status) {
        this.charm_status = charm_status;
    }

    public int getAvatarVerifyStatus() {
        return avatarVerifyStatus;
    }

    public void setAvatarVerifyStatus(int avatarVerifyStatus) {
        this.avatarVerifyStatus = avatarVerifyStatus;
    }

    public int getView_online_status() {
        return view_online_status;
    }

    public void setView_online_status(int view_online_status) {
        this.view_online_status = view_online_status;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public void setIsTalk(int isTalk) {
        this.isTalk = isTalk;
    }

    /**
     * Returns 0 both for an explicit 0 and for an answer without old_member.
     */
    public int getOldMember() {
        return oldMember;
    }

    public void setOldMember(int oldMember) {
        this.oldMember = oldMember;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }

    public int getCompleteMineInfo() {
        return completeMineInfo;
    }

    public void setCompleteMineInfo(int completeMineInfo) {
        this.completeMineInfo = completeMineInfo;
    }

    public int getVideo_status() {
        return video_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public int getVideo_house_status() {
        return video_house_status;
    }

    public void setVideo_house_status(int video_house_status) {
        this.video_house_status = video_house_status;
    }

    public int getVideo_link_status() {
        return video_link_status;
    }

    public void setVideo_link_status(int video_link_status) {
        this.video_link_status = video_link_status;
    }

    public int getRecommended() {
        return recommended;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    /**
     * Returns the raw count as sent; this is also 0 when the answer had no member_day key.
     */
    public int getMember_day() {
        return member_day;
    }

    public void setMember_day(int member_day) {
        this.member_day = member_day;
    }
}
