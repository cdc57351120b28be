package androidx.databinding;

import app.databinding.AppDataBinderMapper;

/**
 * The mapper DataBindingUtil loads by this name: it holds the app's mapper, which lists the
 * library and base module mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Only the app mapper is added; its dependency list brings in the library and base mappers.
     */
    DataBinderMapperImpl() {
        addMapper(new AppDataBinderMapper());
    }
}
