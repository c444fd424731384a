/*
 * Registers the app package's generated mapper with the merged mapper, so every layout lookup is
 * delegated to it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates; it asks the app's own mapper for each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalledex.dqjdbtzs.DataBinderMapperImpl());
  }
}
