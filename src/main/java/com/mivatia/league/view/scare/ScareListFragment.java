/*
 * One page of the item list in ScareActivity's tabs, which loads the list type passed through
 * newInstance. onCreate reads the type from the arguments, and onCreateView builds the view model
 * with it, so the arguments are read before the view model exists. A refresh starts when the view
 * is created while visible, and again each time the page becomes visible, so switching tabs
 * reloads the page. Each row shows the item's progress and a button styled by Status, and both the
 * button and the row open the product detail.
 */
package com.mivatia.league.view.scare;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseListFragment;
import com.draroro.view.base.BaseViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.ScareItemBinding;
import com.mivatia.league.model.ScareModel;
import com.mivatia.league.viewmodel.ScareListViewModel;

public class ScareListFragment extends BaseListFragment<ScareListViewModel> {

    /**
     * Defaults to type 1 when no arguments are set.
     */
    private int pageType = 1;
    private boolean loading = false;

    public static ScareListFragment newInstance(int type) {
        Bundle args = new Bundle();
        // The type is stored under obj in the arguments, and onCreate reads it back from there.
        args.putInt("obj", type);
        ScareListFragment fragment = new ScareListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupRecyclerView(View view) {
        super.setupRecyclerView(view);
        // Sets the refresh spinner's colours once the base setup has created recyclerView.
        recyclerView.setRefreshingColorResources(R.color.colorAccent, R.color.color333, R.color.colorAccent, R.color.color333);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pageType = args.getInt("obj");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewModel(new ScareListViewModel(getActivity(), pageType));

        View view = inflater.inflate(R.layout.fragment_scare_list, container, false);
        setupRecyclerView(view);
        setupItemClick();
        setupRefresh();
        setupFooter();
        // loadData runs for every created view; the refresh below runs only for the page that is
        // visible.
        getViewModel().loadData();

        if (getUserVisibleHint()) {
            loading = true;
            recyclerView.setRefreshing(true);
            onRefresh();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView, while recyclerView is still null, so the check
        // skips the refresh then; onCreateView covers that case through getUserVisibleHint.
        if (isVisibleToUser && getActivity() != null && recyclerView != null) {
            loading = true;
            recyclerView.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ScareListHolder(parent);
    }

    class ScareListHolder extends BaseViewHolder<ScareItemBinding> {

        public ScareListHolder(View itemView) {
            super((ViewGroup) itemView, R.layout.adapter_scare);
            setBinding(DataBindingUtil.bind(this.itemView));
        }

        ScareListViewModel getViewModel() {
            return ScareListFragment.this.getViewModel();
        }

        @Override
        public void bindData(Object dataObject) {
            if (dataObject instanceof ScareModel) {
                final ScareModel model = (ScareModel) dataObject;

                int imageSize = KeyboardUtil.dpToPx(70.0F);
                Glide.with(ScareListFragment.this.getActivity()).load(App.getInstance().resolvePicUrl(model.ProductImg))
                        .placeholder(R.drawable.ic_default_image).override(imageSize, imageSize).into(getBinding().image);
                getBinding().name.setText(model.Title);
                // The market price is wrapped in a font tag and rendered by Html.fromHtml, so only
                // the number is coloured.
                String price = "价值:<font color=#ff6e40>" + model.MarketPrice + "</font>";
                getBinding().price.setText(Html.fromHtml(price));
                getBinding().number.setText(String.format("免费夺宝  期号%s", model.CurrentPeriods));
                // Progress is the count already taken: with TotalNumber 100 and RemainingNumber
                // 30, the bar shows 70 of 100, and the three labels read 70, 100 and 30.
                getBinding().progressbar.setMax(model.TotalNumber);
                getBinding().progressbar.setProgress(model.TotalNumber - model.RemainingNumber);   //设置已参与人数
                getBinding().jionInNum.setText(String.format("已参与:%d", model.TotalNumber - model.RemainingNumber));
                getBinding().totalNum.setText(String.format("总需人次:%d", model.TotalNumber));
                getBinding().surplusNum.setText(String.format("剩余:%d", model.RemainingNumber));

                // Status 1 gets the yellow outlined button, Status 2 shows the winning number on
                // white, and every other value shows a fixed grey label on white.
                if (model.Status == 1) {
                    getBinding().operateBtn.setText("立即夺宝");
                    getBinding().operateBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorYellow));
                    getBinding().operateBtn.setBackgroundResource(R.drawable.stroke_yellow_corners);
                } else if (model.Status == 2) {
                    getBinding().operateBtn.setText(String.format("中奖号码：%s", model.WinnersNumber));
                    getBinding().operateBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorYellow));
                    getBinding().operateBtn.setBackgroundResource(R.color.white);
                } else {
                    getBinding().operateBtn.setText("未开始");
                    getBinding().operateBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color999));
                    getBinding().operateBtn.setBackgroundResource(R.color.white);
                }

                // Both listeners are rebuilt on each bind, so a recycled row never keeps the
                // previous model.
                getBinding().operateBtn.setOnClickListener(new ScareBuyClickListener(this, model));
                getBinding().clickView.setOnClickListener(new ScareDetailClickListener(this, model));
            }
        }
    }
}
