/*
 * Grid adapter for one answer step of the profile activity. It reads and writes the activity's
 * answers array at index step minus one, where step is captured once at construction. After a pick
 * it rebinds every cell, so only the chosen option keeps the highlighted border.
 */
package adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtarel.sdk.SurveysProfileActivity;
import com.zendetec.point.R;

import core.SdkConfig;

import model.SurveyOption;

/**
 * The options of one profile step as a grid of icon and label cells. Picking one marks it and keeps
 * its code as the step's answer; an answer given before is marked again when the step comes back.
 */
public final class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {
    public final SurveysProfileActivity activity;
    public final SurveyOption[] options;
    public final int step;

    public OptionsAdapter(SurveysProfileActivity activity, SurveyOption[] options) {
        this.activity = activity;
        this.options = options;
        this.step = activity.currentStep;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.surveys_option_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        SurveyOption option = this.options[position];
        holder.icon.setImageResource(option.icon);
        holder.label.setText(option.label);
        // Example: at step 2 the answer sits in answers[1]. A null answer marks nothing, and
        // option.code must be non-null for equals.
        boolean picked = option.code.equals(this.activity.answers[this.step - 1]);
        // mutate gives this cell its own drawable, so changing its stroke does not change other
        // cells that share the same background resource.
        GradientDrawable background = (GradientDrawable) holder.itemView.getBackground().mutate();
        // Picked cells get a 4 px border in the configured primary colour, others a 1 px grey one.
        background.setStroke(picked ? 4 : 1, picked ? SdkConfig.getInstance().primaryColor : 0xFFBDBDBD);
        holder.itemView.setSelected(picked);
        // The position is read at click time, because the bound position may have shifted since
        // binding.
        holder.itemView.setOnClickListener(view -> pick(holder.getAdapterPosition()));
    }

    public final void pick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Overwrites the previous answer for this step. It is not a toggle, so tapping the picked
        // option again keeps it.
        this.activity.answers[this.step - 1] = this.options[position].code;
        this.activity.inputError.setVisibility(View.INVISIBLE);
        // A full rebind clears the old pick's border and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.options.length;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public ViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.option_icon);
            this.label = view.findViewById(R.id.option_label);
        }
    }
}
