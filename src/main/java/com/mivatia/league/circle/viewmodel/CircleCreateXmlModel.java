/*
 * Holds the bindable form state for creating a circle post: content text, a location label,
 * anonymous, share and sync switches, a red-packet toggle with count and amount text, and the list
 * of picked image paths. The owning view model sets the two click listeners. getVisibilityListener
 * forwards clicks to imageClickListener, and getContentWatcher forwards them to
 * locationClickListener. Each listener is read at click time, so clicks do nothing until it is
 * assigned.
 */
package com.mivatia.league.circle.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Html;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class CircleCreateXmlModel extends BaseViewModel {

    public View.OnClickListener imageClickListener;
    public View.OnClickListener locationClickListener;

    /**
     * Read by the view model to build the image grid, to count toward the limit of nine, and to
     * send with the post.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public ObservableField<String> contentText = new ObservableField<>("");
    public ObservableField<String> locationText = new ObservableField<>("位置");
    /**
     * Anonymous starts on, which makes submitCircle send visibility 0 unless the user turns it
     * off.
     */
    public ObservableBoolean anonymousEnabled = new ObservableBoolean(true);
    public ObservableField<String> visibilityText = new ObservableField<>("");
    public ObservableBoolean shareEnabled = new ObservableBoolean(false);
    public ObservableBoolean syncEnabled = new ObservableBoolean(true);

    public ObservableBoolean redPacketEnabled = new ObservableBoolean(false);
    /**
     * Kept as raw text; submitCircle parses the count and amount with BigDecimal, so empty or
     * non-numeric input counts as missing.
     */
    public ObservableField<String> redPacketCount = new ObservableField<>("");
    public ObservableField<String> redPacketAmount = new ObservableField<>("");

    public CircleCreateXmlModel(Context context) {
        super(context);
        // toString drops the HTML spans, so only the plain text is stored and the font colors and
        // sizes are lost.
        visibilityText.set(Html.fromHtml("<font color=#555555 size=1>公开</font><font color=#9e9e9e size=7>（所有人可见）</font>").toString());
    }

    void onLocationTap(View view) {
        if (locationClickListener != null) {
            locationClickListener.onClick(view);
        }
    }

    void onImageTap(View view) {
        if (imageClickListener != null) {
            imageClickListener.onClick(view);
        }
    }

    /**
     * Returns a forwarder to imageClickListener, not to a visibility handler.
     */
    public android.view.View.OnClickListener getVisibilityListener() {
        return this::onImageTap;
    }

    /**
     * Returns a forwarder to locationClickListener.
     */
    public android.view.View.OnClickListener getContentWatcher() {
        return this::onLocationTap;
    }
}
