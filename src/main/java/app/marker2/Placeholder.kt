package app.marker2

class Placeholder
