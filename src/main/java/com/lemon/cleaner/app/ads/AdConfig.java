/*
 * Holds ad settings that Gson reads from JSON under the @SerializedName keys: a height, a
 * position, several show intervals (plain, organic and media), a stop interval, newOpen, a
 * new-user avoid time, and three nullable lists of AdInfo. The class has an implicit no-argument
 * constructor, which Gson calls, so the field initializers act as defaults whenever a key is
 * absent from the JSON. Other code reads values through the getters, can replace the three lists
 * and newOpen through setters, and can put height, position and the organic interval back to their
 * defaults with the reset methods.
 */
package com.lemon.cleaner.app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AdConfig {
    @SerializedName("height")
    private int height = 190;

    @SerializedName("position")
    private int position = -1;

    @SerializedName("new_open")
    private int newOpen = 0;

    @SerializedName("new_user_avoid_time")
    private int newUserAvoidTime;

    @SerializedName("show_interval_organic")
    private int showIntervalOrganic = 120;

    @SerializedName("show_interval_media")
    private int showIntervalMedia;

    @SerializedName("show_interval")
    private int showInterval;

    @SerializedName("stop_interval")
    private int stopInterval = 4;

    @SerializedName("ad_priority")
    @androidx.annotation.Nullable
    private List<AdInfo> adPriority;

    @SerializedName("ad_priority_media")
    @androidx.annotation.Nullable
    private List<AdInfo> adPriorityMedia;

    @SerializedName("ad_priority_organic")
    @androidx.annotation.Nullable
    private List<AdInfo> adPriorityOrganic;

    @androidx.annotation.Nullable
    public final List<AdInfo> getAdPriority() {
        return this.adPriority;
    }

    @androidx.annotation.Nullable
    public final List<AdInfo> getMediaAdPriority() {
        return this.adPriorityMedia;
    }

    @androidx.annotation.Nullable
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

    /**
     * Only 0 is replaced: a negative value from the JSON is returned unchanged, and a missing key
     * already leaves the initializer's 4.
     */
    public final int getStopInterval() {
        int stopInterval = this.stopInterval;
        // A value of 0 falls back to the default of 4
        return stopInterval == 0 ? 4 : stopInterval;
    }

    public final void resetHeight() {
        this.height = 190;
    }

    public final void resetPosition() {
        this.position = -1;
    }

    public final void resetShowIntervalOrganic() {
        this.showIntervalOrganic = 120;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through getAdPriority.
     */
    public final void setAdPriority(@androidx.annotation.Nullable List<AdInfo> list) {
        this.adPriority = list;
    }

    public final void setMediaAdPriority(@androidx.annotation.Nullable List<AdInfo> list) {
        this.adPriorityMedia = list;
    }

    public final void setOrganicAdPriority(@androidx.annotation.Nullable List<AdInfo> list) {
        this.adPriorityOrganic = list;
    }

    public final void setNewOpen(int newOpen) {
        this.newOpen = newOpen;
    }
}
