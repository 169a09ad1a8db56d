/*
 * One click listener whose action is chosen by a type code given at construction, with the target
 * object passed alongside it.
 */
package app.hidden.apps;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.talbedor.tools.hidden.system.settings.ui.activities.AppInfoActivity;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 and 1 call onClickLaunch on an AppInfoActivity target. Any other type navigates
        // with the target as NavDirections. A target of the wrong class throws ClassCastException
        // at click time.
        switch (type) {
            case 0:
            case 1:
                ((AppInfoActivity) target).onClickLaunch(v);
                break;
            default:
                Navigation.findNavController(v).navigate((NavDirections) target);
                break;
        }
    }
}
