/*
 * Declares the app's ad units as static constants, each pairing a key from StringDecoder with an
 * AdType, and groups them into lists by format. The numbered banner, interstitial and native
 * fields are gathered into bannerPlacements, interstitialPlacements, interstitialPlacementsA and
 * nativePlacements by their own initializers, while the B and C lists are assigned in the static
 * block, partly from units that no field names. All of it is built once, during class
 * initialization, and the two static getters hand back units for a result page.
 */
package com.lemon.cleaner.app.ads;

import com.advertising.AdUnit;
import com.lemon.cleaner.app.StringDecoder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AdPlacements {

    /**
     * Every member of this class is static, so this instance carries no state of its own.
     */
    @androidx.annotation.NonNull
    public static final AdPlacements instance = new AdPlacements();

    /**
     * The only Open-type unit declared here, and it is not placed in any of the lists below.
     */
    @androidx.annotation.NonNull
    public static final AdUnit openPlacement = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Open);

    /**
     * Banner units 1 to 8 are all gathered, in number order, into bannerPlacements.
     */
    @androidx.annotation.NonNull
    public static final AdUnit bannerPlacement1 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @androidx.annotation.NonNull
    public static final AdUnit bannerPlacement2 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @androidx.annotation.NonNull
    public static final AdUnit bannerPlacement3 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @androidx.annotation.NonNull
    public static final AdUnit bannerPlacement4 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @androidx.annotation.NonNull
    public static final AdUnit bannerPlacement5 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @androidx.annotation.NonNull
    public static final AdUnit bannerPlacement6 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @androidx.annotation.NonNull
    public static final AdUnit bannerPlacement7 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    @androidx.annotation.NonNull
    public static final AdUnit bannerPlacement8 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Banner);

    /**
     * Interstitial units 1 to 11 make up interstitialPlacements; units 12 to 18 go into
     * interstitialPlacementsA.
     */
    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement1 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement2 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement3 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement4 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement5 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement6 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement7 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement8 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement9 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement10 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement11 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement12 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement13 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement14 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement15 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement16 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement17 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement18 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    /**
     * Native units 1 to 12 are gathered, in number order, into nativePlacements.
     */
    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement1 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement2 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement3 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement4 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement5 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement6 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement7 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement8 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement9 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement10 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement11 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement12 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement13 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    /**
     * Units 19 to 26 are declared after the first native group and are used only by
     * interstitialPlacementsC in the static block.
     */
    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement19 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement20 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement21 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement22 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement23 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement24 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement25 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    @androidx.annotation.NonNull
    public static final AdUnit interstitialPlacement26 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);

    /**
     * Sole member of nativePlacementsC.
     */
    @androidx.annotation.NonNull
    public static final AdUnit nativePlacement14 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);

    /**
     * Java runs static field initializers in the order they are written, so each list must stay
     * below the unit fields it reads; moved above them, it would be filled while those fields are
     * still unset.
     */
    @androidx.annotation.NonNull
    public static final ArrayList<AdUnit> bannerPlacements = CollectionsKt.arrayListOf(bannerPlacement1, bannerPlacement2, bannerPlacement3, bannerPlacement4, bannerPlacement5, bannerPlacement6, bannerPlacement7, bannerPlacement8);

    @androidx.annotation.NonNull
    public static final ArrayList<AdUnit> interstitialPlacementsA = CollectionsKt.arrayListOf(interstitialPlacement12, interstitialPlacement13, interstitialPlacement14, interstitialPlacement15, interstitialPlacement16, interstitialPlacement16, interstitialPlacement17, interstitialPlacement18);

    /**
     * The final modifier fixes only the reference: the ArrayList itself can still be changed, and
     * any change is seen by every caller, because a single instance exists.
     */
    @androidx.annotation.NonNull
    public static final ArrayList<AdUnit> interstitialPlacements = CollectionsKt.arrayListOf(interstitialPlacement1, interstitialPlacement2, interstitialPlacement3, interstitialPlacement4, interstitialPlacement5, interstitialPlacement6, interstitialPlacement7, interstitialPlacement8, interstitialPlacement9, interstitialPlacement10, interstitialPlacement11);

    @androidx.annotation.NonNull
    public static final ArrayList<AdUnit> nativePlacements = CollectionsKt.arrayListOf(nativePlacement1, nativePlacement2, nativePlacement3, nativePlacement4, nativePlacement5, nativePlacement6, nativePlacement7, nativePlacement8, nativePlacement9, nativePlacement10, nativePlacement11, nativePlacement12);

    /**
     * These four lists have no initializer; Java requires each static final field to be assigned
     * exactly once, which the static block does.
     */
    @androidx.annotation.NonNull
    public static final ArrayList<AdUnit> interstitialPlacementsB;

    @androidx.annotation.NonNull
    public static final ArrayList<AdUnit> nativePlacementsB;

    @androidx.annotation.NonNull
    public static final ArrayList<AdUnit> interstitialPlacementsC;

    @androidx.annotation.NonNull
    public static final ArrayList<AdUnit> nativePlacementsC;

    static {
        // These seven units are local to the block, so the only way to reach them afterwards is
        // through interstitialPlacementsB and nativePlacementsB.
        AdUnit adInfo = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdUnit adInfo2 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdUnit adInfo3 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdUnit adInfo4 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdUnit adInfo5 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdUnit adInfo6 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Interstitial);
        AdUnit adInfo7 = new AdUnit(StringDecoder.decode("", ""), com.advertising.AdType.Native);
        // arrayListOf returns a new ArrayList that keeps its elements in argument order, so the
        // list runs adInfo through adInfo6.
        interstitialPlacementsB = CollectionsKt.arrayListOf(adInfo, adInfo2, adInfo3, adInfo4, adInfo5, adInfo6);
        nativePlacementsB = CollectionsKt.arrayListOf(adInfo7);
        // The order is kept as written: unit 26 sits third, between 20 and 21, rather than last.
        interstitialPlacementsC = CollectionsKt.arrayListOf(interstitialPlacement19, interstitialPlacement20, interstitialPlacement26, interstitialPlacement21, interstitialPlacement22, interstitialPlacement23, interstitialPlacement24, interstitialPlacement25);
        nativePlacementsC = CollectionsKt.arrayListOf(nativePlacement14);
    }

    // Switch table over the ad types
    public static final class TypeMapping {
        static {
            // Sized to the number of AdType constants, so each constant's ordinal has its own
            // slot.
            int[] iArr = new int[com.advertising.AdType.values().length];
            // Each write is wrapped in a catch of NoSuchFieldError, so if the AdType available at
            // run time lacks the referenced constant, the class still initializes and that entry
            // stays 0.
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

    /**
     * The interstitial of the result page that follows the function [type]. Which placement each function
     * gets is not known here (its keys are hidden): every function gets the first one.
     */
    @androidx.annotation.NonNull
    public static AdUnit getResultAd1(@androidx.annotation.NonNull String type) {
        // The type argument is never read, so any string, including an empty one, yields the same
        // shared unit on every call.
        return interstitialPlacement1;
    }

    /** The native ad among the result page's cards after the function [type]; the first placement, as above. */
    @androidx.annotation.NonNull
    public static AdUnit getResultListAd1(@androidx.annotation.NonNull String type) {
        // As with getResultAd1, the argument is ignored, and every caller receives the one
        // nativePlacement1 instance.
        return nativePlacement1;
    }
}
