/*
 * Registers the app's own layout mapper with the merged mapper, so bindings for this app's layouts
 * are looked up through it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it merges the app's mapper, as the data
 * binding compiler would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dordevan.daquan.DataBinderMapperImpl());
  }
}
