// Stand-in for android.databinding.DataBinderMapper of the data binding runtime 3.1 (the base of the generated DataBinderMapperImpl).
package android.databinding;

import android.view.View;

/**
 * Maps layout ids to the generated binding classes.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
