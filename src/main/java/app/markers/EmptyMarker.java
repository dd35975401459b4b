package app.markers;

import kotlin.Metadata;

@Metadata
public final class EmptyMarker {
}
