/*
 * Groups ten empty final nested classes with no state or behavior, so each one differs from the
 * others only as a distinct type.
 */
package app.markers;

public final class Markers {

    public static final class MarkerA {
    }

    public static final class MarkerB {
    }

    public static final class MarkerC {
    }

    public static final class MarkerD {
    }

    public static final class MarkerE {
    }

    public static final class MarkerF {
    }

    public static final class MarkerG {
    }

    public static final class MarkerH {
    }

    public static final class MarkerI {
    }

    public static final class MarkerJ {
    }
}
