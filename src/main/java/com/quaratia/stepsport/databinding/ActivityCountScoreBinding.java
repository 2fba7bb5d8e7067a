/*
 * Filled by BaseActivity.bind, which finds each field's view by its snake_case id; idTopNavigation
 * is bound as a nested holder.
 */
package com.quaratia.stepsport.databinding;

import android.widget.*;

public final class ActivityCountScoreBinding {
    public LayoutTopNavigationBinding idTopNavigation;
    public Button idLeftRed, idRightRed, idLeftYellow, idRightYellow, idLeftGreen, idRightGreen, btnReset;
    public TextView idLeftScore, idRightScore;
    public EditText etLeftTeamName, etRightTeamName;
}
