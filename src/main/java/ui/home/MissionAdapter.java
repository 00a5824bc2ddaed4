/*
 * Binds Mission objects to item_mission rows. missions is a raw list, and each element is cast to
 * Mission on bind. The adapter builds one loading dialog up front and keeps it in dialog, shared
 * by every row. The collect click handler receives only the holder and 18, and the holder reaches
 * this adapter through outer.
 */
package ui.home;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.ArrayList;

import app.calnovex.BackgroundHelper;
import app.calnovex.ClickDispatcher;
import model.Mission;
import util.CoinFormatter;

/**
 * Rows of the missions tab: the mission, its progress "done/target", its coins, and the collect
 * button, which is enabled once the mission is done and shows "Collected" once its coins were
 * collected.
 */
public final class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.ViewHolder> {

    public final FragmentActivity context;
    public final ArrayList missions;
    /** The dialog of the collect step; collecting (ClickDispatcher kind 18) dismisses it. */
    public Dialog dialog;

    public MissionAdapter(FragmentActivity context, ArrayList missions) {
        this.context = context;
        this.missions = missions;
        // Created once per adapter and not shown here.
        this.dialog = CoinFormatter.createLoadingDialog(context);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_mission, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Mission mission = (Mission) this.missions.get(position);
        holder.title.setText(mission.getTitle());
        // Progress is capped at the target: 7 done of 5 shows "5/5", and 3 of 5 shows "3/5".
        holder.progress.setText(Math.min(mission.getProgress(), mission.getTarget()) + "/" + mission.getTarget());
        holder.coins.setText(mission.getCoins());
        // A collected mission gets a disabled button, the "collected" text and the success
        // background. No new click listener is set for it.
        if (mission.isCollected()) {
            holder.collectButton.setEnabled(false);
            holder.collectText.setText(R.string.collected);
            BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg_success, holder.collectButton);
        } else {
            // Enabled once progress reaches the target, so 5 of 5 can be collected and 4 of 5
            // cannot. A target of 0 can be collected at once.
            holder.collectButton.setEnabled(mission.getProgress() >= mission.getTarget());
            holder.collectText.setText(R.string.collect);
            // The listener and background are set again on each bind because a recycled holder may
            // have shown a collected mission before.
            holder.collectButton.setOnClickListener(new ClickDispatcher(holder, 18));
            BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg6, holder.collectButton);
        }
    }

    @Override
    public final int getItemCount() {
        return this.missions.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final MissionAdapter outer;
        public final TextView title;
        public final TextView progress;
        public final TextView coins;
        public final View collectButton;
        public final TextView collectText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.outer = MissionAdapter.this;
            this.title = itemView.findViewById(R.id.title);
            this.progress = itemView.findViewById(R.id.progress);
            this.coins = itemView.findViewById(R.id.coins);
            this.collectButton = itemView.findViewById(R.id.collect);
            this.collectText = itemView.findViewById(R.id.collectText);
        }
    }
}
