/*
 * Drives the union layout from UnionViewModel. Three observable flags choose which controls show
 * and which are enabled, an observable string fills infoText, and two click listeners come from
 * the model. setViewModel registers the model in observable slot 2. executeBindings() registers
 * each observable field it reads in its own slot, so a later change to that field reaches
 * onFieldChange, sets one dirty bit and triggers a pass that updates only the views tied to that
 * bit. Each value is reread when its own bit, the model bit 4 or the invalidate-all bit 32 is set.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;
import com.mivatia.league.viewmodel.UnionViewModel;

/**
 * Binding for "layout/activity_union_0" that observes UnionViewModel and four of its fields. It
 * shows either withdrawButton or the card-number row together with submitButton.
 */
public class UnionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the three views that have no binding expressions, in slots 5 to 7; the constructor
     * stores them in unionRewardBalance, nameInput and cardNumInput.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button withdrawButton;
    /**
     * Public so callers can read the inputs; no value is bound into them.
     */
    public final EditText cardNumInput;
    public final EditText nameInput;
    public final TextView unionRewardBalance;
    /**
     * Shown and hidden together with cardNumLayout; executeBindings() is the only code here that
     * changes it.
     */
    private final Button submitButton;
    private final TextView infoText;
    private final LinearLayout cardNumLayout;
    private final LinearLayout rootLayout;
    // Dirty bits: 1 rewardEnabled, 2 ruleText, 4 view model, 8 submitEnabled, 16 shareEnabled, 32 invalidate all
    private long mDirtyFlags = -1;
    /**
     * The model whose fields executeBindings() reads; its own registration sits in slot 2.
     */
    private UnionViewModel mViewModel;

    static {
        sViewsWithIds.put(R.id.unionReardBalance, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.cardNum, 7);
    }

    public UnionBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, ids 0 to 4, one for each handler that onFieldChange routes to.
        super(bindingComponent, root, 5);
        // Eight slots: root 0, card-number row 1, infoText 2, withdrawButton 3, submitButton 4,
        // and the three id-mapped views 5 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.withdrawButton = (Button) bindings[3];
        this.withdrawButton.setTag(null);
        this.cardNumInput = (EditText) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardNumLayout = (LinearLayout) bindings[1];
        this.cardNumLayout.setTag(null);
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.nameInput = (EditText) bindings[6];
        this.unionRewardBalance = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static UnionBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_union_0".equals(view.getTag())) {
            return new UnionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeViewModelRewardEnabled(ObservableBoolean observable, int fieldId) {
        // Each of the five handlers has this shape: field id 0 ORs in its own bit and returns
        // true, and any other id returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRuleText(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(UnionViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShareEnabled(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(UnionViewModel viewModel) {
        // Slot 2 routes model changes to onChangeViewModel and bit 4; registering a different
        // model drops the listener on the old one.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 appears in every mask in executeBindings(), so a new model causes all fields
            // to be reread and re-registered, which moves the field listeners off the old model's
            // observables.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id must match the id used when its field is registered in executeBindings(): 0 rewardEnabled,
        // 1 ruleText, 2 view model, 3 submitEnabled, 4 shareEnabled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRewardEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelRuleText((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((UnionViewModel) object, fieldId);
            case 3:
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelShareEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock; a field change during this
            // pass sets new bits and leaves hasPendingBindings() true.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean viewModelRewardEnabled = null;
        View.OnClickListener viewModelRuleClickAndroidViewViewOnClickListener = null;
        UnionViewModel viewModel = this.mViewModel;
        int withdrawButtonVisibility = 0;
        View.OnClickListener viewModelSubmitClickAndroidViewViewOnClickListener = null;
        int cardNumLayoutVisibility = 0;
        String viewModelRuleTextValue;
        boolean viewModelShareEnabledValue;
        boolean viewModelSubmitEnabledValue;
        // 63 covers all six bits; when none is set, nothing below touches a view.
        if ((dirtyFlags & 63) != 0) {
            // 37 = 32|4|1: invalidate all, a new view model, or rewardEnabled itself changing.
            if ((dirtyFlags & 37) != 0) {
                if (viewModel != null) {
                    viewModelRewardEnabled = viewModel.rewardEnabled;
                }
                // Uses local id 0, the id that routes to onChangeViewModelRewardEnabled and bit 1.
                updateRegistration(0, viewModelRewardEnabled);
                boolean viewModelRewardEnabledValue;
                if (viewModelRewardEnabled != null) {
                    viewModelRewardEnabledValue = viewModelRewardEnabled.get();
                } else {
                    // A null view model or null flag counts as false, so withdrawButton shows and
                    // the card-number row hides.
                    viewModelRewardEnabledValue = false;
                }
                if ((dirtyFlags & 37) != 0) {
                    if (viewModelRewardEnabledValue) {
                        dirtyFlags |= 128 | 512;
                    } else {
                        dirtyFlags |= 64 | 256;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. When the flag is true, the card-number row
                // and submitButton show and withdrawButton hides; false does the reverse.
                withdrawButtonVisibility = viewModelRewardEnabledValue ? 8 : 0;
                cardNumLayoutVisibility = viewModelRewardEnabledValue ? 0 : 8;
            }
            // 36 is 32|4: the listeners are fetched only on invalidate all or a new model, because
            // no observable slot tracks them.
            if ((dirtyFlags & 36) != 0 && viewModel != null) {
                viewModelRuleClickAndroidViewViewOnClickListener = viewModel.getRuleClick();
                viewModelSubmitClickAndroidViewViewOnClickListener = viewModel.getSubmitClick();
            }
            // 38 = 32|4|2: the rule text is reread on invalidate all, a new view model, or a
            // ruleText change.
            if ((dirtyFlags & 38) != 0) {
                ObservableField<String> viewModelRuleText;
                if (viewModel != null) {
                    viewModelRuleText = viewModel.ruleText;
                } else {
                    viewModelRuleText = null;
                }
                // Slot 1 routes ruleText changes to bit 2; a null field clears that slot's
                // registration.
                updateRegistration(1, viewModelRuleText);
                if (viewModelRuleText != null) {
                    viewModelRuleTextValue = viewModelRuleText.get();
                } else {
                    viewModelRuleTextValue = null;
                }
            } else {
                viewModelRuleTextValue = null;
            }
            // 44 is 32|8|4: submitEnabled is reread and re-registered in slot 3, which routes to
            // bit 8, and a null field counts as false.
            if ((dirtyFlags & 44) != 0) {
                ObservableBoolean viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                } else {
                    viewModelSubmitEnabled = null;
                }
                updateRegistration(3, viewModelSubmitEnabled);
                if (viewModelSubmitEnabled != null) {
                    viewModelSubmitEnabledValue = viewModelSubmitEnabled.get();
                } else {
                    viewModelSubmitEnabledValue = false;
                }
            } else {
                viewModelSubmitEnabledValue = false;
            }
            // 52 is 32|16|4: shareEnabled goes to slot 4 and bit 16, and defaults to false.
            if ((dirtyFlags & 52) != 0) {
                ObservableBoolean viewModelShareEnabled;
                if (viewModel != null) {
                    viewModelShareEnabled = viewModel.shareEnabled;
                } else {
                    viewModelShareEnabled = null;
                }
                updateRegistration(4, viewModelShareEnabled);
                if (viewModelShareEnabled != null) {
                    viewModelShareEnabledValue = viewModelShareEnabled.get();
                } else {
                    viewModelShareEnabledValue = false;
                }
            } else {
                viewModelShareEnabledValue = false;
            }
        } else {
            // With no bit set, every view update below is skipped; these assignments only give the
            // locals the definite values Java requires.
            viewModelShareEnabledValue = false;
            viewModelRuleTextValue = null;
            cardNumLayoutVisibility = 0;
            viewModelSubmitClickAndroidViewViewOnClickListener = null;
            withdrawButtonVisibility = 0;
            viewModelRuleClickAndroidViewViewOnClickListener = null;
            viewModelSubmitEnabledValue = false;
        }
        if ((dirtyFlags & 52) != 0) {
            // The enabled state of withdrawButton follows shareEnabled and defaults to false.
            this.withdrawButton.setEnabled(viewModelShareEnabledValue);
        }
        // Trace: when rewardEnabled turns true, only bit 1 is set, so dirtyFlags is 1. 1 & 37 is
        // nonzero, which gives withdrawButtonVisibility 8 and cardNumLayoutVisibility 0. The masks
        // 36, 38, 44 and 52 all miss bit 1, so listeners, text and enabled states are left alone.
        if ((dirtyFlags & 37) != 0) {
            this.withdrawButton.setVisibility(withdrawButtonVisibility);
            this.cardNumLayout.setVisibility(cardNumLayoutVisibility);
            this.submitButton.setVisibility(cardNumLayoutVisibility);
        }
        if ((dirtyFlags & 36) != 0) {
            this.withdrawButton.setOnClickListener(viewModelSubmitClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelRuleClickAndroidViewViewOnClickListener);
        }
        if ((38 & dirtyFlags) != 0) {
            // A null value, from a missing model or field, is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.infoText, viewModelRuleTextValue);
        }
        if ((dirtyFlags & 44) != 0) {
            // Takes the value read under mask 44, or false when the model or the field is null.
            this.submitButton.setEnabled(viewModelSubmitEnabledValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings() tests bit 32, so setting it refreshes all bindings.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set by a field change, setViewModel or invalidateAll() keeps this true until
            // the next pass clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the model is set only through setViewModel.
        return false;
    }
}
