/*
 * Extends the shared clean model with one field, which stays null until a page sets the package.
 */
package viewmodel

/** The model of the page that cleans one app's junk: the package whose junk is cleaned. */
class JunkViewModel : CleanViewModel() {
    var targetPackage: String? = null
}
