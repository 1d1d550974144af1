/*
 * Build glue, not the app's code: the data binding runtime 1.3.1 creates this class with
 * `new DataBinderMapper()`, while the app's committed DataBinderMapperImpl extends it in the shape
 * of later versions. Created as itself, it hands every call to the app's DataBinderMapperImpl.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    private DataBinderMapper delegate;

    private DataBinderMapper delegate() {
        if (delegate == null) {
            delegate = new com.meldalio.storytime.DataBinderMapperImpl();
        }
        return delegate;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return getClass() == DataBinderMapper.class ? delegate().getDataBinder(component, view, layoutId) : null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return getClass() == DataBinderMapper.class ? delegate().getDataBinder(component, views, layoutId) : null;
    }

    public int getLayoutId(String tag) {
        return getClass() == DataBinderMapper.class ? delegate().getLayoutId(tag) : 0;
    }

    public String convertBrIdToString(int id) {
        return getClass() == DataBinderMapper.class ? delegate().convertBrIdToString(id) : null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return getClass() == DataBinderMapper.class ? delegate().collectDependencies() : Collections.<DataBinderMapper>emptyList();
    }
}
