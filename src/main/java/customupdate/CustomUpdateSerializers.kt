/*
 * Empty holder class whose only member is a nested Builder with no body.
 */
package customupdate

class CustomUpdateSerializers {
    class Builder
}
