/*
 * Data holder for the splash logo, parsed by fastjson from the items of ChannelLogoResponse;
 * display stays 0 and logo stays null when the keys are absent.
 */
package com.mt.marryyou.module.main.bean;

/**
 * The splash logo of an install channel: display 1 shows the image at the logo url.
 */
public class ChannelLogo {
    private int display;
    private String logo;

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
