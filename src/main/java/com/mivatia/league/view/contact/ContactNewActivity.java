/*
 * Lists incoming friend requests. onCreate sets the view model before the base list setup, adds
 * the footer, shows the refresh spinner and calls onRefresh for the first load. The menu's
 * add-friend item calls openContactAdd on the view model. Each row fills avatar and texts from a
 * UserAddReqquestModel and styles the action button by Status. It also wires long-click, click and
 * button listeners that keep the holder and model.
 */
package com.mivatia.league.view.contact;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseBindingViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterContactNewBinding;
import com.mivatia.league.model.UserAddReqquestModel;
import com.mivatia.league.viewmodel.ContactAddViewModel;

public class ContactNewActivity extends BaseListActivity<ContactAddViewModel> {

    public static void start(Activity context) {
        Intent starter = new Intent(context, ContactNewActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_new);
        setViewModel(new ContactAddViewModel(this));
        initToolbar();
        setupRecyclerView();
        setupFooter();
        // Turns the spinner on for the first load, which onRefresh starts directly rather than
        // through a pull gesture.
        recyclerView.setRefreshing(true);
        onRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_new, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_friend) {
            getViewModel().openContactAdd();
            // Consumed here; any other item goes to the base handler.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder; viewType is ignored.
        return new ContactNewViewHolder(parent);
    }

    class ContactNewViewHolder extends BaseBindingViewHolder<AdapterContactNewBinding>
    {
        // enclosing activity, used by the row's listeners
        final ContactNewActivity activity = ContactNewActivity.this;

        public ContactNewViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_contact_new);
            setBinding(DataBindingUtil.bind(itemView));
        }

        @Override
        public void setData(Object object) {
            // Rows given any other type keep what they showed before.
            if(object instanceof UserAddReqquestModel)
            {
                UserAddReqquestModel model=(UserAddReqquestModel)object;
                // Avatar decoded as a 50dp square, with the default user icon while it loads.
                int dpSize=KeyboardUtil.dpToPx(50f);
                Glide.with(ContactNewActivity.this).load(App.getInstance().resolvePicUrl(model.UserIcon))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_user)
                        .override(dpSize,dpSize)
                        .into(getBinding().image);
                getBinding().content.setText(String.format("%s请求加您为好友",model.NickName));
                // %d needs an integral value, so FriendNum and FansNum must be integer types or
                // String.format throws.
                getBinding().friendNum.setText(String.format("好友数%d",model.FriendNum));
                getBinding().fansNum.setText(String.format("粉丝数%d",model.FansNum));

                // clickView gets both a long and a plain click listener. The long-click handler
                // consumes the press, so a long press does not also open the requester.
                getBinding().clickView.setOnLongClickListener(new RequestLongClickListener(this, model));
                getBinding().clickView.setOnClickListener(new NewRequestDetailListener(this,model));
                // Status 2 shows the added state in grey with no background; any other value shows
                // the accept state. Both branches set text, colour and background, so recycled
                // rows lose their old style.
                if(model.Status==2){
                    getBinding().operateBtn.setText("已添加");
                    getBinding().operateBtn.setTextColor(ContextCompat.getColor(ContactNewActivity.this,R.color.color999));
                    getBinding().operateBtn.setBackgroundResource(R.color.transparent);
                }else{
                    getBinding().operateBtn.setText("接受");
                    getBinding().operateBtn.setTextColor(ContextCompat.getColor(ContactNewActivity.this,R.color.md_blue_400));
                    getBinding().operateBtn.setBackgroundResource(R.drawable.stroke_gray_corners);
                }
                // Set in both states, so taps on an already-added row still reach
                // NewRequestActionListener.
                getBinding().operateBtn.setOnClickListener(new NewRequestActionListener(this,model));
            }
        }
    }
}
