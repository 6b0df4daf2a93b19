/*
 * Holds the union screen state: typed name and ID card number, bound enable flags, and the rules
 * text. updateSubmitEnabled keeps submitEnabled in step with the two inputs. openRecommendPage
 * opens the reward page from the app config when one is set. onCleared cancels a pending request.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.draroro.viewmodel.ViewModelBase;
import com.mivatia.league.App;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.view.home.WebActivity;

public class UnionViewModel extends ViewModelBase {
    /**
     * Both start false and are not changed in this class.
     */
    public ObservableBoolean shareEnabled = new ObservableBoolean(false);
    public ObservableBoolean rewardEnabled = new ObservableBoolean(false);
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);


    public ObservableField<String> ruleText = new ObservableField<>("自己邀请一人加10元，直推好友邀请一人各加10元（请见联盟奖励规则），联盟奖励≥1000元即可提取");

    public String name;
    public String idCard;

    /**
     * Package-visible and not set in this class; cancelled on clear if set.
     */
    BaseRequest request;

    public UnionViewModel(Context context) {
        super(context);
    }

    /**
     * Submit is enabled only when name and idCard are both non-empty. Call this again after either
     * one changes.
     */
    public void updateSubmitEnabled(){
        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(idCard)){
            submitEnabled.set(false);
        }else{
            submitEnabled.set(true);
        }

    }

    public View.OnClickListener getSubmitClick(){
        return new UnionPrizeClickListener(this);
    }

    public View.OnClickListener getRuleClick(){
        return new UnionBindClickListener(this);
    }

    public void openRecommendPage(){
        // getConfig() must return non-null here. If recommend is null, nothing opens.
        if(App.getInstance().getConfig().recommend!=null){
            WebActivity.start((Activity)context,App.getInstance().getConfig().recommend.LinkUrl,"我的联盟奖励");
        }
    }

    @Override
    public void onCleared() {
        if(request!=null){
            request.cancel();
        }
    }
}
