package androidx.databinding;

/**
 * What the data-binding compiler generates in an app module: DataBindingUtil creates this mapper,
 * which hands on to the app's own com.dramevik.aware.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dramevik.aware.DataBinderMapperImpl());
    }
}
