/*
 * Nested holder bound under the idTopNavigation view, resolving the ids title and
 * id_tv_right_operate.
 */
package com.quaratia.stepsport.databinding;

import android.widget.TextView;

public final class LayoutTopNavigationBinding {
    public TextView title, idTvRightOperate;
}
