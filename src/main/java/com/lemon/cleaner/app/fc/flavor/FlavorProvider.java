/*
 * Declares an interface with no methods.
 */
package com.lemon.cleaner.app.fc.flavor;

public interface FlavorProvider {

}
