package viewmodel

/** The video clean page's model. */
class VideoCleanViewModel : CleanViewModel()
