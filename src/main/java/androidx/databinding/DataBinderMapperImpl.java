package androidx.databinding;

/**
 * The mapper {@link DataBindingUtil} loads by this name. It holds the app's mapper, which brings
 * in the mappers of the modules it depends on through {@code collectDependencies()}.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tornebex.weather.live.DataBinderMapperImpl());
  }
}
