package app.retention;

import meta.MetaAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;

@MetaAnnotation
@Retention(RetentionPolicy.CLASS)
@Metadata
public @interface ClassRetention {
}
