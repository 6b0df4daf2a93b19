/*
 * Serializable circle post whose images arrive as a JSON string in CirclesImg. getCirclesImgList
 * parses that string afresh on each call into a list of id and image entries, and equality and
 * hashing use CirclesId alone.
 */
package com.mivatia.league.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.draroro.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleModel implements Serializable{
    public long CirclesId;
    public long UserId;
    public String UserIcon;
    public String NickName;
    public String CirclesTitle;
    public String CirclesImg;
    public String CreateTime;
    public int PraiseNum;
    public int Comment;
    public int ForwardNum;
    public int HasPraise;

    public static class CirclesImgModel{
        public long Id;
        public String Img;
    }

    /**
     * Returns null, not an empty list, when CirclesImg is null or empty, so callers must check;
     * the anonymous TypeToken keeps the generic element type for Gson.
     */
    public ArrayList<CirclesImgModel> getCirclesImgList(){
        ArrayList<CirclesImgModel> models=null;
        if(!TextUtils.isEmpty(CirclesImg)){
            models= JsonUtils.fromJson(CirclesImg,new TypeToken<ArrayList<CirclesImgModel>>(){}.getType());
        }
        return models;
    }

    @Override
    public boolean equals(Object o) {
        // Only CirclesId decides the result; null or any other type gives false.
        boolean r=false;
        if(!(o instanceof CircleModel)){
            r=false;
        }else{
            CircleModel model= (CircleModel) o;
            r=this.CirclesId==model.CirclesId;
        }
        return r;
    }

    @Override
    public int hashCode() {
        int result=17;
        result=37*result+ Long.valueOf(this.CirclesId).hashCode();
        return result;
    }
}
