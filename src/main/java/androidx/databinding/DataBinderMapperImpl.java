package androidx.databinding;

/**
 * The app's merged mapper, which the data binding compiler generates into the application module.
 * DataBindingUtil asks it for every binding layout; the app module's mapper brings in the mappers
 * of the modules it depends on (base, speech, adsdk, the adapters library).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvadex.chat.DataBinderMapperImpl());
  }
}
