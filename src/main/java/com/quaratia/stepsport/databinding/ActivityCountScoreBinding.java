package com.quaratia.stepsport.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratia.stepsport.R;

public final class ActivityCountScoreBinding {
    public final LayoutTopNavigationBinding idTopNavigation;
    public final Button idLeftRed, idRightRed, idLeftYellow, idRightYellow, idLeftGreen, idRightGreen, btnReset;
    public final TextView idLeftScore, idRightScore;
    public final EditText etLeftTeamName, etRightTeamName;

    private ActivityCountScoreBinding(View root) {
        idTopNavigation = LayoutTopNavigationBinding.bind(root.findViewById(R.id.id_top_navigation));
        idLeftRed = root.findViewById(R.id.id_left_red);
        idRightRed = root.findViewById(R.id.id_right_red);
        idLeftYellow = root.findViewById(R.id.id_left_yellow);
        idRightYellow = root.findViewById(R.id.id_right_yellow);
        idLeftGreen = root.findViewById(R.id.id_left_green);
        idRightGreen = root.findViewById(R.id.id_right_green);
        btnReset = root.findViewById(R.id.btn_reset);
        idLeftScore = root.findViewById(R.id.id_left_score);
        idRightScore = root.findViewById(R.id.id_right_score);
        etLeftTeamName = root.findViewById(R.id.et_left_team_name);
        etRightTeamName = root.findViewById(R.id.et_right_team_name);
    }

    public static ActivityCountScoreBinding bind(View root) {
        return new ActivityCountScoreBinding(root);
    }
}
