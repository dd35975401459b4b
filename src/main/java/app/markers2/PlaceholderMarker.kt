package app.markers2

class PlaceholderMarker
