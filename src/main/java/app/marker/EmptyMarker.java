package app.marker;

import kotlin.Metadata;

@Metadata
public final class EmptyMarker {
}
