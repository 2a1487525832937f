/*
 * Shows open group-buy entries in a list that seems endless: getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder maps each position onto the backing list by modulo, so
 * the entries repeat. Each bind masks the sponsor's name, loads a circular avatar and starts a
 * one-second countdown to 24 hours after the group's creation time. The timer lives on the holder
 * and is cancelled both on rebind and in onViewRecycled, so a reused view never gets ticks meant
 * for an older entry. Join taps go to the listener from setJoinClickListener, which must be set
 * before the first tap.
 */
package taldalor.com.xmen_android_customer.adapter.opengroupitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.OpenGroupItem;
import taldalor.com.xmen_android_customer.utils.HoursCountDownTimeUtil;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import java.util.List;

public class OpenGroupAdapter extends RecyclerView.Adapter<OpenGroupAdapter.OpenGroupViewHolder>{
	private List<OpenGroupItem> mOpenItems;
	private Context context;
	private JoinClickListener clickListener;
	public OpenGroupAdapter(List<OpenGroupItem> list, Context context){
		this.mOpenItems = list;
		this.context = context;
	}

	@Override
	public OpenGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.item_open_group, parent, false);
		return new OpenGroupViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(final OpenGroupViewHolder holder, final int position) {
		Log.e("TAG", ",position="+position);
		// Cancels the previous item's countdown first, otherwise its ticks would keep writing the
		// old remaining time into the reused view.
		if (holder.mTimer != null) {
			holder.mTimer.cancel();
			holder.mTimer = null;
		}
		if (mOpenItems.size()!=0) {
			// Wraps the huge adapter position into the list, e.g. position 7 with 3 items shows
			// item 1.
			final OpenGroupItem finalGroupItem = mOpenItems.get(position%mOpenItems.size());
			String sponsorMemberName = finalGroupItem.getSponsorMemberName();
			String sponsorMemberNameLength =finalGroupItem.getSponsorMemberName();
			// Keeps the first character and adds one asterisk for each remaining character, e.g.
			// "Alice" becomes "A****". This needs a non-empty name.
			String headName=sponsorMemberName.substring(0,1);
			for (int i=0;i<sponsorMemberNameLength.length()-1;i++){
				headName = headName +"*";
			}
			holder.mTvName.setText(headName);
			ImagLoader.loadCircleImage(context, finalGroupItem.getWxHeadImg(),holder.mIvHeader);

			long remainTime = finalGroupItem.getRemainTime();
			long time = 24 * 60 * 60 * 1000;//24小时
			// Elapsed milliseconds since creation. A group created 23 hours ago leaves 86,400,000
			// - 82,800,000 = 3,600,000 ms.
			long creatTime = System.currentTimeMillis() - finalGroupItem.getCreateTime();
			long remainingMs = time - creatTime;

			if (remainingMs <=0){
				holder.mTvRemain.setText("剩余 00:00:00");
			}else {
				// Ticks every second, writing into this holder until it is rebound to another
				// item or recycled.
				final HoursCountDownTimeUtil util = new HoursCountDownTimeUtil(remainingMs, 1000, new HoursCountDownTimeUtil.CountDownTimerListener() {
					@Override
					public void getTime(String msg) {
						finalGroupItem.setRemainTime(finalGroupItem.getRemainTime() - 1);
						holder.mTvRemain.setText("剩余 " + msg);
					}

					@Override
					public void onFinish() {
						holder.mTvRemain.setText("剩余 00:00:00");
					}
				});
				util.start();
				holder.mTimer = util;
			}

			holder.mTvJoin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the raw adapter position, not the wrapped list index, so the receiver
					// has to apply the modulo itself.
					clickListener.joinClick(position,v);
				}
			});
		}
	}

	@Override
	public void onViewRecycled(OpenGroupViewHolder holder) {
		if (holder.mTimer != null) {
			holder.mTimer.cancel();
			holder.mTimer = null;
		}
	}

	@Override
	public int getItemCount() {
		// With an empty backing list, onBindViewHolder sets nothing, so the rows are left
		// unfilled.
		return Integer.MAX_VALUE;
	}

	public void setJoinClickListener(JoinClickListener listener){
		this.clickListener = listener;
	}

	class OpenGroupViewHolder extends RecyclerView.ViewHolder{
		TextView mTvName;
		TextView mTvRemain;
		TextView mTvJoin;
		ImageView mIvHeader;
		HoursCountDownTimeUtil mTimer;

		public OpenGroupViewHolder(View view){
			super(view);
			mTvName = view.findViewById(R.id.tv_name);
			mTvRemain = view.findViewById(R.id.tv_remaining_time);
			mTvJoin = view.findViewById(R.id.tv_join);
			mIvHeader = view.findViewById(R.id.iv_header);
		}
	}
	public interface JoinClickListener{
		void joinClick(int position, View view);
	}
}
