/*
 * Shows one user's circle posts as a refreshable list under a detail header. start passes the user
 * id as the obj extra. onCreate builds the view model, swaps in a ContactDetailAdapter during
 * setupRecyclerView and shares it and the list with the view model. It then adds the header,
 * stores the id in requestId and calls onRefresh. Each row holder fills avatar, texts, counts,
 * like icon and image grid from a CircleModel and wires per-row listeners.
 */
package com.mivatia.league.view.contact;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseBindingViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterCircleBinding;
import com.mivatia.league.binding.ImageBodyViewStubBinding;
import com.mivatia.league.db.ContactDao;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.util.TimeUtils;
import com.mivatia.league.viewmodel.UserCircleViewModel;

import java.util.ArrayList;

public class ContactDetailActivity extends BaseListActivity<UserCircleViewModel> {

    ContactDao contactDao;

    public static void start(Activity context, long userId)
    {
        Intent starter = new Intent(context, ContactDetailActivity.class);
        // Read back in onCreate with getLongExtra, where a missing extra gives 0.
        starter.putExtra("obj", userId);
        context.startActivity(starter);
    }

    private void addHeader() {
        ContactDetailHeaderHolder holder=new ContactDetailHeaderHolder(this);
        addHeader(holder);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ContactDetailViewHolder(parent,viewType);
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // Four colour resources; the refresh indicator cycles through them.
        recyclerView.setRefreshingColorResources(R.color.colorAccent, R.color.color333, R.color.colorAccent, R.color.color333);
        // Replaces the adapter made by the base setup, so the footer and header added later in
        // onCreate land on this adapter.
        adapter = new ContactDetailAdapter(this,this);
        recyclerView.setAdapter(adapter);
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        // Must precede setupRecyclerView, which writes the adapter and the list into the view
        // model.
        setViewModel(new UserCircleViewModel(this));
        contactDao = new ContactDao(this);
        initToolbar();
        setupRecyclerView();
        enableRefresh();
        setupFooter();
        addHeader();
        // Set once the adapter, footer and header are in place, just before onRefresh is called.
        getViewModel().requestId=getIntent().getLongExtra("obj",0L);
        onRefresh();
    }

    /**
     * Row holder for circle posts. Only viewType 1 inflates the image stub; other rows leave
     * imageBinding untouched.
     */
    class ContactDetailViewHolder extends BaseBindingViewHolder<AdapterCircleBinding>
    {
        // enclosing activity, used by the row's listeners
        final ContactDetailActivity activity = ContactDetailActivity.this;

        /**
         * Binds the shared adapter_circle layout; the parent is cast back to ViewGroup for the
         * base constructor.
         */
        public ContactDetailViewHolder(View parent, int viewType) {
            super((ViewGroup) parent, R.layout.adapter_circle);
            setBinding(DataBindingUtil.bind(itemView));

            switch (viewType) {
                case 1:
                    // rows of type 1 carry images: inflate the image stub right away
                    getBinding().viewStubImage.setOnInflateListener(
                            new ImageStubInflateListener(this, ContactDetailActivity.this));
                    // Inflation fires the ImageStubInflateListener set just above, so that
                    // listener has to be attached first or it would miss this event.
                    getBinding().viewStubImage.getViewStub().inflate();
                    break;
            }
        }

        /**
         * Null unless assigned from outside this class; setData skips the image grid while it is
         * null.
         */
        public ImageBodyViewStubBinding imageBinding;

        @Override
        public void setData(Object object) {
            // Objects of any other type leave the row as it was.
            if (object instanceof CircleModel) {
                CircleModel model = (CircleModel) object;
                // Avatar decoded as a 50dp square; dontAnimate turns off Glide's fade when
                // recycled rows swap images.
                int dpSize = KeyboardUtil.dpToPx(50f);
                Glide.with(ContactDetailActivity.this).load(App.getInstance().resolvePicUrl(model.UserIcon))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_user)
                        .override(dpSize, dpSize)
                        .into(getBinding().headerImage);
                getBinding().name.setText(model.NickName);
                getBinding().content.setText(model.CirclesTitle);
                getBinding().comment.setText(String.valueOf(model.Comment));
                getBinding().clickLike.setText(String.valueOf(model.PraiseNum));
                // Any HasPraise other than 1 shows the normal icon; both branches set the
                // drawable, so a recycled row never keeps the previous post's like state.
                if (model.HasPraise == 1) {
                    getBinding().clickLike.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(ContactDetailActivity.this,R.drawable.ic_click_like_pressed_large),null,null,null);
                } else {
                    getBinding().clickLike.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(ContactDetailActivity.this,R.drawable.ic_click_like_normal_large),null,null,null);
                }
                getBinding().time.setText(TimeUtils.formatRelativeTime(model.CreateTime));

                if (imageBinding != null && imageBinding.multiImageView != null) {
                    ArrayList<CircleModel.CirclesImgModel> images = model.getCirclesImgList();
                    // Thumbnail URLs, not full pictures, go into the grid; for example, three
                    // images give three resolveThumbUrl strings in the same order.
                    if (images != null && images.size() > 0) {
                        imageBinding.multiImageView.setVisibility(View.VISIBLE);
                        ArrayList<String> imageList = new ArrayList<>();
                        for (CircleModel.CirclesImgModel imgModel : images) {
                            imageList.add(App.getInstance().resolveThumbUrl(imgModel.Img));
                        }
                        imageBinding.multiImageView.setList(imageList);
                        imageBinding.multiImageView.setOnItemClickListener(new ContactImageClickListener(this, imageList));
                    } else {
                        // A null or empty image list hides the grid, clearing any grid left over
                        // from a recycled row.
                        imageBinding.multiImageView.setVisibility(View.GONE);
                    }
                }

                // Listeners are rebuilt on every bind, so each holds the model now shown, not the
                // one a recycled holder showed before.
                getBinding().transmit.setOnClickListener(new RepostClickListener(this,model));
                getBinding().comment.setOnClickListener(new UserCircleCommentClickListener(this,model));
                getBinding().clickLike.setOnClickListener(new UserCirclePraiseClickListener(this,model));
                getBinding().clickView.setOnClickListener(new UserCircleDetailClickListener(this,model));
            }
        }
    }

}
