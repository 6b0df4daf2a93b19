/*
 * Builds the profile tab: onCreateView inflates the layout, creates the ProfileViewModel and its
 * binding, subscribes a MessageCountSubscriber to CheckMessageResult events on the bus, and
 * triggers a first refresh. Showing the tab again or resuming it reloads the profile through the
 * view model with a callback. updateUserInfo fills counts, nickname, reward fields and avatar from
 * App's cached user info, and can open the union reward dialog.
 */
package com.mivatia.league.view.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.draroro.util.KeyboardUtil;
import com.draroro.util.RxBus;
import com.draroro.view.base.BaseViewModelFragment;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.DialogUnionReardBinding;
import com.mivatia.league.binding.FragmentProfileBinding;
import com.mivatia.league.event.CheckMessageResult;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.StatusBarUtils;
import com.mivatia.league.viewmodel.ProfileViewModel;

public class ProfileFragment extends BaseViewModelFragment<ProfileViewModel, FragmentProfileBinding> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //先创建VIEW
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        //注册模型
        setViewModel(new ProfileViewModel(getActivity()));

        //创建视图
        setBinding(DataBindingUtil.bind(view));
        // Order matters here: the view model set just above must exist before it is bound here,
        // before it holds the bus subscription below, and before it is refreshed.
        getBinding().setViewModel(getViewModel());

        //监听未读消息
        getViewModel().subscription = RxBus.getDefault()
                .observe(CheckMessageResult.class)
                .subscribe(new MessageCountSubscriber(this));

        //初始化
        getViewModel().refresh();

        //返回
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing is done while hidden or when detached from an activity, because the color lookup
        // and the reload below both need the activity.
        if (hidden || getActivity() == null)
            return;

        //当前页时，给页头深颜色
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorAccent));

        //刷新消息
        try {
            // Reloads the profile each time the tab becomes visible again, with
            // ProfileShownCallback receiving the result.
            getViewModel().loadProfile(new ProfileShownCallback(this));
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from another screen reloads the profile with
        // ProfileResumeCallback.
        super.onResume();
        //刷新消息
        getViewModel().loadProfile(new ProfileResumeCallback(this));
    }

    /**
     * Reads only from App's cached UserModel, so it shows whatever was last saved there; call it
     * after that cache is updated.
     */
    public void updateUserInfo() {
        //初始化用户相关
        UserModel model = App.getInstance().getUserInfo();

        //粉丝数量
        getBinding().fansNum.setText("粉丝：" + String.valueOf(model.FansNum) + "人");
        // Both counts use the same format; for example, FirendNum 3 gives the text 好友：3人.
        getBinding().friendNum.setText("好友：" + String.valueOf(model.FirendNum) + "人");

        //更新昵称
        getBinding().nickName.setText(model.NickName);

        //推荐人数
        getBinding().unionReardStatus.setText(String.valueOf(model.RecommandNum));

        getBinding().unionReardBalance.setText(String.valueOf(model.UnionReardBalance));
        //未成为联赏时界面显示
        if (model.UnionReardStatus == 1) {
            // Status 1 shows the status layout and skips the dialog check; any other status hides
            // the layout.
            getBinding().unionReardStatusLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().unionReardStatusLayout.setVisibility(View.GONE);
            //用户刚成为联赏后进行弹窗提示
            if (App.getInstance().isUnionReward()) {
                // The flag is cleared before the dialog opens, so the dialog appears once for each
                // time the flag is set.
                App.getInstance().saveUnionReward(false);
                showUnionDialog();
            }
        }

        //更新头像
        int imageSize = KeyboardUtil.dpToPx(60);
        // The avatar is requested at 60 dp converted to pixels, with the default user icon shown
        // until it loads.
        Glide.with(getActivity())
                .load(App.getInstance().resolvePicUrl(model.UserIcon))
                .dontAnimate()
                .placeholder(R.drawable.ic_profile_user_icon)
                .override(imageSize, imageSize)
                .into(getBinding().headerImage);
    }

    /**
     * 显示联赏弹窗
     * */
    public AlertDialog showUnionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this.getContext()).create();
        DialogUnionReardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.dialog_unionreard, null, false);

        dialog.setView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_unionreard, null, false));
        // show() runs before getWindow().setContentView, and the bound root set there is the
        // layout whose confirmBtn gets the dismiss listener below.
        dialog.show();
        dialog.getWindow().setContentView(binding.getRoot());

        binding.confirmBtn.setOnClickListener(new DialogDismissListener(this, dialog));
        return dialog;
    }
}
