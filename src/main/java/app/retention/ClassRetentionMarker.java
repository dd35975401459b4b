/*
 * Defines a member-less annotation, tagged with MetaAnnotation, kept in class files but not at
 * runtime.
 */
package app.retention;

import meta.MetaAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotation
@Retention(RetentionPolicy.CLASS)
public @interface ClassRetentionMarker {
}
