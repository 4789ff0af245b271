/*
 * Shows ReasonOption entries as tappable chips that the user can select and deselect freely.
 * Selected options are kept in reasonSelectList and matched by id, not by object, so an option
 * counts as selected if any entry in that list has the same id. A tap toggles membership and then
 * rebinds every row, which restyles the chips as blue with white text when selected, or white with
 * a black outline and black text when not. Callers read the selection through getReasonSelectList.
 * They can preset it with setReasonSelectList or replace the options with setNotifyDataSetChanged.
 */
package com.sybebex.projects.appgasonetred.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.domain.model.ReasonOption;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.presenter.RatePresenter;

import java.util.ArrayList;
import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ReasonAdapter";
    private List<ReasonOption> reasonList = new ArrayList<>();
    /**
     * Selection is independent of reasonList, so replacing the options leaves previously chosen
     * entries in here.
     */
    private List<ReasonOption> reasonSelectList = new ArrayList<>();
    private final Context context;
    private RatePresenter.RateOnView listOnView;

    public ReasonAdapter(final Context context, List<ReasonOption> reasonList, RatePresenter.RateOnView listOnView) {
        this.context = context;
        this.reasonList = reasonList;
        this.listOnView = listOnView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_reason, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder listHolder = (ViewHolder) holder;
            final ReasonOption reason = getItem(position);
            if (reason != null) {
                if (reason.getName() != null) {
                    listHolder.tviReason.setText(reason.getName());
                }
                // Styling is set in both branches because recycled views may carry the other state
                // from an earlier row.
                if (verificateSelect(reason.getId())) {
                    listHolder.tviReason.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    listHolder.tviReason.setBackgroundResource(R.drawable.shape_round_blue_2);
                } else {
                    listHolder.tviReason.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    listHolder.tviReason.setBackgroundResource(R.drawable.shape_round_white_stroke_black);
                }
                // Toggle by id: with selections for ids [3, 7], tapping id 7 finds index 1 and
                // removes it, while tapping id 5 finds -1 and appends that option.
                listHolder.tviReason.setOnClickListener(v -> {
                    int index = verificateSelectPosition(reason.getId());
                    if (index != -1) {
                        reasonSelectList.remove(index);
                    } else {
                        reasonSelectList.add(reason);
                    }
                    // Every row is rebound so the tapped chip picks up its new style from
                    // verificateSelect.
                    notifyDataSetChanged();
                });
            }
        }
    }

    public List<ReasonOption> getReasonSelectList() {
        // Returns the adapter's own list object, so later taps keep changing what the caller
        // holds.
        return reasonSelectList;
    }

    public void setReasonSelectList(List<ReasonOption> reasonSelectList) {
        // The given list becomes the one that taps add to and remove from.
        this.reasonSelectList = reasonSelectList;
        notifyDataSetChanged();
    }

    /**
     * True as soon as any selected option has this id.
     */
    private boolean verificateSelect(int id) {
        boolean isExist = false;
        for (ReasonOption reason : reasonSelectList) {
            if (reason.getId() == id) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Index of the first selected option with this id, or -1 when none has it, which the click
     * handler uses to decide between removing and adding.
     */
    private int verificateSelectPosition(int id) {
        int index = 0;
        for (ReasonOption reason : reasonSelectList) {
            if (reason.getId() == id) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public void setNotifyDataSetChanged(List<ReasonOption> reasonList) {
        // Replaces the displayed options, and getItemCount and getItem read from the new list from
        // here on.
        this.reasonList = reasonList;
        notifyDataSetChanged();
    }

    private ReasonOption getItem(int position) {
        return reasonList.get(position);
    }

    @Override
    public int getItemCount() {
        return reasonList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tviReason;

        public ViewHolder(View v) {
            super(v);
            tviReason = v.findViewById(R.id.tviReason);
        }
    }
}
