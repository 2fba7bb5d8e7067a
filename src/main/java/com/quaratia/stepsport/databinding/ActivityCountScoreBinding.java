package com.quaratia.stepsport.databinding;

import android.view.View;
import android.widget.*;

public final class ActivityCountScoreBinding {
    public LayoutTopNavigationBinding idTopNavigation;
    public Button idLeftRed, idRightRed, idLeftYellow, idRightYellow, idLeftGreen, idRightGreen, btnReset;
    public TextView idLeftScore, idRightScore;
    public EditText etLeftTeamName, etRightTeamName;

    public static ActivityCountScoreBinding bind(View root) {
        return Bindings.bind(new ActivityCountScoreBinding(), root);
    }
}
