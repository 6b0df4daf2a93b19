package com.mivatia.league.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Exposes the title and confirm button only; nothing is observed, so a(int, Object, int) always
 * returns false.
 */
public class DialogUnionReardBinding extends android.a.o {

	private static final b_2 includedLayouts;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final Button confirmBtn;
	private long dirtyFlags;
	private final RelativeLayout rootLayout;
	public final TextView title;

	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		sViewsWithIds.put(R.id.title, 1);
		// Indexes are per class: confirmBtn is 2 here but 4 in DialogNameBinding.
		sViewsWithIds.put(R.id.confirmBtn, 2);
	}

	public DialogUnionReardBinding(android.a.d bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// 3 covers index 0 plus indexes 1 and 2 from sViewsWithIds.
		Object[] views = a(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
		this.confirmBtn = ((Button) views[2]);
		this.rootLayout = ((RelativeLayout) views[0]);
		this.rootLayout.setTag(null);
		this.title = ((TextView) views[1]);
		a(root);
		e();
	}

	public static DialogUnionReardBinding bind(View view, android.a.d bindingComponent) {
		if (!"layout/dialog_unionreard_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogUnionReardBinding(bindingComponent, view);
	}

	protected boolean a(int localFieldId, Object object, int fieldId) {
		return false;
	}

	protected void d() {
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;

		}
	}

	public void e() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		i();
	}

	public boolean f() {
		synchronized (this) {
			boolean result = this.dirtyFlags != 0L;
			return result;
		}
	}
}
