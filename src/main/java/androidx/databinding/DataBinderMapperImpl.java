package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name; it hands every layout to the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.symero.talkingmisbaha.DataBinderMapperImpl());
  }
}
