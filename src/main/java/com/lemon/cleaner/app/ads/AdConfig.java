package com.lemon.cleaner.app.ads;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class AdConfig {
    @u5.c_2("height")
    private int height = 190;

    @u5.c_2("position")
    private int position = -1;

    @u5.c_2("new_open")
    private int newOpen = 0;

    @u5.c_2("new_user_avoid_time")
    private int newUserAvoidTime;

    @u5.c_2("show_interval_organic")
    private int showIntervalOrganic = 120;

    @u5.c_2("show_interval_media")
    private int showIntervalMedia;

    @u5.c_2("show_interval")
    private int showInterval;

    @u5.c_2("stop_interval")
    private int stopInterval = 4;

    @u5.c_2("ad_priority")
    @rb.m_2
    private List<AdInfo> adPriority;

    @u5.c_2("ad_priority_media")
    @rb.m_2
    private List<AdInfo> adPriorityMedia;

    @u5.c_2("ad_priority_organic")
    @rb.m_2
    private List<AdInfo> adPriorityOrganic;

    @rb.m_2
    public final List<AdInfo> getAdPriority() {
        return this.adPriority;
    }

    @rb.m_2
    public final List<AdInfo> getMediaAdPriority() {
        return this.adPriorityMedia;
    }

    @rb.m_2
    public final List<AdInfo> getOrganicAdPriority() {
        return this.adPriorityOrganic;
    }

    public final int getNewOpen() {
        return this.newOpen;
    }

    public final int getNewUserAvoidTime() {
        return this.newUserAvoidTime;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getShowInterval() {
        return this.showInterval;
    }

    public final int getShowIntervalMedia() {
        return this.showIntervalMedia;
    }

    public final int getShowIntervalOrganic() {
        return this.showIntervalOrganic;
    }

    public final int getStopInterval() {
        int stopInterval = this.stopInterval;
        // A value of 0 falls back to the default of 4
        return stopInterval == 0 ? 4 : stopInterval;
    }

    public final void resetHeight() {
        this.height = 190;
    }

    public final void resetPosition() {
        this.position = 1;
    }

    public final void resetShowIntervalOrganic() {
        this.showIntervalOrganic = 120;
    }

    public final void setAdPriority(@rb.m_2 List<AdInfo> list) {
        this.adPriority = list;
    }

    public final void setMediaAdPriority(@rb.m_2 List<AdInfo> list) {
        this.adPriorityMedia = list;
    }

    public final void setOrganicAdPriority(@rb.m_2 List<AdInfo> list) {
        this.adPriorityOrganic = list;
    }

    public final void setNewOpen(int newOpen) {
        this.newOpen = newOpen;
    }
}
