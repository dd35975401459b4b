/*
 * Registers the app's binding mapper with the merged mapper.
 */
package androidx.databinding;

/** What a build generates for DataBindingUtil: the app's mapper and, through it, its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor is package-private, so only DataBindingUtil's own package creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.lemon.cleaner.app.DataBinderMapperImpl());
  }
}
