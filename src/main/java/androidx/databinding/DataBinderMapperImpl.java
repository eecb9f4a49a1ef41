package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands on to the app's mapper (which brings the adapters
 * library's own).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private: the data binding library makes this instance, not app code.
     */
    DataBinderMapperImpl() {
        addMapper(new com.gardenor.ccgsocle.DataBinderMapperImpl());
    }
}
