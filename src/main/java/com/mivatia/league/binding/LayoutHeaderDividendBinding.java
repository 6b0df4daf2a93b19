package com.mivatia.league.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.view.widget.CircleImageView;
import com.mivatia.league.R;

/**
 * Holds six views and no observed fields, so a(int, Object, int) always returns false.
 */
public class LayoutHeaderDividendBinding extends android.a.o {
	private static final b_2 includedLayouts;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final LinearLayout bgLayout;
	public final TextView des1;
	public final TextView des2;
	public final CircleImageView headerImage;
	private long dirtyFlags;
	private final LinearLayout rootLayout;
	public final TextView name;

	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		sViewsWithIds.put(R.id.headerImage, 1);
		sViewsWithIds.put(R.id.name, 2);
		sViewsWithIds.put(R.id.bgLayout, 3);
		sViewsWithIds.put(R.id.des1, 4);
		sViewsWithIds.put(R.id.des2, 5);
	}

	public LayoutHeaderDividendBinding(android.a.d bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// 6 covers indexes 0 through 5.
		Object[] views = a(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
		this.bgLayout = ((LinearLayout) views[3]);
		this.des1 = ((TextView) views[4]);
		this.des2 = ((TextView) views[5]);
		this.headerImage = ((CircleImageView) views[1]);
		this.rootLayout = ((LinearLayout) views[0]);
		this.rootLayout.setTag(null);
		this.name = ((TextView) views[2]);
		a(root);
		e();
	}

	public static LayoutHeaderDividendBinding bind(View view, android.a.d bindingComponent) {
		if (!"layout/layout_header_dividend_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutHeaderDividendBinding(bindingComponent, view);
	}

	protected boolean a(int localFieldId, Object object, int fieldId) {
		return false;
	}

	protected void d() {
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			// Only the flags are reset; no view is touched here.
			this.dirtyFlags = 0L;

		}
	}

	public void e() {
		synchronized (this) {
			// Unqualified, this still writes the instance field, since no local shadows it in this
			// method.
			dirtyFlags = 1L;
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
