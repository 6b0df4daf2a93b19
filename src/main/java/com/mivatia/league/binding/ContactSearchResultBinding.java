/*
 * Exposes the views of the contact search result screen as typed fields. The constructor maps ten
 * views found by id, plus the tagged root, into an eleven-slot array and casts each slot to its
 * field. Nothing is bound from a model, so executeBindings only clears dirty bits, and callers
 * fill in the name, phone, area, avatar and buttons themselves.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.view.widget.DrawableCenterButton;
import com.mivatia.league.R;

public class ContactSearchResultBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final Button addButton;

    public final TextView areaText;

    public final ImageView genderImage;

    public final ImageView headerImage;

    public final ImageView friendBadgeImage;

    public final LinearLayout nameLayout;

    public final TextView nameText;

    public final DrawableCenterButton operateButton;

    public final LinearLayout phoneLayout;

    public final TextView phoneText;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Several ids differ from the field names. isFriends fills friendBadgeImage, operateBtn
        // fills operateButton and phoneView fills phoneLayout, while name, gender, area and phone
        // fill nameText, genderImage, areaText and phoneText.
        sViewsWithIds.put(R.id.headerImage, 1);
        sViewsWithIds.put(R.id.nameLayout, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.gender, 4);
        sViewsWithIds.put(R.id.isFriends, 5);
        sViewsWithIds.put(R.id.operateBtn, 6);
        sViewsWithIds.put(R.id.area, 7);
        sViewsWithIds.put(R.id.phoneView, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.addBtn, 10);
    }
    public ContactSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots are the root at 0 plus ids 1 to 10, so raising an index above without
        // raising this count would fall outside the array.
        final int numBindings = 11;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.addButton = (Button) bindings[10];
        this.areaText = (TextView) bindings[7];
        this.genderImage = (ImageView) bindings[4];
        this.headerImage = (ImageView) bindings[1];
        this.friendBadgeImage = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is found by tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameLayout = (LinearLayout) bindings[2];
        this.operateButton = (DrawableCenterButton) bindings[6];
        this.phoneText = (TextView) bindings[9];
        this.phoneLayout = (LinearLayout) bindings[8];
        setRootTag(root);
        // Schedules the first rebind with bit 0x1, which, with no bindings to run, just leaves the
        // flags at 0.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    public static ContactSearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the exact layout tag, including a null tag.
        if (!"layout/activity_contact_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactSearchResultBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
