package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up (the data binding compiler's output): it merges the app's
 * mapper, which hands on the mappers of the modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.xg.roomba.DataBinderMapperImpl());
  }
}
