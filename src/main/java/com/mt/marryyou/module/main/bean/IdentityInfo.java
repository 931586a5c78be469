/*
 * Data holder for the identity part of a user's verification, filled by fastjson; name and card
 * map to keys of the same name.
 */
package com.mt.marryyou.module.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Identity verification of a user: real name, ID card number, the card photos and the review
 * state.
 */
public class IdentityInfo implements Serializable {
    private String name;
    private String card;
    /**
     * The card photos are read from the JSON key identity_photos; each one is a Photo whose img
     * holds the url.
     */
    @JSONField(name = "identity_photos")
    private List<Photo> identityPhotos;
    private Auth auth;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public List<Photo> getIdentityPhotos() {
        return identityPhotos;
    }

    public void setIdentityPhotos(List<Photo> identityPhotos) {
        this.identityPhotos = identityPhotos;
    }

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }
}
