/*
 * Base for the layout bindings here. The constructor turns the given ids into slot numbers and
 * lets the data-binding library find those views under root; each subclass then casts the slots
 * into its fields. The overrides make the binding inert, because no variable or observable field
 * is ever bound.
 */
package com.soltevik.mfinity.sudoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * What the data-binding compiler puts in each binding of a plain layout: the views with the
 * given ids, found once, in that order. These layouts bind no variables.
 */
abstract class LayoutBinding extends ViewDataBinding {

    final Object[] views;

    LayoutBinding(DataBindingComponent component, View root, int... ids) {
        // Zero observable local fields, which fits onFieldChange never reporting a change.
        super(component, root, 0);
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Maps each id to its position: ids (a, b) give a to 0 and b to 1, so mapBindings puts
        // view a in views[0]. An id not found under root leaves its slot null.
        for (int i = 0; i < ids.length; i++)
            viewsWithIds.put(ids[i], i);
        views = mapBindings(component, root, ids.length, null, viewsWithIds);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
