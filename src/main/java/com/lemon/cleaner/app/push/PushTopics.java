/*
 * Holds a shared list of topic strings, each produced by StringDecoder.decode when the class
 * initializes, kept in argument order.
 */
package com.lemon.cleaner.app.push;

public class PushTopics {

    /**
     * Arrays.asList gives a fixed-size list backed by an array: add and remove throw
     * UnsupportedOperationException, but set replaces entries for every reader of this static
     * field. A runtime exception from any decode call during initialization surfaces as
     * ExceptionInInitializerError on the first use of PushTopics.
     */
    public static final java.util.List<java.lang.String> topics = java.util.Arrays.asList(com.lemon.cleaner.app.StringDecoder.decode("",""),com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""),

            com.lemon.cleaner.app.StringDecoder.decode("",""));
}
