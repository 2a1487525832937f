/*
 * Toolbar subclass that inflates a fixed layout into itself and sets a left icon, left text,
 * title, right icon and right text from XML attributes. The three-argument constructor inflates
 * the layout, binds the child views and their click listeners in findViews, reads the styled
 * attributes, then applies them in setViews. findViews must run before setViews, which uses the
 * bound views. Clicks on the left area, right area and title go to one OnTitleBarClickListener,
 * and setCenterTxt changes the title afterwards.
 */
package taldalor.com.xmen_android_customer.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;

/**
 * 自定义的标题栏，这个标题栏由左侧图标、左侧文字、标题文字、右侧图标、右侧文字组成。
 */
public class TitleBar extends Toolbar implements View.OnClickListener {
    ImageView leftIv;
    String leftTtile;
    int leftImgId;
    ImageView rightIv;
    String title;
    TextView titleTv;
    TextView leftTitleTv;
    TextView rightTitleTv;
    int rightImgId;
    String rightTitle;
    boolean isGon;
    RelativeLayout mRlLeft;
    RelativeLayout mRlRight;
    int titleColor;
    int rightColor;
    Context context;
    private OnTitleBarClickListener onTitleBarClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TitleBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.view_titlebar, this);
        findViews();

        // Attributes are read by styleable index; -1 marks a missing drawable so setViews can hide
        // that icon.
        TypedArray arr = context.obtainStyledAttributes(attributeSet, R.styleable.TitleBar, defStyleAttr, 0);
        leftTtile = arr.getString(2);
        leftImgId = arr.getResourceId(1, -1);
        rightTitle = arr.getString(4);
        rightImgId = arr.getResourceId(3, -1);
        title = arr.getString(6);
        isGon = arr.getBoolean(0, false);
        // Without the attribute the title uses R.color.text_color and the right text uses opaque
        // black.
        titleColor = arr.getColor(7, context.getResources().getColor(R.color.text_color));
        //默认使用文本黑色值
        rightColor = arr.getColor(5, 0xff000000);
        // The TypedArray is recycled once all values are copied into fields; nothing reads arr
        // after this.
        arr.recycle();

        setViews();
    }

    private void setViews() {
        //如果未设置左侧图标，一律不显示
        if (leftImgId != -1) {
            leftIv.setImageResource(leftImgId);
        } else {
            leftIv.setVisibility(GONE);
        }

        if (rightImgId != -1) {
            rightIv.setImageResource(rightImgId);
            rightIv.setVisibility(VISIBLE);
        } else {
            rightIv.setVisibility(GONE);
        }

        // An empty title leaves the layout's own text and color in place.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setTextColor(titleColor);
        }

        //未设置左侧文字时隐藏
        if (!TextUtils.isEmpty(leftTtile)) {
            leftTitleTv.setText(leftTtile);
            leftTitleTv.setVisibility(VISIBLE);
        } else {
            leftTitleTv.setVisibility(GONE);
        }

        // When right text is set its visibility stays as in the layout rather than being forced
        // VISIBLE.
        if (!TextUtils.isEmpty(rightTitle)) {
            rightTitleTv.setText(rightTitle);
            rightTitleTv.setTextColor(rightColor);
        } else
            rightTitleTv.setVisibility(GONE);
    }

    private void findViews() {
        leftIv = findViewById(R.id.title_bar_iv_left);
        rightIv = findViewById(R.id.title_bar_iv_right);
        titleTv = findViewById(R.id.title_bar_tv_title);
        leftTitleTv = findViewById(R.id.title_bar_tv_left);
        rightTitleTv = findViewById(R.id.title_bar_tv_right);
        mRlLeft = findViewById(R.id.rl_left);
        mRlRight = findViewById(R.id.rl_right);
        // Listeners go on the containers, so a tap anywhere in the left or right area counts, and
        // onClick matches those container ids.
        mRlLeft.setOnClickListener(this);
        mRlRight.setOnClickListener(this);
        titleTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (onTitleBarClickListener != null) {
            switch (v.getId()) {
                case R.id.rl_left:
                    onTitleBarClickListener.clickLeft(v);
                    break;
                case R.id.rl_right:
                    onTitleBarClickListener.clickRight(v);
                    break;
                case R.id.title_bar_tv_title:
                    onTitleBarClickListener.clickTitle(v);
                    break;
            }
        }
    }

    /**
     * 设置标题并刷新
     */
    public void setCenterTxt(CharSequence txt) {
        // A null txt throws NullPointerException from toString.
        title = txt.toString();
        titleTv.setText(txt);
        titleTv.invalidate();
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        onTitleBarClickListener = listener;
    }

    public interface OnTitleBarClickListener {
        void clickLeft(View view);

        void clickTitle(View view);

        void clickRight(View view);


    }

    /**
     * Empty implementations let callers override only the callbacks they need.
     */
    public static class OnTitleBarClickAdapter implements TitleBar.OnTitleBarClickListener {

        @Override
        public void clickLeft(View view) {

        }

        @Override
        public void clickTitle(View view) {

        }

        @Override
        public void clickRight(View view) {

        }
    }
}
