/*
 * Binds the views of an OnBoardActivity layout to that activity's fields with ButterKnife, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the root, so ids are searched across the whole window. unbind can run only once, and a second
 * call throws.
 */
package co.galvozo.buckleup.onboard.onboard;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.airbnb.lottie.LottieAnimationView;

public class OnBoardActivity_ViewBinding implements Unbinder {
    private OnBoardActivity target;

    public OnBoardActivity_ViewBinding(OnBoardActivity target) {
        // The content must already be set on the window, because every id looked up below is
        // required.
        this(target, target.getWindow().getDecorView());
    }

    public OnBoardActivity_ViewBinding(OnBoardActivity target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.buttonOnboardingNext = Utils.findRequiredViewAsType(source, R.id.button_onboarding_next, "field 'buttonOnboardingNext'", Button.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
        // lottieImage and iconBuckleup are both LottieAnimationView, so the layout must use that
        // type for both ids.
        target.lottieImage = Utils.findRequiredViewAsType(source, R.id.lottie_image, "field 'lottieImage'", LottieAnimationView.class);
        target.iconBuckleup = Utils.findRequiredViewAsType(source, R.id.icon_buckleup, "field 'iconBuckleup'", LottieAnimationView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OnBoardActivity target = this.target;
        // Throws when unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Must list the same fields as the constructor, so a new binding also needs a matching
        // line here.
        target.mPager = null;
        target.buttonOnboardingNext = null;
        target.rootLayout = null;
        target.lottieImage = null;
        target.iconBuckleup = null;
        target.bottom = null;
    }
}
