package com.mivatia.league.view.circle;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.CircleCommentAddBinding;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.viewmodel.CommentViewModel;

/**
 * Screen for writing a comment on one circle. The publish menu item hands the typed text to the
 * view model.
 */
public class CircleCommentAddActivity extends BaseViewModelActivity<CommentViewModel, CircleCommentAddBinding> {
    @Override
    public void initViews() {
        setViewModel(new CommentViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_circle_comment_add));

        initToolbar();
        setTitle(R.string.circle_comment_title);
        // The circle comes from the serializable "obj" extra written by start(). It is null if the
        // activity is launched without that extra.
        CircleModel circle = (CircleModel) getIntent().getSerializableExtra("obj");
        getViewModel().circle = circle;

        getBinding().commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies every edit into the view model's content, so submitComment reads the
                // latest text without touching the view.
                if (s != null) {
                    getViewModel().content = s.toString();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle_comment_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_publish) {
            // The "also forward" check box goes out as the comment's forward flag.
            getViewModel().forward = getBinding().checkBox.isChecked();
            getViewModel().submitComment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same "obj" key that initViews() reads back.
     */
    public static void start(Activity context, CircleModel model) {
        Intent starter = new Intent(context, CircleCommentAddActivity.class);
        starter.putExtra("obj", model);
        context.startActivity(starter);
    }
}
