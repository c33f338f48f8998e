package cn.zennolor.prosystem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import cn.zennolor.prosystem.R;

/**
 * SlidingTabLayout with a small image right of each tab title (hidden by default), from
 * getRightPic(i).
 */
public class MySlidingTabLayout extends SlidingTabLayout {

    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Puts the title in a horizontal box followed by an image. The box is centred in the tab.
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            RelativeLayout tabView = (RelativeLayout) title.getParent();
            tabView.removeView(title);
            LinearLayout box = new LinearLayout(getContext());
            box.setGravity(Gravity.CENTER_VERTICAL);
            // The title's left and right padding moves to the box, so the image sits next to the
            // title.
            box.setPadding(title.getPaddingLeft(), 0, title.getPaddingRight(), 0);
            title.setPadding(0, 0, 0, 0);
            box.addView(title);
            ImageView pic = new ImageView(getContext());
            pic.setImageResource(R.mipmap.ic_tab_right);
            pic.setVisibility(GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
            box.addView(pic, lp);
            RelativeLayout.LayoutParams boxLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            boxLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tabView.addView(box, 0, boxLp);
        }
    }

    public ImageView getRightPic(int i) {
        return (ImageView) ((ViewGroup) getTitleView(i).getParent()).getChildAt(1);
    }
}
