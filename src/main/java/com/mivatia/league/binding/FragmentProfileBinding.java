/*
 * Binds the profile fragment layout to a ProfileViewModel, handing the model's click listeners to
 * ten menu rows and the header image. setViewModel() registers the model under local field 0 and
 * raises bit 0 of dirtyFlags. A whole-model change reported through onFieldChange() raises the
 * same bit, and invalidateAll() sets bit 1. executeBindings() snapshots and clears the flags under
 * the lock; if bit 0 or bit 1 was set, it reads the listeners from the current model and applies
 * them, using null listeners when no model is set. Text views such as nickName and fansNum are
 * exposed but never written here.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draroro.view.widget.CircleImageView;
import com.mivatia.league.R;
import com.mivatia.league.viewmodel.ProfileViewModel;

public class FragmentProfileBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read without the lock in executeBindings(); it is null until setViewModel() runs, and null
     * again if setViewModel() is passed null.
     */
    private ProfileViewModel viewModel;
    /**
     * Bit 0 (value 1) marks a model change and bit 1 (value 2) a full invalidation;
     * executeBindings() tests both with the mask 3.
     */
    private long dirtyFlags;
    public final TextView fansNum;
    public final TextView friendNum;
    private final LinearLayout messageCenterMenu;
    private final LinearLayout settingMenu;
    private final LinearLayout unionMenu;
    private final LinearLayout walletMenu;
    private final LinearLayout myOrderMenu;
    private final LinearLayout groupRewardMenu;
    private final LinearLayout emptyMenu;
    private final LinearLayout circlesFavMenu;
    private final LinearLayout contactDetailMenu;
    public final TextView messageNum;
    public final LinearLayout inviteFriendMenu;
    public final TextView nickName;
    public final LinearLayout profileLayout;
    public final ScrollView scrollView;
    
    public final TextView textView;
    public final TextView unionReardBalance;
    public final TextView unionReardStatus;
    public final LinearLayout unionReardStatusLayout;
    public final CircleImageView headerImage;
    
    // View ids mapped to their index in the array of bound views
    static
    {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 11 are absent here; those are the views that get listeners in executeBindings() and whose
        // tags are cleared in the constructor.
        sViewsWithIds.put(R.id.profileLayout, 12);
        sViewsWithIds.put(R.id.nickName, 13);
        sViewsWithIds.put(R.id.friendNum, 14);
        sViewsWithIds.put(R.id.fansNum, 15);
        sViewsWithIds.put(R.id.unionReardStatusLayout, 16);
        sViewsWithIds.put(R.id.unionReardStatus, 17);
        sViewsWithIds.put(R.id.unionReardBalance, 18);
        sViewsWithIds.put(R.id.textView, 19);
        sViewsWithIds.put(R.id.messageNum, 20);
    }
    
    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root)
    {
        // Unlike the bindings without a model this passes 1; field id 0, used by setViewModel and
        // onFieldChange(int, Object, int), is the only id in this class.
        super(bindingComponent, root, 1);
        
        this.dirtyFlags = -1L;
        
        // The size must exceed the highest index used, 20; views[0] is the ScrollView root.
        Object[] views = mapBindings(bindingComponent, root, 21, includedLayouts, sViewsWithIds);
        
        this.fansNum = ((TextView)views[15]);
        this.friendNum = ((TextView)views[14]);
        
        this.messageCenterMenu = ((LinearLayout)views[10]);
        this.messageCenterMenu.setTag(null);
        
        this.settingMenu = ((LinearLayout)views[11]);
        this.settingMenu.setTag(null);
        
        this.unionMenu = ((LinearLayout)views[2]);
        this.unionMenu.setTag(null);
        
        this.walletMenu = ((LinearLayout)views[4]);
        this.walletMenu.setTag(null);
        
        this.myOrderMenu = ((LinearLayout)views[5]);
        this.myOrderMenu.setTag(null);
        
        this.groupRewardMenu = ((LinearLayout)views[6]);
        this.groupRewardMenu.setTag(null);
        
        this.emptyMenu = ((LinearLayout)views[7]);
        this.emptyMenu.setTag(null);
        
        this.circlesFavMenu = ((LinearLayout)views[8]);
        this.circlesFavMenu.setTag(null);
        
        this.contactDetailMenu = ((LinearLayout)views[9]);
        this.contactDetailMenu.setTag(null);
        
        this.messageNum = ((TextView)views[20]);
        this.inviteFriendMenu = ((LinearLayout)views[3]);
        this.inviteFriendMenu.setTag(null);
        
        this.nickName = ((TextView)views[13]);
        this.profileLayout = ((LinearLayout)views[12]);
        this.scrollView = ((ScrollView)views[0]);
        // views[0] is the layout root, the same view bind() checked, so its layout tag is cleared
        // as well.
        this.scrollView.setTag(null);
        
        this.textView = ((TextView)views[19]);
        this.unionReardBalance = ((TextView)views[18]);
        this.unionReardStatus = ((TextView)views[17]);
        this.unionReardStatusLayout = ((LinearLayout)views[16]);
        
        this.headerImage = ((CircleImageView)views[1]);
        this.headerImage.setTag(null);
        
        setRootTag(root);
        // Runs after every field is assigned, because it schedules executeBindings(), which
        // touches the menu fields.
        invalidateAll();
    }

    public static FragmentProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before a binding is built.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
    
    public void setViewModel(ProfileViewModel viewModel) {
        // Registers the model as the observable for local field 0, so its change notifications
        // reach onFieldChange(int, Object, int); passing null drops the old registration.
        updateRegistration(0, viewModel);
        // The field is set before bit 0 is raised under the lock, so a executeBindings() that sees the bit also
        // sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Id 6 is passed on to listeners observing this binding; nothing in this class reads it.
        notifyPropertyChanged(6);
        // Schedules executeBindings(), which applies the new model's listeners because bit 0 is
        // now set.
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // Local field 0 is the only registration, made in setViewModel(); any other id returns
        // false and leaves the flags untouched.
        switch (localFieldId) {
        case 0:
            return onChangeViewModel((ProfileViewModel) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeViewModel(ProfileViewModel viewModel,
            int changeFlag) {
        // Field id 0 reports a change to the whole model, and returning true for it makes the
        // binding schedule a rebind. Changes to single properties return false and do not set any
        // bit.
        switch (changeFlag) {
        case 0:
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind and overwrites any pending bit 0. Example: flags 1,
            // then invalidateAll() makes 2; 2 & 3 is nonzero, so executeBindings() still rebinds.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean result = this.dirtyFlags != 0L;
            return result;
        }
    }
   
    @Override
    protected void executeBindings() {
        long flags = 0;
        View.OnClickListener circlesFavClick = null;
        View.OnClickListener emptyClick = null;
        View.OnClickListener walletClick = null;
        View.OnClickListener userDataClick = null; 
        View.OnClickListener inviteFriendClick = null;
        ProfileViewModel currentViewModel = null;
        View.OnClickListener unionClick = null; 
        View.OnClickListener messageCenterClick = null; 
        View.OnClickListener settingClick = null;
        View.OnClickListener myOrderClick = null;
        View.OnClickListener contactDetailClick = null;
        View.OnClickListener groupRewardClick = null;
        synchronized (this) {
            // Copying and clearing in one locked block means a bit raised after this point
            // survives into the next pass instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null model with a flag set leaves every listener variable null, so the block below
        // removes all click handlers. Example: right after construction the flags are 2 and the
        // model is null, so all eleven views get a null listener.
        currentViewModel = this.viewModel;
        // Listeners are only rebound when the view model (bit 0) or everything (bit 1) changed
        if (((flags & 3L) != 0L) && (currentViewModel != null)) {
            // Each getter is called once per pass, so a listener the model swaps in later is only
            // applied after another bit 0 or bit 1 rebind.
            circlesFavClick = currentViewModel.getCirclesFavClick();
            emptyClick = currentViewModel.getEmptyClick();
            walletClick = currentViewModel.getWalletClick();
            userDataClick = currentViewModel.getUserDataClick();
            inviteFriendClick = currentViewModel.getInviteFriendClick();
            unionClick = currentViewModel.getUnionClick();
            messageCenterClick = currentViewModel.getMessageCenterClick();
            settingClick = currentViewModel.getSettingClick();
            myOrderClick = currentViewModel.getMyOrderClick();
            contactDetailClick = currentViewModel.getContactDetailClick();
            groupRewardClick = currentViewModel.getGroupRewardClick();
        }
        // Kept apart from the null check above so that a null model still clears the listeners.
        if ((flags & 3L) != 0L) {
            // Each menu row takes the listener it is named after; emptyMenu is the coming-soon row,
            // contactDetailMenu opens the own contact page and headerImage takes the user data
            // listener.
            this.messageCenterMenu.setOnClickListener(messageCenterClick);
            this.settingMenu.setOnClickListener(settingClick);
            this.unionMenu.setOnClickListener(unionClick);
            this.walletMenu.setOnClickListener(walletClick);
            this.myOrderMenu.setOnClickListener(myOrderClick);
            this.groupRewardMenu.setOnClickListener(groupRewardClick);
            this.emptyMenu.setOnClickListener(emptyClick);
            this.circlesFavMenu.setOnClickListener(circlesFavClick);
            this.contactDetailMenu.setOnClickListener(contactDetailClick);
            this.inviteFriendMenu.setOnClickListener(inviteFriendClick);
            this.headerImage.setOnClickListener(userDataClick);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so the model can only be set through setViewModel().
        return false;
    }
}
