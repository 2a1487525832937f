/*
 * Binds GroupPaySuccessActivity's fields to views in its layout and sends clicks on the share
 * group, scan group and ll_more views to the activity's onViewClicked, following ButterKnife's
 * Unbinder contract. The constructor finds each id under a source view, checks its type and stores
 * it in the target; the three clickable views are also kept here so their listeners can be
 * removed. unbind nulls the target's fields, detaches those listeners and fails if called a second
 * time.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so its owner can release every view reference and listener set up here with
 * a single call.
 */
public class GroupPaySuccessActivity_ViewBinding implements Unbinder {
    private GroupPaySuccessActivity target;

    /**
     * These three fields are used only by unbind, to find the views whose click listeners must be
     * removed.
     */
    private View view2131331427;
    private View view2131307088;
    private View view2131300722;

    /**
     * The decor view is the root, so the ids are searched across the activity's whole window.
     */
    public GroupPaySuccessActivity_ViewBinding(GroupPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it to call onViewClicked.
     */
    public GroupPaySuccessActivity_ViewBinding(final GroupPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws, with the quoted description naming the
        // field involved.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGroupPrices = Utils.findRequiredViewAsType(source, R.id.tv_group_prices, "field 'mTvGroupPrices'", TextView.class);
        target.mTvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'mTvGroupTitle'", TextView.class);
        target.mTvTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'mTvTimeCountDown'", TextView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        target.mIvInitiator = Utils.findRequiredViewAsType(source, R.id.iv_initiator, "field 'mIvInitiator'", ImageView.class);
        target.mIvJoiner = Utils.findRequiredViewAsType(source, R.id.iv_joiner, "field 'mIvJoiner'", ImageView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        // The share and scan views are found, cast, tracked and given the debouncing shared
        // handler; the handler receives the clicked view to tell the two apart.
        view = Utils.findRequiredView(source, R.id.ll_share_group, "field 'mLlShareGroup' and method 'onViewClicked'");
        target.mLlShareGroup = Utils.castView(view, R.id.ll_share_group, "field 'mLlShareGroup'", LinearLayout.class);
        view2131307088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan_group, "field 'mLlScanGroup' and method 'onViewClicked'");
        target.mLlScanGroup = Utils.castView(view, R.id.ll_scan_group, "field 'mLlScanGroup'", LinearLayout.class);
        view2131300722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvOrdinaryPrices = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_prices, "field 'mTvOrdinaryPrices'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
        // ll_more gets only a listener and no activity field, so this binding holds the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        view2131331427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps a local copy, then clears this.target, so a repeat call reaches the exception
        // below.
        GroupPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released; the activity sees null if it reads them
        // afterwards.
        target.mTitleBar = null;
        target.mIvGoods = null;
        target.mTvGoodsName = null;
        target.mTvGroupPrices = null;
        target.mTvGroupTitle = null;
        target.mTvTimeCountDown = null;
        target.llGroup = null;
        target.mIvInitiator = null;
        target.mIvJoiner = null;
        target.mTvAmount = null;
        target.mLlShareGroup = null;
        target.mLlScanGroup = null;
        target.mTvOrdinaryPrices = null;
        target.mTvMore = null;
        target.mRvGroup = null;

        // Listeners are removed before the references are dropped, so clicks after unbind no
        // longer call into the activity.
        view2131331427.setOnClickListener(null);
        view2131331427 = null;
        view2131307088.setOnClickListener(null);
        view2131307088 = null;
        view2131300722.setOnClickListener(null);
        view2131300722 = null;
    }
}
