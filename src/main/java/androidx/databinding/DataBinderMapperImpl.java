package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's own mapper, which brings in the
 * library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only one mapper is added here: the one in the app's own package.
    addMapper(new com.dralato.alltranslatorlite.DataBinderMapperImpl());
  }
}
