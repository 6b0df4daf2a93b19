package android.a;

import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Stand-in for the obfuscated name of android.databinding.ViewDataBinding (data binding runtime 1.3.1).
 * It hands each obfuscated member on to the real one; subclasses implement d/e/f/a(int,Object,int).
 */
public abstract class o extends ViewDataBinding {

    /** Stands for ViewDataBinding.IncludedLayouts. */
    public static class b_2 extends ViewDataBinding.IncludedLayouts {
        public b_2(int bindingCount) {
            super(bindingCount);
        }
    }

    protected o(d bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** mapBindings */
    protected static Object[] a(d bindingComponent, View root, int numBindings, b_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** setRootTag */
    protected void a(View view) {
        setRootTag(view);
    }

    /** updateRegistration */
    protected boolean a(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** notifyPropertyChanged */
    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** requestRebind */
    protected void i() {
        requestRebind();
    }

    /** executeBindings */
    protected abstract void d();

    /** invalidateAll */
    public abstract void e();

    /** hasPendingBindings */
    public abstract boolean f();

    /** onFieldChange */
    protected abstract boolean a(int localFieldId, Object object, int fieldId);

    @Override
    protected void executeBindings() {
        d();
    }

    @Override
    public void invalidateAll() {
        e();
    }

    @Override
    public boolean hasPendingBindings() {
        return f();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return a(localFieldId, object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
