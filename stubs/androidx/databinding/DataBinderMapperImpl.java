// Stand-in for the build-generated androidx.databinding.DataBinderMapperImpl (data-binding runtime,
// not served here): the merged mapper DataBindingUtil uses. It collects the app module's mapper
// (com.qg.music.wanneng.DataBinderMapperImpl) and, through it, the mappers of its dependencies. The
// app's mapper is loaded by name so that this stand-in compiles without the app's sources.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.qg.music.wanneng");
    }
}
