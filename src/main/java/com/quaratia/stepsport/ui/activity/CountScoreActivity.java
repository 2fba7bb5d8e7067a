/*
 * Keeps a two-team scoreboard for the sport given in the "count_type" intent extra: side buttons
 * add points to per-side counters, and both score labels are rewritten after every click. Saving
 * needs both team names, then asks for a slogan in a dialog. It then stores one game record with
 * the scores and the current time, resets the board, posts a records-refresh event and closes. The
 * title in initView and the record type in save both read the sport type, so that extra must be
 * present.
 */
package com.quaratia.stepsport.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.quaratia.stepsport.R;
import com.quaratia.stepsport.bean.GameDetailBean;
import com.quaratia.stepsport.bean.MessageEvent;
import com.quaratia.stepsport.bean.SportType;
import com.quaratia.stepsport.databinding.ActivityCountScoreBinding;
import com.quaratia.stepsport.utils.BlackToast;
import com.quaratia.stepsport.utils.EventBusManager;
import com.quaratia.stepsport.utils.WarmDialog;

public class CountScoreActivity extends BaseActivity<ActivityCountScoreBinding> implements View.OnClickListener {
    /**
     * Running totals per side; a click adds 1, 2 or 3, and they return to 0 on reset or after
     * saving.
     */
    private int leftScore, rightScore;
    private SportType type;

    private String leftTeamName;
    private String rightTeamName;
    /**
     * Overwritten by the dialog text on confirm; the untrimmed text is stored, although the
     * emptiness check trims it.
     */
    private String slogan = "";


    @Override
    protected int inflateContentView() {
        return R.layout.activity_count_score;
    }

    @Override
    protected void init() {
        super.init();
        // Null when the extra is missing, in which case building the title in initView throws.
        type = (SportType) getIntent().getSerializableExtra("count_type");
    }

    @Override
    protected void initView() {
        super.initView();
        binding.idTopNavigation.title.setText(type.getDesc() + "比赛");
        binding.idLeftRed.setOnClickListener(this);
        binding.idRightRed.setOnClickListener(this);
        binding.idLeftYellow.setOnClickListener(this);
        binding.idRightYellow.setOnClickListener(this);
        binding.idLeftGreen.setOnClickListener(this);
        binding.idRightGreen.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.idTopNavigation.idTvRightOperate.setText("保存");
        binding.idTopNavigation.idTvRightOperate.setVisibility(View.VISIBLE);
        // Save goes through validation and the slogan dialog rather than writing directly.
        binding.idTopNavigation.idTvRightOperate.setOnClickListener((v) -> {
            checkSaveCondition();
        });
    }

    private void setBackground() {
        binding.idLeftRed.setBackgroundResource(type.getIcon());
        binding.idLeftGreen.setBackgroundResource(type.getIcon());
        binding.idLeftYellow.setBackgroundResource(type.getIcon());
        binding.idRightRed.setBackgroundResource(type.getIcon());
        binding.idRightGreen.setBackgroundResource(type.getIcon());
        binding.idRightYellow.setBackgroundResource(type.getIcon());
    }

    @Override
    public void onClick(View v) {
        // red, yellow and green buttons add 1, 2 and 3 points
        switch (v.getId()) {
            case R.id.id_left_red:
                leftScore++;
                break;
            case R.id.id_right_red:
                rightScore++;
                break;
            case R.id.id_left_yellow:
                leftScore = leftScore + 2;
                break;
            case R.id.id_right_yellow:
                rightScore = rightScore + 2;
                break;
            case R.id.id_left_green:
                leftScore = leftScore + 3;
                break;
            case R.id.id_right_green:
                rightScore = rightScore + 3;
                break;
            case R.id.btn_reset:
                reset();
                break;
        }
        // Runs for every click including reset, so after pressing reset the labels show 0 rather
        // than the blank text reset wrote.
        binding.idLeftScore.setText(leftScore + "");
        binding.idRightScore.setText(rightScore + "");
    }

    private void checkSaveCondition() {
        // Names are trimmed, so a name of only spaces counts as empty; team 1 is checked first, so
        // only one message shows at a time.
        leftTeamName = binding.etLeftTeamName.getText().toString().trim();
        rightTeamName = binding.etRightTeamName.getText().toString().trim();
        if (TextUtils.isEmpty(leftTeamName)) {
            BlackToast.show("请输入1队名称");
            return;
        }
        if (TextUtils.isEmpty(rightTeamName)) {
            BlackToast.show("请输入2队名称");
            return;
        }
        WarmDialog dialog = new WarmDialog(this);
        dialog.setContent("为本次比赛输入一句口号把!").showEditSlogan().setConfirmListener((view) -> {
            slogan = dialog.getEtSlogan().getText().toString();
            // A whitespace-only slogan closes the dialog without saving; names and scores stay on
            // screen so save can be pressed again.
            if (TextUtils.isEmpty(slogan.trim())) {
                BlackToast.show("请输入比赛口号");
                dialog.dismiss();
                return;
            }
            save();
        }).show();
    }

    private void save() {
        GameDetailBean game = new GameDetailBean();
        game.setType(type.getType());
        game.setSlogan(slogan);
        game.setLeftTeamName(leftTeamName);
        game.setRightTeamName(rightTeamName);
        game.setLeftScore(leftScore);
        game.setRightScore(rightScore);
        // The record time is taken at the moment of saving, in epoch milliseconds.
        game.setCreateTime(System.currentTimeMillis());
        game.save();
        // Clearing the fields is safe here because the record already holds the values.
        reset();
        // Posted after the row is saved so listeners such as MainActivity, which then selects the
        // record tab, see the new game.
        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.EventType.REFRESH_RECORDS));
        finish();
    }

    private void reset() {
        leftTeamName = null;
        rightTeamName = null;
        leftScore = 0;
        rightScore = 0;
        binding.etLeftTeamName.setText("");
        binding.etRightTeamName.setText("");
        binding.idLeftScore.setText("");
        binding.idRightScore.setText("");
    }
}
