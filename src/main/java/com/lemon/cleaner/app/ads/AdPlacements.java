package com.lemon.cleaner.app.ads;

import com.advertising.AdInfo;
import com.lemon.cleaner.app.StringDecoder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class AdPlacements {

    @NotNull
    public static final AdPlacements instance = new AdPlacements();

    @NotNull
    public static final AdInfo openPlacement = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Open);

    @NotNull
    public static final AdInfo bannerPlacement1 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @NotNull
    public static final AdInfo bannerPlacement2 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @NotNull
    public static final AdInfo bannerPlacement3 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @NotNull
    public static final AdInfo bannerPlacement4 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @NotNull
    public static final AdInfo bannerPlacement5 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @NotNull
    public static final AdInfo bannerPlacement6 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @NotNull
    public static final AdInfo bannerPlacement7 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @NotNull
    public static final AdInfo bannerPlacement8 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @NotNull
    public static final AdInfo interstitialPlacement1 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement2 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement3 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement4 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement5 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement6 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement7 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement8 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement9 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement10 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement11 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement12 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement13 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement14 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement15 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement16 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement17 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement18 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo nativePlacement1 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement2 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement3 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement4 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement5 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement6 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement7 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement8 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement9 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement10 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement11 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement12 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo nativePlacement13 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final AdInfo interstitialPlacement19 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement20 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement21 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement22 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement23 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement24 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement25 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo interstitialPlacement26 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @NotNull
    public static final AdInfo nativePlacement14 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @NotNull
    public static final ArrayList<AdInfo> bannerPlacements = CollectionsKt.arrayListOf(bannerPlacement1, bannerPlacement2, bannerPlacement3, bannerPlacement4, bannerPlacement5, bannerPlacement6, bannerPlacement7, bannerPlacement8);

    @NotNull
    public static final ArrayList<AdInfo> interstitialPlacementsA = CollectionsKt.arrayListOf(interstitialPlacement12, interstitialPlacement13, interstitialPlacement14, interstitialPlacement15, interstitialPlacement16, interstitialPlacement16, interstitialPlacement17, interstitialPlacement18);

    @NotNull
    public static final ArrayList<AdInfo> interstitialPlacements = CollectionsKt.arrayListOf(interstitialPlacement1, interstitialPlacement2, interstitialPlacement3, interstitialPlacement4, interstitialPlacement5, interstitialPlacement6, interstitialPlacement7, interstitialPlacement8, interstitialPlacement9, interstitialPlacement10, interstitialPlacement11);

    @NotNull
    public static final ArrayList<AdInfo> nativePlacements = CollectionsKt.arrayListOf(nativePlacement1, nativePlacement2, nativePlacement3, nativePlacement4, nativePlacement5, nativePlacement6, nativePlacement7, nativePlacement8, nativePlacement9, nativePlacement10, nativePlacement11, nativePlacement12);

    @NotNull
    public static final ArrayList<AdInfo> interstitialPlacementsB;

    @NotNull
    public static final ArrayList<AdInfo> nativePlacementsB;

    @NotNull
    public static final ArrayList<AdInfo> interstitialPlacementsC;

    @NotNull
    public static final ArrayList<AdInfo> nativePlacementsC;

    static {
        AdInfo adInfo = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdInfo adInfo2 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdInfo adInfo3 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdInfo adInfo4 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdInfo adInfo5 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdInfo adInfo6 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdInfo adInfo7 = new AdInfo(StringDecoder.decode("", ""), com.advertising.AdType.Native);
        interstitialPlacementsB = CollectionsKt.arrayListOf(adInfo, adInfo2, adInfo3, adInfo4, adInfo5, adInfo6);
        nativePlacementsB = CollectionsKt.arrayListOf(adInfo7);
        interstitialPlacementsC = CollectionsKt.arrayListOf(interstitialPlacement19, interstitialPlacement20, interstitialPlacement26, interstitialPlacement21, interstitialPlacement22, interstitialPlacement23, interstitialPlacement24, interstitialPlacement25);
        nativePlacementsC = CollectionsKt.arrayListOf(nativePlacement14);
    }

    /**
     * The interstitial of the result page that follows the function [type]. Which placement each function
     * gets is not known here (its keys are hidden): every function gets the first one.
     */
    @NotNull
    public static AdInfo getResultAd1(@NotNull String type) {
        return interstitialPlacement1;
    }

    /** The native ad among the result page's cards after the function [type]; the first placement, as above. */
    @NotNull
    public static AdInfo getResultListAd1(@NotNull String type) {
        return nativePlacement1;
    }

    // Switch table over the ad types
    @Metadata
    public static final class TypeMapping {
        static {
            int[] iArr = new int[com.advertising.AdType.values().length];
            try {
                com.advertising.AdType type = com.advertising.AdType.Open;
                iArr[2] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                com.advertising.AdType type = com.advertising.AdType.Open;
                iArr[1] = 2;
            } catch (NoSuchFieldError unused2) {
            }
        }
    }
}
