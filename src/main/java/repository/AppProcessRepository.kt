package repository

/** The running-apps view model's store; the view model reads the installed apps itself. */
class AppProcessRepository
