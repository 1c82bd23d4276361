package android.databinding;

import android.view.View;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (com.android.databinding:library is not
 * served): a generated binding holds the root view of its layout.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
