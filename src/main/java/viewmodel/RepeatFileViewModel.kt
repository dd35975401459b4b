package viewmodel

/** The duplicate files page's model. */
class RepeatFileViewModel : CleanViewModel()
